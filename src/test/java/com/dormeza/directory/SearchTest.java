/*
 * Robolectric tests for registration and both search pages. They cover a stored pending
 * registration, a failed one, and a top search with and without matches. They also check the
 * filter search's query string and its results.
 */
package com.dormeza.directory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.widget.Spinner;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class SearchTest extends AppTestCase {

	@Test
	public void registeringStoresThePendingBusinessAndGoesBack() {
		start();
		click(R.id.btnRegister);
		// The ampersand must reach the service intact, because the stored record is found below by
		// this exact name.
		type(R.id.edtBusinessName, "Tom & Jerry Cafe");
		type(R.id.edtFname, "Tom");
		type(R.id.edtLname, "Cat");
		type(R.id.edtMobileNo, "9800000009");
		type(R.id.edtAddress, "5 Main St, Pune");
		click(R.id.btnSubmit);

		// Success shows a toast, drops the form back to HomePage and stores the business with id
		// "9" and status "Pending".
		assertEquals("You have registered successfully.", ShadowToast.getTextOfLatestToast());
		assertEquals(HomePage.class, page().getClass());
		JsonObject stored = null;
		for (JsonElement b : service.data.getAsJsonArray("businesses")) {
			if (b.getAsJsonObject().get("business").getAsString().equals("Tom & Jerry Cafe")) {
				stored = b.getAsJsonObject();
			}
		}
		// stored stays null if no record matched, so a mangled name fails at this line.
		assertEquals("5 Main St, Pune", stored.get("address").getAsString());
		assertEquals("9", stored.get("id").getAsString());
		assertEquals("Pending", stored.get("status").getAsString());
	}

	@Test
	public void registeringWhenTheServiceFailsSaysSoAndKeepsTheForm() {
		start();
		click(R.id.btnRegister);
		type(R.id.edtBusinessName, "Tom & Jerry Cafe");
		// Stopping the service before submitting makes the register request fail.
		service.stop();
		click(R.id.btnSubmit);

		// The latest dialog must be closed again even though the request failed.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertEquals("Registration failed. Please try again.", ShadowToast.getTextOfLatestToast());
		assertEquals(Registration.class, page().getClass());
	}

	@Test
	public void topSearchListsMatchingNamesAndOpensDetails() {
		start();
		type(R.id.edtSearch, "CAFE");
		click(R.id.btnSearch);
		SearchResultPage result = page();
		assertEquals("CAFE", result.searchName);
		// "CAFE" gives two matches, the second being Blue Cafe.
		assertEquals(2, result.listSubOneCategory.getAdapter().getCount());
		assertEquals("Blue Cafe", result.busiList.get(1).getBusiness());

		tap(result.listSubOneCategory, 1);
		// Tapping that row opens business "7".
		assertEquals("7", ((FinalCategoryPage) page()).businessData.getId());

		type(R.id.edtSearch, "nothing like it");
		click(R.id.btnSearch);
		// A search with no match opens a new result page whose list never gets an adapter.
		assertNull(((SearchResultPage) page()).listSubOneCategory.getAdapter());
	}

	@Test
	public void filteredSearchSendsKeywordCityAndCategory() {
		start();
		click(R.id.btnSearchPage);
		Sub1SearchResultCategoryPage search = page();
		Spinner cities = activity.findViewById(R.id.spinCity);
		Spinner categories = activity.findViewById(R.id.spinCategory);
		// The spinner names are the cached cities in their sorted order.
		assertEquals("Delhi", cities.getAdapter().getItem(0));
		assertEquals("Pune", cities.getAdapter().getItem(2));
		cities.setSelection(1);
		categories.setSelection(2);
		type(R.id.edtKeyword, "cafe shop");
		click(R.id.btnFilter);
		// The keyword is trimmed and encoded, and spinner positions 1 and 2 map to ids 2 and 3.
		assertEquals("q=cafe%20shop&city=2&category=3", search.URL);
		// Nothing matches "cafe shop" there, so the list stays without an adapter.
		assertNull(search.listSubOneCategory.getAdapter());

		type(R.id.edtKeyword, "cafe");
		click(R.id.btnFilter);
		// Filtering on "cafe" in that city and category leaves only Blue Cafe, which opens
		// business "7".
		assertEquals(1, search.busiList.size());
		assertEquals("Blue Cafe", search.busiList.get(0).getBusiness());
		tap(search.listSubOneCategory, 0);
		assertEquals("7", ((FinalCategoryPage) page()).businessData.getId());
	}
}
