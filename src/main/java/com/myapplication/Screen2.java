/*
 * Runs one level of the game: pins spin on arms around a central hub, and each tap fires the next
 * queued dot toward the hub, where it becomes a new pin. levelSet fills _listAngle and _dotQueue
 * for the current level. On each frame draw picks the spin speed and calls drawCircle and
 * smallCircle, while touched only raises isScreenTouch. drawCircle moves the pins and tests the
 * dot against each one; a hit sets the lost and pause flags. smallCircle moves the fired dot and
 * treats an empty queue as a win, and both outcomes end by switching MainCanvas to the result
 * page. levelSet only appends, so pins and dots from an earlier round stay unless reset has
 * cleared them.
 */
package com.myapplication;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.Random;

public class Screen2 {
	private float _width;
	private float _height;

	/**
	 * Both boxes are rebuilt during each drawCircle call for the collision test; dotBox becomes
	 * null once the level is won.
	 */
	RectF pinBox, dotBox;

	public boolean isGameStop;
	public boolean isGameWon;

	/**
	 * Zero-based index into _levelDots and _startingPin, shared with Screen1. Even levels fire up from
	 * below the hub; odd levels fire down from above it.
	 */
	static int level;

	/**
	 * Counts frames while paused after a hit; once it passes 15, drawCircle shrinks the arms and
	 * sets it back to 0.
	 */
	private int frameCounter;

	/**
	 * These deadlines are static, so every Screen2 object shares them; reset sets both back to 0.
	 */
	private static long gameWonTime;
	private static long stopTime;

	Random rnd = new Random();

	Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	/**
	 * newScore counts dots landed on the newest unlocked level and is added to
	 * MainActivity.bestScore on a win; showScore counts every landed dot.
	 */
	public int newScore;
	public int rndVale;
	public int showScore;

	/**
	 * True while a fired dot is moving: touched sets it, and smallCircle clears it when the dot
	 * lands.
	 */
	public boolean isScreenTouch;
	/**
	 * Arm length in pixels, the distance from the hub centre to every pin.
	 */
	private float lineExtends;
	public boolean isDontCollied;
	public boolean isGamePause;
	public boolean isGamePauseWon;
	public boolean isGameLost;

	/**
	 * _listAngle holds one Angle per pin; angleTop is that pin's angle in degrees, and drawCircle
	 * sets x and y from it.
	 */
	private ArrayList<Integer> _dotQueue = new ArrayList<Integer>();
	private ArrayList<Angle> _listAngle = new ArrayList<Angle>();

	/**
	 * _levelDots[level] is how many dots must be fired, and _startingPin[level] is how many pins
	 * the level starts with. Both arrays are read with the same index, so they have to stay the
	 * same length.
	 */
	private int[] _levelDots = { 4, 4, 5, 5, 6, 6, 6, 6, 7, 8, 9, 10, 8, 8, 7, 7,
			8, 8, 9, 9, 7, 6, 10, 7, 7, 8, 8, 9, 9, 8, 8, 6, 6, 7, 8, 8, 7, 8,
			8, 11, 9, 8, 9, 9, 7, 9, 10, 11, 12, 12, 11, 12, 9, 10, 11, 11, 12,
			11, 11, 12, 9, 8, 6, 7, 6, 9, 9, 9, 8, 7, 8, 9, 12, 9, 12, 12, 13,
			10, 10, 11, 12, 13, 14, 12, 13, 10, 11, 12, 11, 9, 8, 8, 7, 9, 10 };

	private int[] _startingPin = { 2, 2, 3, 3, 4, 4, 5, 5, 6, 6, 7, 8, 7, 9,
			10, 9, 9, 9, 8, 10, 6, 8, 10, 8, 9, 7, 6, 6, 8, 9, 8, 9, 8, 9, 6,
			7, 8, 7, 10, 9, 10, 11, 12, 11, 6, 7, 8, 9, 9, 6, 6, 7, 7, 6, 7, 7,
			9, 9, 8, 9, 10, 11, 12, 11, 12, 13, 13, 14, 12, 11, 11, 12, 8, 7,
			8, 8, 9, 10, 10, 7, 8, 8, 8, 9, 9, 10, 10, 9, 10, 11, 12, 12, 13,
			12, 12 };

