/*
 * Binds a list of business records to rows that show the name, the area name and the first
 * attachment image. Rows are recycled through a ViewHolder kept in the view tag, so every field is
 * reset on each bind. The area name is found by matching the business's area ID against the list
 * from BusinessData.getArea. The image loads asynchronously with Picasso.
 */
package com.dormeza.directory.adapters;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dormeza.directory.R;
import com.dormeza.directory.getset.AreaGetSet;
import com.dormeza.directory.getset.BusinessDataGetSet;
import com.dormeza.directory.session.BusinessData;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class SubOneCategoryListAdapter extends BaseAdapter {
	private final Activity context;
	private ArrayList<BusinessDataGetSet> busiList;

	public SubOneCategoryListAdapter(final Activity context,
			ArrayList<BusinessDataGetSet> busiList) {
		this.context = context;
		this.busiList = busiList;
	}

	@Override
	public Object getItem(final int position) {
		return busiList.get(position);
	}

	@Override
	public long getItemId(final int position) {
		return position;
	}

	@Override
	public int getCount() {
		return busiList.size();
	}

	@Override
	public View getView(final int position, View view, final ViewGroup parent) {
		ViewHolder viewHolder;
		// Only a freshly inflated row looks up its child views; a recycled row takes the holder
		// stored in its tag.
		if (view == null) {
			final LayoutInflater inflater = context.getLayoutInflater();
			view = inflater.inflate(R.layout.sub_one_category_item, null, true);
			viewHolder = new ViewHolder();
			viewHolder.txtPlace = (TextView) view
					.findViewById(R.id.txtPlace);
			viewHolder.txtName = (TextView) view.findViewById(R.id.txtName);
			viewHolder.borderimageView = (ImageView) view
					.findViewById(R.id.imgProduct);
			view.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) view.getTag();
		}
		final BusinessDataGetSet businessData = busiList.get(position);
		ArrayList<AreaGetSet> areaList = BusinessData.getArea(context);
		// Cleared first so a recycled row keeps no stale area name when no area ID matches or the
		// area list is null.
		viewHolder.txtPlace.setText("");
		for (int i = 0; areaList != null && i < areaList.size(); i++) {
			if ((areaList.get(i).getId()).equals((businessData.getAreaid()))) {
				viewHolder.txtPlace.setText(areaList.get(i).getArea() + "");
				break;
			}
		}
		viewHolder.txtName.setText(businessData.getBusiness());
		String[] images = businessData.getAttachments();
		// If attachments is null or empty, images[0] throws. The catch then cancels any Picasso
		// load still aimed at this recycled ImageView and clears it, so no earlier row's image
		// lingers.
		try {
			Log.e("Image", "Image : " + images[0]);
			Picasso.with(context).load(images[0]).resize(500, 500)
					.into(viewHolder.borderimageView);
		} catch (Exception e) {
			e.printStackTrace();
			Picasso.with(context).cancelRequest(viewHolder.borderimageView);
			viewHolder.borderimageView.setImageDrawable(null);
		}
		view.setMinimumHeight(205);
		return view;
	}

	static class ViewHolder {
		TextView txtName, txtPlace;
		ImageView borderimageView;
	}
}
