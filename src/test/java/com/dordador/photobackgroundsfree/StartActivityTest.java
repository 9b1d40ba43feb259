/*
 * Robolectric tests that walk each feature from a fresh StartActivity: the rate dialog on back,
 * the store buttons, cropping a background, erasing a cut-out, saving the result and browsing
 * saved pictures. JUnit builds a new instance for every test, so the fields give each test its own
 * start screen. The Edge coordinates, however, are enum state shared by all tests, which is why
 * the crop-window test sets every side it depends on. Where a screen loads in the background,
 * AsyncTasks are made to run inline.
 */
package com.dordador.photobackgroundsfree;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** Each job, walked from the start screen. */
@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {
	final StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
	final Constnt app = activity.app;
	final SharedPreferences prefs = app.getSharedPreferences(StartActivity.prefsName, 0);
	final File saved = FinaleActivity.savedFolder(app);
	/**
	 * File whose URI is returned as the picked gallery image.
	 */
	final File picked = new File(app.getCacheDir(), "picked.png");

	static File png(File file, int width, int height) throws Exception {
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		canvas.drawColor(Color.RED);
		// Left half red, right half blue; for example, a 400-wide picture is red for x below 200.
		canvas.clipRect(width / 2, 0, width, height);
		canvas.drawColor(Color.BLUE);
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return file;
	}

	/** Opens the screen behind a button and answers its gallery pick (null: cancelled). */
	<T extends Activity> T open(int button, Class<T> screen, File picture) {
		activity.findViewById(button).performClick();
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(screen.getName(), started.getComponent().getClassName());
		T opened = Robolectric.buildActivity(screen, started).setup().get();
		// Answers the screen's pending pick with RESULT_OK (-1) and the file's URI, or with
		// RESULT_CANCELED (0) and no data.
		shadowOf(opened).receiveResult(shadowOf(opened).getNextStartedActivityForResult().intent, picture == null ? 0 : -1,
				picture == null ? null : new Intent().setData(Uri.fromFile(picture)));
		return opened;
	}

	static void touch(View view, int action, double x, double y) {
		// Down time, event time and meta state are all 0; only the action and the point matter
		// here.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, (float) x, (float) y, 0));
	}

	static void drag(View view, float fromX, float fromY, float toX, float toY) {
		touch(view, MotionEvent.ACTION_DOWN, fromX, fromY);
		touch(view, MotionEvent.ACTION_MOVE, toX, toY);
		touch(view, MotionEvent.ACTION_UP, toX, toY);
	}

	static void assertWindow(float... window) {
		for (Edge edge : Edge.values()) {
			// The order follows the constants: LEFT, TOP, RIGHT, BOTTOM.
			assertEquals(window[edge.ordinal()], edge.getCoordinate(), 0.01f);
		}
	}

	@Test
	public void startsWithActionBarButtonsAndBanner() {
		assertTrue(activity.getActionBar().isShowing());
		for (int id : new int[] {R.id.selector, R.id.eraser, R.id.saved, R.id.btn_app1,
				R.id.btn_app2, R.id.btn_app3, R.id.btn_app4, R.id.adView}) {
			assertTrue(activity.findViewById(id).isShown());
		}
	}

	@Test
	public void backOfflineCloses() {
		shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE))
				.setActiveNetworkInfo(null);
		// With no active network, back closes the screen at once.
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void rateDialogOkMarksRatedAndOpensStorePage() {
		activity.onBackPressed();
		ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
		assertTrue(prefs.getBoolean("isFirstt", false));
		assertEquals("market://details?id=com.dordador.photobackgroundsfree",
				shadowOf(activity).getNextStartedActivity().getDataString());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void rateDialogNoCloses() {
		activity.onBackPressed();
		ShadowDialog.getLatestDialog().findViewById(R.id.no).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void onceRatedBackCountsUpThenPastTenAsksAgain() {
		// Already rated and at 10, back raises the count to 11 and closes the screen. The next
		// back, now past ten, shows the rate dialog again.
		prefs.edit().putBoolean("isFirstt", true).putInt("100PlusPhotoRate", 10).commit();
		activity.onBackPressed();
		assertEquals(11, prefs.getInt("100PlusPhotoRate", 0));
		assertTrue(activity.isFinishing());
		activity.onBackPressed();
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void storeButtonsOpenMakersPage() {
		for (int id : new int[] {R.id.btn_app1, R.id.btn_app2, R.id.btn_app3, R.id.btn_app4}) {
			activity.findViewById(id).performClick();
			assertEquals("market://search?q=pub:dordador",
					shadowOf(activity).getNextStartedActivity().getDataString());
		}
	}

	@Test
	public void selectorCropsTheRotatedPictureIntoTheBackground() throws Exception {
		// Runs background work inline; idling the main looper then delivers the results.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		GallaryBackgroundActivity chooser = open(R.id.selector, GallaryBackgroundActivity.class,
				png(picked, 400, 300));
		chooser.findViewById(R.id.rotate).performClick(); // red above, blue below
		float left = Edge.LEFT.getCoordinate();
		float top = Edge.TOP.getCoordinate();
		float right = Edge.RIGHT.getCoordinate();
		float bottom = Edge.BOTTOM.getCoordinate();
		// The window starts as the whole rotated image. The first two drags trim it, and the last,
		// starting from inside, pushes it toward the lower left, where it is clamped. It ends at
		// the image's left and bottom sides, 80 narrower than before, with its top 20 below the
		// middle.
		drag(chooser.cropView, left, top, left + 50, (top + bottom) / 2 + 20);
		drag(chooser.cropView, right, bottom - 50, right - 30, bottom - 50);
		drag(chooser.cropView, left + 100, bottom - 50, 0, 10000);
		assertWindow(left, (top + bottom) / 2 + 20, right - 80, bottom);
		chooser.findViewById(R.id.process).performClick();
		assertTrue(chooser.loadingDialog.isShowing());
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(shadowOf(chooser).getNextStartedActivity()
				.getBooleanExtra("isBackgroundSet", false));
		Bitmap background = app.getBackgroundBitmap();
		// The window covers only the lower part, which is blue after rotation, so its top-left
		// pixel is blue.
		assertEquals(Color.BLUE, background.getPixel(0, 0));
		byte[] kept = Base64.decode(prefs.getString("image", null), 0);
		// The background in Constnt and the Base64 copy kept in preferences hold the same pixels.
		assertTrue(background.sameAs(BitmapFactory.decodeByteArray(kept, 0, kept.length)));
	}

	@Test
	public void backOrACancelledPickClosesWithoutKeeping() throws Exception {
		// Cancelling the pick closes either screen at once.
		assertTrue(open(R.id.selector, GallaryBackgroundActivity.class, null).isFinishing());
		assertTrue(open(R.id.eraser, EraserActivity.class, null).isFinishing());
		GallaryBackgroundActivity chooser = open(R.id.selector, GallaryBackgroundActivity.class,
				png(picked, 40, 30));
		chooser.findViewById(R.id.back).performClick();
		assertTrue(chooser.isFinishing());
		assertNull(app.getBackgroundBitmap());
	}

	@Test
	public void cropWindowSnapsKeepsItsMinimumAndRatioAndStaysInside() {
		Rect image = new Rect(0, 0, 400, 300);
		Edge.RIGHT.setCoordinate(300);
		Edge.TOP.setCoordinate(100);
		// Both calls snap: 500 lies beyond the image's bottom, so BOTTOM lands on 300, and a touch
		// at 2 is within 3 of the top, so TOP lands on 0.
		Edge.BOTTOM.adjustCoordinate(0, 500, image, 3, 1);
		Edge.TOP.adjustCoordinate(0, 2, image, 3, 1);
		// Ratio 2 makes the least width 80, so LEFT stops at 300 - 80 = 220 instead of 290.
		Edge.LEFT.adjustCoordinate(290, 0, image, 3, 2);
		assertWindow(220, 0, 300, 300);
		// RIGHT moves out to 340, and BOTTOM follows the ratio: TOP plus the 120-pixel width over
		// 2 gives 60.
		CropHandle.BOTTOM_RIGHT.resize(340, 999, 2, image, 3);
		assertWindow(220, 0, 340, 60);
	}

	void eraserCutsOut(int steps, int lastAction) throws Exception {
		EraserActivity eraser = open(R.id.eraser, EraserActivity.class, png(picked, 100, 100));
		for (int i = 0; i <= steps; i++) {
			// Points on a circle of radius 80 around (150, 150), a sixteenth of a turn apart.
			// Sixteen steps close the circle; twelve stop three quarters of the way round, far
			// from the start.
			touch(eraser.scratchView, i == steps ? lastAction : MotionEvent.ACTION_MOVE,
					150 + 80 * Math.cos(Math.PI * i / 8), 150 + 80 * Math.sin(Math.PI * i / 8));
		}
		assertEquals(FinaleActivity.class.getName(),
				shadowOf(eraser).getNextStartedActivity().getComponent().getClassName());
		// Inside the outline the picture keeps its red left and blue right; outside it, the corner
		// is transparent.
		assertEquals(Color.RED, app.getSavedBitmap().getPixel(110, 150));
		assertEquals(Color.BLUE, app.getSavedBitmap().getPixel(200, 150));
		assertEquals(Color.TRANSPARENT, app.getSavedBitmap().getPixel(10, 10));
	}

	@Test
	public void eraserCutsOutAClosedOutline() throws Exception {
		eraserCutsOut(16, MotionEvent.ACTION_MOVE);
	}

	@Test
	public void eraserClosesTheOutlineOnALiftFarFromItsStart() throws Exception {
		eraserCutsOut(12, MotionEvent.ACTION_UP);
	}

	@Test
	public void finaleSavesTheCutOutOverTheKeptBackground() throws Exception {
		// Keeps a 1x1 green background in preferences and a picture that is transparent on its
		// left and red on its right.
		prefs.edit().putString("image", GallaryBackgroundActivity.encodeToBase64(
				Bitmap.createBitmap(new int[] {Color.GREEN}, 1, 1, Bitmap.Config.ARGB_8888))).commit();
		app.saveBitmap(Bitmap.createBitmap(new int[] {0, Color.RED}, 2, 1, Bitmap.Config.ARGB_8888));
		// Built with no isBackgroundSet extra, so the background from preferences is used.
		FinaleActivity finale = Robolectric.buildActivity(FinaleActivity.class).setup().get();
		finale.findViewById(R.id.save).performClick();
		finale.findViewById(R.id.save).performClick();
		assertEquals(2, saved.list().length);
		Bitmap picture = BitmapFactory.decodeFile(saved.listFiles()[0].getPath());
		// Green shows through where the picture is transparent, and red appears near the right
		// edge.
		assertEquals(Color.GREEN, picture.getPixel(1, 1));
		assertEquals(Color.RED, picture.getPixel(picture.getWidth() - 2, 1));
	}

	@Test
	public void savedListsNewestFirstAndShowsTheChosenPicture() throws Exception {
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		// The small picture gets the name that sorts first, so item 1 is the 2000-pixel 1.png,
		// which the display shows 500 wide.
		png(new File(saved, "1.png"), 2000, 2000);
		png(new File(saved, "2.png"), 10, 10);
		activity.findViewById(R.id.saved).performClick();
		ShadowAlertDialog list = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
		assertArrayEquals(new String[] {"2.png", "1.png"}, list.getItems());
		list.clickOnItem(1);
		FullDisplay display = Robolectric.buildActivity(FullDisplay.class,
				shadowOf(activity).getNextStartedActivity()).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(500, display.displayView.getDrawable().getIntrinsicWidth());
		assertEquals(View.VISIBLE, display.adView.getVisibility());
	}

	@Test
	public void savedWithNoPictureSaysSo() {
		activity.findViewById(R.id.saved).performClick();
		assertNotNull(ShadowToast.getTextOfLatestToast());
		// With no saved files, a toast appears and no screen opens.
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void decodesWithTheLargestSampleSizeThatKeepsTheRequestedSize() throws Exception {
		File large = png(picked, 2000, 1000);
		// 2000x1000 asked for 400x200 samples by 4, giving 500 wide. Asking for 600 high already
		// fails at sample 2, so the full 2000 is kept.
		assertEquals(500, FullDisplay.decodeSampledBitmap(large, 400, 200).getWidth());
		assertEquals(2000, FullDisplay.decodeSampledBitmap(large, 400, 600).getWidth());
	}
}