	/**
	 * Only element 0 is read. draw sets it for the level, and drawCircle adds it to every pin
	 * angle, so negative values turn the pins clockwise on screen.
	 */
	private int[] speedOfRotation = { 1, 2 };

	/**
	 * Time at which the next speed switch happens in the timed levels of draw.
	 */
	private static long timestart;

	/**
	 * Position of the front dot in the queue; smallCircle draws the rest of the stack relative to
	 * it.
	 */
	private float _dotX;
	private float _dotY;

	public Screen2(float _width, float _height) {
		this._width = _width;
		this._height = _height;
	}

	public void levelSet() {
		// Past the last level, the last one is played again.
		if (level >= _levelDots.length) {
			level = _levelDots.length - 1;
		}
		// For example, on a 1080 by 1920 screen an even level starts the dot at (540, 1440) with
		// arms of 270, and an odd level starts it at (540, 345.6) with arms of 378.
		if (level % 2 == 0) {
			_dotX = _width * 0.5f;
			_dotY = _height * 0.75f;
			lineExtends = _width * 0.25f;
		} else {
			_dotX = _width * 0.5f;
			_dotY = _height * 0.18f;
			lineExtends = _width * 0.35f;
		}

		for (int p = 0; p < _startingPin[level]; p++) {
			// Integer division spaces the pins. With 3 pins the angles are 120, 240 and 360; with
			// 7 they are 51, 102, 154 and so on, so the gaps are not all equal.
			_listAngle.add(new Angle((p + 1) * 360 / _startingPin[level]));
		}

		for (int p = 0; p < _levelDots[level]; p++) {
			// Only the size of _dotQueue is used; it counts the dots still to fire.
			_dotQueue.add(p);
		}
	}

