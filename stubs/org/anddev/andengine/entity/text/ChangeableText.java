// Stand-in for AndEngine's ChangeableText, written from this project's callers only: a Text whose
// string can be replaced (nothing is drawn, so nothing is kept).
package org.anddev.andengine.entity.text;

import org.anddev.andengine.opengl.font.Font;

public class ChangeableText extends Text {

	public ChangeableText(final float pX, final float pY, final Font pFont, final String pText,
			final int pMaximumLength) {
		super(pX, pY, pFont, pText);
	}

	/**
	 * Ignored; AndEngine replaces the shown text and its size.
	 */
	public void setText(final String pText) {
	}
}
