package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the Google Mobile Ads SDK, which no registry here serves: a banner view that the
 * layout inflates. It fetches nothing; a load is at once a loaded ad, told to its listener.
 */
public class AdView extends View {
	private AdListener adListener;

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void loadAd(AdRequest request) {
		if (adListener != null) {
			adListener.onAdLoaded();
		}
	}

	public void setAdListener(AdListener listener) {
		adListener = listener;
	}

	// With no network there is nothing to pause, resume or release.
	public void resume() {
	}

	public void pause() {
	}

	public void destroy() {
	}
}
