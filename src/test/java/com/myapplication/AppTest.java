/*
 * Drives the whole app on a simulated device: each test starts MainActivity, then feeds it
 * touches, back presses and drawn frames, and checks the static flags, levels, saved preferences
 * and pixels that result. Game state lives in statics on MainCanvas, MainActivity and Screen2, so
 * firstRun resets them before every test. Frames are drawn by calling the view's draw directly on
 * one shared bitmap, so a pixel read shows the last frame drawn. Only the loop test runs the real
 * GameThread, through a holder whose canvas is that same bitmap.
 */
package com.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.beldetra.usapps.R;
import com.google.android.gms.ads.AdView;

import java.security.Permission;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;

/** The jobs of shared/jobs.md, run through MainActivity as Robolectric starts it (320x470 px). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppTest {
	/**
	 * Background colours read at pixel (5,5): NAVY on the title screen, GREEN after a win, RED
	 * after a loss.
	 */
	static final int NAVY = Color.rgb(0, 0, 57);
	static final int RED = Color.rgb(254, 12, 49);
	static final int GREEN = Color.rgb(0, 100, 0);

	ActivityController<MainActivity> controller;
	MainActivity activity;
	MainCanvas game;
	/**
	 * Matches the activity's 320x470 size, so view coordinates and bitmap pixels line up.
	 */
	Bitmap bitmap = Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888);

	@Before
	public void firstRun() {
		// The app's statics outlive an activity, as in one process.
		MainCanvas.isScreen1 = true;
		MainCanvas.isScreen2 = false;
		MainCanvas.isResultPage = false;
		MainActivity.openlevel = 1;
		MainActivity.bestScore = 0;
		Screen2.level = 0;
	}

	void start() {
		// setup() takes the activity through create, start and resume, so the layout is inflated
		// and the view can be found.
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
		game = activity.findViewById(R.id.game);
	}

	void press(float x, float y) {
		long t = SystemClock.uptimeMillis();
		// Only a down event is sent, with equal down and event times; the tests rely on a press
		// acting on its own, with no matching up event.
		game.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
	}

	/** Draws frames as the game loop does. */
	void frames(int count) {
		for (int i = 0; i < count; i++) {
			game.draw(new Canvas(bitmap));
		}
	}

	/** Fires a dot and draws the frames in which it flies and lands. */
	void fire() {
		press(160, 100);
		frames(4);
	}

	/** Draws a frame each 20 ms until the result page opens, for at most three seconds. */
	void framesUntilResultPage() throws InterruptedException {
		// The loop checks the flag before each frame, and the 20 ms sleeps let time pass between
		// frames; 150 rounds of 20 ms give the three-second limit.
		for (int i = 0; i < 150 && !MainCanvas.isResultPage; i++) {
			frames(1);
			Thread.sleep(20);
		}
		assertTrue(MainCanvas.isResultPage);
		assertFalse(MainCanvas.isScreen2);
	}

	@Test
	public void startsTheApp() {
		start();
		assertTrue(activity.findViewById(R.id.rl) instanceof RelativeLayout);
		View top = activity.findViewById(R.id.adViewTop);
		View bottom = activity.findViewById(R.id.adViewBottom);
		assertTrue(top instanceof AdView && bottom instanceof AdView);
		assertEquals(View.INVISIBLE, top.getVisibility());
		assertEquals(View.VISIBLE, bottom.getVisibility());
		assertTrue((activity.getWindow().getAttributes().flags
				& WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
	}

	@Test
	public void gameLoopDrawsTheChosenScreenUntilStopped() throws Exception {
		start();
		// A count of two means the thread has finished at least one full frame and started another
		// before the surface is taken away.
		final CountDownLatch posted = new CountDownLatch(2);
		ShadowSurfaceView.FakeSurfaceHolder holder = new ShadowSurfaceView.FakeSurfaceHolder() {
			@Override
			public Canvas lockCanvas() {
				return new Canvas(bitmap);
			}

			@Override
			public void unlockCanvasAndPost(Canvas canvas) {
				posted.countDown();
			}
		};
		game.surfaceCreated(holder);
		assertTrue(posted.await(10, TimeUnit.SECONDS));
		// The thread ends with the surface, so one runs at a time.
		game.surfaceDestroyed(holder);
		// After surfaceDestroyed returns, the thread has already ended, so a new surface can start
		// a fresh thread.
		assertFalse(game.thread.isAlive());
		assertEquals(NAVY, bitmap.getPixel(5, 5));
	}

	@Test
	public void titlePlayButtonOpensTheHighestOpenedLevel() {
		MainActivity.openlevel = 3;
		start();
		frames(1);
		// This pixel is only checked after one frame has been drawn.
		assertEquals(Color.WHITE, bitmap.getPixel(160, 314));
		// A press away from the button leaves the title screen showing.
		press(5, 5);
		assertTrue(MainCanvas.isScreen1);
		press(160, 282);
		assertFalse(MainCanvas.isScreen1);
		assertTrue(MainCanvas.isScreen2);
		// Levels in Screen2 count from zero: opened level 3 gives level 2.
		assertEquals(2, Screen2.level);
	}

	@Test
	public void firingEveryDotWinsTheLevel() throws Exception {
		start();
		press(160, 282);
		Screen2 screen = MainCanvas.screen2Obj;
		// Level 1 has 4 dots; each waits until the last pin has turned away.
		for (int dot = 1; dot <= 4; dot++) {
			if (dot > 1) {
				// 17 frames pass between dots; fewer can make the next dot hit a pin that is still
				// in the way.
				frames(17);
			}
			fire();
			assertEquals(dot, screen.showScore);
			assertEquals(dot, screen.newScore);
		}
		assertEquals(GREEN, bitmap.getPixel(5, 5));
		assertFalse(screen.isGameLost);
		assertFalse(MainCanvas.isResultPage);
		framesUntilResultPage();
		// A win moves Screen2.level forward, opens level 2 and records 4, the number of dots
		// fired, as the best score.
		assertEquals(1, Screen2.level);
		assertEquals(2, MainActivity.openlevel);
		assertEquals(4, MainActivity.bestScore);
	}

	@Test
	public void theLastLevelsStartAndAWinPastTheLastReplaysIt() {
		MainActivity.openlevel = 86;
		start();
		press(160, 282);
		// Opened level 86 starts level 85, the same minus-one rule the title test shows.
		assertEquals(85, Screen2.level);
		frames(1);
		// The pin at 0 degrees, on the right of the hub.
		assertEquals(Color.WHITE, bitmap.getPixel(272, 235));
		// Winning the last level leaves level one past the tables.
		Screen2.level = 95;
		MainCanvas.isScreen2 = false;
		MainCanvas.isResultPage = true;
		press(300, 450);
		assertTrue(MainCanvas.isScreen2);
		// From level 95 on the result page, a press starts level 94 rather than 95.
		assertEquals(94, Screen2.level);
	}

	@Test
	public void aDotThatMeetsAPinLosesTheLevel() throws Exception {
		start();
		press(160, 282);
		fire();
		// The next dot flies straight into the pin the first one left.
		fire();
		frames(1);
		assertEquals(RED, bitmap.getPixel(5, 5));
		assertTrue(MainCanvas.screen2Obj.isGameLost);
		assertFalse(MainCanvas.isResultPage);
		framesUntilResultPage();
		// A loss keeps the level, the opened level and the best score unchanged.
		assertEquals(0, Screen2.level);
		assertEquals(1, MainActivity.openlevel);
		assertEquals(0, MainActivity.bestScore);
	}

	@Test
	public void resultPagePressStartsTheShownLevelAfresh() {
		start();
		Screen2.level = 1;
		MainCanvas.isScreen1 = false;
		MainCanvas.isResultPage = true;
		Screen2 screen = MainCanvas.screen2Obj;
		screen.isGameLost = true;
		screen.showScore = 3;
		screen.newScore = 3;
		frames(1);
		// The result page is drawn from the flags alone, without playing a level first.
		assertEquals(Color.rgb(250, 247, 231), bitmap.getPixel(5, 5));
		press(300, 450);
		assertTrue(MainCanvas.isScreen2);
		assertFalse(MainCanvas.isResultPage);
		assertEquals(1, Screen2.level);
		assertFalse(screen.isGameLost);
		assertEquals(0, screen.showScore);
		assertEquals(0, screen.newScore);
		// The reset score counts up again from zero.
		fire();
		assertEquals(1, screen.showScore);
	}

	@Test
	public void backKeyLeavesGameAndResultScreensAndAsksOnTheTitle() {
		start();
		press(160, 282);
		activity.onBackPressed();
		assertTrue(MainCanvas.isScreen1);
		assertFalse(MainCanvas.isScreen2);
		MainCanvas.isScreen1 = false;
		MainCanvas.isResultPage = true;
		activity.onBackPressed();
		assertTrue(MainCanvas.isScreen1);
		assertFalse(MainCanvas.isResultPage);
		// Going back from the game or the result page lands on the title without asking.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());

		activity.onBackPressed();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Want to close ?", shadowOf(dialog).getTitle().toString());
		assertEquals(R.drawable.apkicon, shadowOf(dialog).getIconId());
		// "No" closes the dialog and the activity keeps running.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertFalse(activity.isFinishing());

		MainActivity.openlevel = 6;
		activity.onBackPressed();
		dialog = ShadowAlertDialog.getLatestAlertDialog();
		// checkExit throws, so System.exit is caught instead of ending the test JVM, and the
		// thrown message carries the exit status. checkPermission is left empty so every other
		// check passes, including the call that removes this manager again.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		try {
			dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			shadowOf(Looper.getMainLooper()).idle();
			fail("Yes did not exit");
		} catch (SecurityException exit) {
			assertEquals("exit 0", exit.getMessage());
		} finally {
			System.setSecurityManager(null);
		}
		// The opened level is saved, as a string, before the app exits.
		assertEquals("6", activity.getPreferences(Context.MODE_PRIVATE).getString("level", null));
	}

	@Test
	public void progressIsSavedAndReadBack() {
		start();
		assertEquals(1, MainActivity.openlevel);
		assertEquals(0, MainActivity.bestScore);
		MainActivity.openlevel = 7;
		MainActivity.bestScore = 25;
		// Pausing and stopping is what writes the statics out as strings under "level" and
		// "score".
		controller.pause().stop();
		SharedPreferences saved = activity.getPreferences(Context.MODE_PRIVATE);
		assertEquals("7", saved.getString("level", null));
		assertEquals("25", saved.getString("score", null));
		// The statics are cleared first, so the values seen after recreate can only come from the
		// saved preferences.
		MainActivity.openlevel = 1;
		MainActivity.bestScore = 0;
		controller.recreate();
		assertEquals(7, MainActivity.openlevel);
		assertEquals(25, MainActivity.bestScore);
	}

	@Test
	public void interstitialLoadsThenShowsAndToastShows() {
		start();
		AdsAdmob ads = MainActivity.ads;
		assertFalse(ads.isInterstitialLoaded());
		// Showing before an ad is loaded loads one instead of showing it.
		ads.showInterstitial();
		assertTrue(ads.isInterstitialLoaded());
		// Shown and closed, the next one is loaded at once.
		ads.showInterstitial();
		assertTrue(ads.isInterstitialLoaded());
		ads.showToast("Level saved");
		// The toast only appears once the main looper has run its queued work.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Level saved", ShadowToast.getTextOfLatestToast());
	}
}
