// Stand-in for the ad service, which is not rebuilt: only what this app calls.
package com.google.android.gms.ads;

public class AdListener {
	public void onAdLoaded() {
	}
}
