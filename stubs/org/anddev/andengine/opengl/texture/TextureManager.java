// Stand-in for AndEngine's TextureManager, written from this project's callers only: it just holds
// the atlases loaded into it; nothing is uploaded.
package org.anddev.andengine.opengl.texture;

import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class TextureManager {

	private final List<BitmapTextureAtlas> mTextures = new CopyOnWriteArrayList<>();

	public void loadTexture(final BitmapTextureAtlas pTexture) {
		this.mTextures.add(pTexture);
	}

	public void loadTextures(final BitmapTextureAtlas... pTextures) {
		this.mTextures.addAll(Arrays.asList(pTextures));
	}
}