	public void drawCircle(Canvas canvas, boolean animate) {

		if (isGamePause) {
			frameCounter++;
			// Every 16th paused frame the arms shrink by 0.1 of the width while they are at or
			// above the limit. An even level goes from 0.25 to 0.15 of the width in one step and
			// then stops; an odd level goes from 0.35 to 0.25.
			if (frameCounter > 15) {
				if (level % 2 == 0) {
					if (lineExtends >= _width * 0.2f) {
						lineExtends -= _width * 0.1f;
					}
					isScreenTouch = false;
					frameCounter = 0;
				} else {
					if (lineExtends >= _width * 0.3f) {
						lineExtends -= _width * 0.1f;
					}
					isScreenTouch = false;
					frameCounter = 0;
				}
			}

			// stopTime is pushed 800 ms ahead on every frame that still has an overlap. The
			// result page therefore opens 800 ms after the last overlapping frame.
			if (System.currentTimeMillis() > stopTime) {
				isScreenTouch = false;
				MainCanvas.isScreen2 = false;
				MainCanvas.isResultPage = true;
			}
		}

		// Angles advance only while neither pause flag is set, so the pins freeze after a hit or a
		// win. Positions are still recomputed, so a changing lineExtends stays visible.
		for (int p = 0; p < _listAngle.size(); p++) {

			if (level % 2 == 0) {
				if (isGamePause == false && isGamePauseWon == false) {
					_listAngle.get(p).angleTop += speedOfRotation[0];
				}

				// Pins lie on a circle of radius lineExtends around the canvas centre. y subtracts
				// the sine because screen y grows downward, so 90 degrees is straight above the
				// hub and 270 is straight below.
				_listAngle.get(p).x = ((0.5f) * canvas.getWidth())
						+ (float) (lineExtends * Math.cos(_listAngle.get(p).angleTop
								* Math.PI / 180));
				_listAngle.get(p).y = ((0.5f) * canvas.getHeight())
						- (float) (lineExtends * Math.sin(_listAngle.get(p).angleTop
								* Math.PI / 180));
				paint.setStrokeWidth(_width * 0.0055f);
				paint.setARGB(255, 255, 255, 255);
				canvas.drawLine(_listAngle.get(p).x, _listAngle.get(p).y,
						0.5f * canvas.getWidth(), 0.5f * canvas.getHeight(),
						paint);
				paint.setTextSize(_width * 0.03f);
				paint.setTextAlign(Paint.Align.CENTER);

				// The box half-size is the same 0.014 of the height as the drawn pin radius, 26.88
				// pixels on a 1920-high screen.
				float left = _listAngle.get(p).x - _height * 0.014f;
				float top = _listAngle.get(p).y - _height * 0.014f;
				float right = _listAngle.get(p).x + _height * 0.014f;
				float bottom = _listAngle.get(p).y + _height * 0.014f;

				// pinBox holds only this pin's box. The collision test below has to stay inside the
				// loop to check every pin.
				pinBox = new RectF(left, top, right, bottom);

				paint.setARGB(255, 255, 255, 255);
				canvas.drawCircle(_listAngle.get(p).x, _listAngle.get(p).y,
						canvas.getHeight() * 0.014f, paint);
			} else {
				if (isGamePause == false && isGamePauseWon == false) {
					_listAngle.get(p).angleTop += speedOfRotation[0];
				}

				_listAngle.get(p).x = ((0.5f) * canvas.getWidth())
						+ (float) (lineExtends * Math.cos(_listAngle.get(p).angleTop
								* Math.PI / 180));
				_listAngle.get(p).y = ((0.5f) * canvas.getHeight())
						- (float) (lineExtends * Math.sin(_listAngle.get(p).angleTop
								* Math.PI / 180));
				// Odd levels use a thicker line and larger pins, with radius 0.02 of the height.
				paint.setStrokeWidth(_width * 0.0065f);
				paint.setARGB(255, 255, 255, 255);
				canvas.drawLine(_listAngle.get(p).x, _listAngle.get(p).y,
						0.5f * canvas.getWidth(), 0.5f * canvas.getHeight(),
						paint);
				paint.setTextSize(_width * 0.03f);
				paint.setTextAlign(Paint.Align.CENTER);

				float left = _listAngle.get(p).x - _height * 0.02f;
				float top = _listAngle.get(p).y - _height * 0.016f;
				float right = _listAngle.get(p).x + _height * 0.02f;
				float bottom = _listAngle.get(p).y + _height * 0.016f;

				pinBox = new RectF(left, top, right, bottom);

				paint.setARGB(255, 255, 255, 255);
				canvas.drawCircle(_listAngle.get(p).x, _listAngle.get(p).y,
						canvas.getHeight() * 0.02f, paint);
			}

			// isDontCollied is set once the level is won. That also keeps the code from using dotBox
			// after it has been nulled.
			if (isDontCollied == false) {
				// The dot box uses the same half-size as a pin on this level, matching the dot
				// radius that smallCircle draws.
				if (level % 2 == 0) {
					float left = _dotX - _height * 0.014f;
					float top = _dotY - _height * 0.014f;
					float right = _dotX + _height * 0.014f;
					float bottom = _dotY + _height * 0.014f;
					dotBox = new RectF(left, top, right, bottom);
				} else {
					float left = _dotX - _height * 0.02f;
					float top = _dotY - _height * 0.02f;
					float right = _dotX + _height * 0.02f;
					float bottom = _dotY + _height * 0.02f;
					dotBox = new RectF(left, top, right, bottom);
				}

				// RectF.intersect shrinks dotBox to the overlap when it returns true. dotBox is
				// rebuilt for each pin, so that change is not carried forward.
				if (dotBox.intersect(pinBox)) {

					// isGameLost is set only on the first overlapping frame; later overlaps while
					// paused leave it as it is.
					if (isGamePause == false) {
						isGameLost = true;
					}

					stopTime = System.currentTimeMillis() + 800;

					isGamePause = true;

					isScreenTouch = false;

				}
			}
		}
	}

