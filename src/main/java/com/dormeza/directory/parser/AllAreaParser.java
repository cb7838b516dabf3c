/*
 * Parses a JSON array of area objects into AreaGetSet items holding id, area name and pincode, and
 * stores the whole list through BusinessData for the fragment's activity. The store call runs only
 * after every element has parsed, so malformed JSON or a missing key stores nothing; an empty
 * array stores an empty list.
 */
package com.dormeza.directory.parser;

import android.support.v4.app.Fragment;

import com.dormeza.directory.getset.AreaGetSet;
import com.dormeza.directory.session.BusinessData;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class AllAreaParser {

	public void parser(String json, Fragment mFragment) {

		try {

			// Extract JSON array from the response
			JSONArray jr = new JSONArray(json);
			ArrayList<AreaGetSet> areaList = new ArrayList<AreaGetSet>();
			
			for (int i = 0; i < jr.length(); i++) {

				JSONObject job = jr.getJSONObject(i);
				
				AreaGetSet ags = new AreaGetSet();
				
				ags.setId(job.getString("id"));
				ags.setArea(job.getString("Area"));
				ags.setPincode(job.getString("Pincode"));
				
				areaList.add(ags);
				
			}
			
			// Reached only when the whole loop succeeds, so a partly parsed list is never stored.
			BusinessData.setArea(mFragment.getActivity(), areaList);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
