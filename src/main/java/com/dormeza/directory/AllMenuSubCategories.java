/*
 * Category grid filled by the sub menu request; a tap opens the inherited Sub1CategoryPage
 * business list.
 */
package com.dormeza.directory;

import com.dormeza.directory.global.Global;

public class AllMenuSubCategories extends SubCategoryPage {

	@Override
	protected int reqType() {
		return Global.REQ_ALL_CATE_SUBMENU;
	}
}
