/*
 * Tests two standalone pieces. One is the extra request, run directly against the current page and
 * checked through its log output. The other is ImageListAdapter, given two platform drawables.
 */
package com.dormeza.directory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;

import com.dormeza.directory.adapters.ImageListAdapter;
import com.dormeza.directory.async_tasks.AsyncTaskManager;
import com.dormeza.directory.global.Global;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

public class PartsTest extends AppTestCase {

	@Test
	public void syncCallLogsTheNewerRecordsOfItsStandard() {
		start();
		// Runs the request with whatever page is on top (HomePage after start), then settles so it
		// finishes.
		new AsyncTaskManager(Global.REQ_EXTRA, page()).execute();
		settle();
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("DATA");
		// Expects exactly one DATA log line containing Fractions and Decimals but neither Numbers
		// nor Algebra, and SUCCESS as the first TEMP line.
		assertEquals(1, logs.size());
		String data = logs.get(0).msg;
		assertTrue(data.contains("Fractions") && data.contains("Decimals"));
		assertFalse(data.contains("Numbers") || data.contains("Algebra"));
		assertEquals("SUCCESS", ShadowLog.getLogsForTag("TEMP").get(0).msg);
	}

	@Test
	public void imageListShowsEachDrawable() {
		start();
		int[] images = { android.R.drawable.star_on, android.R.drawable.star_off };
		ImageListAdapter adapter = new ImageListAdapter(activity, images);
		assertEquals(2, adapter.getCount());
		for (int i = 0; i < images.length; i++) {
			// A null parent is enough here because the item view is only read, never attached.
			ImageView image = adapter.getView(i, null, null).findViewById(R.id.itemImage);
			// Each position must show the drawable at the same index of the array.
			assertEquals(images[i], shadowOf(image.getDrawable()).getCreatedFromResId());
		}
	}
}
