// Stand-in for AndEngine's BaseGameActivity, written from this project's callers only. onCreate
// calls onLoadEngine, onLoadResources, onLoadScene and onLoadComplete and shows a GameView that
// fills the screen; the engine's update loop runs on the main looper while the activity is resumed.
package org.anddev.andengine.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.entity.scene.Scene;

public abstract class BaseGameActivity extends Activity {

	protected Engine mEngine;
	private GameView mGameView;

	public abstract Engine onLoadEngine();

	public abstract void onLoadResources();

	public abstract Scene onLoadScene();

	public abstract void onLoadComplete();

	@Override
	protected void onCreate(final Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		this.mEngine = this.onLoadEngine();
		// All loading happens in onCreate here; AndEngine's activity runs onLoadResources and
		// onLoadScene later, on first window focus.
		this.onLoadResources();
		final Scene scene = this.onLoadScene();
		this.mEngine.setScene(scene);
		// A plain View stands in for AndEngine's OpenGL render surface.
		this.mGameView = new GameView(this, this.mEngine);
		this.setContentView(this.mGameView, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		this.onLoadComplete();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (this.mEngine != null) {
			this.mEngine.start();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (this.mEngine != null) {
			this.mEngine.stop();
		}
	}

	@Override
	protected void onDestroy() {
		if (this.mEngine != null) {
			this.mEngine.stop();
		}
		super.onDestroy();
	}

	public Engine getEngine() {
		return this.mEngine;
	}

	/** The content view that receives the touches. */
	public GameView getGameView() {
		return this.mGameView;
	}
}
