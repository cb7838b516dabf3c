package com.dormeza.directory;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import webservice.DirectoryService;

/** Starts the stub web service, points the proxy setting at it and runs MainActivity against it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

	protected DirectoryService service;
	protected MainActivity activity;
	private final PausedExecutorService executor = new PausedExecutorService();
	private String closedPort;

	@Before
	public void startService() throws Exception {
		service = new DirectoryService();
		closedPort = System.getProperty("http.proxyPort");
		System.setProperty("http.proxyPort", String.valueOf(service.port()));
		ShadowPausedAsyncTask.overrideExecutor(executor);
	}

	@After
	public void stopService() throws Exception {
		// Picasso's singleton outlives the test: drop it, and the loads it still waits for from this service
		Field singleton = Picasso.class.getDeclaredField("singleton");
		singleton.setAccessible(true);
		Picasso picasso = (Picasso) singleton.get(null);
		singleton.set(null, null);
		if (picasso != null) {
			picasso.shutdown();
		}
		System.setProperty("http.proxyPort", closedPort);
		service.stop();
		executor.shutdownNow();
	}

	protected void start() {
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		settle();
	}

	/** Runs the queued requests and their onPostExecute until no request is left. */
	protected void settle() {
		do {
			shadowOf(getMainLooper()).idle();
		} while (executor.runAll() > 0);
	}

	/** Waits for what Picasso loads on its own threads and posts with a delay; Picasso holds its targets weakly. */
	protected void waitFor(BooleanSupplier condition) throws InterruptedException {
		System.gc();
		for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
			Thread.sleep(50);
			shadowOf(getMainLooper()).idleFor(Duration.ofMillis(300));
		}
	}

	@SuppressWarnings("unchecked")
	protected <T extends Fragment> T page() {
		return (T) activity.getSupportFragmentManager().findFragmentById(R.id.container);
	}

	protected void type(int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	protected String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	protected void click(int id) {
		activity.findViewById(id).performClick();
		settle();
	}

	protected void tap(AdapterView<?> view, int position) {
		view.performItemClick(view.getAdapter().getView(position, null, view), position, position);
		settle();
	}
}
