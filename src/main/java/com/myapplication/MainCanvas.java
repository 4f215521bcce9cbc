/*
 * Runs the game on a SurfaceView. Static flags choose which of Screen1, Screen2 or ResultPage
 * receives each draw and touch. The constructor stores the display size in statics and builds all
 * three screens at that size. A GameThread is started each time the surface is created and is
 * stopped and joined when the surface is destroyed. Draw_Images is a shared helper that reuses two
 * static rectangles.
 */
package com.myapplication;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class MainCanvas extends SurfaceView implements SurfaceHolder.Callback
{
	/**
	 * draw and onTouchEvent test isScreen1, then isScreen2, then isResultPage. If several flags
	 * are true at once, the earliest one wins.
	 */
	public static boolean isScreen1 = true, isScreen2,isLevel,isResultPage;
	/**
	 * These hold the full display size, not the size of this view.
	 */
	public static float _height,_width;
	public static Screen1 screen1Obj;
	public static Screen2 screen2Obj;
	public static ResultPage resultPageObj;
	static Rect src;
	static RectF dst;
	static Bitmap previous,lock,next,playpage;
	GameThread thread;

	public MainCanvas(Context context, AttributeSet attrs){
		super(context, attrs);
		// Registering the callback makes surfaceCreated and surfaceDestroyed start and stop the
		// game thread.
		getHolder().addCallback(this);
		this.setFocusable(true);
		DisplayMetrics dm = context.getResources().getDisplayMetrics();

		_height = dm.heightPixels;
		_width = dm.widthPixels;

		
		src = new Rect();
		dst = new RectF();

		screen1Obj = new Screen1(_width, _height);
		screen2Obj = new Screen2(_width, _height);
		resultPageObj = new ResultPage(_width, _height);
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// A new thread is created each time, because a Thread that has finished cannot be started
		// again.
		thread = new GameThread(holder, this);
		thread.running = true;
		thread.start();
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// The thread must not draw on the gone surface: it is stopped and waited for.
		thread.running = false;
		try {
			thread.join();
		} catch (InterruptedException e) {
			// Restores the interrupt flag so the calling thread can still see the interruption.
			Thread.currentThread().interrupt();
		}
	}
	@Override
	public void draw(Canvas canvas) {
		super.draw(canvas);
		if(isScreen1){
			screen1Obj.draw(canvas);
		}else if(isScreen2){
			screen2Obj.draw(canvas);	
		}else if(isResultPage){
			resultPageObj.draw(canvas);
		}
	}

	@SuppressLint("ClickableViewAccessibility")
	@Override 
	public boolean onTouchEvent(MotionEvent e) {

		if(isScreen1){
			screen1Obj.onTouchEvent(e);
		}
		else if(isScreen2){
			screen2Obj.onTouchEvent(e);
		}else if(isResultPage){
			resultPageObj.onTouchEvent(e);
		}
		// Returning true keeps this view receiving the later events of the same gesture.
		return true;
	}

	/**
	 * The static src and dst rectangles are shared, so this must not be called from two threads at
	 * once. For example, a 100x50 bitmap drawn with (0,0,200,200) is stretched to 200x200.
	 */
	public static void Draw_Images(Bitmap image, float x1, float y1, float x2,
			float y2, Canvas canvas, Paint p) {
		// The whole bitmap is scaled into the rectangle from (x1,y1) to (x2,y2).
		src.set(0, 0, image.getWidth(), image.getHeight());
		dst.set(x1, y1, x2, y2);
		canvas.drawBitmap(image, src, dst, p);

	}

}
