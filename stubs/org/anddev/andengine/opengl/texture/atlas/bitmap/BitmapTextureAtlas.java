// Stand-in for AndEngine's BitmapTextureAtlas, written from this project's callers only: nothing
// is allocated or uploaded, so it keeps none of the values it is given.
package org.anddev.andengine.opengl.texture.atlas.bitmap;

import org.anddev.andengine.opengl.texture.TextureOptions;

public class BitmapTextureAtlas {

	/**
	 * Sizes are not checked; AndEngine throws unless both are powers of two.
	 */
	public BitmapTextureAtlas(final int pWidth, final int pHeight, final TextureOptions pTextureOptions) {
	}
}