	public void draw(Canvas canvas) {

		// The base colour is drawn first and then covered with red after a loss or green after a
		// win.
		canvas.drawColor(Color.rgb(0, 0, 57));

		if (isGameLost == true && isGamePause == true) {
			canvas.drawColor(Color.rgb(254, 12, 49));
		} else if (isGameLost == false && isGamePauseWon == true) {
			canvas.drawColor(Color.rgb(0, 100, 0));
		}

		// Levels 0 to 9 use a fixed speed. Higher levels switch speedOfRotation[0] each time
		// timestart has passed and then keep the new value for the given number of milliseconds.
		// Each switch reads the value left by the previous frame or level: on level 10, starting
		// at -1, the speed becomes 1, then 2, 1, 2 every 2000 ms.
		switch (level) {
		case 0:
		case 2:
			speedOfRotation[0] = -1;
			drawCircle(canvas, true);
			break;
		case 1:
		case 3:
			speedOfRotation[0] = 1;
			drawCircle(canvas, true);
			break;
		case 4:
		case 6:
		case 8:
			speedOfRotation[0] = -2;
			drawCircle(canvas, true);
			break;
		case 5:
		case 7:
		case 9:
			speedOfRotation[0] = 2;
			drawCircle(canvas, true);
			break;
		case 10:
		case 12:
		case 14:
		case 16:
			// After reset timestart is 0, so the first frame of a timed level switches the speed
			// at once.
			if (timestart >= System.currentTimeMillis()) {
				drawCircle(canvas, true);
			} else {
				drawCircle(canvas, false);
				timestart = System.currentTimeMillis() + 2000;
				if (speedOfRotation[0] == 1) {
					speedOfRotation[0] = 2;
				} else {
					speedOfRotation[0] = 1;
				}
			}
			break;
		case 11:
		case 13:
		case 15:
		case 17:
			if (timestart >= System.currentTimeMillis()) {
				drawCircle(canvas, true);
			} else {
				drawCircle(canvas, false);
				timestart = System.currentTimeMillis() + 2000;
				if (speedOfRotation[0] == -1) {
					speedOfRotation[0] = -2;
				} else {
					speedOfRotation[0] = -1;
				}
			}
			break;
		case 18:
		case 20:
		case 22:
		case 24:
		case 26:
			if (timestart >= System.currentTimeMillis()) {
				drawCircle(canvas, true);
			} else {
				drawCircle(canvas, false);
				timestart = System.currentTimeMillis() + 2000;
				if (speedOfRotation[0] == 2) {
					speedOfRotation[0] = 1;
				} else {
					speedOfRotation[0] = 2;
				}
			}
			break;
		case 19:
		case 21:
		case 23:
		case 25:
		case 27:
			if (timestart >= System.currentTimeMillis()) {
				drawCircle(canvas, true);
			} else {
				drawCircle(canvas, false);
				timestart = System.currentTimeMillis() + 2000;
				if (speedOfRotation[0] == -1) {
					speedOfRotation[0] = -2;
				} else {
					speedOfRotation[0] = -1;
				}
			}
			break;
		case 28:
		case 30:
		case 32:
		case 34:
		case 36:
			if (timestart >= System.currentTimeMillis()) {
				drawCircle(canvas, true);
			} else {
				drawCircle(canvas, false);
				timestart = System.currentTimeMillis() + 1500;
				if (speedOfRotation[0] == 1) {
					speedOfRotation[0] = 2;
				} else {
					speedOfRotation[0] = 1;
				}
			}
			break;
		case 29:
		case 31:
		case 33:
		case 35:
		case 37:
			if (timestart >= System.currentTimeMillis()) {
				drawCircle(canvas, true);
			} else {
				drawCircle(canvas, false);
				timestart = System.currentTimeMillis() + 5000;
				if (speedOfRotation[0] == 2) {
					speedOfRotation[0] = 1;
				} else {
					speedOfRotation[0] = 2;
				}
			}
			break;
		case 38:
		case 40:
		case 42:
		case 44:
		case 46:
			if (timestart >= System.currentTimeMillis()) {
				drawCircle(canvas, true);
			} else {
				drawCircle(canvas, false);
				timestart = System.currentTimeMillis() + 3000;
				// The two values differ in sign, so the pins reverse direction every time this
				// 3000 ms interval ends.
				if (speedOfRotation[0] == 1) {
					speedOfRotation[0] = -2;
				} else {
					speedOfRotation[0] = 1;
				}
			}
			break;
		case 39:
		case 41:
		case 43:
		case 45:
		case 47:
			if (timestart >= System.currentTimeMillis()) {
				drawCircle(canvas, true);
			} else {
				drawCircle(canvas, false);
				timestart = System.currentTimeMillis() + 4000;
				if (speedOfRotation[0] == -2) {
					speedOfRotation[0] = -1;
				} else {
					speedOfRotation[0] = -2;
				}
			}
			break;
		case 48:
		case 50:
		case 52:
		case 54:
		case 56:
			if (timestart >= System.currentTimeMillis()) {
				drawCircle(canvas, true);
			} else {
				drawCircle(canvas, false);
				timestart = System.currentTimeMillis() + 6000;
				if (speedOfRotation[0] == 1) {
					speedOfRotation[0] = 2;
				} else {
					speedOfRotation[0] = 1;
				}

			}
			break;
		case 49:
		case 51:
		case 53:
		case 55:
		case 57:
			if (timestart >= System.currentTimeMillis()) {
				drawCircle(canvas, true);
			} else {
				drawCircle(canvas, false);
				timestart = System.currentTimeMillis() + 5500;
				if (speedOfRotation[0] == 1) {
					speedOfRotation[0] = 1;
				} else {
					speedOfRotation[0] = 1;
				}
			}
			break;
		case 58:
		case 60:
		case 62:
		case 64:
		case 66:
			if (timestart >= System.currentTimeMillis()) {
				drawCircle(canvas, true);
			} else {
				drawCircle(canvas, false);
				timestart = System.currentTimeMillis() + 4500;
				if (speedOfRotation[0] == 1) {
					speedOfRotation[0] = -2;
				} else {
					speedOfRotation[0] = 1;
				}
			}
			break;
		case 59:
		case 61:
		case 63:
		case 65:
		case 67:
			if (timestart >= System.currentTimeMillis()) {
				drawCircle(canvas, true);
			} else {
				drawCircle(canvas, false);
				timestart = System.currentTimeMillis() + 2000;
				if (speedOfRotation[0] == -2) {
					speedOfRotation[0] = -2;
				} else {
					speedOfRotation[0] = -2;
				}
			}
			break;
		case 68:
		case 70:
		case 72:
		case 74:
		case 76:
			if (timestart >= System.currentTimeMillis()) {
				drawCircle(canvas, true);
			} else {
				drawCircle(canvas, false);
				timestart = System.currentTimeMillis() + 2000;
				if (speedOfRotation[0] == 2) {
					speedOfRotation[0] = 2;
				} else {
					speedOfRotation[0] = 2;
				}
			}
			break;
		case 69:
		case 71:
		case 73:
		case 75:
		case 77:
			if (timestart >= System.currentTimeMillis()) {
				drawCircle(canvas, true);
			} else {
				drawCircle(canvas, false);
				timestart = System.currentTimeMillis() + 2000;
				if (speedOfRotation[0] == -1) {
					speedOfRotation[0] = 2;
				} else {
					speedOfRotation[0] = -1;
				}
			}
			break;
		case 78:
		case 80:
		case 82:
		case 84:
		case 86:
		case 88:
			if (timestart >= System.currentTimeMillis()) {
				drawCircle(canvas, true);
			} else {
				drawCircle(canvas, false);
				timestart = System.currentTimeMillis() + 3000;
				if (speedOfRotation[0] == 1) {
					speedOfRotation[0] = -2;
				} else {
					speedOfRotation[0] = 1;
				}
			}
			break;
		case 79:
		case 81:
		case 83:
		case 85:
		case 87:
		case 89:
			if (timestart >= System.currentTimeMillis()) {
				drawCircle(canvas, true);
			} else {
				drawCircle(canvas, false);
				timestart = System.currentTimeMillis() + 800;
				// With 2 and -2 every 800 ms, the pins on these levels reverse direction at each
				// switch.
				if (speedOfRotation[0] == 2) {
					speedOfRotation[0] = -2;
				} else {
					speedOfRotation[0] = 2;
				}
			}
			break;
		case 90:
		case 91:
		case 92:
		case 93:
		case 94:
		case 95:
			if (timestart >= System.currentTimeMillis()) {
				drawCircle(canvas, true);
			} else {
				drawCircle(canvas, false);
				timestart = System.currentTimeMillis() + 800;
				if (speedOfRotation[0] == 2) {
					speedOfRotation[0] = 2;
				} else {
					speedOfRotation[0] = 2;
				}
			}
			break;
		case 96:
		case 97:
		case 98:
		case 99:
		case 100:
			if (timestart >= System.currentTimeMillis()) {
				drawCircle(canvas, true);
			} else {
				drawCircle(canvas, false);
				timestart = System.currentTimeMillis() + 1200;
				if (speedOfRotation[0] == -2) {
					speedOfRotation[0] = 2;
				} else {
					speedOfRotation[0] = -2;
				}
			}
			break;
		}

		paint.setColor(Color.WHITE);

		// The hub is drawn after the pins, over the inner ends of the arms; its radius is 0.1 or
		// 0.13 of the width.
		if (level % 2 == 0) {
			canvas.drawCircle(_width * 0.5f, _height * 0.5f, _width * 0.1f,
					paint);
		} else {
			canvas.drawCircle(_width * 0.5f, _height * 0.5f, _width * 0.13f,
					paint);
		}

		paint.setColor(Color.rgb(0X07, 0X07, 0X07));
		paint.setTextSize(_width * 0.08f);
		// drawCircle sets the text align to CENTER on this shared paint and it stays set, so an x
		// near the middle centres the number. Adding 1 shows the level one-based.
		canvas.drawText(String.valueOf(level + 1), _width * 0.495f,
				_height * 0.515f, paint);

		smallCircle(canvas);

		// BANNER
		if (MainActivity.ads != null) {
			MainActivity.ads.showhidebanner(false, true);
		}
	}

