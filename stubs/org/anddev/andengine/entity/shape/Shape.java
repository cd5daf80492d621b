// Stand-in for AndEngine's Shape, written from this project's callers only: an Entity with a size
// that can be a touch area (bounds at its position and size, scale ignored).
package org.anddev.andengine.entity.shape;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.scene.ITouchArea;
import org.anddev.andengine.input.touch.TouchEvent;

public abstract class Shape extends Entity implements ITouchArea {

	private volatile float mWidth;
	private volatile float mHeight;

	public Shape(final float pX, final float pY, final float pWidth, final float pHeight) {
		super(pX, pY);
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	public float getWidth() {
		return this.mWidth;
	}

	public float getHeight() {
		return this.mHeight;
	}

	public void setWidth(final float pWidth) {
		this.mWidth = pWidth;
	}

	public void setHeight(final float pHeight) {
		this.mHeight = pHeight;
	}

	/** True when (pX, pY) lies in [x, x + width) by [y, y + height). */
	@Override
	public boolean contains(final float pX, final float pY) {
		final float x = this.getX();
		final float y = this.getY();
		return pX >= x && pX < x + this.mWidth && pY >= y && pY < y + this.mHeight;
	}

	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX,
			final float pTouchAreaLocalY) {
		return false;
	}
}
