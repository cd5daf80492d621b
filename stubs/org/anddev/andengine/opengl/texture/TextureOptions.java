// Stand-in for AndEngine's TextureOptions, written from this project's callers only: two named
// constants, nothing else.
package org.anddev.andengine.opengl.texture;

public class TextureOptions {

	public static final TextureOptions DEFAULT = new TextureOptions();
	public static final TextureOptions BILINEAR = new TextureOptions();

	private TextureOptions() {
	}
}
