/*
 * Top-level category grid: it requests the full category menu, and each tapped category opens as
 * an AllMenuSubCategories page.
 */
package com.dormeza.directory;

import android.support.v4.app.Fragment;

import com.dormeza.directory.global.Global;

public class AllCategories extends SubCategoryPage {

	@Override
	protected int reqType() {
		return Global.REQ_ALL_CATEGORIES_MENU;
	}

	@Override
	protected Fragment nextPage() {
		return new AllMenuSubCategories();
	}
}
