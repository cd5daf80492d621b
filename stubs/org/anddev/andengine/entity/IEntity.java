// Stand-in for AndEngine's IEntity, written from this project's callers only: the members of
// Entity that the game and the engine loop use.
package org.anddev.andengine.entity;

import org.anddev.andengine.entity.modifier.IEntityModifier;

public interface IEntity {

	float getX();

	float getY();

	void setPosition(float pX, float pY);

	void setScale(float pScale);

	void setScale(float pScaleX, float pScaleY);

	IEntity getParent();

	void setParent(IEntity pParent);

	void attachChild(IEntity pEntity);

	boolean detachChild(IEntity pEntity);

	void registerEntityModifier(IEntityModifier pEntityModifier);

	void clearEntityModifiers();

	/** One step of the engine loop: advances this entity's modifiers, then its children's. */
	void onUpdate(float pSecondsElapsed);
}
