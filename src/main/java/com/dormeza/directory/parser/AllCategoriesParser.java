/*
 * Parses a JSON array of categories into CategoryGetSet items (id and name), stores the list
 * through BusinessData, then reads it back from the store to log each entry. If the JSON is
 * malformed or an element lacks "id" or "Category-Name", the exception is caught and printed
 * before anything is stored.
 */
package com.dormeza.directory.parser;

import android.support.v4.app.Fragment;
import android.util.Log;

import com.dormeza.directory.getset.CategoryGetSet;
import com.dormeza.directory.session.BusinessData;

import java.util.ArrayList;

import org.json.JSONArray;

public class AllCategoriesParser {

	public void parser(String json, Fragment mFragment) {

		try {

			Log.e("Json", "Json City data : " + json);

			// Extract JSON array from the response
			JSONArray jr = new JSONArray(json);
			ArrayList<CategoryGetSet> catList = new ArrayList<CategoryGetSet>();
			
			for (int i = 0; i < jr.length(); i++) {
										
				CategoryGetSet cgs = new CategoryGetSet();
				
				cgs.setId(jr.getJSONObject(i).getString("id"));
				cgs.setName(jr.getJSONObject(i).getString("Category-Name"));
				
				catList.add(cgs);
				
			}
			
			BusinessData.setCategories(mFragment.getActivity(), catList);
			
			// Reads the list back from BusinessData instead of logging catList, so the log shows
			// what the store returns after saving.
			ArrayList<CategoryGetSet> storedList = BusinessData.getCategories(mFragment.getActivity());
			
			for ( int i = 0 ; i < storedList.size() ; i++ ) {
				
				Log.e("CatId", "CatId : " + storedList.get(i).getId());
				Log.e("CatName", "CatName : " + storedList.get(i).getName());
				
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
