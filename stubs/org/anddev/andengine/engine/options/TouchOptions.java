// Stand-in for AndEngine's TouchOptions, written from this project's callers only. In this
// stand-in the update loop and touches both run on the main looper, so the flag is not kept.
package org.anddev.andengine.engine.options;

public class TouchOptions {

	public TouchOptions setRunOnUpdateThread(final boolean pRunOnUpdateThread) {
		return this;
	}
}
