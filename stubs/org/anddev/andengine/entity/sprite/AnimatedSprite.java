// Stand-in for AndEngine's AnimatedSprite, written from this project's callers only: a Sprite one
// tile of a tiled region in size. No animation, no drawing.
package org.anddev.andengine.entity.sprite;

import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class AnimatedSprite extends Sprite {

	public AnimatedSprite(final float pX, final float pY, final TiledTextureRegion pTiledTextureRegion) {
		super(pX, pY, pTiledTextureRegion.getTileWidth(), pTiledTextureRegion.getTileHeight(),
				pTiledTextureRegion);
	}

	/**
	 * Ignored; AndEngine shows the given tile of the region.
	 */
	public void setCurrentTileIndex(final int pTileIndex) {
	}
}
