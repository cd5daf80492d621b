// Stand-in for AndEngine's LoopEntityModifier, written from this project's callers only: restarts
// its modifier each time it finishes, forever (it never finishes itself).
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

public class LoopEntityModifier implements IEntityModifier {

	private final IEntityModifier mModifier;

	public LoopEntityModifier(final IEntityModifier pModifier) {
		this.mModifier = pModifier;
	}

	@Override
	public boolean isFinished() {
		return false;
	}

	@Override
	public void reset() {
		this.mModifier.reset();
	}

	@Override
	public float onUpdate(final float pSecondsElapsed, final IEntity pItem) {
		float used = 0;
		while (true) {
			final float step = this.mModifier.onUpdate(pSecondsElapsed - used, pItem);
			used += step;
			if (!this.mModifier.isFinished()) {
				break;
			}
			this.mModifier.reset();
			// Stop when this frame's time is spent, or when a round takes no time (it would never end).
			if (step <= 0 || used >= pSecondsElapsed) {
				break;
			}
		}
		return used;
	}
}
