/*
 * Filter search page. It reuses Sub1CategoryPage's list with the search_page layout, fills the
 * city and category spinners from the cached lookups, and sends no request until the filter button
 * is pressed. Each press builds a query string from the keyword and the ids of the selected city
 * and category, stores it in URL and fires a search request with this page.
 */
package com.dormeza.directory;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import com.dormeza.directory.getset.CategoryGetSet;
import com.dormeza.directory.getset.CitiesGetSet;
import com.dormeza.directory.global.Global;
import com.dormeza.directory.session.BusinessData;

import java.util.ArrayList;

public class Sub1SearchResultCategoryPage extends Sub1CategoryPage implements View.OnClickListener {

	/**
	 * Holds the last query string built; it is set just before the search request starts.
	 */
	public String URL;
	private EditText edtKeyword;
	private Spinner spinCity, spinCategory;
	private ArrayList<CitiesGetSet> cities;
	private ArrayList<CategoryGetSet> categories;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);
		edtKeyword = (EditText) view.findViewById(R.id.edtKeyword);
		spinCity = (Spinner) view.findViewById(R.id.spinCity);
		spinCategory = (Spinner) view.findViewById(R.id.spinCategory);
		view.findViewById(R.id.btnFilter).setOnClickListener(this);

		// The lookups are cached by HomePage's requests; until they arrive the spinners stay empty.
		cities = BusinessData.getCities(getActivity());
		categories = BusinessData.getCategories(getActivity());
		ArrayList<String> cityNames = new ArrayList<String>();
		ArrayList<String> categoryNames = new ArrayList<String>();
		// A null list leaves its spinner empty instead of failing.
		for (int i = 0; cities != null && i < cities.size(); i++) {
			cityNames.add(cities.get(i).getCityName());
		}
		for (int i = 0; categories != null && i < categories.size(); i++) {
			categoryNames.add(categories.get(i).getName());
		}
		// Spinner rows are the names in list order, so a spinner position is also the index into
		// cities or categories.
		spinCity.setAdapter(new ArrayAdapter<String>(getActivity(),
				android.R.layout.simple_spinner_dropdown_item, cityNames));
		spinCategory.setAdapter(new ArrayAdapter<String>(getActivity(),
				android.R.layout.simple_spinner_dropdown_item, categoryNames));
		return view;
	}

	@Override
	protected int layoutId() {
		return R.layout.search_page;
	}

	@Override
	protected int reqType() {
		// Returning 0 stops the base class from requesting when the view is created.
		return 0;
	}

	@Override
	public void onClick(View v) {
		// An empty spinner reports a negative position, so nothing is sent until both lookups have
		// entries; this also guarantees that cities and categories are non-null below.
		if (spinCity.getSelectedItemPosition() < 0 || spinCategory.getSelectedItemPosition() < 0) {
			return;
		}
		// Example from the tests: keyword "cafe shop", city at position 1 with id 2 and category
		// at position 2 with id 3 give q=cafe%20shop&city=2&category=3.
		URL = "q=" + Uri.encode(edtKeyword.getText().toString().trim())
				+ "&city=" + Uri.encode(cities.get(spinCity.getSelectedItemPosition()).getId())
				+ "&category=" + Uri.encode(categories.get(spinCategory.getSelectedItemPosition()).getId());
		MainActivity.request(this, Global.REQ_SEARCH);
	}
}
