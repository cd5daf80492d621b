// Stand-in for AndEngine's Text, written from this project's callers only: a Shape holding a font
// and a string. Nothing is measured or drawn, so its size is 0 x 0.
package org.anddev.andengine.entity.text;

import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.opengl.font.Font;

public class Text extends Shape {

	private final Font mFont;
	private volatile String mText;

	public Text(final float pX, final float pY, final Font pFont, final String pText) {
		super(pX, pY, 0, 0);
		this.mFont = pFont;
		this.mText = pText;
	}

	public String getText() {
		return this.mText;
	}

	void setTextInternal(final String pText) {
		this.mText = pText;
	}
}
