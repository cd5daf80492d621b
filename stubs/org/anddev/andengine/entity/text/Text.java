// Stand-in for AndEngine's Text, written from this project's callers only: a Shape for a string in
// a font. Nothing is kept, measured or drawn, so its size is 0 x 0.
package org.anddev.andengine.entity.text;

import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.opengl.font.Font;

public class Text extends Shape {

	public Text(final float pX, final float pY, final Font pFont, final String pText) {
		super(pX, pY, 0, 0);
	}
}
