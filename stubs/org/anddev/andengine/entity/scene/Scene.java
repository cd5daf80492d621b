// Stand-in for AndEngine's Scene, written from this project's callers only: an Entity with touch
// areas and one child scene that gets updates and touches too (touches before this scene). No
// drawing.
package org.anddev.andengine.entity.scene;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.scene.background.ColorBackground;
import org.anddev.andengine.input.touch.TouchEvent;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Scene extends Entity {

	private final List<ITouchArea> mTouchAreas = new CopyOnWriteArrayList<>();
	private volatile Scene mChildScene;

	public Scene() {
		super(0, 0);
	}

	public void registerTouchArea(final ITouchArea pTouchArea) {
		this.mTouchAreas.add(pTouchArea);
	}

	public Scene getChildScene() {
		return this.mChildScene;
	}

	public void setChildScene(final Scene pChildScene) {
		this.mChildScene = pChildScene;
	}

	public void clearChildScene() {
		this.mChildScene = null;
	}

	/** Nothing is drawn, so the background is not kept. */
	public void setBackground(final ColorBackground pBackground) {
	}

	/** Updates this scene's entities, then the child scene's. */
	@Override
	public void onUpdate(final float pSecondsElapsed) {
		super.onUpdate(pSecondsElapsed);
		final Scene childScene = this.mChildScene;
		if (childScene != null && childScene != this) {
			childScene.onUpdate(pSecondsElapsed);
		}
	}

	/**
	 * Offers the touch to the child scene first, then to this scene's touch areas that hold the
	 * point, last registered first, until one returns true.
	 */
	public boolean onSceneTouchEvent(final TouchEvent pSceneTouchEvent) {
		final Scene childScene = this.mChildScene;
		if (childScene != null && childScene != this && childScene.onSceneTouchEvent(pSceneTouchEvent)) {
			return true;
		}
		final float x = pSceneTouchEvent.getX();
		final float y = pSceneTouchEvent.getY();
		final Object[] areas = this.mTouchAreas.toArray();
		for (int i = areas.length - 1; i >= 0; i--) {
			final ITouchArea area = (ITouchArea) areas[i];
			if (area.contains(x, y)) {
				float localX = x;
				float localY = y;
				// The local point is only the touch minus the area's position; AndEngine also
				// undoes rotation and scale.
				if (area instanceof IEntity) {
					localX -= ((IEntity) area).getX();
					localY -= ((IEntity) area).getY();
				}
				if (area.onAreaTouched(pSceneTouchEvent, localX, localY)) {
					return true;
				}
			}
		}
		return false;
	}
}