	// draw Small Circle
	public void smallCircle(Canvas canvas) {
		// Draws one circle per remaining dot, stacked away from the hub starting at _dotY. Because
		// the stack is drawn from _dotY, it moves along with the dot while a shot is in flight.
		for (int p = 0; p < _dotQueue.size(); p++) {
			paint.setARGB(255, 255, 255, 255);
			if (level % 2 == 0) {
				canvas.drawCircle(_dotX, _dotY + p * _width * 0.08f, _height
						* 0.014f, paint);

				float textY = _height * 0.005f + _dotY;
				paint.setColor(Color.argb(0xff, 0X07, 0X07, 0X07));
				paint.setTextSize(_width * 0.03f);
				// The numbers count down from the queue size, so the front dot at _dotY shows the
				// largest number.
				for (int j = _dotQueue.size(); j > 0; j--) {
					canvas.drawText(String.valueOf(j), _dotX, textY, paint);
					textY += _height * 0.0462f;
				}
			} else {

				canvas.drawCircle(_dotX, _dotY - p * _width * 0.15f, _height
						* 0.02f, paint);

				float textY = _height * 0.005f + _dotY;
				paint.setColor(Color.argb(0xff, 0X07, 0X07, 0X07));
				paint.setTextSize(_width * 0.04f);
				for (int j = _dotQueue.size(); j > 0; j--) {
					canvas.drawText(String.valueOf(j), _dotX, textY, paint);
					textY -= _height * 0.085f;
				}

			}
		}

		// The fired dot moves 0.065 of the width per frame. On a 1080 by 1920 even level it goes
		// 1440, 1369.8, 1299.6; 1299.6 is not above the 1310.4 limit, so on the next frame it
		// snaps back to 1440 and the shot counts as landed.
		float speed = _width * 0.065f;

		if (isScreenTouch) {
			if (level % 2 == 0) {
				if (_dotY > _height * 0.75f - _width * 0.12f) {
					_dotY = _dotY - speed;
				} else {
					_dotY = _height * 0.75f;
					_dotQueue.remove(0);
					showScore++;
					// Replaying an earlier level raises showScore but not newScore, so it adds
					// nothing to bestScore.
					if (MainActivity.openlevel == (level + 1)) {
						newScore++;
					}
					// The landed dot becomes a new pin, which drawCircle moves and tests like the
					// others from the next frame on.
					_listAngle.add(new Angle());
					isScreenTouch = false;
				}
			} else {
				// Odd levels fire downward: the dot moves until it is no longer above 0.215 of the
				// height plus 0.1 of the width, then returns to its start at 0.18 of the height.
				if (_dotY < _height * 0.215f + _width * 0.1f) {
					_dotY = _dotY + speed;
				} else {
					_dotY = _height * 0.18f;
					_dotQueue.remove(0);
					showScore++;
					if (MainActivity.openlevel == (level + 1)) {
						newScore++;
					}
					_listAngle.add(new Angle());
					isScreenTouch = false;
				}
			}
		}

		// Runs on every frame once the queue is empty and no hit was recorded. gameWonTime is set
		// only on the first such frame, which gives a one-second pause before the result page.
		if (_dotQueue.size() == 0 && isGameLost == false) {
			isScreenTouch = false;
			isDontCollied = true;
			dotBox = null;
			if (isGamePauseWon == false) {
				gameWonTime = System.currentTimeMillis() + 1000;
			}
			isGamePauseWon = true;
			isGameWon = true;

			// The arms grow by 0.05 of the width per frame up to 0.6 of it, which takes about
			// seven frames from 0.25.
			if (isGamePauseWon == true && lineExtends < _width * 0.6f) {
				lineExtends += _width * 0.05f;
			}
			if (isGamePauseWon) {
				if (System.currentTimeMillis() > gameWonTime) {
					MainCanvas.isScreen2 = false;
					MainCanvas.isResultPage = true;
					// level advances here, so the next levelSet builds the following level.
					// openlevel only rises, which keeps it one above the highest level reached.
					level++;
					MainActivity.bestScore += newScore;
					if (level > MainActivity.openlevel - 1) {
						MainActivity.openlevel = level + 1;
					}
				}
			}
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
		// A touch anywhere on the screen fires. It is ignored while paused after a hit, and it
		// clears the flag when no dots are left.
		if ((x >= 0 && x <= _width) && (y >= 0 && y <= _height)) {

			if (_dotQueue.size() == 0) {
				isScreenTouch = false;
			} else if (isGamePause == false) {
				isScreenTouch = true;
			}
		}
	}

	/**
	 * Clears the pins, the queue, the flags and the timers, but leaves level, speedOfRotation,
	 * newScore and showScore as they are.
	 */
	public void reset() {
		_listAngle.clear();
		_dotQueue.clear();

		gameWonTime = 0;
		stopTime = 0;

		frameCounter = 0;
		isScreenTouch = false;
		isGameStop = false;
		isGameWon = false;
		isGameLost = false;
		isGamePause = false;
		isGamePauseWon = false;
		isDontCollied = false;

		timestart = 0;
		_dotX = 0;
		_dotY = 0;
		lineExtends = 0;
	}
}
