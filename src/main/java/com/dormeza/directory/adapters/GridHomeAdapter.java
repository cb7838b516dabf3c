/*
 * Grid adapter for home cells that reuses GridSubPageAdapter unchanged, since HomeGridGetSet is a
 * SubCatItemGetSet.
 */
package com.dormeza.directory.adapters;

import android.app.Activity;

import com.dormeza.directory.getset.HomeGridGetSet;

import java.util.List;

public class GridHomeAdapter extends GridSubPageAdapter {

	public GridHomeAdapter(Activity context, List<HomeGridGetSet> gridList) {
		super(context, gridList);
	}
}
