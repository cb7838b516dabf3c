/*
 * Keeps small pieces of app state in the default SharedPreferences under fixed keys: a user-exists
 * string and three lists (cities, areas, categories) serialized to JSON with Gson. Each setter
 * overwrites its key as a whole and writes with commit, so the value is on disk when it returns;
 * each getter reads the same key back. List getters return null until the matching setter has run.
 */
package com.dormeza.directory.session;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dormeza.directory.getset.AreaGetSet;
import com.dormeza.directory.getset.CategoryGetSet;
import com.dormeza.directory.getset.CitiesGetSet;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class BusinessData {

	
	public static void setUserExistorNot(Context context, String userlogin) {

		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(context);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString("user_exist", userlogin);
		editor.commit();
	}

	/**
	 * Returns an empty string when setUserExistorNot has never been called.
	 */
	public static String checkUserExistorNot(Context context) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		return prefs.getString("user_exist","");
	}
	
	public static void setCities(Context context, ArrayList<CitiesGetSet> al) {

		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(context);
		SharedPreferences.Editor editor = prefs.edit();
		Gson gson = new Gson();
		// A null list serializes to the text null, which getCities later reads back as null.
		String json = gson.toJson(al);
		editor.putString("cities_list", json);
		editor.commit();
	}

	public static ArrayList<CitiesGetSet> getCities(Context context) {
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
		Gson gson = new Gson();
		// With no stored value, json is null and Gson returns null rather than an empty list, so
		// callers must check.
		String json = preferences.getString("cities_list", null);
		// The anonymous TypeToken subclass keeps the generic element type, which erasure would
		// lose, so Gson builds CitiesGetSet objects instead of generic maps.
		Type type = new TypeToken<ArrayList<CitiesGetSet>>() {
		}.getType();
		return gson.fromJson(json, type);
	}
	
	public static void setArea(Context context, ArrayList<AreaGetSet> al) {

		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(context);
		SharedPreferences.Editor editor = prefs.edit();
		Gson gson = new Gson();
		String json = gson.toJson(al);
		editor.putString("area_list", json);
		editor.commit();
	}

	public static ArrayList<AreaGetSet> getArea(Context context) {
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
		Gson gson = new Gson();
		String json = preferences.getString("area_list", null);
		Type type = new TypeToken<ArrayList<AreaGetSet>>() {
		}.getType();
		return gson.fromJson(json, type);
	}
	
	public static void setCategories(Context context, ArrayList<CategoryGetSet> al) {

		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(context);
		SharedPreferences.Editor editor = prefs.edit();
		Gson gson = new Gson();
		String json = gson.toJson(al);
		editor.putString("category_list", json);
		editor.commit();
	}

	public static ArrayList<CategoryGetSet> getCategories(Context context) {
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
		Gson gson = new Gson();
		String json = preferences.getString("category_list", null);
		Type type = new TypeToken<ArrayList<CategoryGetSet>>() {
		}.getType();
		return gson.fromJson(json, type);
	}
	
}
