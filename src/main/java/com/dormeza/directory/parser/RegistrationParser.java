/*
 * Reports a business registration result with a toast and, only on success, leaves the form by
 * popping the back stack.
 */
package com.dormeza.directory.parser;

import android.support.v4.app.Fragment;
import android.util.Log;
import android.widget.Toast;

public class RegistrationParser {

	public void parser(String json, Fragment mFragment) {

		try {
			
			Log.e("Json", "Json RegistrationParser data : " + json);

			// The service answers the new business's id; anything else leaves the form open
			if (!json.trim().matches("\\d+")) {
				Toast.makeText(mFragment.getActivity(),
						"Registration failed. Please try again.", Toast.LENGTH_SHORT).show();
				return;
			}

			Toast.makeText(mFragment.getActivity(), 
					"You have registered successfully.", Toast.LENGTH_SHORT).show();
			
			// Popping only on success keeps the form and its entered data on screen after a
			// failure.
			mFragment.getActivity().getSupportFragmentManager().popBackStack();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
