package com.norvirel.river_crossing_puzzle;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.MoveXModifier;

/**
 * Finish handler for the crossing toward the right panel. It sets boatAtRight to true and applies
 * the same weight check to leftSide.
 */
class LeftSideMoveModifier extends MoveXModifier {

	LeftSideMoveModifier(BoatTouchSprite instance, final float pDuration,
			final float pX, final float pToX) {
		super(pDuration, pX, pToX);
		this.touchSprite = instance;

	}

	BoatTouchSprite touchSprite;

	@Override
	protected void onModifierFinished(IEntity pItem) {

		System.out.println("Finished Modifier");
		this.touchSprite.activity.gameRunning = true;
		this.touchSprite.activity.boatAtRight = true;

		// Check which people came to the left side and set the flag
		// accordingly

		int totalBurdenWeight = 0;
		int itemCount = 0;
		for (int i = 0; i < this.touchSprite.itemNames.length; i++) {
			if (this.touchSprite.leftSide.contains(this.touchSprite.itemNames[i])) {
				itemCount++;
			}
			if (this.touchSprite.leftSide.contains(this.touchSprite.itemCodes[i])) {
				if (this.touchSprite.itemCodes[i].equals("B1"))
					totalBurdenWeight += 5;
				else if (this.touchSprite.itemCodes[i].equals("B2"))
					totalBurdenWeight += 3;
				else if (this.touchSprite.itemCodes[i].equals("B3"))
					totalBurdenWeight += 8;
			}
		}

		// Same rule as the other direction: one name present, weights 5/3/8, and the first M code
		// found sets allowedWeight. Passing it also sets gameLost, the same flag the other
		// direction uses.
		if (itemCount == 1) {
			int allowedWeight = 0;
			for (int i = 0; i < this.touchSprite.itemNames.length; i++) {
				if (this.touchSprite.leftSide.contains("M1"))
					allowedWeight = 5;
				else if (this.touchSprite.leftSide.contains("M2"))
					allowedWeight = 3;
				else if (this.touchSprite.leftSide.contains("M3"))
					allowedWeight = 8;
			}

			if (totalBurdenWeight > allowedWeight) {
				this.touchSprite.activity.gameLost = true;

				this.touchSprite.activity.gameRunning = false;
				// Start a delayer class method

				this.touchSprite.activity.runOnUpdateThreadLater(new LeftSideResetTask(this), 300);
			}
		}

		for (int i = 0; i < this.touchSprite.rightSide.size(); i++) {
			System.out.println("right side list** : "
					+ this.touchSprite.rightSide.get(i));
		}
		for (int i = 0; i < this.touchSprite.leftSide.size(); i++) {
			System.out.println("left side list** : "
					+ this.touchSprite.leftSide.get(i));
		}

	}

}
