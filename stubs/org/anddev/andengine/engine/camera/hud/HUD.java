// Stand-in for AndEngine's HUD, written from this project's callers only: a CameraScene that the
// Camera holds; the Engine updates it and asks it first for touches.
package org.anddev.andengine.engine.camera.hud;

import org.anddev.andengine.entity.scene.CameraScene;

public class HUD extends CameraScene {

	public HUD() {
		super();
	}
}
