// Stand-in for AndEngine's ColorBackground, written from this project's callers only: nothing is
// drawn, so the colour (components 0..1) is not kept.
package org.anddev.andengine.entity.scene.background;

public class ColorBackground {

	public ColorBackground(final float pRed, final float pGreen, final float pBlue) {
	}
}
