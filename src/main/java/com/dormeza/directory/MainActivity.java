/*
 * Single host activity in which every page is a fragment stacked in R.id.container. Its buttons
 * open the search results, all categories, the filter search page and registration. open stacks a
 * page with its arguments, and args builds the id/name/image/desc bundle that pages hand to each
 * other. request starts one AsyncTaskManager for each request type of a page.
 */
package com.dormeza.directory;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.dormeza.directory.async_tasks.AsyncTaskManager;
import com.dormeza.directory.getset.SubCatItemGetSet;
import com.dormeza.directory.global.Global;

public class MainActivity extends FragmentActivity implements View.OnClickListener {

	private EditText edtSearch;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		edtSearch = (EditText) findViewById(R.id.edtSearch);
		findViewById(R.id.btnSearch).setOnClickListener(this);
		findViewById(R.id.btnCategories).setOnClickListener(this);
		findViewById(R.id.btnSearchPage).setOnClickListener(this);
		findViewById(R.id.btnRegister).setOnClickListener(this);
		// On recreation the fragment manager restores HomePage by itself; adding it again here
		// would stack a second copy.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction()
					.add(R.id.container, new HomePage(), "HomePage").commit();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnSearch:
			Bundle b = new Bundle();
			// The trimmed text goes under searchName, the key SearchResultPage reads in onCreate;
			// this path always passes a bundle, so that read gets one.
			b.putString("searchName", edtSearch.getText().toString().trim());
			open(new SearchResultPage(), b);
			break;
		case R.id.btnCategories:
			// These pages get null arguments; SubCategoryPage and Sub1CategoryPage check for null
			// before reading.
			open(new AllCategories(), null);
			break;
		case R.id.btnSearchPage:
			open(new Sub1SearchResultCategoryPage(), null);
			break;
		case R.id.btnRegister:
			open(new Registration(), null);
			break;
		}
	}

	/** Adds a page over the current one, as AllMenuSubCategoryParser does. */
	public void open(Fragment page, Bundle b) {
		page.setArguments(b);
		FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
		// The tag is the simple class name, for example "AllMenuSubCategories", so
		// findFragmentByTag can look a page up by it.
		fragmentTransaction.add(R.id.container, page, page.getClass().getSimpleName());
		// Back pops this page and shows the one underneath, which add (unlike replace) keeps
		// alive.
		fragmentTransaction.addToBackStack(null);
		fragmentTransaction.commit();
	}

	/** The id, name, image and desc arguments of a category page. */
	public static Bundle args(String id, String name, String image, String desc) {
		Bundle b = new Bundle();
		b.putString("id", id);
		b.putString("name", name);
		b.putString("image", image);
		b.putString("desc", desc);
		return b;
	}

	/**
	 * Copies a grid item's fields, so a tapped cell's id becomes the next page's id argument.
	 */
	public static Bundle args(SubCatItemGetSet item) {
		return args(item.getId(), item.getName(), item.getImage(), item.getDesc());
	}

	/** Starts the page's requests, or shows a toast and sends nothing without a network. */
	public static void request(Fragment page, int... reqTypes) {
		if (!Global.isNetworkAvailable(page.getActivity())) {
			Toast.makeText(page.getActivity(), R.string.no_network, Toast.LENGTH_SHORT).show();
			return;
		}
		// Each type gets its own task, started in argument order; nothing here waits for one task
		// to finish before starting the next.
		for (int reqType : reqTypes) {
			new AsyncTaskManager(reqType, page).execute();
		}
	}
}
