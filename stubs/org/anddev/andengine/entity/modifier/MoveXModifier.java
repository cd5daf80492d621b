// Stand-in for AndEngine's MoveXModifier, written from this project's callers only: moves X
// linearly from fromX to toX over the duration, then calls onModifierFinished once.
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

public class MoveXModifier extends DurationEntityModifier {

	private final float mFromX;
	private final float mToX;

	public MoveXModifier(final float pDuration, final float pFromX, final float pToX) {
		super(pDuration);
		this.mFromX = pFromX;
		this.mToX = pToX;
	}

	@Override
	protected void onSetValue(final IEntity pItem, final float pPercentage) {
		pItem.setPosition(this.mFromX + (this.mToX - this.mFromX) * pPercentage, pItem.getY());
	}
}
