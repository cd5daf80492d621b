package com.norvirel.river_crossing_puzzle;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.Toast;

import lib.common.messaging.MessageHelper;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Timer;
import java.util.TimerTask;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.engine.camera.hud.HUD;
import org.anddev.andengine.entity.scene.CameraScene;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.ui.activity.BaseGameActivity;

public class SplashActivity extends BaseGameActivity
		implements WatchConfirmListener {

	HUD hud;
	CameraScene cameraScene2;
	Scene mainScene;

	Music buttonSound;

	private BitmapTextureAtlas textureAtlas;

	PreferencesHelper preferences;

	ArrayList<String> leftSideFrogs;
	ArrayList<String> rightSideFrogs;

	int[] frogPositions;

	Boolean gameRunning, boatOnRightBank;

	Boolean pulseEnabled;

	int currentLevel;



	private void moveSpriteToSlot(Sprite sprite, int slotNumber, float slot0X, float slot0Y, float slot1X, float slot1Y, float slot2X, float slot2Y, float slot3X, float slot3Y, float slot4X, float slot4Y, float slot5X, float slot5Y, float slot6X, float slot6Y) {

		buttonSound.play();
		// Detaching and reattaching appends the sprite to the end of the scene's children. Slot
		// numbers outside 0 to 6 still play the sound but move nothing.
		if (slotNumber == 0) {

			cameraScene2.detachChild(sprite);
			sprite.setPosition(slot0X, slot0Y);
			cameraScene2.attachChild(sprite);
		} else if (slotNumber == 1) {

			cameraScene2.detachChild(sprite);
			sprite.setPosition(slot1X, slot1Y);
			cameraScene2.attachChild(sprite);
		} else if (slotNumber == 2) {
			cameraScene2.detachChild(sprite);
			sprite.setPosition(slot2X, slot2Y);
			cameraScene2.attachChild(sprite);
		} else if (slotNumber == 3) {
			cameraScene2.detachChild(sprite);
			sprite.setPosition(slot3X, slot3Y);
			cameraScene2.attachChild(sprite);
		} else if (slotNumber == 4) {
			cameraScene2.detachChild(sprite);
			sprite.setPosition(slot4X, slot4Y);
			cameraScene2.attachChild(sprite);
		} else if (slotNumber == 5) {
			cameraScene2.detachChild(sprite);
			sprite.setPosition(slot5X, slot5Y);
			cameraScene2.attachChild(sprite);
		} else if (slotNumber == 6) {

			cameraScene2.detachChild(sprite);
			sprite.setPosition(slot6X, slot6Y);
			cameraScene2.attachChild(sprite);
		}
	}


	/**
	 * Checks the crossing in frogSolution, where "-1" marks the gap. Adjacent frogs from the same
	 * bank end the game (boatOnRightBank true). A "-1" exactly in the middle, with three
	 * right-bank frogs before it and three left-bank frogs after it, finishes the puzzle
	 * (boatOnRightBank false).
	 */
	private void checkSolution(ArrayList<String> frogSolution, int direction) {

		boatOnRightBank = false;

		// One slot per frog, excluding the "-1" entry. This array is rebuilt on every call.
		frogPositions = new int[frogSolution.size() - 1];

		if (direction == 0) {

			System.out.println("checking sol : " + frogSolution.size() + " " + frogSolution.get(0));

			// Direction 0 only checks adjacency when the gap is at the front, so frog j maps to
			// slot j - 1.
			if (frogSolution.get(0).equals("-1")) {
				for (int j = 1; j < frogSolution.size(); j++) {

					// A frog on neither bank keeps the default 0 and is treated as a left-bank
					// frog.
					if (leftSideFrogs.contains(frogSolution.get(j)))
						frogPositions[j - 1] = 0;

					else if (rightSideFrogs.contains(frogSolution.get(j)))
						frogPositions[j - 1] = 1;

					System.out.println("frogs pos : " + j + " " + frogPositions[j - 1]);
				}

				for (int k = 0; k < frogPositions.length - 1; k++) {

					// Stops at the first pair of adjacent frogs from the same bank, so only one
					// result scene is scheduled.
					if (frogPositions[k] == frogPositions[k + 1]) {


						System.out.println("GAME OVER");

						boatOnRightBank = true;
						gameRunning = false;


						Timer timer = new Timer();
						TimerTask task = new TimerTask() {
							@Override
							public void run() {

								// This runs on the Timer thread after 300 ms and reads the field
								// at that time, not at scheduling time.
								mainScene.setChildScene(createResultScene(boatOnRightBank));
							}

						};
						timer.schedule(task, 300);


						break;
					}
				}
			}

		} else if (direction == 1) {


			System.out.println("checking sol : " + frogSolution.size() + " " + frogSolution.get(frogSolution.size() - 1));

			if (frogSolution.get(frogSolution.size() - 1).equals("-1")) {
				// Direction 1 has the gap at the end, so frog j maps directly to slot j.
				for (int j = 0; j < frogSolution.size() - 1; j++) {

					if (leftSideFrogs.contains(frogSolution.get(j)))
						frogPositions[j] = 0;

					else if (rightSideFrogs.contains(frogSolution.get(j)))
						frogPositions[j] = 1;

					System.out.println("frogs pos : " + j + " " + frogPositions[j]);
				}

				for (int k = 0; k < frogPositions.length - 1; k++) {

					if (frogPositions[k] == frogPositions[k + 1]) {


						boatOnRightBank = true;
						System.out.println("GAME OVER");
						gameRunning = false;


						Timer timer = new Timer();
						TimerTask task = new TimerTask() {
							@Override
							public void run() {

								mainScene.setChildScene(createResultScene(boatOnRightBank));
							}

						};
						timer.schedule(task, 300);


						break;
					}
				}
			}

		}

		System.out.println("frogs half : " + frogSolution.size() / 2);
		// For size 7, the middle index is 3. Indices 0 to 2 form the first half and 4 to 6 the
		// second.
		if (frogSolution.get(frogSolution.size() / 2).equals("-1")) {


			int leftSideGoodFrogCount = 0;
			int rightSideGoodFrogCount = 0;

			for (int j = 0; j < frogSolution.size() / 2; j++) {

				if (rightSideFrogs.contains(frogSolution.get(j)))
					rightSideGoodFrogCount++;

			}

			for (int j = frogSolution.size() / 2 + 1; j < frogSolution.size(); j++) {


				if (leftSideFrogs.contains(frogSolution.get(j)))
					leftSideGoodFrogCount++;


			}


			// Both halves must each hold exactly three frogs from the opposite bank.
			if ((rightSideGoodFrogCount == 3) && (leftSideGoodFrogCount == 3) && rightSideGoodFrogCount != 0 && leftSideGoodFrogCount != 0) {

				System.out.println("game finished");
				gameRunning = false;
				boatOnRightBank = false;


				Timer timer = new Timer();
				TimerTask task = new TimerTask() {
					@Override
					public void run() {

						mainScene.setChildScene(createResultScene(boatOnRightBank));
					}

				};
				timer.schedule(task, 300);


			}
		}
	}

	@Override
	public void onWatchConfirmed() {


		InternetHelper internetHelper = new InternetHelper(this);
		// Sharing is only attempted when online. Otherwise the user is sent to the internet
		// settings.
		if (internetHelper.isOnline()) {
			shareViaWhatsApp(this);
		} else {
			internetHelper.showInternetSettingsDialog();
		}

	}


	public void shareViaWhatsApp(final Activity activity) {

		MessageHelper.post(getResources().getString(R.string.whatsapp_share));
		String text = "River Crossing Puzzles in marathi \u0905\u0945\u092a \u0921\u093e\u0909\u0928\u0932\u094b\u0921 \u0915\u0930\u093e \u0906\u0923\u093f \u092e\u0928\u094b\u0930\u0902\u091c\u0915 \u0915\u094b\u0921\u0940 \u0938\u094b\u0921\u0935\u093e  -" +
				" \n https://play.google.com/store/apps/details?id=" + activity.getPackageName();

		PackageManager pm = getPackageManager();
		try {

			Intent waIntent = new Intent(Intent.ACTION_SEND);
			waIntent.setType("text/plain");

			// throws NameNotFoundException when WhatsApp is not installed
			pm.getPackageInfo("com.whatsapp", PackageManager.GET_META_DATA);
			waIntent.setPackage("com.whatsapp");

			waIntent.putExtra(Intent.EXTRA_TEXT, text);
			startActivity(Intent.createChooser(waIntent, "Share with"));

			pulseEnabled = true;

			System.out.println("puzzlenumber 2 : " + currentLevel);

			// The level is stored under "ans" plus the level number only after the chooser starts.
			// It is skipped when WhatsApp is missing.
			preferences.writeInt("ans" + currentLevel, currentLevel);

		} catch (PackageManager.NameNotFoundException e) {
			Toast.makeText(this, "\u0924\u0941\u092e\u091a\u094d\u092f\u093e\u0915\u0921\u0947 \u0935\u094d\u0939\u093e\u091f\u094d\u0938\u0905\u0945\u092a \u0928\u093e\u0939\u0940", Toast.LENGTH_SHORT).show();
		}

	}


	/**
	 * Converts each decimal digit through parallel resource arrays. For 42, "4" and "2" are looked
	 * up in english_numbers, and the entries at the same indices in marathi_numbers are joined.
	 */
	private String toMarathiNumber(int number) {

		boolean negative = (number < 0);

		if (negative) {
			number = -number;
		}

		String[] englishNum = getResources().getStringArray(R.array.english_numbers);
		String[] marathiNum = getResources().getStringArray(R.array.marathi_numbers);

		char[] chars = Integer.toString(number).toCharArray();

		String[] numbersArray = new String[chars.length];

		for (int i = 0; i < chars.length; i++) {
			numbersArray[i] = String.valueOf(chars[i]);
		}

		String marathiNumber = "";

		for (String aNumbersArray : numbersArray) {


			// A digit absent from english_numbers gives -1 here, and the array access then throws.
			int index = Arrays.asList(englishNum).indexOf(aNumbersArray);

			marathiNumber += marathiNum[index];
		}

		return negative ? "-" + marathiNumber : marathiNumber;
	}

}
