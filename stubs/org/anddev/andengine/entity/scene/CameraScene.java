// Stand-in for AndEngine's CameraScene, written from this project's callers only: a Scene that
// holds its camera (positions are in camera coordinates, as for every scene in this stand-in).
package org.anddev.andengine.entity.scene;

import org.anddev.andengine.engine.camera.Camera;

public class CameraScene extends Scene {

	private final Camera mCamera;

	public CameraScene() {
		this(null);
	}

	public CameraScene(final Camera pCamera) {
		this.mCamera = pCamera;
	}

	public Camera getCamera() {
		return this.mCamera;
	}
}
