/*
 * Builds BusinessDataGetSet objects from a JSON array of business records for a Sub1CategoryPage
 * fragment, then assigns the list to its busiList field and shows it in listSubOneCategory with a
 * SubOneCategoryListAdapter. Records are read in array order, so list positions match the input.
 */
package com.dormeza.directory.parser;

import android.support.v4.app.Fragment;
import android.util.Log;

import com.dormeza.directory.Sub1CategoryPage;
import com.dormeza.directory.adapters.SubOneCategoryListAdapter;
import com.dormeza.directory.getset.BusinessDataGetSet;

import java.util.ArrayList;

import org.json.JSONArray;

public class Sub1CategoryParser {

	public void parser(String json, Fragment mFragment) {
		
		try {
			Log.e("Json", "Json SUb1 data : " + json);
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
				bdg.setMobile(jr.getJSONObject(i).getString("mobile"));
				// A record without time carries on with an empty string; the other keys have no
				// such fallback.
				try {
					bdg.setTime(jr.getJSONObject(i).getString("time"));
				} catch(Exception e) {
					bdg.setTime("");
				}
				bdg.setAddress(jr.getJSONObject(i).getString("address"));
				bdg.setAreaid(jr.getJSONObject(i).getString("area_id"));
				bdg.setCategory(jr.getJSONObject(i).getString("category_id"));
				bdg.setSubCategory(jr.getJSONObject(i).getString("sub_category_id"));
				bdg.setDesc(jr.getJSONObject(i).getString("description"));
				bdg.setStatus(jr.getJSONObject(i).getString("status"));
				////Retrieveing Attachments
				JSONArray jrr = new JSONArray(jr.getJSONObject(i).getString("Attachments"));
				// Attachments holds JSON array text; each entry is read with getString and stored
				// at the same index.
				String[] images = new String[jrr.length()];
				for(int j=0; j < jrr.length(); j++) {
					images[j] = jrr.getString(j);
				}				
				bdg.setAttachments(images);
				busiList.add(bdg);
				
			}
			((Sub1CategoryPage)mFragment).busiList = busiList;
			((Sub1CategoryPage)mFragment).listSubOneCategory.setAdapter(new SubOneCategoryListAdapter(mFragment.getActivity(), busiList));
		} catch (Exception e) {
			// Invalid JSON, any missing required key, or a fragment that is not a Sub1CategoryPage
			// ends here: the stack trace is printed, nothing reaches the fragment, and the caller
			// is not told.
			e.printStackTrace();
		}
	}
}
