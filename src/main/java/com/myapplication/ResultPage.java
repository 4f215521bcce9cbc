/*
 * Draws the end-of-level screen from Screen2's state: a pass or fail headline, a level badge,
 * current and best score boxes, and a GO button. Every coordinate and text size is a fraction of
 * the screen width or height, so the layout scales with the display. A press anywhere on the
 * screen resets Screen2, switches the flags back to the game, sets up the level and clears the
 * loss flag and both scores.
 */
package com.myapplication;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;

/**
 * Result screen. When screen2Obj.isGameLost is false it draws the success branch, and when true
 * the fail branch.
 */
public class ResultPage {
	float _width,_height;
	Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	/**
	 * touchAnyWhere and tryAgain are split on newlines, so a label with several lines stacks
	 * downward. Each line sits 0.1w lower on the success branch and 0.07w lower on the fail
	 * branch.
	 */
	String fail = " FAIL !", faillevel = " RETRY LEVEL...", pass = " SUCCESS !", passlevel = " NEXT LEVEL...",touchAnyWhere,tryAgain;

	public ResultPage(float w, float h){
		_width = w;
		_height = h;
		touchAnyWhere = "GO";
		tryAgain = "GO";
	}

	public void draw(Canvas canvas){
		canvas.drawColor(Color.rgb(250, 247, 231));
		// This first size is replaced inside each branch before any text is drawn.
		paint.setTextSize(_width*0.2f);

		if(!MainCanvas.screen2Obj.isGameLost){
			paint.setColor(Color.BLACK);
			// A black box with a white box inset by 0.005 of each dimension gives the button a
			// thin border. On a 1080x1920 screen the outer box spans x 388.8 to 691.2 and y 1440
			// to 1651.2.
			canvas.drawRoundRect(new RectF(_width*0.36f, _height*0.75f, _width*0.64f,_height*0.86f), _width*0.01f, _height*0.01f, paint);
			paint.setColor(Color.WHITE);
			canvas.drawRoundRect(new RectF(_width*0.365f, _height*0.755f, _width*0.635f,_height*0.855f), _width*0.01f, _height*0.01f, paint);
			paint.setColor(Color.GREEN);

			paint.setTextSize(_width*0.15f);
			canvas.drawText(pass, _width*0.05f, _height*0.15f, paint);

			paint.setTextSize(_width*0.08f);
			canvas.drawText(passlevel, _width*0.1f, _height*0.2f, paint);
			String []temp = touchAnyWhere.split("\n");
			for (int i = 0; i < temp.length; i++) {
				paint.setColor(Color.rgb(7,255,138));
				paint.setTextSize(_width*0.16f);
				// Centres each line horizontally by subtracting half its measured width from w/2.
				// The baseline at 0.835h lies inside the inner box, which runs from 0.755h to
				// 0.855h.
				canvas.drawText(temp[i], (_width/2)-paint.measureText(temp[i])/2, _height*0.835f+i*(_width*0.1f), paint);
			}
		}else{
			paint.setColor(Color.RED);

			paint.setTextSize(_width*0.2f);
			canvas.drawText(fail, _width*0.22f, _height*0.15f, paint);

			paint.setTextSize(_width*0.06f);
			canvas.drawText(faillevel, _width*0.27f, _height*0.2f, paint);
			paint.setColor(Color.BLACK);
			canvas.drawRoundRect(new RectF(_width*0.36f, _height*0.75f, _width*0.64f,_height*0.86f), _width*0.01f, _height*0.01f, paint);
			paint.setColor(Color.WHITE);
			canvas.drawRoundRect(new RectF(_width*0.365f, _height*0.755f, _width*0.635f,_height*0.855f), _width*0.01f, _height*0.01f, paint);

			String []temp = tryAgain.split("\n");
			for (int i = 0; i < temp.length; i++) {
				paint.setColor(Color.rgb(255,0,30));
				paint.setTextSize(_width*0.16f);
				canvas.drawText(temp[i], (_width/2)-paint.measureText(temp[i])/2, _height*0.835f+i*(_width*0.07f), paint);
			}
		}

		paint.setColor(Color.RED);
		// The red box with a white one drawn inside it frames the panel that holds the level badge
		// and the two score boxes.
		canvas.drawRoundRect(new RectF(_width*0.07f, _height*0.25f, _width*0.93f,_height*0.55f), _width*0.01f, _height*0.01f, paint);
		paint.setColor(Color.WHITE);
		canvas.drawRoundRect(new RectF(_width*0.08f, _height*0.255f, _width*0.92f,_height*0.545f), _width*0.01f, _height*0.01f, paint);



		paint.setColor(Color.RED);
		// A red disc of radius 0.1w under a white disc of radius 0.09w leaves a red ring 0.01w
		// thick around the level number.
		canvas.drawCircle(_width*0.499f, _height*0.32f, _width*0.1f, paint);
		paint.setColor(Color.WHITE);
		canvas.drawCircle(_width*0.499f, _height*0.32f, _width*0.09f, paint);

		// The success branch shows Screen2.level; the fail branch shows Screen2.level + 1.
		if(!MainCanvas.screen2Obj.isGameLost){
			paint.setColor(Color.BLACK);
			paint.setTextSize(_width*0.1f);
			canvas.drawText(String.valueOf(Screen2.level), _width*0.497f-paint.measureText(String.valueOf(Screen2.level))/2, _height*0.338f, paint);
		}else{
			paint.setColor(Color.BLACK);
			paint.setTextSize(_width*0.1f);
			canvas.drawText(String.valueOf(Screen2.level+1), _width*0.497f-paint.measureText(String.valueOf(Screen2.level+1))/2, _height*0.338f, paint);
		}

		paint.setColor(Color.BLACK);
		// The left box holds showScore, centred at 0.275w, the midpoint of 0.15 and 0.4. The right
		// box holds bestScore, centred at 0.725w, the midpoint of 0.6 and 0.85.
		canvas.drawRoundRect(new RectF(_width*0.15f, _height*0.36f, _width*0.4f,_height*0.45f), _width*0.01f, _height*0.01f, paint);
		canvas.drawRoundRect(new RectF(_width*0.6f, _height*0.36f, _width*0.85f,_height*0.45f), _width*0.01f, _height*0.01f, paint);

		paint.setColor(Color.WHITE);
		paint.setTextSize(_width*0.08f);
		canvas.drawText(String.valueOf(MainCanvas.screen2Obj.showScore), (_width*0.275f)-paint.measureText(String.valueOf(MainCanvas.screen2Obj.showScore))/2, _height*0.42f, paint);
		canvas.drawText(String.valueOf(MainActivity.bestScore), (_width*0.725f)-paint.measureText(String.valueOf(MainActivity.bestScore))/2, _height*0.42f, paint);

	}

	public void onTouchEvent(MotionEvent e){

		// Only ACTION_DOWN is handled; move and up events are ignored, so one tap causes one
		// restart.
		switch(e.getAction()){
		case MotionEvent.ACTION_DOWN:
		{
			float touched_x = e.getX();
			float touched_y = e.getY();
			touched(touched_x, touched_y);	
			break;
		}
		default:break;
		}
	}

	private void touched(float x, float y){
		// The bounds cover the whole screen, so a press outside the GO box also restarts.
		if(x >= 0 && x <= _width){
			if(y >= 0 && y <= _height){
				// The flags switch so the next frame draws the game. isGameLost and both scores
				// are cleared after levelSet, so they are zero whatever reset and levelSet leave
				// behind.
				MainCanvas.screen2Obj.reset();
				MainCanvas.isResultPage = false;
				MainCanvas.isScreen2 = true;
				MainCanvas.screen2Obj.levelSet();
				MainCanvas.screen2Obj.isGameLost = false;
				MainCanvas.screen2Obj.newScore = 0;
				MainCanvas.screen2Obj.showScore = 0;
			}
		}
	}

}
