/*
 * Form for registering a business. It binds five text fields and a submit button, and each submit
 * fires one register request with this page, whose public fields hold the entered text. The tests
 * expect success to show a toast and return to the previous page, and failure to show a toast and
 * keep the form open.
 */
package com.dormeza.directory;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.dormeza.directory.global.Global;

public class Registration extends Fragment implements View.OnClickListener {

	public EditText edtBusinessName, edtFname, edtLname, edtMobileNo, edtAddress;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.registration, container, false);
		edtBusinessName = (EditText) view.findViewById(R.id.edtBusinessName);
		edtFname = (EditText) view.findViewById(R.id.edtFname);
		edtLname = (EditText) view.findViewById(R.id.edtLname);
		edtMobileNo = (EditText) view.findViewById(R.id.edtMobileNo);
		edtAddress = (EditText) view.findViewById(R.id.edtAddress);
		view.findViewById(R.id.btnSubmit).setOnClickListener(this);
		return view;
	}

	@Override
	public void onClick(View v) {
		MainActivity.request(this, Global.REQ_REGISTER);
	}
}
