package com.myapplication;

import android.graphics.Canvas;
import android.view.SurfaceHolder;

/**
 * Draws the screen that MainCanvas's flags choose onto the surface, frame after frame, while
 * running is set.
 */
public class GameThread extends Thread {
	private SurfaceHolder surfaceHolder;
	private MainCanvas mainCanvas;
	public volatile boolean running;

	public GameThread(SurfaceHolder surfaceHolder, MainCanvas mainCanvas) {
		this.surfaceHolder = surfaceHolder;
		this.mainCanvas = mainCanvas;
	}

	@Override
	public void run() {
		while (running) {
			Canvas canvas = surfaceHolder.lockCanvas();
			// No canvas while there is no surface: that frame is skipped.
			if (canvas != null) {
				try {
					mainCanvas.draw(canvas);
				} finally {
					surfaceHolder.unlockCanvasAndPost(canvas);
				}
			}
		}
	}
}
