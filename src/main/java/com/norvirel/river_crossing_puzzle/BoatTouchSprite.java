/*
 * Moves the boat and its passengers across the river when the boat sprite is tapped. A tap acts
 * only on release, only while activity.gameRunning is set and only when at least one of the two
 * seats in boatPassengers is non-empty. It then clears gameRunning, counts a move and gives each
 * seated passenger sprite, the boat and the boat's base layer a 2-second horizontal slide.
 * activity.boatAtRight picks the direction, and RightSideMoveModifier or LeftSideMoveModifier
 * finishes the trip: it sets boatAtRight to the other value, turns gameRunning back on and checks
 * the weights on one bank through the rightSide, leftSide, itemNames and itemCodes held here.
 */
package com.norvirel.river_crossing_puzzle;

import java.util.ArrayList;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.MoveXModifier;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

/**
 * Touch-aware sprite whose fields the two finish modifiers read through their touchSprite
 * reference, so the modifiers see the same lists and arrays as this object.
 */
class BoatTouchSprite extends Sprite {

	/**
	 * The flags gameRunning, boatAtRight and gameLost and every sprite moved below live on this
	 * activity.
	 */
	SplashActivity activity;
	/**
	 * Two seats, index 0 and 1, each holding an item code such as "M1" or "B2" or an empty string
	 * for an empty seat; a null entry would throw on equals.
	 */
	String[] boatPassengers;
	/**
	 * The finish modifiers walk this array by index together with itemCodes, so itemCodes needs at
	 * least as many entries as this array.
	 */
	String[] itemNames;
	/**
	 * Raw list of what is on the right bank; RightSideMoveModifier counts names and sums burden
	 * codes in it after a crossing.
	 */
	ArrayList rightSide;
	/**
	 * Same role as rightSide for the left bank, read by LeftSideMoveModifier.
	 */
	ArrayList leftSide;
	String[] itemCodes;

	/**
	 * Keeps the given arrays and lists by reference, so later changes the caller makes to the
	 * seats or bank lists are what the crossing and the weight checks see.
	 */
	BoatTouchSprite(SplashActivity activity, final float pX, final float pY,
			final TextureRegion pTextureRegion, String[] boatPassengers,
			String[] itemNames, ArrayList rightSide, String[] itemCodes,
			ArrayList leftSide) {

		super(pX, pY, pTextureRegion);
		this.activity = activity;
		this.boatPassengers = boatPassengers;
		this.itemNames = itemNames;
		this.rightSide = rightSide;
		this.itemCodes = itemCodes;
		this.leftSide = leftSide;

	}

