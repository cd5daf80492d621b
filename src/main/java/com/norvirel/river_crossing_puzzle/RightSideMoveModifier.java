package com.norvirel.river_crossing_puzzle;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.MoveXModifier;

/**
 * Finish handler for the crossing toward the left panel. It re-enables input, marks the boat as no
 * longer at the right, and then checks the items in rightSide.
 */
class RightSideMoveModifier extends MoveXModifier {
	RightSideMoveModifier(BoatTouchSprite instance, final float pDuration, final float pX,
			final float pToX){
		super(pDuration, pX, pToX);
		this.touchSprite=instance;
		
	}	
	
	BoatTouchSprite touchSprite;
	
	
	@Override
	protected void onModifierFinished(IEntity pItem) {
		
		System.out.println("Finished Modifier");
		this.touchSprite.activity.gameRunning=true;
		this.touchSprite.activity.boatAtRight = false;			
		
		// Check which people came to the right side and set the flag accordingly
		
		int totalBurdenWeight = 0;
		int itemCount = 0;			
		// Reads itemCodes[i] for every index of itemNames, so itemCodes must be at least as long.
		// Present B1, B2 and B3 codes add 5, 3 and 8.
		for (int i = 0; i < this.touchSprite.itemNames.length; i++) {
			if(this.touchSprite.rightSide.contains(this.touchSprite.itemNames[i])){
				itemCount++;
			}
			if(this.touchSprite.rightSide.contains(this.touchSprite.itemCodes[i])){
				if(this.touchSprite.itemCodes[i].equals("B1"))
					totalBurdenWeight+=5;
				else if(this.touchSprite.itemCodes[i].equals("B2"))
					totalBurdenWeight+=3;
				else if(this.touchSprite.itemCodes[i].equals("B3"))
					totalBurdenWeight+=8;
			}			
		}
		
		// The check runs only when exactly one name from itemNames is in rightSide. allowedWeight takes
		// the first of M1, M2, M3 found, or 0 if none is found. Repeating it in the loop gives the
		// same value each pass.
		if(itemCount==1){
			int allowedWeight = 0;
			for (int i = 0; i < this.touchSprite.itemNames.length; i++) {
				if(this.touchSprite.rightSide.contains("M1"))
					allowedWeight=5;
				else if(this.touchSprite.rightSide.contains("M2"))
					allowedWeight=3;
				else if(this.touchSprite.rightSide.contains("M3"))
					allowedWeight=8;				
			}
				
			// Example: B1 and B2 present with M2 gives 8 > 3. That sets the result flag and keeps
			// input blocked until the result scene appears 300 ms later.
			if(totalBurdenWeight>allowedWeight){
				this.touchSprite.activity.gameLost=true;

				this.touchSprite.activity.gameRunning=false;
				// Start a delayer class method			

				// The task runs on the engine's update thread, not on the timer's.
				this.touchSprite.activity.runOnUpdateThreadLater(new RightSideResetTask(this), 300);		
			}
		}
				
		for (int i = 0; i < this.touchSprite.rightSide.size(); i++) {
			System.out.println("right side list** : " +this.touchSprite.rightSide.get(i));
		}		
		for (int i = 0; i < this.touchSprite.leftSide.size(); i++) {
			System.out.println("left side list** : "+this.touchSprite.leftSide.get(i));
		}

	}
	

}
