/*
 * Fills the business detail page from the first object of a JSON array, and only when its status
 * is "Approved". The name, address and mobile fields are set from the object. The opening time
 * falls back to a fixed weekday text when it cannot be read. The "Attachments" value is parsed as
 * a second JSON array of image URLs. The first URL loads into the banner, and every URL also
 * becomes a thumbnail in the page layout that reloads its image into the banner at a larger size
 * when tapped.
 */
package com.dormeza.directory.parser;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dormeza.directory.FinalCategoryPage;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import org.json.JSONArray;

public class FinalDetailsParser {

	public void parser(String json, Fragment mFragment) {

		try {

			Log.e("Json", "Json Final data : " + json);

			// Extract JSON array from the response
			JSONArray jr = new JSONArray(json);

			// getJSONObject(0) throws on an empty array, which the outer catch swallows; any
			// status other than "Approved" leaves the page untouched.
			if (jr.getJSONObject(0).getString("status").equals("Approved")) {
				
				((FinalCategoryPage) mFragment).txtName.setText(""
						+ jr.getJSONObject(0).getString("business"));
				
				((FinalCategoryPage) mFragment).txtAddress.setText(""
						+ jr.getJSONObject(0).getString("address"));
				
				((FinalCategoryPage) mFragment).txtPhone.setText(""
						+ jr.getJSONObject(0).getString("mobile"));
				
				// A missing "time" key makes getString throw, and this inner catch shows the same
				// default text as an empty time, so the attachments are still processed.
				try {
					
					if (jr.getJSONObject(0).getString("time").equals("")
							|| jr.getJSONObject(0).getString("time") == null) {

						((FinalCategoryPage) mFragment).txtTime
								.setText("Mon to Fri: 10am to 07pm");
						
					} else {
						
						((FinalCategoryPage) mFragment).txtTime.setText(""
								+ jr.getJSONObject(0).getString("time"));
						
					}
					
				} catch (Exception e) {
					
					((FinalCategoryPage) mFragment).txtTime
							.setText("Mon to Fri: 10am to 07pm");
					
				}

				// The value is read as text and parsed again as its own array; if this throws, the
				// text fields set above stay filled but no images appear.
				JSONArray jrr = new JSONArray(jr.getJSONObject(0).getString(
						"Attachments"));

				for (int i = 0; i < jrr.length(); i++) {

					Log.e("Attachments", "Attachments : " + jrr.getString(i));

					// Only the first attachment also feeds the banner, loaded at 400x100 to match
					// the thumbnails.
					if (i == 0) {

						Picasso.with(mFragment.getActivity())
								.setLoggingEnabled(true);

						Target target = new Target() {
							@Override
							public void onPrepareLoad(Drawable drawable) {
							}

							@Override
							public void onBitmapLoaded(Bitmap photo,
									Picasso.LoadedFrom from) {
								((FinalCategoryPage) mFragment).imageBanner
										.setBackgroundDrawable(new BitmapDrawable(
												photo));
							}

							@Override
							public void onBitmapFailed(Drawable arg0) {

							}
						};

						// Picasso holds targets weakly: the view keeps this one until it is loaded
						((FinalCategoryPage) mFragment).imageBanner.setTag(target);

						try {
							Picasso.with(mFragment.getActivity())
									.load(jrr.getString(0)).resize(400, 100)
									.into(target);
							
						} catch (Exception e) {
							e.printStackTrace();
						}
					}

					// Every attachment, including the first, gets its own thumbnail, appended to
					// the layout in array order.
					final ImageView image = new ImageView(mFragment.getActivity());

					// The view id equals the attachment index (0, 1, 2 and so on), which the click
					// log prints.
					image.setId(i);
					image.setLayoutParams(new ViewGroup.LayoutParams(
							ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
					image.getLayoutParams().width = ViewGroup.LayoutParams.FILL_PARENT;
					image.getLayoutParams().height = ViewGroup.LayoutParams.FILL_PARENT;
					image.setScaleType(ImageView.ScaleType.FIT_XY);
					
					((FinalCategoryPage) mFragment).layout.addView(image);

					Picasso.with(mFragment.getActivity())
							.setLoggingEnabled(true);

					Target target = new Target() {
						@Override
						public void onPrepareLoad(Drawable drawable) {
						}

						@SuppressWarnings("deprecation")
						@Override
						public void onBitmapLoaded(Bitmap photo,
								Picasso.LoadedFrom from) {
							image.setBackgroundDrawable(new BitmapDrawable(photo));
						}

						@Override
						public void onBitmapFailed(Drawable arg0) {

						}
					};

					// Kept as the view's tag for the same reason as the banner target, so each
					// thumbnail's load is not dropped before it completes.
					image.setTag(target);

					try {
						Picasso.with(mFragment.getActivity())
								.load(jrr.getString(i)).resize(400, 100)
								.into(target);
						
					} catch (Exception e) {
						e.printStackTrace();
					}
					
					// The click listener is an anonymous class and needs a final copy of the loop
					// index to know which URL to reload.
					final int finalI = i;
					
					// Clicking a thumbnail shows it in the banner
					image.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
														
							Log.e("Clicked", "Clicked at : " + v.getId());
							
							Picasso.with(mFragment.getActivity())
							.setLoggingEnabled(true);

							Target target = new Target() {
								@Override
								public void onPrepareLoad(Drawable drawable) {
								}

								@Override
								public void onBitmapLoaded(Bitmap photo,
										Picasso.LoadedFrom from) {
									((FinalCategoryPage) mFragment).imageBanner
											.setBackgroundDrawable(new BitmapDrawable(
													photo));
								}

								@Override
								public void onBitmapFailed(Drawable arg0) {

								}
							};

							((FinalCategoryPage) mFragment).imageBanner.setTag(target);

							try {
								// Reloads at 500x500, larger than the 400x100 first load, and
								// replaces the banner's previous tag so only the latest requested
								// image is held.
								Picasso.with(mFragment.getActivity())
										.load(jrr.getString(finalI)).resize(500, 500)
										.into(target);
							} catch (Exception e) {
								e.printStackTrace();
							}
							
						}
					});
					
					((FinalCategoryPage) mFragment).layout.setFitsSystemWindows(true);
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
