// Stand-in for AndEngine's ScaleModifier, written from this project's callers only: scales X and Y
// linearly over the duration, then calls onModifierFinished once.
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

public class ScaleModifier extends DurationEntityModifier {

	private final float mFromScaleX;
	private final float mToScaleX;
	private final float mFromScaleY;
	private final float mToScaleY;

	public ScaleModifier(final float pDuration, final float pFromScaleX, final float pToScaleX,
			final float pFromScaleY, final float pToScaleY) {
		super(pDuration);
		this.mFromScaleX = pFromScaleX;
		this.mToScaleX = pToScaleX;
		this.mFromScaleY = pFromScaleY;
		this.mToScaleY = pToScaleY;
	}

	@Override
	protected void onSetValue(final IEntity pItem, final float pPercentage) {
		pItem.setScale(this.mFromScaleX + (this.mToScaleX - this.mFromScaleX) * pPercentage,
				this.mFromScaleY + (this.mToScaleY - this.mFromScaleY) * pPercentage);
	}
}
