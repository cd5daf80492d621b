// Stand-in for AndEngine's EngineOptions, written from this project's callers only: it holds the
// camera and the touch options; the other values are not kept.
package org.anddev.andengine.engine.options;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.resolutionpolicy.IResolutionPolicy;

public class EngineOptions {

	public enum ScreenOrientation {
		LANDSCAPE
	}

	private final Camera mCamera;
	private final TouchOptions mTouchOptions = new TouchOptions();

	public EngineOptions(final boolean pFullscreen, final ScreenOrientation pScreenOrientation,
			final IResolutionPolicy pResolutionPolicy, final Camera pCamera) {
		this.mCamera = pCamera;
	}

	public EngineOptions setNeedsMusic(final boolean pNeedsMusic) {
		// Ignored; in AndEngine this flag decides whether getMusicManager gives a manager or
		// throws.
		return this;
	}

	public EngineOptions setNeedsSound(final boolean pNeedsSound) {
		return this;
	}

	public TouchOptions getTouchOptions() {
		return this.mTouchOptions;
	}

	public Camera getCamera() {
		return this.mCamera;
	}
}
