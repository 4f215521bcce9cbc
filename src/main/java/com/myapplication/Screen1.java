/*
 * Draws the start screen and starts play when its round button is tapped. draw lays out the title,
 * the two help lines and the button in fractions of the stored width and height on every call.
 * onTouchEvent passes each ACTION_DOWN point to touched, which on a hit picks the level, switches
 * MainCanvas to Screen2 and builds that level.
 */
package com.myapplication;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;

import java.util.Random;

public class Screen1 {
	public float _width;
	public float _height;

	Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	Random rnd = new Random();

	String help1, help2;
	String play;
	String title;

	public Screen1(float _Width, float _Height) {
		_width = _Width;
		_height = _Height;

		help1 = "1. Tap anywhere to set a dot.";
		help2 = "2. Avoid collision with other dots.";
		play = " let's \n play";
		title = " PIN CIRCLE";
	}

	public void draw(Canvas canvas) {

		canvas.drawARGB(255, 0, 0, 57);

		String[] titleLines = title.split("\n");

		for (int i = 0; i < titleLines.length; i++) {

			paint.setColor(Color.rgb(240, 255, 3));
			paint.setTextSize(_width * 0.18f);
			// Each line is centred by subtracting half its measured width, then shifted left by a
			// further 3% of the width.
			canvas.drawText(
					titleLines[i],
					_width / 2 - paint.measureText(titleLines[i]) / 2
							- _width * 0.03f, _height * 0.15f + _width * 0.1f
							* i, paint);

		}

		String[] hs = help1.split("\n");

		for (int i = 0; i < hs.length; i++) {

			paint.setColor(Color.WHITE);
			paint.setTextSize(_width * 0.05f);
			canvas.drawText(hs[i], _width / 2 - paint.measureText(hs[i]) / 2
					- _width * 0.05f, _height * 0.28f + _width * 0.1f * i, paint);

		}

		String[] hs1 = help2.split("\n");

		for (int i = 0; i < hs1.length; i++) {

			paint.setColor(Color.WHITE);
			paint.setTextSize(_width * 0.05f);
			canvas.drawText(hs1[i],
					_width / 2 - paint.measureText(hs1[i]) / 2, _height * 0.32f
							+ _width * 0.1f * i, paint);

		}

		// The white disc sits on a black disc 0.01 of the width wider, which leaves a thin black
		// ring as the button's border.
		paint.setColor(Color.BLACK);
		canvas.drawCircle(_width * 0.5f, _height * 0.6f, _width * 0.14f, paint);
		paint.setColor(Color.WHITE);
		canvas.drawCircle(_width * 0.5f, _height * 0.6f, _width * 0.13f, paint);

		String[] pl = play.split("\n");

		for (int i = 0; i < pl.length; i++) {

			paint.setColor(Color.RED);
			paint.setTextSize(_width * 0.08f);
			canvas.drawText(pl[i], _width / 2 - paint.measureText(pl[i]) / 2,
					_height * 0.59f + _width * 0.071f * i, paint);

		}

		// BANNER
		if (MainActivity.ads != null) {
			MainActivity.ads.showhidebanner(false, true);
		}
	}

	public void onTouchEvent(MotionEvent e) {
		switch (e.getAction()) {
		case MotionEvent.ACTION_DOWN:
			float x = e.getX();
			float y = e.getY();
			touched(x, y);
			break;
		}

	}

	private void touched(float x, float y) {
		// The hit area is a rectangle in screen fractions, not the drawn circle. On a 1080 by 1920
		// screen it spans x 388.8 to 691.2 and y 883.2 to 1420.8.
		if ((x >= _width * 0.36f && x <= _width * 0.64f)
				&& (y >= _height * 0.46f && y <= _height * 0.74f)) {
			// Screen2 keeps openlevel one above the highest zero-based level reached, so
			// subtracting one starts that level, and levelSet then builds its pins and dots.
			Screen2.level = MainActivity.openlevel - 1;
			MainCanvas.isScreen1 = false;
			MainCanvas.isScreen2 = true;
			MainCanvas.screen2Obj.levelSet();
		}
	}

}
