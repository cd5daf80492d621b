// Stand-in for AndEngine's Camera, written from this project's callers only: it holds its size
// and its HUD.
package org.anddev.andengine.engine.camera;

import org.anddev.andengine.engine.camera.hud.HUD;

public class Camera {

	private final float mWidth;
	private final float mHeight;
	private volatile HUD mHUD;

	public Camera(final float pX, final float pY, final float pWidth, final float pHeight) {
		// Drops pX and pY, which AndEngine's Camera keeps as its origin.
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	public float getWidth() {
		return this.mWidth;
	}

	public float getHeight() {
		return this.mHeight;
	}

	public HUD getHUD() {
		return this.mHUD;
	}

	public void setHUD(final HUD pHUD) {
		this.mHUD = pHUD;
	}
}
