/*
 * Robolectric tests that walk the browsing pages against the test web service. They cover the path
 * from the home grid to sub categories, the business list and details, as well as the
 * all-categories path. They also cover the details page's fields, images and fallbacks. Pages are
 * reached by taps and clicks and then read through page(), which returns the top fragment in the
 * container.
 */
package com.dormeza.directory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.dormeza.directory.getset.BusinessDataGetSet;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/**
 * Native graphics mode gives the loaded bitmaps real pixels, which bannerColour reads.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BrowseTest extends AppTestCase {

	/**
	 * Opens a details page for a business known only by its id, the way Sub1CategoryPage opens
	 * one, then settles so its details request runs.
	 */
	private FinalCategoryPage details(String id) {
		BusinessDataGetSet business = new BusinessDataGetSet();
		business.setId(id);
		FinalCategoryPage page = new FinalCategoryPage();
		page.businessData = business;
		activity.open(page, null);
		settle();
		return page;
	}

	private int bannerColour(FinalCategoryPage page) {
		// Reads the top-left pixel; the cast holds only once the banner background is a
		// BitmapDrawable, so callers wait for that first.
		return ((BitmapDrawable) page.imageBanner.getBackground()).getBitmap().getPixel(0, 0);
	}

	@Test
	public void subCategoryPageShowsTheSubCategoriesAndOpensOne() {
		start();
		tap(((HomePage) page()).gridHome, 0);
		SubCategoryPage sub = page();
		// The first home cell's category has two sub categories, and the cell at index 1 shows
		// "Bakeries".
		assertEquals(2, sub.gridSubCat.getAdapter().getCount());
		assertEquals("Bakeries", text(sub.gridSubCat.getAdapter().getView(1, null, sub.gridSubCat), R.id.txtName));

		tap(sub.gridSubCat, 1);
		Sub1CategoryPage list = page();
		// Tapping a cell passes its id through MainActivity.args; here the list page receives "4".
		assertEquals("4", list.id);
		assertEquals("Corner Bakery", list.busiList.get(0).getBusiness());
	}

	@Test
	public void allCategoriesOpenTheirSubCategoriesDownToBusinesses() {
		start();
		click(R.id.btnCategories);
		AllCategories all = page();
		assertEquals(2, all.gridSubCat.getAdapter().getCount());

		tap(all.gridSubCat, 0);
		AllMenuSubCategories menu = page();
		// The first top-level category hands "1" on, and its sub menu starts with Cafes.
		assertEquals("1", menu.id);
		assertEquals("Cafes", menu.catList.get(0).getName());

		tap(menu.gridSubCat, 0);
		Sub1CategoryPage list = page();
		assertEquals("3", list.id);
	}

	@Test
	public void aCategoryWithoutSubCategoriesOpensItsBusinesses() {
		start();
		click(R.id.btnCategories);
		tap(((AllCategories) page()).gridSubCat, 1);
		Sub1CategoryPage list = page();
		// The exact class check rules out a subclass such as either search page.
		assertEquals(Sub1CategoryPage.class, list.getClass());
		assertEquals("2", list.id);
		assertEquals("Harbour Hotel", list.busiList.get(0).getBusiness());
		// open tags each page with its simple class name, so a null lookup shows that no sub menu
		// page was added for this category.
		assertEquals(null, activity.getSupportFragmentManager().findFragmentByTag("AllMenuSubCategories"));
	}

	@Test
	public void businessListShowsNameAreaAndImageAndOpensDetails() throws Exception {
		start();
		tap(((HomePage) page()).gridHome, 0);
		tap(((SubCategoryPage) page()).gridSubCat, 0);
		Sub1CategoryPage list = page();
		assertEquals(2, list.listSubOneCategory.getAdapter().getCount());
		View row = list.listSubOneCategory.getAdapter().getView(0, null, list.listSubOneCategory);
		assertEquals("Green Cafe", text(row, R.id.txtName));
		assertEquals("Kothrud", text(row, R.id.txtPlace));
		ImageView image = row.findViewById(R.id.imgProduct);
		// Picasso loads off the main thread, so the test polls instead of asserting straight after
		// settle.
		waitFor(() -> image.getDrawable() != null);
		assertNotNull(image.getDrawable());

		tap(list.listSubOneCategory, 1);
		FinalCategoryPage details = page();
		// Row 1 belongs to business "7", and that object is handed to the details page.
		assertEquals("7", details.businessData.getId());
	}

	@Test
	public void detailsShowTheBusinessAndItsImages() throws Exception {
		start();
		FinalCategoryPage page = details("5");
		assertEquals("Green Cafe", page.txtName.getText().toString());
		assertEquals("12 Hill Road", page.txtAddress.getText().toString());
		assertEquals("9800000001", page.txtPhone.getText().toString());
		assertEquals("8am to 8pm", page.txtTime.getText().toString());
		// This business yields two children in layout.
		assertEquals(2, page.layout.getChildCount());
		waitFor(() -> page.imageBanner.getBackground() != null);
		// The banner starts with the colour expected from its first image.
		assertEquals(Color.rgb(30, 160, 60), bannerColour(page));
		waitFor(() -> page.layout.getChildAt(1).getBackground() != null);
		assertNotNull(page.layout.getChildAt(1).getBackground());

		// Clicking the second child swaps the banner image; the wait ends once the colour differs
		// from the first one.
		page.layout.getChildAt(1).performClick();
		waitFor(() -> bannerColour(page) != Color.rgb(30, 160, 60));
		assertEquals(Color.rgb(30, 60, 200), bannerColour(page));
	}

	@Test
	public void detailsFallBackToDefaultTimeAndSkipUnapprovedBusinesses() {
		start();
		// Business 6 has no time of its own, so the default time text shows.
		assertEquals("Mon to Fri: 10am to 07pm", details("6").txtTime.getText().toString());

		FinalCategoryPage pending = details("7");
		// Business 7 is not approved, so no field is filled and no children are added to layout.
		assertEquals("", pending.txtName.getText().toString());
		assertEquals(0, pending.layout.getChildCount());
	}
}
