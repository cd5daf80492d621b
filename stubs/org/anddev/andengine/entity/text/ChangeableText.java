// Stand-in for AndEngine's ChangeableText, written from this project's callers only: a Text whose
// string can be replaced. The maximum length is kept but not enforced.
package org.anddev.andengine.entity.text;

import org.anddev.andengine.opengl.font.Font;

public class ChangeableText extends Text {

	private final int mMaximumLength;

	public ChangeableText(final float pX, final float pY, final Font pFont, final String pText,
			final int pMaximumLength) {
		super(pX, pY, pFont, pText);
		this.mMaximumLength = pMaximumLength;
	}

	public void setText(final String pText) {
		this.setTextInternal(pText);
	}
}
