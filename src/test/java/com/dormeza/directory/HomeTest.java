/*
 * Robolectric tests for the start page. They cover the cached city, area and category lookups, the
 * banner and its button, and the home grid. They also check behaviour when the network is switched
 * off before start.
 */
package com.dormeza.directory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.dormeza.directory.getset.CitiesGetSet;
import com.dormeza.directory.session.BusinessData;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

public class HomeTest extends AppTestCase {

	@Test
	public void lookupsAreCachedWithCitiesSortedByName() {
		start();
		// start settles every HomePage request, so the lookups are cached by the time they are
		// read.
		ArrayList<CitiesGetSet> cities = BusinessData.getCities(activity);
		// Three cities sorted by name, with Delhi first (id "3") and Pune last.
		assertEquals(3, cities.size());
		assertEquals("Delhi", cities.get(0).getCityName());
		assertEquals("3", cities.get(0).getId());
		assertEquals("Pune", cities.get(2).getCityName());
		assertEquals("Bandra", BusinessData.getArea(activity).get(1).getArea());
		assertEquals("Cafes", BusinessData.getCategories(activity).get(2).getName());
	}

	@Test
	public void bannerShowsTheBannerCategoryAndOpensIt() throws Exception {
		start();
		HomePage home = page();
		// The banner button becomes visible once the banner data has arrived; compare the GONE
		// case without network.
		assertEquals(View.VISIBLE, home.btnName.getVisibility());
		assertEquals("Places to eat", home.txtDesc.getText().toString());
		waitFor(() -> home.imgBanner.getDrawable() != null);
		assertNotNull(home.imgBanner.getDrawable());

		home.btnName.performClick();
		settle();
		// The banner button opens a sub menu whose arguments are the banner's id, name, image
		// address and description.
		AllMenuSubCategories menu = page();
		assertEquals("1", menu.id);
		assertEquals("Restaurants", menu.name);
		assertTrue(menu.image.endsWith("/red.png"));
		assertEquals("Places to eat", menu.desc);
	}

	@Test
	public void homeGridShowsTopCategoriesAndOpensOne() {
		start();
		HomePage home = page();
		View cell = home.gridHome.getAdapter().getView(1, null, home.gridHome);
		assertEquals("Hotels", text(cell, R.id.txtName));

		// Cell 1 ("Hotels") opens a sub category page with id "2".
		tap(home.gridHome, 1);
		SubCategoryPage sub = page();
		assertEquals("2", sub.id);
	}

	@Test
	public void withoutNetworkAPageSendsNothingAndLaterListsNeedNoCachedAreas() {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo network = cm.getActiveNetworkInfo();
		// With no active network at start, each request made at creation shows the no-network
		// toast and sends nothing.
		shadowOf(cm).setActiveNetworkInfo(null);
		start();
		HomePage home = page();
		// Nothing filled the page, so the banner button stays hidden and the grid has no adapter.
		assertEquals(View.GONE, home.btnName.getVisibility());
		assertNull(home.gridHome.getAdapter());
		assertEquals(activity.getString(R.string.no_network), ShadowToast.getTextOfLatestToast());

		// With the network back the search runs, but no areas were cached, so a row's place text
		// is empty instead of failing.
		shadowOf(cm).setActiveNetworkInfo(network);
		type(R.id.edtSearch, "CAFE");
		click(R.id.btnSearch);
		SearchResultPage result = page();
		View row = result.listSubOneCategory.getAdapter().getView(0, null, result.listSubOneCategory);
		assertEquals("", text(row, R.id.txtPlace));
	}
}
