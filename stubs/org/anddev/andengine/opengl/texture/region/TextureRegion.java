// Stand-in for AndEngine's TextureRegion, written from this project's callers only: a size in
// pixels (the size of its asset image); the place on the atlas is not kept.
package org.anddev.andengine.opengl.texture.region;

import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public class TextureRegion {

	private final int mWidth;
	private final int mHeight;

	public TextureRegion(final BitmapTextureAtlas pTexture, final int pTexturePositionX,
			final int pTexturePositionY, final int pWidth, final int pHeight) {
		// Atlas and position are dropped; AndEngine's TextureRegion keeps both.
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	public int getWidth() {
		return this.mWidth;
	}

	public int getHeight() {
		return this.mHeight;
	}
}
