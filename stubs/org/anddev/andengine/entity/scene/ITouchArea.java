// Stand-in for AndEngine's Scene.ITouchArea, written from this project's callers only (kept as a
// top-level type here): a touchable area registered on a Scene.
package org.anddev.andengine.entity.scene;

import org.anddev.andengine.input.touch.TouchEvent;

public interface ITouchArea {

	/** True when the scene point (pX, pY) lies in the area. */
	boolean contains(float pX, float pY);

	/** Handles a touch inside the area; true means the touch is taken and goes no further. */
	boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY);
}