	/**
	 * Returns true for every touch, so the event is consumed even when nothing moves.
	 */
	@Override
	public boolean onAreaTouched(TouchEvent pTouchEvent, float pTouchAreaLocalX,
			float pTouchAreaLocalY){

		// Only the release starts a crossing, so one tap gives one crossing rather than one for
		// the down event and another for the up event.
		if (pTouchEvent.isActionUp()) {

			System.out.println("boat status : "+this.activity.gameRunning+" : "+this.activity.boatAtRight);
			// Code to Move Boat from Right Side to Left Side
		
			if (this.activity.gameRunning){
				
				// When set, the boat goes to leftPanel width minus 100 and RightSideMoveModifier
				// ends the trip; otherwise it goes to rightPanel x minus 120 and
				// LeftSideMoveModifier ends it.
				if(this.activity.boatAtRight){
			
					// 1. Check if anybody is there in the boat
					// 2. play sailing sound
					// 3. if someone is present then move the boat and the person
					
					String boat1 = this.boatPassengers[0];
					// In this branch slot 0 is read as boat1 and slot 1 as boat2; the other branch
					// reads them the other way round.
					String boat2 = this.boatPassengers[1];

					// if the boat has some persons set flag to true
					Boolean boatPresent = !(boat1.equals("")
							&& boat2.equals(""));

					// With both seats empty the tap does nothing: no move is counted, no sound
					// plays and gameRunning stays set.
					if (boatPresent) {
						
						// stop any further activity
						this.activity.gameRunning=false;
						// The move is counted once per crossing, before any sprite moves.
						// gameRunning is cleared just above, so later taps are ignored until the
						// finish modifier sets it again.
						this.activity.countMove();

						// Play clicking sound here
						this.activity.buttonSound.play();

						System.out.println("person's place : " + boat1 + " : "
								+ boat2);
						
						// Each item code gets two checks, one per seat, and the seat decides the
						// target. With boat width w and boat target x = leftPanel width - 100,
						// slot 1 lands at leftPanel width + w - 235 = x + w - 135 and slot 0 at x
						// + w - 80. For w = 200 that is 65 and 120 pixels right of the boat's x.
						if(boat2.equals("M1")){
							
							
							// The 2-second duration matches the boat's modifier, so passenger and
							// boat start and stop together; only the x position changes, starting
							// from the sprite's current x.
							MoveXModifier jumpModifier = new MoveXModifier(
									2F, this.activity.moneyMan1Sprite.getX(),
									this.activity.leftPanel.getWidth() + this.activity.boatSprite.getWidth()-235F) {
								// The finish hook is left empty; the end of the crossing is
								// handled only by the boat's RightSideMoveModifier.
								@Override
								protected void onModifierFinished(IEntity pItem) {
									
								}
							};
							// create the entity modifier
							this.activity.moneyMan1Sprite.registerEntityModifier(jumpModifier);
							
						}
						
						// Slot 0 holding M1 takes the -180 target, 55 pixels further right than
						// slot 1.
						if(boat1.equals("M1")){
							MoveXModifier jumpModifier = new MoveXModifier(
									2F, this.activity.moneyMan1Sprite.getX(),
									this.activity.leftPanel.getWidth() + this.activity.boatSprite.getWidth()-180F) {
								@Override
								protected void onModifierFinished(IEntity pItem) {
									
								}
							};
							// create the entity modifier
							this.activity.moneyMan1Sprite.registerEntityModifier(jumpModifier);
						}

						// B1, B2, M2, B3 and M3 repeat the same pair of checks, each with its own
						// sprite; a code in neither seat leaves its sprite where it is.
						if(boat2.equals("B1")){
							MoveXModifier jumpModifier = new MoveXModifier(
									2F, this.activity.money1Sprite.getX(),
									this.activity.leftPanel.getWidth() + this.activity.boatSprite.getWidth()-235F) {
								@Override
								protected void onModifierFinished(IEntity pItem) {
									
								}
							};
							// create the entity modifier
							this.activity.money1Sprite.registerEntityModifier(jumpModifier);
						}
						if(boat1.equals("B1")){
							MoveXModifier jumpModifier = new MoveXModifier(
									2F, this.activity.money1Sprite.getX(),
									this.activity.leftPanel.getWidth() + this.activity.boatSprite.getWidth()-180F) {
								@Override
								protected void onModifierFinished(IEntity pItem) {
									
								}
							};
							// create the entity modifier
							this.activity.money1Sprite.registerEntityModifier(jumpModifier);
						}
						if(boat2.equals("B2")){
							MoveXModifier jumpModifier = new MoveXModifier(
									2F, this.activity.money2Sprite.getX(),
									this.activity.leftPanel.getWidth() + this.activity.boatSprite.getWidth()-235F) {
								@Override
								protected void onModifierFinished(IEntity pItem) {
									
								}
							};
							// create the entity modifier
							this.activity.money2Sprite.registerEntityModifier(jumpModifier);
						}
						if(boat1.equals("B2")){
							MoveXModifier jumpModifier = new MoveXModifier(
									2F, this.activity.money2Sprite.getX(),
									this.activity.leftPanel.getWidth() + this.activity.boatSprite.getWidth()-180F) {
								@Override
								protected void onModifierFinished(IEntity pItem) {
									
								}
							};
							// create the entity modifier
							this.activity.money2Sprite.registerEntityModifier(jumpModifier);
						}

						if(boat2.equals("M2")){
							MoveXModifier jumpModifier = new MoveXModifier(
									2F, this.activity.moneyMan2Sprite.getX(),
									this.activity.leftPanel.getWidth() + this.activity.boatSprite.getWidth()-235F) {
								@Override
								protected void onModifierFinished(IEntity pItem) {
									
								}
							};
							// create the entity modifier
							this.activity.moneyMan2Sprite.registerEntityModifier(jumpModifier);
						}
						if(boat1.equals("M2")){
							MoveXModifier jumpModifier = new MoveXModifier(
									2F, this.activity.moneyMan2Sprite.getX(),
									this.activity.leftPanel.getWidth() + this.activity.boatSprite.getWidth()-180F) {
								@Override
								protected void onModifierFinished(IEntity pItem) {
									
								}
							};
							// create the entity modifier
							this.activity.moneyMan2Sprite.registerEntityModifier(jumpModifier);
						}

						if(boat2.equals("B3")){
							MoveXModifier jumpModifier = new MoveXModifier(
									2F, this.activity.money3Sprite.getX(),
									this.activity.leftPanel.getWidth() + this.activity.boatSprite.getWidth()-235F) {
								@Override
								protected void onModifierFinished(IEntity pItem) {
									
								}
							};
							// create the entity modifier
							this.activity.money3Sprite.registerEntityModifier(jumpModifier);
						}
						if(boat1.equals("B3")){
							MoveXModifier jumpModifier = new MoveXModifier(
									2F, this.activity.money3Sprite.getX(),
									this.activity.leftPanel.getWidth() + this.activity.boatSprite.getWidth()-180F) {
								@Override
								protected void onModifierFinished(IEntity pItem) {
									
								}
							};
							// create the entity modifier
							this.activity.money3Sprite.registerEntityModifier(jumpModifier);
						}

						if(boat2.equals("M3")){
							MoveXModifier jumpModifier = new MoveXModifier(
									2F, this.activity.moneyMan3Sprite.getX(),
									this.activity.leftPanel.getWidth() + this.activity.boatSprite.getWidth()-235F) {
								@Override
								protected void onModifierFinished(IEntity pItem) {
									
								}
							};
							// create the entity modifier
							this.activity.moneyMan3Sprite.registerEntityModifier(jumpModifier);
						}
						if(boat1.equals("M3")){
							MoveXModifier jumpModifier = new MoveXModifier(
									2F, this.activity.moneyMan3Sprite.getX(),
									this.activity.leftPanel.getWidth() + this.activity.boatSprite.getWidth()-180F) {
								@Override
								protected void onModifierFinished(IEntity pItem) {
									
								}
							};
							// create the entity modifier
							this.activity.moneyMan3Sprite.registerEntityModifier(jumpModifier);								
						}

						// Only the boat sprite gets the modifier with a finish callback. boatLayerSprite
						// gets a plain MoveXModifier with the same 2 seconds, start and target, so
						// the two move as one. The boat ends at leftPanel width minus 100.
						RightSideMoveModifier jumpModifier = new RightSideMoveModifier(
								this, 2F, this.activity.boatSprite.getX(),
								this.activity.leftPanel.getWidth()
										- 100F);
						// create the entity modifier
						this.activity.boatSprite
								.registerEntityModifier(jumpModifier);
						
						//create the won boat base modifier
						MoveXModifier xModifier = new MoveXModifier(
								2F, this.activity.boatSprite.getX(),
								this.activity.leftPanel.getWidth()
										- 100F);
						// create the entity modifier
						this.activity.boatLayerSprite
								.registerEntityModifier(xModifier);

					} 

				}else if (!this.activity.boatAtRight) {
					
					
					// Indices are swapped here: boat2 is slot 0 and boat1 is slot 1, so boat2
					// below gets the -80 offset that slot 0 also gets on the other trip.
					String boat1 = this.boatPassengers[1];
					String boat2 = this.boatPassengers[0];					

					// Same empty-boat rule as on the other trip, but no sound is played in this
					// direction.
					Boolean boatPresent = !(boat1.equals("") && boat2.equals(""));
					System.out.println("person's place : " + boat1 + " : "
							+ boat2);

					// if some persons are there on the boat then move the boat
					// and the person
					if (boatPresent) {
						
						//stop any further actions
						this.activity.gameRunning=false;
						// The move is counted once, and gameRunning stays off until
						// LeftSideMoveModifier finishes.
						this.activity.countMove();
						
						// With boat target x = rightPanel x - 120 and boat width w, slot 0 (boat2)
						// lands at x + w - 80 and slot 1 (boat1) at x + w - 135, the same seat
						// offsets as the other trip. For rightPanel x = 600 and w = 200, x = 480,
						// slot 0 goes to 600 and slot 1 to 545.
						if(boat2.equals("B1")){
							MoveXModifier jumpModifier = new MoveXModifier(
									2F, this.activity.money1Sprite.getX(),
									this.activity.rightPanel.getX() - 120F + this.activity.boatSprite.getWidth()-80F) {
								@Override
								protected void onModifierFinished(IEntity pItem) {
									
								}
							};
							// create the entity modifier
							this.activity.money1Sprite.registerEntityModifier(jumpModifier);
						}
						if(boat1.equals("B1")){
							MoveXModifier jumpModifier = new MoveXModifier(
									2F, this.activity.money1Sprite.getX(),
									this.activity.rightPanel.getX() - 120F + this.activity.boatSprite.getWidth()-135F) {
								@Override
								protected void onModifierFinished(IEntity pItem) {
									
								}
							};
							// create the entity modifier
							this.activity.money1Sprite.registerEntityModifier(jumpModifier);
						}
						
						if(boat2.equals("M1")){
							MoveXModifier jumpModifier = new MoveXModifier(
									2F, this.activity.moneyMan1Sprite.getX(),
									this.activity.rightPanel.getX() - 120F + this.activity.boatSprite.getWidth()-80F) {
								@Override
								protected void onModifierFinished(IEntity pItem) {
									
								}
							};
							// create the entity modifier
							this.activity.moneyMan1Sprite.registerEntityModifier(jumpModifier);
						}
						if(boat1.equals("M1")){
							MoveXModifier jumpModifier = new MoveXModifier(
									2F, this.activity.moneyMan1Sprite.getX(),
									this.activity.rightPanel.getX() - 120F + this.activity.boatSprite.getWidth()-135F) {
								@Override
								protected void onModifierFinished(IEntity pItem) {
									
								}
							};
							// create the entity modifier
							this.activity.moneyMan1Sprite.registerEntityModifier(jumpModifier);
						}

						if(boat2.equals("B2")){
							MoveXModifier jumpModifier = new MoveXModifier(
									2F, this.activity.money2Sprite.getX(),
									this.activity.rightPanel.getX() - 120F + this.activity.boatSprite.getWidth()-80F) {
								@Override
								protected void onModifierFinished(IEntity pItem) {
									
								}
							};
							// create the entity modifier
							this.activity.money2Sprite.registerEntityModifier(jumpModifier);
						}
						if(boat1.equals("B2")){
							MoveXModifier jumpModifier = new MoveXModifier(
									2F, this.activity.money2Sprite.getX(),
									this.activity.rightPanel.getX() - 120F + this.activity.boatSprite.getWidth()-135F) {
								@Override
								protected void onModifierFinished(IEntity pItem) {
									
								}
							};
							// create the entity modifier
							this.activity.money2Sprite.registerEntityModifier(jumpModifier);
						}

						if(boat2.equals("M2")){
							MoveXModifier jumpModifier = new MoveXModifier(
									2F, this.activity.moneyMan2Sprite.getX(),
									this.activity.rightPanel.getX() - 120F + this.activity.boatSprite.getWidth()-80F) {
								@Override
								protected void onModifierFinished(IEntity pItem) {
									
								}
							};
							// create the entity modifier
							this.activity.moneyMan2Sprite.registerEntityModifier(jumpModifier);
						}
						if(boat1.equals("M2")){
							MoveXModifier jumpModifier = new MoveXModifier(
									2F, this.activity.moneyMan2Sprite.getX(),
									this.activity.rightPanel.getX() - 120F + this.activity.boatSprite.getWidth()-135F) {
								@Override
								protected void onModifierFinished(IEntity pItem) {
									
								}
							};
							// create the entity modifier
							this.activity.moneyMan2Sprite.registerEntityModifier(jumpModifier);
						}

						if(boat2.equals("B3")){
							MoveXModifier jumpModifier = new MoveXModifier(
									2F, this.activity.money3Sprite.getX(),
									this.activity.rightPanel.getX() - 120F + this.activity.boatSprite.getWidth()-80F) {
								@Override
								protected void onModifierFinished(IEntity pItem) {
									
								}
							};
							// create the entity modifier
							this.activity.money3Sprite.registerEntityModifier(jumpModifier);
						}
						if(boat1.equals("B3")){
							MoveXModifier jumpModifier = new MoveXModifier(
									2F, this.activity.money3Sprite.getX(),
									this.activity.rightPanel.getX() - 120F + this.activity.boatSprite.getWidth()-135F) {
								@Override
								protected void onModifierFinished(IEntity pItem) {
									
								}
							};
							// create the entity modifier
							this.activity.money3Sprite.registerEntityModifier(jumpModifier);
						}

						if(boat2.equals("M3")){
							MoveXModifier jumpModifier = new MoveXModifier(
									2F, this.activity.moneyMan3Sprite.getX(),
									this.activity.rightPanel.getX() - 120F + this.activity.boatSprite.getWidth()-80F) {
								@Override
								protected void onModifierFinished(IEntity pItem) {
									
								}
							};
							// create the entity modifier
							this.activity.moneyMan3Sprite.registerEntityModifier(jumpModifier);
						}
						// This is the last passenger check; every passenger modifier is registered
						// before the boat's own modifier.
						if(boat1.equals("M3")){	
							
							MoveXModifier jumpModifier = new MoveXModifier(
									2F, this.activity.moneyMan3Sprite.getX(),
									this.activity.rightPanel.getX() - 120F + this.activity.boatSprite.getWidth()-135F) {
								@Override
								protected void onModifierFinished(IEntity pItem) {
									
								}
							};
							// create the entity modifier
							this.activity.moneyMan3Sprite.registerEntityModifier(jumpModifier);								
						}

						// Only this boat modifier carries finish logic. After 2 seconds it
						// re-enables play, flips boatAtRight and, if the left-bank weight check
						// fails, queues LeftSideResetTask.
						LeftSideMoveModifier jumpModifier = new LeftSideMoveModifier(
								this, 2F, this.activity.boatSprite.getX(),
								this.activity.rightPanel.getX()
										- 120F);
						// create the entity modifier
						this.activity.boatSprite
								.registerEntityModifier(jumpModifier);
						
						//create the won boat base modifier
						MoveXModifier xModifier = new MoveXModifier(
								2F, this.activity.boatSprite.getX(),
								this.activity.rightPanel.getX()
										- 120F);
						// create the entity modifier
						this.activity.boatLayerSprite
								.registerEntityModifier(xModifier);
					}

				}
			}
	

		}
		
		return true;
	}
	
	
}
