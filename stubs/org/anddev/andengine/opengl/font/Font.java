// Stand-in for AndEngine's Font, written from this project's callers only: no glyphs are made, so
// it keeps none of the values it is given.
package org.anddev.andengine.opengl.font;

import android.graphics.Typeface;

import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public class Font {

	public Font(final BitmapTextureAtlas pTexture, final Typeface pTypeface, final float pSize,
			final boolean pAntiAlias, final int pColor) {
	}
}
