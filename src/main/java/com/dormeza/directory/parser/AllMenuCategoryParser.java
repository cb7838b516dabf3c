/*
 * Turns a JSON array of categories into SubCatItemGetSet items (id, name, image URL, description)
 * and hands them to the AllCategories fragment. It sets the fragment's catList and gives its grid
 * a new GridSubPageAdapter. The fragment must be an AllCategories, since both are reached through
 * a cast; a failed cast or a parse error is caught and printed, and the grid keeps whatever
 * adapter it had.
 */
package com.dormeza.directory.parser;

import android.support.v4.app.Fragment;
import android.util.Log;

import com.dormeza.directory.AllCategories;
import com.dormeza.directory.adapters.GridSubPageAdapter;
import com.dormeza.directory.getset.SubCatItemGetSet;

import java.util.ArrayList;

import org.json.JSONArray;

public class AllMenuCategoryParser {

	public void parser(String json, Fragment mFragment) {

		try {

			Log.e("Json", "Json All Category data : " + json);

			ArrayList<SubCatItemGetSet> catList = new ArrayList<SubCatItemGetSet>();
			
			// Extract JSON array from the response
			JSONArray jr = new JSONArray(json);
			
			// Each element must carry all four keys; one missing key throws and aborts the loop,
			// so the grid is not updated at all.
			for ( int i = 0 ; i < jr.length() ; i++ ) {
										
				SubCatItemGetSet scig = new SubCatItemGetSet();
				
				scig.setId(jr.getJSONObject(i).getString("id"));
				scig.setName(jr.getJSONObject(i).getString("Category-Name"));
				scig.setImage(jr.getJSONObject(i).getString("Category-Image"));
				scig.setDesc(jr.getJSONObject(i).getString("Category-Description"));
				
				catList.add(scig);
				
			}
			
			((AllCategories) mFragment).catList = catList;
			((AllCategories) mFragment).gridSubCat.
			setAdapter(new GridSubPageAdapter(mFragment.getActivity(), catList));
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
