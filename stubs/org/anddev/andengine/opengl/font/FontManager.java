// Stand-in for AndEngine's FontManager, written from this project's callers only: no glyphs are
// made, so a loaded font is not kept.
package org.anddev.andengine.opengl.font;

public class FontManager {

	public void loadFont(final Font pFont) {
	}
}
