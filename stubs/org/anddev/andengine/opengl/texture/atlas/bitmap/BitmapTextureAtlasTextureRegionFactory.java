// Stand-in for AndEngine's BitmapTextureAtlasTextureRegionFactory, written from this project's
// callers only: a region gets the size of its asset image, read from the file header (PNG IHDR or
// JPEG SOFn); nothing is decoded. A missing or unreadable asset throws IOException.
package org.anddev.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;

import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

public class BitmapTextureAtlasTextureRegionFactory {

	private static String sAssetBasePath = "";

	private BitmapTextureAtlasTextureRegionFactory() {
	}

	public static void setAssetBasePath(final String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static TextureRegion createFromAsset(final BitmapTextureAtlas pBitmapTextureAtlas,
			final Context pContext, final String pAssetPath, final int pTexturePositionX,
			final int pTexturePositionY) throws IOException {
		// Only PNG and JPEG are read and a bad asset throws; AndEngine takes any format
		// BitmapFactory decodes and only logs a failed load.
		final int[] size = readImageSize(pContext, sAssetBasePath + pAssetPath);
		// The region is not placed on the atlas, which AndEngine's factory does.
		return new TextureRegion(pBitmapTextureAtlas, pTexturePositionX, pTexturePositionY, size[0], size[1]);
	}

	public static TiledTextureRegion createTiledFromAsset(final BitmapTextureAtlas pBitmapTextureAtlas,
			final Context pContext, final String pAssetPath, final int pTexturePositionX,
			final int pTexturePositionY, final int pTileColumns, final int pTileRows) throws IOException {
		if (pTileColumns <= 0 || pTileRows <= 0) {
			throw new IllegalArgumentException("tile columns and rows must be positive");
		}
		final int[] size = readImageSize(pContext, sAssetBasePath + pAssetPath);
		return new TiledTextureRegion(pBitmapTextureAtlas, pTexturePositionX, pTexturePositionY, size[0],
				size[1], pTileColumns, pTileRows);
	}

	/** Returns {width, height} from the header of a PNG or JPEG asset. */
	private static int[] readImageSize(final Context pContext, final String pPath) throws IOException {
		try (DataInputStream in = new DataInputStream(new BufferedInputStream(pContext.getAssets().open(pPath)))) {
			final int first = in.readUnsignedByte();
			final int second = in.readUnsignedByte();
			if (first == 0x89 && second == 'P') {
				// PNG: 8-byte signature, then the IHDR chunk: length (4), "IHDR" (4), width (4), height (4).
				in.readFully(new byte[6]);
				in.readInt();
				final byte[] type = new byte[4];
				in.readFully(type);
				if (type[0] != 'I' || type[1] != 'H' || type[2] != 'D' || type[3] != 'R') {
					throw new IOException("PNG without IHDR: " + pPath);
				}
				return new int[] { in.readInt(), in.readInt() };
			}
			if (first == 0xFF && second == 0xD8) {
				// JPEG: walk the marker segments up to a start-of-frame one.
				while (true) {
					int marker = in.readUnsignedByte();
					if (marker != 0xFF) {
						throw new IOException("bad JPEG marker in " + pPath);
					}
					while (marker == 0xFF) {
						marker = in.readUnsignedByte();
					}
					if (marker == 0xD8 || marker == 0x01 || (marker >= 0xD0 && marker <= 0xD7)) {
						continue; // markers without a length
					}
					if (marker == 0xD9 || marker == 0xDA) {
						throw new IOException("JPEG without a frame header: " + pPath);
					}
					final int length = in.readUnsignedShort();
					if (marker >= 0xC0 && marker <= 0xCF && marker != 0xC4 && marker != 0xC8 && marker != 0xCC) {
						in.readUnsignedByte(); // sample precision
						final int height = in.readUnsignedShort();
						final int width = in.readUnsignedShort();
						return new int[] { width, height };
					}
					skipFully(in, length - 2);
				}
			}
			throw new IOException("not a PNG or JPEG image: " + pPath);
		} catch (final EOFException e) {
			throw new IOException("truncated image: " + pPath, e);
		}
	}

	private static void skipFully(final InputStream pIn, final long pCount) throws IOException {
		long left = pCount;
		while (left > 0) {
			final long skipped = pIn.skip(left);
			if (skipped <= 0) {
				if (pIn.read() < 0) {
					throw new EOFException();
				}
				left--;
			} else {
				left -= skipped;
			}
		}
	}
}
