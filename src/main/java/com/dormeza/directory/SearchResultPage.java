/*
 * Business list filled by the top search request, which uses the searchName text passed in by
 * MainActivity's search button.
 */
package com.dormeza.directory;

import android.os.Bundle;

import com.dormeza.directory.global.Global;

public class SearchResultPage extends Sub1CategoryPage {

	public String searchName;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Reads the arguments without a null check, which works because MainActivity's search
		// button always supplies a bundle.
		searchName = getArguments().getString("searchName");
	}

	@Override
	protected int reqType() {
		return Global.REQ_TOP_SEARCH;
	}
}
