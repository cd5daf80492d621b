// Stand-in for AndEngine's MusicFactory, written from this project's callers only: it opens the
// asset (so a missing file throws) and returns a Music that plays nothing.
package org.anddev.andengine.audio.music;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

public class MusicFactory {

	private static String sAssetBasePath = "";

	private MusicFactory() {
	}

	public static void setAssetBasePath(final String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static Music createMusicFromAsset(final MusicManager pMusicManager, final Context pContext,
			final String pAssetPath) throws IOException {
		final InputStream in = pContext.getAssets().open(sAssetBasePath + pAssetPath);
		// Closes the asset at once; AndEngine hands it to a MediaPlayer.
		in.close();
		return new Music();
	}
}
