// Stand-in for AndEngine's FontFactory, written from this project's callers only: no fonts are
// made from assets here, so the base path is not kept.
package org.anddev.andengine.opengl.font;

public class FontFactory {

	private FontFactory() {
	}

	public static void setAssetBasePath(final String pAssetBasePath) {
	}
}
