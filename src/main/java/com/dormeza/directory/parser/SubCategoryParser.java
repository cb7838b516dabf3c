/*
 * Reads a JSON array of category objects into SubCatItemGetSet items, keeping id, Category-Name,
 * Category-Image and Category-Description. It then stores the list in a SubCategoryPage fragment's
 * catList and shows it in gridSubCat through a GridSubPageAdapter.
 */
package com.dormeza.directory.parser;

import android.support.v4.app.Fragment;
import android.util.Log;

import com.dormeza.directory.SubCategoryPage;
import com.dormeza.directory.adapters.GridSubPageAdapter;
import com.dormeza.directory.getset.SubCatItemGetSet;

import java.util.ArrayList;

import org.json.JSONArray;

public class SubCategoryParser {

	public void parser(String json, Fragment mFragment) {
		
		try {
			Log.e("Json", "Json SUbCategory data : " + json);
			ArrayList<SubCatItemGetSet> catList = new ArrayList<SubCatItemGetSet>();
			JSONArray jr = new JSONArray(json);
			for (int i = 0; i < jr.length(); i++) {
				SubCatItemGetSet scig = new SubCatItemGetSet();
				
				scig.setId(jr.getJSONObject(i).getString("id"));
				scig.setName(jr.getJSONObject(i).getString("Category-Name"));
				scig.setImage(jr.getJSONObject(i).getString("Category-Image"));
				scig.setDesc(jr.getJSONObject(i).getString("Category-Description"));				
				catList.add(scig);
				
			}
			((SubCategoryPage)mFragment).catList = catList;
			((SubCategoryPage)mFragment).gridSubCat.setAdapter(new GridSubPageAdapter(mFragment.getActivity(), catList));
		} catch (Exception e) {
			// Invalid JSON, a missing key or a fragment of another type lands here; the stack
			// trace is printed and the grid keeps its old adapter.
			e.printStackTrace();
		}
	}
}
