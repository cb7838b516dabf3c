/*
 * Category grid page. It reads id, name, image and desc from its arguments when present and uses
 * the inflated grid as its whole view. It then fires reqType() with this page. A tap opens
 * nextPage() with the tapped item's fields as arguments.
 */
package com.dormeza.directory;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.dormeza.directory.getset.SubCatItemGetSet;
import com.dormeza.directory.global.Global;

import java.util.ArrayList;

/** A grid of categories; AllCategories and AllMenuSubCategories change its request and next page. */
public class SubCategoryPage extends Fragment implements AdapterView.OnItemClickListener {

	public String id, name, image, desc;
	public ArrayList<SubCatItemGetSet> catList;
	public GridView gridSubCat;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Bundle b = getArguments();
		// Null when the categories button opens the page; the four fields then stay null.
		if (b != null) {
			id = b.getString("id");
			name = b.getString("name");
			image = b.getString("image");
			desc = b.getString("desc");
		}
		gridSubCat = (GridView) inflater.inflate(R.layout.grid_page, container, false);
		gridSubCat.setOnItemClickListener(this);
		// Unlike Sub1CategoryPage there is no 0 check here, so a request is always sent.
		MainActivity.request(this, reqType());
		return gridSubCat;
	}

	protected int reqType() {
		return Global.REQ_SUBCAT;
	}

	/**
	 * The default next step is a business list; AllCategories overrides it.
	 */
	protected Fragment nextPage() {
		return new Sub1CategoryPage();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long rowId) {
		((MainActivity) getActivity()).open(nextPage(), MainActivity.args(catList.get(position)));
	}
}
