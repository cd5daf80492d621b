// Stand-in for AndEngine's render view, written from this project's callers only: a plain View
// that draws nothing; it turns MotionEvents into TouchEvents in camera coordinates (scaled from the
// view's size to the camera's) and hands them to the Engine.
package org.anddev.andengine.ui.activity;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.input.touch.TouchEvent;

public class GameView extends View {

	private final Engine mEngine;

	public GameView(final Context pContext, final Engine pEngine) {
		super(pContext);
		this.mEngine = pEngine;
	}

	/** Maps the touch to camera coordinates (as is, while the view has no size yet) and dispatches it. */
	@Override
	public boolean onTouchEvent(final MotionEvent pMotionEvent) {
		float x = pMotionEvent.getX();
		float y = pMotionEvent.getY();
		final Camera camera = this.mEngine.getCamera();
		if (camera != null && this.getWidth() > 0 && this.getHeight() > 0) {
			// This is only a linear scale; AndEngine's Camera converts surface touches to scene
			// coordinates and also adds its own offset.
			x = x * camera.getWidth() / this.getWidth();
			y = y * camera.getHeight() / this.getHeight();
		}
		this.mEngine.onTouchEvent(new TouchEvent(pMotionEvent.getActionMasked(), x, y));
		return true;
	}
}
