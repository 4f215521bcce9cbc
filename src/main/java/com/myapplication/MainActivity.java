/*
 * Hosts the game and its banner ads. It keeps the screen on, creates the shared AdsAdmob in the
 * static ads field, and keeps game progress across runs. openlevel and bestScore are saved as
 * strings in the activity's private preferences on every pause and read back on create and resume.
 * The back key either asks to quit or moves the game back to the first screen by changing
 * MainCanvas's static flags.
 */
package com.myapplication;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.WindowManager.LayoutParams;
import android.widget.RelativeLayout;

import com.beldetra.usapps.R;

public class MainActivity extends Activity
{
	public static AdsAdmob ads;
	RelativeLayout layout;
	/**
	 * Static so that ResultPage can read the best score directly.
	 */
	static int bestScore;
	public static int openlevel=1;
	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);

		this.getWindow().setFlags(LayoutParams.FLAG_KEEP_SCREEN_ON,
				LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.activity_main);

		layout = findViewById(R.id.rl);
		// Stored in a static field so that other classes can reach the ads without holding the
		// activity.
		ads = new AdsAdmob(MainActivity.this, layout);
		ads.showhidebanner(false, true);
		getState();
	}
	public void saveState()
	{
		SharedPreferences sp = getPreferences(Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
	
		// Both values are stored as strings, so getState must parse them back. Both keys are
		// always written together.
		editor.putString("level", String.valueOf(openlevel));
		editor.putString("score", String.valueOf(bestScore));
	
		// commit writes synchronously, so the values are on disk before the System.exit that
		// follows saveState on quit.
		editor.commit();
	}
	public void getState()
	{
		SharedPreferences sp = getPreferences(Context.MODE_PRIVATE);
		// Only the level key is checked. saveState writes both keys together, so score is present
		// whenever level is.
		if(sp.contains("level"))
		{
			openlevel=Integer.parseInt(sp.getString("level", null));
			bestScore=Integer.parseInt(sp.getString("score", null));
		}
	}
	@Override
	public void onBackPressed(){
		// On the first screen, back opens a confirmation dialog. Yes saves the state and ends the
		// process; No only closes the dialog.
		if(MainCanvas.isScreen1){
			MainCanvas.screen2Obj.reset();
			AlertDialog.Builder alert = new AlertDialog.Builder(MainActivity.this);
			alert.setTitle("Want to close ?").setIcon(R.drawable.apkicon);
			alert.setCancelable(false).setPositiveButton("Yes" ,new  DialogInterface.OnClickListener() {

				@Override
				public void onClick(final DialogInterface dialog, final int which) {
					saveState();
					System.exit(0);
				}
			});
			alert.setNegativeButton("No", null);
			alert.create().show();
		}
		// From the game or the result page, back resets the game and switches the flags that
		// MainCanvas reads, so the next frame shows the first screen.
		if(MainCanvas.isScreen2){
			MainCanvas.screen2Obj.reset();
			MainCanvas.isScreen2 = false;
			MainCanvas.isScreen1 = true;
		}else if(MainCanvas.isResultPage){
			MainCanvas.screen2Obj.reset();
			MainCanvas.isResultPage = false;
			MainCanvas.isScreen1 = true;
		}
	}
	@Override
	public void onResume(){
		super.onResume();
		if(ads != null){
			ads.resume();
		}
		// Reloads the values saved by the last onPause, so the statics match storage again.
		getState();
	}

	@Override
	public void onPause(){
		super.onPause();
		if(ads != null){
			ads.pause();
		}
		saveState();
	}

	@Override
	public void onDestroy(){
		if(ads != null){
			ads.destroy();
		}
		super.onDestroy();
	}
}
