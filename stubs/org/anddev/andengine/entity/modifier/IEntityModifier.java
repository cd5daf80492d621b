// Stand-in for AndEngine's IEntityModifier, written from this project's callers only: what the
// engine loop needs to advance a modifier.
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

public interface IEntityModifier {

	/** Advances by up to pSecondsElapsed and returns the seconds actually used. */
	float onUpdate(float pSecondsElapsed, IEntity pItem);

	boolean isFinished();

	/** Puts the modifier back to its start so it can run again. */
	void reset();
}
