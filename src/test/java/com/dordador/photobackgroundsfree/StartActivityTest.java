package com.dordador.photobackgroundsfree;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {
	final StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
	final Constnt app = activity.app;
	final SharedPreferences prefs = app.getSharedPreferences(StartActivity.prefsName, 0);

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
}
