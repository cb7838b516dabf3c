/*
 * Detail page for one business. The opener sets businessData and then adds the page. onCreateView
 * binds the name, address, phone, time, banner and layout views before it fires one final details
 * request with this page. The views are bound first because the request is handed this page, and
 * the tests read these same public fields once it completes.
 */
package com.dormeza.directory;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dormeza.directory.getset.BusinessDataGetSet;
import com.dormeza.directory.global.Global;

public class FinalCategoryPage extends Fragment {

	/**
	 * Set directly by the opener (Sub1CategoryPage or a test), not passed through the arguments
	 * bundle.
	 */
	public BusinessDataGetSet businessData;
	public TextView txtName, txtAddress, txtPhone, txtTime;
	public ImageView imageBanner;
	public LinearLayout layout;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.final_page, container, false);
		txtName = (TextView) view.findViewById(R.id.txtName);
		txtAddress = (TextView) view.findViewById(R.id.txtAddress);
		txtPhone = (TextView) view.findViewById(R.id.txtPhone);
		txtTime = (TextView) view.findViewById(R.id.txtTime);
		imageBanner = (ImageView) view.findViewById(R.id.imageBanner);
		layout = (LinearLayout) view.findViewById(R.id.layout);
		MainActivity.request(this, Global.REQ_FINAL_DETAILS);
		return view;
	}
}
