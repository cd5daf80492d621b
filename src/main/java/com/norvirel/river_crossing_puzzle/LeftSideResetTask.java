/*
 * Runs once, queued by LeftSideMoveModifier through runOnUpdateThreadLater with a delay of 300
 * after a failed weight check. It replaces the boat sprite with a fresh one on cameraScene2 and
 * shows the result scene for gameLost.
 */
package com.norvirel.river_crossing_puzzle;

import java.util.TimerTask;

import org.anddev.andengine.entity.sprite.Sprite;

class LeftSideResetTask extends TimerTask {

	LeftSideMoveModifier modifier;

	LeftSideResetTask(LeftSideMoveModifier instance) {
		this.modifier = instance;

	}

	@Override
	public void run() {
		modifier.touchSprite.activity.boatSprite.clearEntityModifiers();
		modifier.touchSprite.activity.hud
				.detachChild(modifier.touchSprite.activity.boatSprite);

		// The position is read from the old sprite before the field is reassigned to the new one.
		modifier.touchSprite.activity.boatSprite = new Sprite(
				modifier.touchSprite.activity.boatSprite.getX(),
				modifier.touchSprite.activity.boatSprite.getY(),
				modifier.touchSprite.activity.boatRegion);

		modifier.touchSprite.activity.cameraScene2
				.attachChild(modifier.touchSprite.activity.boatSprite);
		
		modifier.touchSprite.activity.mainScene
		.setChildScene(modifier.touchSprite.activity.createResultScene(modifier.touchSprite.activity.gameLost));

	}
}
