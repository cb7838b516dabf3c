/*
 * Shows the sub categories of a category in the AllMenuSubCategories grid, in the same way as the
 * top-level category parser. When anything in parsing or display throws, the catch block assumes
 * there are no sub categories and swaps this page for a Sub1CategoryPage. It passes on the current
 * category's id, name, image and description. A well-formed empty array does not throw, so that
 * case shows an empty grid rather than switching pages.
 */
package com.dormeza.directory.parser;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;

import com.dormeza.directory.AllMenuSubCategories;
import com.dormeza.directory.R;
import com.dormeza.directory.Sub1CategoryPage;
import com.dormeza.directory.adapters.GridSubPageAdapter;
import com.dormeza.directory.getset.SubCatItemGetSet;

import java.util.ArrayList;

import org.json.JSONArray;

public class AllMenuSubCategoryParser {

	public void parser(String json, Fragment mFragment) {

		try {

			Log.e("Json", "Json All Category data : " + json);

			ArrayList<SubCatItemGetSet> catList = new ArrayList<SubCatItemGetSet>();
			
			// Extract JSON array from the response
			JSONArray jr = new JSONArray(json);
			
			for ( int i = 0 ; i < jr.length() ; i++ ) {
										
				SubCatItemGetSet scig = new SubCatItemGetSet();
				
				scig.setId(jr.getJSONObject(i).getString("id"));
				scig.setName(jr.getJSONObject(i).getString("Category-Name"));
				scig.setImage(jr.getJSONObject(i).getString("Category-Image"));
				scig.setDesc(jr.getJSONObject(i).getString("Category-Description"));
				
				catList.add(scig);
				
			}
			
			((AllMenuSubCategories) mFragment).catList = catList;
			((AllMenuSubCategories) mFragment).gridSubCat.
			setAdapter(new GridSubPageAdapter(mFragment.getActivity(), catList));
			
		} catch (Exception e) {
			
			// Any exception lands here, whether malformed JSON, a missing key or a failed cast,
			// and every case takes the same fallback.
			e.printStackTrace();
			
			// No sub categories: replace this page with the business list page
			Bundle b = new Bundle();
			// The "" + prefix turns each field into a string; a null field becomes the text
			// "null".
			b.putString("id", "" + ((AllMenuSubCategories) mFragment).id);
			b.putString("name", "" + ((AllMenuSubCategories) mFragment).name);
			b.putString("image", "" + ((AllMenuSubCategories) mFragment).image);
			b.putString("desc" , "" + ((AllMenuSubCategories) mFragment).desc);
			
			// Removes this page and pops the back stack before adding the replacement, so Back
			// does not return to the empty sub category page.
			FragmentManager manager = mFragment.getActivity().getSupportFragmentManager();
			FragmentTransaction trans = manager.beginTransaction();
			trans.remove(mFragment);
			trans.commit();
			manager.popBackStack();
			
			Fragment mSub1CategoryPage = new Sub1CategoryPage();
			
			mSub1CategoryPage.setArguments(b);
			
			FragmentTransaction fragmentTransaction = manager.beginTransaction();
					
			// Added to R.id.container under the tag "sub1CategoryPage", so other code can find it
			// with findFragmentByTag.
			fragmentTransaction.add(R.id.container, mSub1CategoryPage, 
					"sub1CategoryPage");
			
			// Kept on the back stack so Back leaves the business list page.
			fragmentTransaction.addToBackStack(null);
			
			fragmentTransaction.commit();
			
			Log.e("In catch", "In catch");
			
		}
	}

}
