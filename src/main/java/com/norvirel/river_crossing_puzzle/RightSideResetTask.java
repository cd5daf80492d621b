package com.norvirel.river_crossing_puzzle;

import java.util.TimerTask;

import org.anddev.andengine.entity.sprite.Sprite;

/**
 * Runs once, 300 ms after a crossing ends. It swaps the boat sprite from hud to cameraScene2 and
 * shows the result scene for gameLost.
 */
class RightSideResetTask extends TimerTask {

	RightSideMoveModifier modifier;

	RightSideResetTask(RightSideMoveModifier instance) {
		this.modifier = instance;
		
	}

	@Override
	public void run() {

		// redraw the for right boat after some delay too

		modifier.touchSprite.activity.boatSprite.clearEntityModifiers();

		modifier.touchSprite.activity.hud
				.detachChild(modifier.touchSprite.activity.boatSprite);

		// The position is read from the old sprite before the field is reassigned, so the new boat
		// appears where the old one stopped.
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
