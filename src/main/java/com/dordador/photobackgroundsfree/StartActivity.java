/*
 * Start screen that links its buttons to click listeners and shows a banner ad whose lifecycle
 * follows the activity. On back press it either exits or shows a rate dialog, based on
 * connectivity and two preference values. The ad view is loaded in onCreate and is paused, resumed
 * and destroyed from the matching lifecycle methods.
 */
package com.dordador.photobackgroundsfree;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.Button;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class StartActivity extends Activity {
	private Button eraserButton;
	private Button selectorButton;
	private int screenHeight;
	private int screenWidth;

	private AdView adView;


	public static String prefsName="com.dordador.background.change";

	Constnt app;

	/**
	 * Returns true only when an active network exists and reports itself connected.
	 */
	private boolean isNetworkAvailable() {

		ConnectivityManager conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetwork = conMgr.getActiveNetworkInfo();
		return activeNetwork != null && activeNetwork.isConnected();

	}

	public void showRateDialog() {
		final Dialog dialog = new Dialog(this, R.style.FullHeightDialog);
		dialog.setContentView(R.layout.sharesave);
		dialog.setTitle("");
		dialog.setCancelable(true);
		dialog.findViewById(R.id.ok).setOnClickListener(new OkClickListener(this));
		dialog.findViewById(R.id.no).setOnClickListener(new NoClickListener(this));
		dialog.show();
	}


	@Override
	public void onBackPressed() {
		// When offline, back always exits. When online and the flag is unset, back always shows
		// the dialog. When the flag is set, a counter that defaults to 1 is stored one higher on
		// each back press until it exceeds 10. For example, stored values 1 through 10 each finish
		// the activity, and from 11 on every back press shows the dialog.
		if (isNetworkAvailable()) {
			SharedPreferences prefs = getSharedPreferences(prefsName, MODE_WORLD_READABLE);
			int rate = prefs.getInt("100PlusPhotoRate", 1);
			boolean isRated = prefs.getBoolean("isFirstt", false);
			if (isRated) {
				if (rate > 10) {
					showRateDialog();
				} else {
					rate = rate + 1;
					SharedPreferences.Editor editor = prefs.edit();
					editor.putInt("100PlusPhotoRate", rate);
					editor.commit();
					finish();
				}

			} else {
				showRateDialog();
			}
		}else{
			finish();
		}

	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_start);

		ActionBar actionBar = getActionBar();
		// A transparent color stands in for the icon, so the action bar shows no visible icon.
		actionBar.setIcon(android.R.color.transparent);


		DisplayMetrics displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		screenHeight = displayMetrics.heightPixels;
		screenWidth = displayMetrics.widthPixels;
		selectorButton = (Button) findViewById(R.id.selector);
		eraserButton = (Button) findViewById(R.id.eraser);

		app = (Constnt) getApplicationContext();

		findViewById(R.id.btn_app1).setOnClickListener(new App1ClickListener(this));
		findViewById(R.id.btn_app2).setOnClickListener(new App2ClickListener(this));
		findViewById(R.id.btn_app3).setOnClickListener(new App3ClickListener(this));
		findViewById(R.id.btn_app4).setOnClickListener(new App4ClickListener(this));

		selectorButton.setOnClickListener(new SelectorClickListener(this));

		eraserButton.setOnClickListener(new EraserClickListener(this));

		findViewById(R.id.saved).setOnClickListener(
				new SavedClickListener(this));

        adView = (AdView)findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();


        // The ad view is loaded once here; pausing, resuming and destroying it are handled in the
        // lifecycle methods below.
        adView.loadAd(adRequest);
	}

	@Override
	public void onDestroy() {
		// The ad view is released before the activity's own teardown.
		adView.destroy();
		super.onDestroy();
	}

	@Override
	public void onPause() {
		adView.pause();
		super.onPause();
	}


	@Override
	public void onResume() {
		super.onResume();
		adView.resume();
	}



}
