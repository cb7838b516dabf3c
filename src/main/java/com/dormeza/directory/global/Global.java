/*
 * Holds the service endpoint strings, the numeric request IDs and a connectivity check that the
 * app's network code shares. Every URL except URL_EXTRA ends in '?', so a caller appends its query
 * string directly; URL_EXTRA already carries a full query. Several constants name the same script,
 * so two requests that share a script can differ only in what the caller appends.
 */
package com.dormeza.directory.global;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class Global {

    // Web service URLs
	public static final String URL_REGISTER = "http://directory.example/cms/web-services/register-business.php?";
	
	/**
	 * URL_HOME_CATEGORY, URL_SUBCAT, URL_ALL_CATEGORIES_MENU and URL_ALL_CATE_SUBMENU are the same
	 * string, so editing one of them does not change the others.
	 */
	public static final String URL_HOME_BANNER_IMAGE = "http://directory.example/cms/web-services/get-home-page.php?";
	public static final String URL_HOME_CATEGORY = "http://directory.example/cms/web-services/get-categories.php?";
	public static final String URL_SUBCAT = "http://directory.example/cms/web-services/get-categories.php?";
	/**
	 * Identical to URL_FINAL_DETAILS: the business list and the single business detail come from
	 * one script.
	 */
	public static final String URL_SUB1CAT = "http://directory.example/cms/web-services/get-business.php?";
	
	public static final String URL_ALL_CATEGORIES = "http://directory.example/cms/web-services/get-all-categories.php?";
	public static final String URL_ALL_CATEGORIES_MENU = "http://directory.example/cms/web-services/get-categories.php?";
	public static final String URL_ALL_CATE_SUBMENU = "http://directory.example/cms/web-services/get-categories.php?";
	
	/**
	 * URL_SEARCH and URL_TOP_SEARCH are the same string.
	 */
	public static final String URL_SEARCH = "http://directory.example/cms/web-services/get-search.php?";
	public static final String URL_TOP_SEARCH = "http://directory.example/cms/web-services/get-search.php?";
	
	public static final String URL_FINAL_DETAILS = "http://directory.example/cms/web-services/get-business.php?";
	
	public static final String URL_ALL_CITIES = "http://directory.example/cms/web-services/get-all-city.php?";
	public static final String URL_ALL_AREA = "http://directory.example/cms/web-services/get-all-area.php?";
	
	public static final String URL_EXTRA = "http://203.0.113.10:8196/AndroidForStandardAndChapter/SyncStandard.ashx?MacId=YOUR_MAC_ID&StandardId=4&Version=0";

    // Requests IDs
	public static final int REQ_ALL_CITIES = 1;
	/**
	 * The IDs run from 1 to 14 and each is distinct; a new request needs an unused number, or two
	 * requests could not be told apart by their ID.
	 */
	public static final int REQ_ALL_AREA = 2;
	public static final int REQ_ALL_CATEGORIES = 3;
	public static final int REQ_HOME_IMAGE = 4;
	public static final int REQ_HOME_CATEGORY = 5;
	public static final int REQ_REGISTER = 6;
	public static final int REQ_SEARCH = 7;
	public static final int REQ_SUBCAT = 8;
	public static final int REQ_FINAL_DETAILS = 9;
	public static final int REQ_SUB1CATE = 10;
	public static final int REQ_ALL_CATEGORIES_MENU = 11;
	public static final int REQ_ALL_CATE_SUBMENU = 12;
	public static final int REQ_TOP_SEARCH = 13;
	public static final int REQ_EXTRA = 14;
	
	/**
	 * Reading the active network requires the ACCESS_NETWORK_STATE permission in the manifest.
	 */
	public static boolean isNetworkAvailable(Context c) {
		ConnectivityManager cm = (ConnectivityManager) 
	    c.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = cm.getActiveNetworkInfo();
		// getActiveNetworkInfo returns null when there is no default network, so the null check
		// must come before isConnected.
		return networkInfo != null && networkInfo.isConnected();
	}
	
}
