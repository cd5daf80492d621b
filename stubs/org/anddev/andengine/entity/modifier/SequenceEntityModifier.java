// Stand-in for AndEngine's SequenceEntityModifier, written from this project's callers only: runs
// its modifiers one after the other (time left over by one goes to the next), then calls
// onModifierFinished once.
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

public class SequenceEntityModifier implements IEntityModifier {

	private final IEntityModifier[] mModifiers;
	private int mCurrentIndex;
	private boolean mFinished;

	public SequenceEntityModifier(final IEntityModifier... pModifiers) {
		this.mModifiers = pModifiers.clone();
	}

	@Override
	public boolean isFinished() {
		return this.mFinished;
	}

	@Override
	public void reset() {
		for (final IEntityModifier modifier : this.mModifiers) {
			modifier.reset();
		}
		this.mCurrentIndex = 0;
		this.mFinished = false;
	}

	@Override
	public float onUpdate(final float pSecondsElapsed, final IEntity pItem) {
		if (this.mFinished) {
			return 0;
		}
		float used = 0;
		while (this.mCurrentIndex < this.mModifiers.length) {
			final IEntityModifier current = this.mModifiers[this.mCurrentIndex];
			used += current.onUpdate(pSecondsElapsed - used, pItem);
			if (!current.isFinished()) {
				break;
			}
			this.mCurrentIndex++;
		}
		if (this.mCurrentIndex >= this.mModifiers.length) {
			this.mFinished = true;
			this.onModifierFinished(pItem);
		}
		return used;
	}

	/** Called once, after the last modifier of the sequence has finished. */
	protected void onModifierFinished(final IEntity pItem) {
	}
}
