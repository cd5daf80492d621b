// Stand-in for AndEngine's Engine, written from this project's callers only. No drawing: it holds
// the scene and the managers, runs an update loop on the main looper that runs the queued
// runnables and advances entity modifiers, and hands touches to the camera's HUD first, then to
// the scene.
package org.anddev.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.ArrayList;

import org.anddev.andengine.audio.music.MusicManager;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.camera.hud.HUD;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.FontManager;
import org.anddev.andengine.opengl.texture.TextureManager;

public class Engine {

	/** Milliseconds between two updates of the loop. */
	private static final long UPDATE_INTERVAL_MS = 16;

	private final EngineOptions mEngineOptions;
	private final FontManager mFontManager = new FontManager();
	private final TextureManager mTextureManager = new TextureManager();
	private final MusicManager mMusicManager = new MusicManager();
	/**
	 * Updates run on the main looper; AndEngine runs them on its own update thread.
	 */
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private final ArrayList<Runnable> mUpdateThreadRunnables = new ArrayList<Runnable>();

	private volatile Scene mScene;
	private boolean mRunning;
	private long mLastUpdateMillis;

	private final Runnable mUpdateRunnable = new Runnable() {
		@Override
		public void run() {
			if (!Engine.this.mRunning) {
				return;
			}
			final long now = SystemClock.uptimeMillis();
			final float seconds = (now - Engine.this.mLastUpdateMillis) / 1000f;
			Engine.this.mLastUpdateMillis = now;
			Engine.this.mHandler.postDelayed(this, UPDATE_INTERVAL_MS);
			Engine.this.onUpdate(seconds);
		}
	};

	public Engine(final EngineOptions pEngineOptions) {
		this.mEngineOptions = pEngineOptions;
	}

	public Camera getCamera() {
		return this.mEngineOptions.getCamera();
	}

	public void setScene(final Scene pScene) {
		this.mScene = pScene;
	}

	public FontManager getFontManager() {
		return this.mFontManager;
	}

	public TextureManager getTextureManager() {
		return this.mTextureManager;
	}

	public MusicManager getMusicManager() {
		return this.mMusicManager;
	}

	/** Starts the update loop on the main looper (no effect when it already runs). */
	public void start() {
		if (!this.mRunning) {
			this.mRunning = true;
			this.mLastUpdateMillis = SystemClock.uptimeMillis();
			this.mHandler.postDelayed(this.mUpdateRunnable, UPDATE_INTERVAL_MS);
		}
	}

	/** Stops the update loop. */
	public void stop() {
		this.mRunning = false;
		this.mHandler.removeCallbacks(this.mUpdateRunnable);
	}

	/** Queues the runnable from any thread; the next step of the update loop runs it. */
	public void runOnUpdateThread(final Runnable pRunnable) {
		synchronized (this.mUpdateThreadRunnables) {
			this.mUpdateThreadRunnables.add(pRunnable);
		}
	}

	/**
	 * One step of the loop: runs the queued runnables, then advances the modifiers of the scene
	 * (with its child scenes) and of the HUD.
	 */
	public void onUpdate(final float pSecondsElapsed) {
		final Runnable[] runnables;
		synchronized (this.mUpdateThreadRunnables) {
			runnables = this.mUpdateThreadRunnables.toArray(new Runnable[0]);
			this.mUpdateThreadRunnables.clear();
		}
		for (final Runnable runnable : runnables) {
			runnable.run();
		}
		final Scene scene = this.mScene;
		if (scene != null) {
			scene.onUpdate(pSecondsElapsed);
		}
		final Camera camera = this.getCamera();
		final HUD hud = camera == null ? null : camera.getHUD();
		if (hud != null && hud != scene) {
			hud.onUpdate(pSecondsElapsed);
		}
	}

	/**
	 * Hands a touch in camera coordinates to the camera's HUD, then to the scene (each scene asks
	 * its child scene first). Returns true once a touch area has taken it.
	 */
	public boolean onTouchEvent(final TouchEvent pTouchEvent) {
		final Camera camera = this.getCamera();
		final HUD hud = camera == null ? null : camera.getHUD();
		if (hud != null && hud.onSceneTouchEvent(pTouchEvent)) {
			return true;
		}
		final Scene scene = this.mScene;
		return scene != null && scene != hud && scene.onSceneTouchEvent(pTouchEvent);
	}
}
