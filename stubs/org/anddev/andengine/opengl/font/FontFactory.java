// Stand-in for AndEngine's FontFactory, written from this project's callers only: it only holds
// the asset base path.
package org.anddev.andengine.opengl.font;

public class FontFactory {

	private static String sAssetBasePath = "";

	private FontFactory() {
	}

	public static void setAssetBasePath(final String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}
}
