// Stand-in for AndEngine's TouchOptions, written from this project's callers only: it holds one
// flag. (In this stand-in the update loop and touches both run on the main looper.)
package org.anddev.andengine.engine.options;

public class TouchOptions {

	private boolean mRunOnUpdateThread;

	public TouchOptions setRunOnUpdateThread(final boolean pRunOnUpdateThread) {
		this.mRunOnUpdateThread = pRunOnUpdateThread;
		return this;
	}
}
