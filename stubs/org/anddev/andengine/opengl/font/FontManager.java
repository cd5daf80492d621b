// Stand-in for AndEngine's FontManager, written from this project's callers only: it just holds
// the fonts loaded into it.
package org.anddev.andengine.opengl.font;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class FontManager {

	private final List<Font> mFonts = new CopyOnWriteArrayList<>();

	public void loadFont(final Font pFont) {
		this.mFonts.add(pFont);
	}
}
