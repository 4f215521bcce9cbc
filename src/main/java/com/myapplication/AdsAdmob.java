/*
 * Manages two banner ads and one interstitial ad for the activity that owns them. The constructor
 * reads the ad unit and test device ids from string resources, loads both banners from views in
 * the given layout, and then prepares the interstitial. Visibility changes, interstitial display
 * and toasts are posted with runOnUiThread, so callers on other threads can use them. No
 * interstitial request is made when the ad is created: the first showInterstitial call starts a
 * load, and every close starts the next one. resume, pause and destroy pass the activity lifecycle
 * on to both banners.
 */
package com.myapplication;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.beldetra.usapps.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class AdsAdmob {
	private AdView adViewTop;
	private AdView adViewBottom;
	private InterstitialAd interstitialAdObj;
	private Activity activityObj;
	private String banner_id,app_interstitial_id,app_test_mobile,app_test_nox;
	private RelativeLayout layout;

	/**
	 * The layout must contain views with the ids adViewTop and adViewBottom. If either is missing,
	 * findViewById returns null and loadAd throws a NullPointerException.
	 */
	public AdsAdmob(Activity activity, RelativeLayout layout){

		activityObj = activity;
		this.layout = layout;

		// The ids are read before loadBanner and createInterstitial run, because both of them use
		// these fields.
		banner_id = activityObj.getString(R.string.banner_id);
		app_interstitial_id = activityObj.getString(R.string.app_interstitial_id);
		app_test_mobile = activityObj.getString(R.string.app_test_device_id);
		app_test_nox = activityObj.getString(R.string.nox_id);

		loadBanner();
		createInterstitial();
		createRewardVideo();
	}


	public void loadBanner(){

		adViewTop = layout.findViewById(R.id.adViewTop);
		adViewBottom = layout.findViewById(R.id.adViewBottom);
		
		// Each banner gets its own builder, and each request marks both test device ids.
		AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
		adRequestBuilder.addTestDevice(app_test_mobile)
		.addTestDevice(app_test_nox);
		adViewTop.loadAd(adRequestBuilder.build());

		//for banner_2
		
		AdRequest.Builder adRequestBuilder1 = new AdRequest.Builder();
		adRequestBuilder1.addTestDevice(app_test_mobile)
		.addTestDevice(app_test_nox);
		adViewBottom.loadAd(adRequestBuilder1.build());
		
		
		// bringToFront raises each banner above its siblings in the RelativeLayout, so the banners
		// draw over the other content.
		adViewTop.bringToFront();
		adViewBottom.bringToFront();
		adViewBottom.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
			}
			@Override
			public void onAdFailedToLoad(int errorCode) {
			}
			@Override 
			public void onAdClosed() {
			}
		});
		// Only the bottom banner ends up visible. INVISIBLE keeps the top banner's layout space.
		showhidebanner(false, true);
	}


	/**
	 * The work is posted to the UI thread because view visibility may only be changed there.
	 * INVISIBLE is used rather than GONE, so a hidden banner still takes up its space.
	 */
	public void showhidebanner(final boolean top, final boolean bottom){
		activityObj.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				if(top){
					adViewTop.setVisibility(View.VISIBLE);
				}else{
					adViewTop.setVisibility(View.INVISIBLE);
				}
				
				if(bottom){
					adViewBottom.setVisibility(View.VISIBLE);
				}else{
					adViewBottom.setVisibility(View.INVISIBLE);
				}
			}
		});
	}


	public void resume(){

		// The null checks let the lifecycle calls run even when a banner view was not found.
		if(adViewTop !=null){
			adViewTop.resume();
		}
		if(adViewBottom!=null) {
			adViewBottom.resume();
		}

	}


	public void pause(){

		if(adViewTop!=null){
			adViewTop.pause();
		}
		if(adViewBottom!=null){
			adViewBottom.pause();
		}

	}


	public void destroy(){

		if(adViewTop!=null){
			adViewTop.destroy();
		}
		if(adViewBottom!=null){
			adViewBottom.destroy();
		}
	}

	/**
	 * Only the unit id and listener are set here. isInterstitialLoaded stays false until
	 * loadInterstitial has run and its load has finished.
	 */
	public void createInterstitial(){
		// Prepare an interstitial ad.
		interstitialAdObj  = new InterstitialAd(activityObj);
		interstitialAdObj.setAdUnitId(app_interstitial_id); 
		interstitialAdObj.setAdListener(new AdListener(){

			public void onAdClosed() {
				// The next ad is requested as soon as this one closes, so a later showInterstitial
				// can display it at once.
				loadInterstitial();
			}


			public void onAdFailedToLoad(int errorCode) {
			};

			public void onAdLoaded() {
			};

		});

	}



	private void loadInterstitial(){
		// Create ad request.
		AdRequest interstitialRequest = new AdRequest.Builder().build();
		interstitialAdObj.loadAd(interstitialRequest);
	}


	public void showInterstitial(){

		activityObj.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				// When no ad is ready, this call shows nothing and starts a load instead. A later
				// call can then show the ad.
				if(interstitialAdObj.isLoaded()){
					interstitialAdObj.show();
				}else{
					loadInterstitial();
				}

			}
		});

	}

	/**
	 * Unlike showInterstitial, this reads isLoaded directly on the calling thread and is not
	 * posted to the UI thread.
	 */
	public boolean isInterstitialLoaded(){

		return interstitialAdObj.isLoaded();
	}

	private void createRewardVideo(){

	}
	
	public void loadRewardedVideoAd(){

	}


	public void showToast(final String msg){
		// The toast is posted to the UI thread, so callers such as the game thread can use it.
		activityObj.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				Toast.makeText(activityObj, msg, Toast.LENGTH_SHORT).show();
			}
		});
	}

}
