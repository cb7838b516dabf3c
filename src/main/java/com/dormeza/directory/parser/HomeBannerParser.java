/*
 * Shows the featured category on the home page from the first object of a JSON array. It logs the
 * fields, reveals the name button, sets the description, and copies id, name, image and
 * description into the HomePage fields. It then loads the image into the banner view. The fragment
 * must be a HomePage; any exception is caught and printed.
 */
package com.dormeza.directory.parser;

import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;

import com.dormeza.directory.HomePage;
import com.squareup.picasso.Picasso;

import org.json.JSONArray;
import org.json.JSONObject;

public class HomeBannerParser {

	public void parser(String json, Fragment mFragment) {

		try {

			Log.e("Json", "Json dataaa Home : " + json);

			// Extract JSON array from the response
			JSONArray jr = new JSONArray(json);

			// Only the first element is used; an empty array throws here and the button stays in
			// whatever visibility it had.
			JSONObject job = jr.getJSONObject(0);
			
			Log.e("Json", "Json id : " + job.getString("id"));
			Log.e("Json", "Json Name : " + job.getString("Category-Name"));
			Log.e("Json", "Json Image : " + job.getString("Category-Image"));
			Log.e("Json", "Json Description : " + job.getString("Category-Description"));
			
			((HomePage) mFragment).btnName.setVisibility(View.VISIBLE);
			((HomePage) mFragment).btnName.setText(""
						+ job.getString("Category-Name"));
			((HomePage) mFragment).txtDesc.setText(""
						+ job.getString("Category-Description"));
						
			((HomePage) mFragment).BannerId = "" + job.getString("id");
			((HomePage) mFragment).BannerName = "" + job.getString("Category-Name");
			((HomePage) mFragment).BannerImage = "" + job.getString("Category-Image");
			((HomePage) mFragment).BannerDesc = "" + job.getString("Category-Description");
			
			// Runs last, so the stored Banner fields are set even if the image load fails.
			loadImage(job.getString("Category-Image"), mFragment);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private void loadImage(String imageUrl, Fragment mFragment) {

		Picasso.with(mFragment.getActivity()).setLoggingEnabled(true);

		try {

			// Loading into an ImageView directly lets Picasso keep the target itself, unlike the
			// Target objects used elsewhere, which need a tag to stay reachable.
			Picasso.with(mFragment.getActivity()).load(imageUrl)
					.into(((HomePage) mFragment).imgBanner);

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}
