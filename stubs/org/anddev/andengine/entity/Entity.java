// Stand-in for AndEngine's Entity, written from this project's callers only: position, children
// and entity modifiers; no drawing. Lists are copy-on-write because the game
// changes them from java.util.Timer threads while the main looper walks them.
package org.anddev.andengine.entity;

import org.anddev.andengine.entity.modifier.IEntityModifier;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Entity implements IEntity {

	private volatile float mX;
	private volatile float mY;
	private volatile IEntity mParent;
	private final List<IEntity> mChildren = new CopyOnWriteArrayList<>();
	private final List<IEntityModifier> mEntityModifiers = new CopyOnWriteArrayList<>();

	public Entity() {
		this(0, 0);
	}

	public Entity(final float pX, final float pY) {
		this.mX = pX;
		this.mY = pY;
	}

	@Override
	public float getX() {
		return this.mX;
	}

	@Override
	public float getY() {
		return this.mY;
	}

	@Override
	public void setPosition(final float pX, final float pY) {
		this.mX = pX;
		this.mY = pY;
	}

	@Override
	public void setScale(final float pScale) {
		this.setScale(pScale, pScale);
	}

	/**
	 * Scale is not kept; AndEngine's Entity stores it and applies it when drawing.
	 */
	@Override
	public void setScale(final float pScaleX, final float pScaleY) {
	}

	@Override
	public IEntity getParent() {
		return this.mParent;
	}

	@Override
	public void setParent(final IEntity pParent) {
		this.mParent = pParent;
	}

	/** Appends the entity (an entity already among the children moves to the end) and makes this its parent. */
	@Override
	public void attachChild(final IEntity pEntity) {
		if (pEntity == null) {
			throw new IllegalArgumentException("pEntity must not be null");
		}
		this.mChildren.remove(pEntity);
		this.mChildren.add(pEntity);
		pEntity.setParent(this);
	}

	/** Removes the entity; returns false (and does nothing) when it is not a child. */
	@Override
	public boolean detachChild(final IEntity pEntity) {
		if (pEntity == null || !this.mChildren.remove(pEntity)) {
			return false;
		}
		if (pEntity.getParent() == this) {
			pEntity.setParent(null);
		}
		return true;
	}

	@Override
	public void registerEntityModifier(final IEntityModifier pEntityModifier) {
		this.mEntityModifiers.add(pEntityModifier);
	}

	@Override
	public void clearEntityModifiers() {
		this.mEntityModifiers.clear();
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		for (final IEntityModifier modifier : this.mEntityModifiers) {
			modifier.onUpdate(pSecondsElapsed, this);
			if (modifier.isFinished()) {
				this.mEntityModifiers.remove(modifier);
			}
		}
		for (final IEntity child : this.mChildren) {
			child.onUpdate(pSecondsElapsed);
		}
	}
}
