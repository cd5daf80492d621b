// Stand-in for AndEngine's TiledTextureRegion, written from this project's callers only: a region
// (the whole image) cut into columns x rows equal tiles.
package org.anddev.andengine.opengl.texture.region;

import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public class TiledTextureRegion extends TextureRegion {

	private final int mTileColumns;
	private final int mTileRows;

	public TiledTextureRegion(final BitmapTextureAtlas pTexture, final int pTexturePositionX,
			final int pTexturePositionY, final int pWidth, final int pHeight, final int pTileColumns,
			final int pTileRows) {
		super(pTexture, pTexturePositionX, pTexturePositionY, pWidth, pHeight);
		// Only the grid is kept here; AndEngine's version also tracks a current tile.
		this.mTileColumns = pTileColumns;
		this.mTileRows = pTileRows;
	}

	public int getTileWidth() {
		return this.getWidth() / this.mTileColumns;
	}

	public int getTileHeight() {
		return this.getHeight() / this.mTileRows;
	}
}
