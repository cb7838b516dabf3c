/*
 * Parses a JSON array of cities into CitiesGetSet items (id and city name), logs them, sorts them
 * by name and stores the sorted list through BusinessData for the fragment's activity. Any parse
 * failure is caught before the store call, so nothing is stored in that case.
 */
package com.dormeza.directory.parser;

import android.support.v4.app.Fragment;
import android.util.Log;

import com.dormeza.directory.getset.CitiesGetSet;
import com.dormeza.directory.session.BusinessData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.json.JSONArray;
import org.json.JSONObject;

public class AllCitiesParser {
	
	public void parser(String json, Fragment mFragment) {

		try {

			// Extract JSON array from the response
			JSONArray jr = new JSONArray(json);
			ArrayList<CitiesGetSet> cityList = new ArrayList<CitiesGetSet>();
			
			for (int i = 0; i < jr.length(); i++) {

				JSONObject job = jr.getJSONObject(i);
				
				CitiesGetSet cgs = new CitiesGetSet();
				
				cgs.setId(job.getString("id"));
				cgs.setCityName(job.getString("City"));
				
				cityList.add(cgs);
				
			}
			
			// Logs the order as received, for comparison with the log after sorting.
			for ( int i = 0 ; i < cityList.size() ; i++) {
				Log.e("ID", "IDDD : " + cityList.get(i).getId());
				Log.e("Name", "Name : " + cityList.get(i).getCityName());
				
			}
						
			 // Collections.sort is stable, so cities with equal names keep their server order.
			 Collections.sort(cityList, new Comparator<CitiesGetSet>() {

				 /*
				  * Function to sort alphabetically
				  */

				 @Override
				 public int compare(CitiesGetSet city, CitiesGetSet city2) {
				     String cityName1 = city.getCityName();
				     String cityName2 = city2.getCityName();

				     // String.compareTo compares character codes, so the order is case-sensitive:
				     // "Zeta" sorts before "alpha" because every uppercase ASCII letter has a
				     // lower code than any lowercase one.
				     return cityName1.compareTo(cityName2);
				 }
			 });
			 
			 Log.e("After", "After sorting");
				
			 for ( int i = 0 ; i < cityList.size() ; i++) {
				 Log.e("ID", "IDDD : " + cityList.get(i).getId());
				 Log.e("Name", "Name : " + cityList.get(i).getCityName());
				 
			 }
			 
			// Stored after sorting, so readers of BusinessData get the cities in name order.
			BusinessData.setCities(mFragment.getActivity(), cityList);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
