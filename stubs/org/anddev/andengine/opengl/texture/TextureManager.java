// Stand-in for AndEngine's TextureManager, written from this project's callers only: nothing is
// uploaded, so a loaded atlas is not kept.
package org.anddev.andengine.opengl.texture;

import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public class TextureManager {

	public void loadTexture(final BitmapTextureAtlas pTexture) {
	}

	public void loadTextures(final BitmapTextureAtlas... pTextures) {
	}
}
