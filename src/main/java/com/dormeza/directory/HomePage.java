/*
 * Start page. It binds the banner button, description, banner image and category grid, then fires
 * five requests with this page: cities, areas, categories, home image and home categories. Nothing
 * in this class assigns BannerId through BannerDesc or gridList; they are only read when the user
 * clicks. The banner button opens the banner category as an AllMenuSubCategories page, and a grid
 * tap opens the tapped cell's category as a SubCategoryPage.
 */
package com.dormeza.directory;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.dormeza.directory.getset.HomeGridGetSet;
import com.dormeza.directory.global.Global;

import java.util.List;

public class HomePage extends Fragment implements View.OnClickListener, AdapterView.OnItemClickListener {

	public Button btnName;
	public TextView txtDesc;
	public ImageView imgBanner;
	public GridView gridHome;
	/**
	 * Indexed by grid position on a tap, so its order must match the order of the grid adapter's
	 * cells.
	 */
	public List<HomeGridGetSet> gridList;
	public String BannerId, BannerName, BannerImage, BannerDesc;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.home_page, container, false);
		btnName = (Button) view.findViewById(R.id.btnName);
		txtDesc = (TextView) view.findViewById(R.id.txtDesc);
		imgBanner = (ImageView) view.findViewById(R.id.imgBanner);
		gridHome = (GridView) view.findViewById(R.id.gridHome);
		btnName.setOnClickListener(this);
		gridHome.setOnItemClickListener(this);
		MainActivity.request(this, Global.REQ_ALL_CITIES, Global.REQ_ALL_AREA, Global.REQ_ALL_CATEGORIES,
				Global.REQ_HOME_IMAGE, Global.REQ_HOME_CATEGORY);
		return view;
	}

	/**
	 * Passes the four banner fields as the id/name/image/desc arguments that the category page
	 * reads back.
	 */
	@Override
	public void onClick(View v) {
		((MainActivity) getActivity()).open(new AllMenuSubCategories(),
				MainActivity.args(BannerId, BannerName, BannerImage, BannerDesc));
	}

	/**
	 * The position indexes gridList directly; HomeGridGetSet is a SubCatItemGetSet, so the args
	 * overload accepts it.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long rowId) {
		((MainActivity) getActivity()).open(new SubCategoryPage(),
				MainActivity.args(gridList.get(position)));
	}
}
