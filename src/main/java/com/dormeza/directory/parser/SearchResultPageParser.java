/*
 * Converts a JSON array of business records into BusinessDataGetSet objects and gives them to a
 * SearchResultPage fragment, setting its busiList field and binding the same list to its
 * listSubOneCategory view through a new SubOneCategoryListAdapter. The fragment is only updated
 * after every record has parsed, so any failure leaves its list and adapter as they were.
 */
package com.dormeza.directory.parser;

import android.support.v4.app.Fragment;
import android.util.Log;

import com.dormeza.directory.SearchResultPage;
import com.dormeza.directory.adapters.SubOneCategoryListAdapter;
import com.dormeza.directory.getset.BusinessDataGetSet;

import java.util.ArrayList;

import org.json.JSONArray;

public class SearchResultPageParser {

	public void parser(String json, Fragment mFragment) {

		try {
			Log.e("Json", "Json Search data : " + json);
			ArrayList<BusinessDataGetSet> busiList = new ArrayList<BusinessDataGetSet>();
			JSONArray jr = new JSONArray(json);
			Log.e("length", "Lengthhh : " + jr.length());
				for (int i = 0; i < jr.length(); i++) {
					BusinessDataGetSet bdg = new BusinessDataGetSet();
					
					bdg.setId(jr.getJSONObject(i).getString("id"));
					bdg.setBusiness(jr.getJSONObject(i).getString("business"));
					bdg.setFname(jr.getJSONObject(i).getString("f_name"));
					bdg.setLname(jr.getJSONObject(i).getString("l_name"));
					bdg.setEmail(jr.getJSONObject(i).getString("email"));
					// Only time is optional: if it is missing it becomes an empty string, while a
					// missing value for any other key throws and ends the whole parse.
					try {
						bdg.setTime(jr.getJSONObject(i).getString("time"));
					} catch(Exception e) {
						bdg.setTime("");
					}
					bdg.setMobile(jr.getJSONObject(i).getString("mobile"));
					bdg.setAddress(jr.getJSONObject(i).getString("address"));
					bdg.setAreaid(jr.getJSONObject(i).getString("area_id"));
					bdg.setCategory(jr.getJSONObject(i).getString("category_id"));
					bdg.setSubCategory(jr.getJSONObject(i).getString("sub_category_id"));
					bdg.setDesc(jr.getJSONObject(i).getString("description"));
					bdg.setStatus(jr.getJSONObject(i).getString("status"));

					// The Attachments value's text is parsed as its own JSON array and copied in
					// order into images; an empty array gives a zero-length array.
					JSONArray jrr = new JSONArray(jr.getJSONObject(i).getString("Attachments"));
					String[] images = new String[jrr.length()];
					for(int j=0; j < jrr.length(); j++) {
						images[j] = jrr.getString(j);
					}
			
					bdg.setAttachments(images);
					busiList.add(bdg);
				}
				((SearchResultPage)mFragment).busiList = busiList;
				((SearchResultPage)mFragment).listSubOneCategory.setAdapter(new SubOneCategoryListAdapter(mFragment.getActivity(), busiList));
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
}
