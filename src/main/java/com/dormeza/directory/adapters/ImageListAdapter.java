/*
 * Supplies image rows to an AdapterView from an array of drawable resource IDs: each position maps
 * to one array entry, the resource ID itself is the item, and the position doubles as the item ID.
 */
package com.dormeza.directory.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.dormeza.directory.R;

public class ImageListAdapter extends BaseAdapter {

	private final Context context;
	private final int[] ImageValue;
	private ImageView image;

	public ImageListAdapter(Context context, int[] ImageValue) {
		this.context = context;
		this.ImageValue = ImageValue;
	}

	@Override
	public int getCount() {
		return ImageValue.length;
	}

	@Override
	public Object getItem(int position) {
		return ImageValue[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// A new row is inflated from image_list_item on every call, and the passed convertView is
		// not reused.
		View rowView = inflater.inflate(R.layout.image_list_item, null, false);
		image = (ImageView) rowView.findViewById(R.id.itemImage);
		image.setImageResource(ImageValue[position]);
		return rowView;
	}
}
