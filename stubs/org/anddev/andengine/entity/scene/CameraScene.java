// Stand-in for AndEngine's CameraScene, written from this project's callers only: a Scene for a
// camera (positions are in camera coordinates, as for every scene in this stand-in).
package org.anddev.andengine.entity.scene;

import org.anddev.andengine.engine.camera.Camera;

public class CameraScene extends Scene {

	public CameraScene() {
	}

	/**
	 * The camera is dropped; AndEngine's CameraScene keeps it to map touches.
	 */
	public CameraScene(final Camera pCamera) {
	}
}
