/*
 * Runs one HTTP request in the background for a fragment-driven screen and hands the response body
 * to the matching parser. The request type fixed at construction picks the endpoint URL in
 * onPreExecute and the parser in onPostExecute. Many URLs are built from public fields of the
 * fragment, cast to its concrete page class. A non-cancelable progress dialog covers the whole
 * call. doInBackground POSTs the form-encoded params map to that URL and returns the body, or an
 * empty string on any failure.
 */
package com.dormeza.directory.async_tasks;

import android.app.ProgressDialog;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.support.v4.app.Fragment;
import android.util.Log;

import com.dormeza.directory.AllMenuSubCategories;
import com.dormeza.directory.FinalCategoryPage;
import com.dormeza.directory.Registration;
import com.dormeza.directory.SearchResultPage;
import com.dormeza.directory.Sub1CategoryPage;
import com.dormeza.directory.Sub1SearchResultCategoryPage;
import com.dormeza.directory.SubCategoryPage;
import com.dormeza.directory.global.Global;
import com.dormeza.directory.parser.AllAreaParser;
import com.dormeza.directory.parser.AllCategoriesParser;
import com.dormeza.directory.parser.AllCitiesParser;
import com.dormeza.directory.parser.AllMenuCategoryParser;
import com.dormeza.directory.parser.AllMenuSubCategoryParser;
import com.dormeza.directory.parser.FinalDetailsParser;
import com.dormeza.directory.parser.HomeBannerParser;
import com.dormeza.directory.parser.HomeCategoryParser;
import com.dormeza.directory.parser.RegistrationParser;
import com.dormeza.directory.parser.SearchParser;
import com.dormeza.directory.parser.SearchResultPageParser;
import com.dormeza.directory.parser.Sub1CategoryParser;
import com.dormeza.directory.parser.SubCategoryParser;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class AsyncTaskManager extends AsyncTask<Void, Void, String> {
	private String LOG_TAG = "AsyncTaskManager";
	private Fragment mFragment;
	/**
	 * Selects both the URL and the parser. If it matches no case, reqUrl stays null, new URL(null)
	 * throws in doInBackground, and the task yields an empty result.
	 */
	private int reqType;
	private HashMap<String, String> params;
	private String reqUrl;
	private String productId;

	private ProgressDialog progressDialog;

	/**
	 * This constructor leaves mFragment null, and onPreExecute dereferences it to build the
	 * dialog, so a task that is executed needs one of the fragment constructors.
	 */
	public AsyncTaskManager() {
		params = new HashMap<String, String>();
	}

	public AsyncTaskManager(int reqType, Fragment mFragment) {
		this.reqType = reqType;
		this.params = new HashMap<String, String>();
		this.mFragment = mFragment;
	}

	public AsyncTaskManager(int reqType, Fragment mFragment, String id) {
		this.reqType = reqType;
		this.params = new HashMap<String, String>();
		this.mFragment = mFragment;
		this.productId = id;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		// The dialog is bound to the fragment's activity, so the fragment must be attached when
		// execute is called.
		progressDialog = new ProgressDialog(mFragment.getActivity(),
				android.R.style.Theme_DeviceDefault_Dialog);
		progressDialog.setCancelable(false);
		progressDialog.setMessage("Loading....");
		progressDialog.getWindow().setBackgroundDrawable(
				new ColorDrawable(android.graphics.Color.TRANSPARENT));
		if (!progressDialog.isShowing()) {
			progressDialog.show();
		}

		// Each case casts mFragment to the page class whose fields it reads, so a reqType paired
		// with another fragment type throws ClassCastException. Example: REQ_SUBCAT with a
		// SubCategoryPage whose id is 7 yields get-categories.php?id=7.
		switch (reqType) {
		case Global.REQ_ALL_CITIES:
			reqUrl = "http://directory.example/cms/web-services/get-all-city.php?";
			break;
		case Global.REQ_ALL_AREA:
			reqUrl = "http://directory.example/cms/web-services/get-all-area.php?";
			break;
		case Global.REQ_ALL_CATEGORIES:
			reqUrl = "http://directory.example/cms/web-services/get-all-categories.php?";
			break;

		case Global.REQ_HOME_IMAGE:
			 reqUrl =
			 "http://directory.example/cms/web-services/get-home-page.php?";
			break;
		case Global.REQ_HOME_CATEGORY:
			 reqUrl =
			 "http://directory.example/cms/web-services/get-categories.php?";
			break;
		case Global.REQ_REGISTER:
			// Free-text form values are encoded so spaces and symbols survive in the query string;
			// a business name of Joe's Cafe becomes Joe%27s+Cafe.
			reqUrl = "http://directory.example/cms/web-services/register-business.php?"
					+ "action=add" + "&name="
					+ encodeParam(((Registration) mFragment).edtBusinessName.getText().toString().trim()) + "&fname="
					+ encodeParam(((Registration) mFragment).edtFname.getText().toString().trim()) + "&lname="
					+ encodeParam(((Registration) mFragment).edtLname.getText().toString().trim()) + "&mobile="
					+ encodeParam(((Registration) mFragment).edtMobileNo.getText().toString().trim()) + "&address="
					+ encodeParam(((Registration) mFragment).edtAddress.getText().toString().trim());
			break;
		// The fragment's URL field is appended verbatim after the question mark, so it must
		// already hold encoded query text.
		case Global.REQ_SEARCH:
			 reqUrl =
			 "http://directory.example/cms/web-services/get-search.php?"
			 + ((Sub1SearchResultCategoryPage)mFragment).URL;
			 Log.e("YURL","URLLLLSEARCH : "+ reqUrl);
			break;
			
		case Global.REQ_SUBCAT:
			reqUrl = "http://directory.example/cms/web-services/get-categories.php?id="
					+ ((SubCategoryPage)mFragment).id;
			break;
			
		case Global.REQ_FINAL_DETAILS:
			reqUrl = "http://directory.example/cms/web-services/get-business.php?id="
					+ ((FinalCategoryPage) mFragment).businessData.getId();
			break;
			
		case Global.REQ_SUB1CATE:
			reqUrl = "http://directory.example/cms/web-services/get-business.php?id="
					+ ((Sub1CategoryPage)mFragment).id;
			Log.e("URL ", "URL : " + reqUrl);
			break;

		case Global.REQ_ALL_CATEGORIES_MENU:
			 reqUrl =
			 "http://directory.example/cms/web-services/get-categories.php?";
			break;
			
		case Global.REQ_ALL_CATE_SUBMENU:
			reqUrl = "http://directory.example/cms/web-services/get-categories.php?id="
					+ ((AllMenuSubCategories)mFragment).id;
			 Log.e("Req", "ReqURL : "+reqUrl);
			break;
			
		case Global.REQ_TOP_SEARCH:
			reqUrl = "http://directory.example/cms/web-services/get-search.php?q="
					+ encodeParam(String.valueOf(((SearchResultPage)mFragment).searchName));
			Log.e("URL", "Search URL : " + reqUrl);
			break;
		
		// Uses a fixed URL with no fragment data, and onPostExecute only logs the response.
		case Global.REQ_EXTRA:
			reqUrl = "http://203.0.113.222:8196/AndroidForStandardAndChapter/SyncStandard.ashx?MacId=E4F8EF5C856F&StandardId=4&Version=0";
			Log.e("URL", "EXTRA URL : " + reqUrl);
			break;

		default:
			break;
		}
	}

	// URL-encodes a user-supplied query value; falls back to the raw value if encoding fails
	private String encodeParam(String value) {
		if (value == null) {
			return null;
		}
		try {
			return URLEncoder.encode(value, "UTF-8");
		} catch (Exception e) {
			Log.e(LOG_TAG, "#encodeParam() : " + e.toString());
			return value;
		}
	}

	@Override
	protected String doInBackground(Void... param) {
		try {
			// Request parameters travel in the query string built in onPreExecute. The POST body
			// from getPostParams is empty unless params was filled before execute.
			URL url = new URL(reqUrl);
			HttpURLConnection request = (HttpURLConnection) url.openConnection();
			request.setRequestMethod("POST");
			request.setDoInput(true);
			request.setDoOutput(true);
			request.setRequestProperty("Content-Type",
					"application/x-www-form-urlencoded");
			OutputStream os = request.getOutputStream();
			BufferedWriter writer = new BufferedWriter(
					new OutputStreamWriter(os, "UTF-8"));
			writer.write(getPostParams(params));
			writer.flush();
			writer.close();
			os.close();
			// Reading the response code sends the request. Any status other than 200 is logged,
			// the connection is closed, and control falls through to return the empty string.
			int responseCode = request.getResponseCode();
			if (responseCode == HttpURLConnection.HTTP_OK) {
				InputStream is = new BufferedInputStream(
						request.getInputStream());
				BufferedReader br = new BufferedReader(
						new InputStreamReader(is));
				String data = "";
				String s = "";
				
				// readLine strips line terminators, so the lines of a multi-line body are joined
				// with no separator; the lines {"a": and 1} become {"a":1}.
				while ((data = br.readLine()) != null) {
					s = s + data;
					Log.e("Data", "data" + " " + data);
				}
				br.close();
				request.disconnect();
				return s;
			} else {
				Log.e("Response", "Response :");
				request.disconnect();
			}
		} catch (OutOfMemoryError oome) {
			Log.e(LOG_TAG, "#doInBackkk() : " + oome.toString());
			oome.printStackTrace();
			if (progressDialog.isShowing()) {
				progressDialog.dismiss();
				progressDialog.cancel();
			}
		} catch (Exception e) {
			Log.e(LOG_TAG, "#doInBack() : " + e.toString());
			if (progressDialog.isShowing()) {
				progressDialog.dismiss();
				progressDialog.cancel();
			}
		}
		return "";
	}

	@Override
	protected void onPostExecute(String data) {
		super.onPostExecute(data);
		// Runs on the UI thread, so parsers may touch the fragment's views. The case list matches
		// the URL switch in onPreExecute one for one. A failed request also reaches its parser, as
		// an empty string.
		switch (reqType) {
		case Global.REQ_ALL_CITIES:
			new AllCitiesParser().parser(data, mFragment);
			break;
		case Global.REQ_ALL_AREA:
			new AllAreaParser().parser(data, mFragment);
			break;
		case Global.REQ_ALL_CATEGORIES:
			new AllCategoriesParser().parser(data, mFragment);
			break;
		case Global.REQ_HOME_IMAGE:
			new HomeBannerParser().parser(data, mFragment);
			break;
		case Global.REQ_HOME_CATEGORY:
			new HomeCategoryParser().parser(data, mFragment);
			break;
		case Global.REQ_REGISTER:
			new RegistrationParser().parser(data, mFragment);
			break;
		case Global.REQ_SEARCH:
			new SearchParser().parser(data, mFragment);
			break;
		case Global.REQ_SUBCAT:
			new SubCategoryParser().parser(data, mFragment);
			break;
		case Global.REQ_FINAL_DETAILS:
			new FinalDetailsParser().parser(data, mFragment);
			break;
		case Global.REQ_SUB1CATE:
			new Sub1CategoryParser().parser(data, mFragment);
			break;
		case Global.REQ_ALL_CATEGORIES_MENU:
			new AllMenuCategoryParser().parser(data, mFragment);
			break;
		case Global.REQ_ALL_CATE_SUBMENU:
			new AllMenuSubCategoryParser().parser(data, mFragment);
			break;
		case Global.REQ_TOP_SEARCH:
			new SearchResultPageParser().parser(data, mFragment);
			break;

		case Global.REQ_EXTRA:
			Log.e("TEMP", "SUCCESS");
			Log.e("DATA", "JSON DATA : " + data);
			break;

		default:
			break;
		}
		// The dialog closes only after the parser returns, so the screen stays blocked while
		// results are applied. isShowing covers the case where a failure in doInBackground already
		// dismissed it.
		if (progressDialog.isShowing()) {
			progressDialog.hide();
			progressDialog.dismiss();
			progressDialog.cancel();
		}
	}

	/**
	 * Builds key=value pairs joined by &, with each side URL-encoded as UTF-8. Order follows
	 * HashMap iteration, so {a=1, b=x y} may give a=1&b=x+y or b=x+y&a=1. An empty map gives an
	 * empty body.
	 */
	private String getPostParams(HashMap<String, String> params) {
		StringBuilder result = new StringBuilder();
		try {
			boolean first = true;
			for (Map.Entry<String, String> entry : params.entrySet()) {
				if (first)
					first = false;
				else
					result.append("&");
				result.append(URLEncoder.encode(entry.getKey(), "UTF-8"));
				result.append("=");
				// A null value makes encode throw. The catch then returns only the pairs appended
				// so far, which may end with a bare key=.
				result.append(URLEncoder.encode(entry.getValue(), "UTF-8"));
			}
		} catch (Exception e) {
			Log.e(LOG_TAG, "#getPostData() : " + e.toString());
		}
		return result.toString();
	}
}
