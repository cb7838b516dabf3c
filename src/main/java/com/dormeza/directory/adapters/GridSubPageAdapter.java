/*
 * Adapter that shows each category as a grid cell, with its name and an image that Picasso loads
 * from the item's image address into imgProduct.
 */
package com.dormeza.directory.adapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dormeza.directory.R;
import com.dormeza.directory.getset.SubCatItemGetSet;
import com.squareup.picasso.Picasso;

import java.util.List;

public class GridSubPageAdapter extends BaseAdapter {
	private final Activity context;
	/**
	 * Held by reference, so later changes to the caller's list appear after notifyDataSetChanged.
	 */
	private List<? extends SubCatItemGetSet> catList;

	public GridSubPageAdapter(Activity context, List<? extends SubCatItemGetSet> catList) {
		this.context = context;
		this.catList = catList;
	}

	@Override
	public Object getItem(int position) {
		return catList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the row id, so ids don't stay with items if the list changes.
		return position;
	}

	@Override
	public int getCount() {
		return catList.size();
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		// Inflates only when the grid has no recycled cell; a reused cell has its text and image
		// overwritten below.
		if (view == null) {
			view = context.getLayoutInflater().inflate(R.layout.grid_item, parent, false);
		}
		SubCatItemGetSet item = catList.get(position);
		((TextView) view.findViewById(R.id.txtName)).setText(item.getName());
		Picasso.with(context).load(item.getImage()).into((ImageView) view.findViewById(R.id.imgProduct));
		return view;
	}
}
