// Stand-in base for AndEngine's timed entity modifiers, written from this project's callers only:
// runs for a duration, sets a value from the progress 0..1, then calls onModifierFinished once.
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

public abstract class DurationEntityModifier implements IEntityModifier {

	private final float mDuration;
	private float mSecondsElapsed;
	private boolean mStarted;
	private boolean mFinished;

	protected DurationEntityModifier(final float pDuration) {
		this.mDuration = pDuration;
	}

	@Override
	public boolean isFinished() {
		return this.mFinished;
	}

	@Override
	public void reset() {
		this.mSecondsElapsed = 0;
		this.mStarted = false;
		this.mFinished = false;
	}

	@Override
	public float onUpdate(final float pSecondsElapsed, final IEntity pItem) {
		if (this.mFinished) {
			return 0;
		}
		if (!this.mStarted) {
			this.mStarted = true;
			this.onSetValue(pItem, 0);
		}
		final float remaining = this.mDuration - this.mSecondsElapsed;
		final float used;
		if (pSecondsElapsed >= remaining) {
			used = Math.max(remaining, 0);
			this.mSecondsElapsed = this.mDuration;
			this.mFinished = true;
		} else {
			used = Math.max(pSecondsElapsed, 0);
			this.mSecondsElapsed += used;
		}
		this.onSetValue(pItem, this.mFinished ? 1 : this.mSecondsElapsed / this.mDuration);
		if (this.mFinished) {
			this.onModifierFinished(pItem);
		}
		return used;
	}

	/** Applies the value for the progress pPercentage (0 at the start, 1 at the end). */
	protected abstract void onSetValue(IEntity pItem, float pPercentage);

	/** Called once, right after the last value is set. */
	protected void onModifierFinished(final IEntity pItem) {
	}
}
