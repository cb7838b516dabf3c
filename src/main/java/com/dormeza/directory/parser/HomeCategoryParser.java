/*
 * Builds HomeGridGetSet items (id, name, image URL, description) from a JSON array of categories.
 * It sets them as the HomePage fragment's gridList and gives its grid a new GridHomeAdapter. A
 * parse error or a missing key is caught before the fragment is touched, so the grid keeps its old
 * contents.
 */
package com.dormeza.directory.parser;

import android.support.v4.app.Fragment;
import android.util.Log;

import com.dormeza.directory.HomePage;
import com.dormeza.directory.adapters.GridHomeAdapter;
import com.dormeza.directory.getset.HomeGridGetSet;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class HomeCategoryParser {

	public void parser(String json, Fragment mFragment) {

		try {

			Log.e("Json", "Json Home Category : " + json);

			// Extract JSON array from the response
			JSONArray jr = new JSONArray(json);
			List<HomeGridGetSet> gridList = new ArrayList<HomeGridGetSet>();
			
			// Items keep the server's order, which is the order the grid shows.
			for (int i = 0; i < jr.length(); i++) {

			    HomeGridGetSet hg = new HomeGridGetSet();
				
				hg.setId(jr.getJSONObject(i).getString("id"));
				hg.setCateName(jr.getJSONObject(i).getString("Category-Name"));
				hg.setCateImage(jr.getJSONObject(i).getString("Category-Image"));
				hg.setCateDesc(jr.getJSONObject(i).getString("Category-Description"));
				
				gridList.add(hg);
				
			}
			
			((HomePage) mFragment).gridList = gridList;
			((HomePage) mFragment).gridHome.
			setAdapter(new GridHomeAdapter(mFragment.getActivity(), gridList));

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
