/*
 * Business list page. It inflates layoutId(), reads the optional id argument and, unless reqType()
 * is 0, fires that request with this page. Tapping a row opens a FinalCategoryPage for the
 * business at that position in busiList.
 */
package com.dormeza.directory;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.dormeza.directory.getset.BusinessDataGetSet;
import com.dormeza.directory.global.Global;

import java.util.ArrayList;

/** A list of businesses; SearchResultPage and Sub1SearchResultCategoryPage change how it is filled. */
public class Sub1CategoryPage extends Fragment implements AdapterView.OnItemClickListener {

	public String id;
	public ArrayList<BusinessDataGetSet> busiList;
	public ListView listSubOneCategory;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(layoutId(), container, false);
		listSubOneCategory = (ListView) view.findViewById(R.id.listSubOneCategory);
		listSubOneCategory.setOnItemClickListener(this);
		// Arguments are null when a button opens the page, and id then stays null.
		if (getArguments() != null) {
			id = getArguments().getString("id");
		}
		// A value of 0 means no request at creation; Sub1SearchResultCategoryPage returns it and
		// requests from its filter button instead.
		if (reqType() != 0) {
			MainActivity.request(this, reqType());
		}
		return view;
	}

	protected int layoutId() {
		return R.layout.list_page;
	}

	protected int reqType() {
		return Global.REQ_SUB1CATE;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long rowId) {
		FinalCategoryPage page = new FinalCategoryPage();
		// busiList must line up with the list rows; the business object is handed over directly
		// rather than through arguments.
		page.businessData = busiList.get(position);
		((MainActivity) getActivity()).open(page, null);
	}
}
