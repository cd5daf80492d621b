package com.norvirel.river_crossing_puzzle;

import android.app.DialogFragment;
import android.app.FragmentManager;
import android.os.Bundle;

import common.helpers.messages.MessageHelper;
import com.google.firebase.analytics.FirebaseAnalytics;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.camera.hud.HUD;
import org.anddev.andengine.entity.scene.CameraScene;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.ui.activity.BaseGameActivity;

/**
 * Activity that builds the level-select pages and the result screen as child scenes of mainScene,
 * swapping them with clearChildScene and setChildScene.
 */
public class SplashActivity extends BaseGameActivity implements WatchConfirmListener{
	
	private FirebaseAnalytics mFirebaseAnalytics;
	
	private Camera camera;
	Scene mainScene;
	HUD hud;
	private CameraScene cameraScene;
	CameraScene cameraScene2;
	private CameraScene resultScene;
	
	private Sprite switchButton;
	Sprite replayButton;
	Sprite scaledSprite;
	Sprite backgroundSprite;
	Sprite resultPanel;
	Sprite menuButton;
	Sprite titleSprite;
	Sprite congratsSprite;
	Sprite banner;
	Sprite level1Button;
	Sprite level2Button;
	Sprite level3Button;
	Sprite level4Button;
	Sprite level5Button;
	Sprite level6Button;
	Sprite level7Button;
	Sprite lockOverlay;
	Sprite resultBackground;
	Sprite overlayFrame;
	Sprite leftPanel;
	Sprite rightPanel;
	Sprite boatSprite;
	
	public TextureRegion backRegion;
	public TextureRegion replayRegion;
	public TextureRegion backgroundTexture;
	public TextureRegion homeRegion;
	public TextureRegion nextRegion;
	public TextureRegion gameOverRegion;
	public TextureRegion gameOverTitleRegion;
	public TextureRegion completedRegion;
	public TextureRegion bannerTexture;
	public TextureRegion frame0Region;
	public TextureRegion lockTexture;
	public TextureRegion frame1Region;
	public TextureRegion frame2Region;
	public TextureRegion frame3Region;
	public TextureRegion frame4Region;
	public TextureRegion frame5Region;
	public TextureRegion frame6Region;
	public TextureRegion frame7Region;
	public TextureRegion frame8Region;
	public TextureRegion bg1Region;
	public TextureRegion bg2Region;
	public TextureRegion leftPanelTexture;
	public TextureRegion rightPanelTexture;
	public TextureRegion boatRegion;
	
	ArrayList<String> leftItems;
	
	int currentLevel;
	
	Music buttonSound;
	private Music backgroundMusic;
	
	Boolean boatOnRightBank;
	Boolean pulseEnabled;
	
	Boolean boatMoving;
	
	PrefsHelper preferences;
	
	Boolean levelSceneActive;
	
/**
 * Builds the first level-select page (puzzles 1 to 6, two rows of three) with a button to page
 * two.
 */
private Scene createPageOne() {
		
		// Every page build makes a new CameraScene and replaces cameraScene.
		levelSceneActive = true;
		
		// init camera scene
		cameraScene = new CameraScene(camera);
		
		backgroundSprite = new Sprite(0,0,backgroundTexture);
		cameraScene.attachChild(backgroundSprite);
		
		// Centred horizontally on x = 512.
		banner = new Sprite(512-bannerTexture.getWidth()/2,0,bannerTexture);
		cameraScene.attachChild(banner);
		
		// This is read once per page build and captured by every button below. An unlock written
		// by the result scene shows only after this page is built again, which the result scene's
		// home buttons do.
		final int levelSolved = preferences.readIntOrMinusOne("level_solved");
		
		System.out.println("Level Solved : "+levelSolved);
		
		//level 1
		level1Button = new Sprite(15,banner.getHeight(),321,200,frame0Region) {			
			
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if(pSceneTouchEvent.isActionUp()){
					
					buttonSound.play();
					Timer timer = new Timer();
					// The scene switch waits 500 ms after the click sound starts, then runs on the
					// Timer's thread. createLevelScene takes the 0-based puzzle index, one less
					// than the logged puzzle number.
					timer.schedule(new TimerTask() {
						
						@Override
						public void run() {
							SplashActivity.this.mainScene.clearChildScene();
							SplashActivity.this.mainScene.setChildScene(createLevelScene(0, true));

							MessageHelper.logEvent("Puzzle 1");
							Bundle bundle = new Bundle();
							bundle.putString("Puzzle 1", "Puzzle 1");
							mFirebaseAnalytics.logEvent("Puzzle 1", bundle);
						}
					}, 500);
				}
				
				return false;
			}
			
		};
		cameraScene.attachChild(level1Button);
		cameraScene.registerTouchArea(level1Button);
		
		//level 2
		level2Button = new Sprite(351,banner.getHeight(),321,200,frame1Region) {			
			
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				// Puzzle k+1 (index k) opens once levelSolved >= k-1. With levelSolved = 2,
				// puzzles 1 to 4 open and 5 and 6 stay locked. At -1 only puzzle 1 opens.
				if(pSceneTouchEvent.isActionUp() && levelSolved>=0){
					
					buttonSound.play();
					Timer timer = new Timer();
					timer.schedule(new TimerTask() {
						
						@Override
						public void run() {
							SplashActivity.this.mainScene.clearChildScene();
							SplashActivity.this.mainScene.setChildScene(createLevelScene(1, true));
							MessageHelper.logEvent("Puzzle 2");

							Bundle bundle = new Bundle();
						}
					}, 500);
				}
				
				return false;
			}
			
		};
		cameraScene.attachChild(level2Button);
		cameraScene.registerTouchArea(level2Button);
		
		// The overlay is only a picture drawn over the button. The lock itself is the levelSolved
		// check inside the button's handler.
		if(levelSolved<0){
			lockOverlay = new Sprite(351,banner.getHeight(),321,200,lockTexture) {			
				
				@Override
				public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
						final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
					
					
					return false;
				}
				
			};
			cameraScene.attachChild(lockOverlay);
			cameraScene.registerTouchArea(lockOverlay);
		}
		
		//level 3
		level3Button = new Sprite(687,banner.getHeight(),321,200,frame2Region) {			
			
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if(pSceneTouchEvent.isActionUp() && levelSolved>=1){
					
					buttonSound.play();
					Timer timer = new Timer();
					timer.schedule(new TimerTask() {
						
						@Override
						public void run() {
							SplashActivity.this.mainScene.clearChildScene();
							SplashActivity.this.mainScene.setChildScene(createLevelScene(2, true));
							MessageHelper.logEvent("Puzzle 3");
							Bundle bundle = new Bundle();
							bundle.putString("Puzzle 3", "Puzzle 3");
							mFirebaseAnalytics.logEvent("Puzzle 3", bundle);
						}
					}, 500);
				}
				
				return false;
			}
			
		};
		cameraScene.attachChild(level3Button);
		cameraScene.registerTouchArea(level3Button);
		
		if(levelSolved<1){
			lockOverlay = new Sprite(687,banner.getHeight(),323,200,lockTexture) {			
				
				@Override
				public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
						final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
					
					
					return false;
				}
				
			};
			cameraScene.attachChild(lockOverlay);
			cameraScene.registerTouchArea(lockOverlay);
		}
		
		//level 4
		level4Button = new Sprite(15,level1Button.getY()+200+20,321,200,frame3Region) {			
			
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if(pSceneTouchEvent.isActionUp() && levelSolved>=2){
					
					buttonSound.play();
					Timer timer = new Timer();
					timer.schedule(new TimerTask() {
						
						@Override
						public void run() {
							SplashActivity.this.mainScene.clearChildScene();
							SplashActivity.this.mainScene.setChildScene(createLevelScene(3, true));
							MessageHelper.logEvent("Puzzle 4");

							Bundle bundle = new Bundle();
							bundle.putString("Puzzle 4", "Puzzle 4");
							mFirebaseAnalytics.logEvent("Puzzle 4", bundle);
						}
					}, 500);
				}
				
				return false;
			}
			
		};
		cameraScene.attachChild(level4Button);
		cameraScene.registerTouchArea(level4Button);
		
		if(levelSolved<2){
			lockOverlay = new Sprite(15,level1Button.getY()+200+20,323,200,lockTexture) {			
				
				@Override
				public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
						final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
					
					
					return false;
				}
				
			};
			cameraScene.attachChild(lockOverlay);
			cameraScene.registerTouchArea(lockOverlay);
		}
		
		//level 5
		level5Button = new Sprite(351,level1Button.getY()+200+20,321,200,frame4Region) {			
			
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if(pSceneTouchEvent.isActionUp() && levelSolved>=3){
					
					buttonSound.play();
					Timer timer = new Timer();
					timer.schedule(new TimerTask() {
						
						@Override
						public void run() {
							SplashActivity.this.mainScene.clearChildScene();
							SplashActivity.this.mainScene.setChildScene(createLevelScene(4, true));
							MessageHelper.logEvent("Puzzle 5");
							Bundle bundle = new Bundle();
							bundle.putString("Puzzle 5", "Puzzle 5");
							mFirebaseAnalytics.logEvent("Puzzle 5", bundle);
						}
					}, 500);
				}
				
				return false;
			}
			
		};
		cameraScene.attachChild(level5Button);
		cameraScene.registerTouchArea(level5Button);
		
		if(levelSolved<3){
			lockOverlay = new Sprite(351,level1Button.getY()+200+20,323,200,lockTexture) {			
				
				@Override
				public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
						final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
					
					
					return false;
				}
				
			};
			cameraScene.attachChild(lockOverlay);
			cameraScene.registerTouchArea(lockOverlay);
		}
		
		//level 6
		level6Button = new Sprite(687,level1Button.getY()+200+20,321,200,frame5Region) {			
			
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if(pSceneTouchEvent.isActionUp() && levelSolved>=4){
					
					buttonSound.play();
					Timer timer = new Timer();
					timer.schedule(new TimerTask() {
						
						@Override
						public void run() {
							SplashActivity.this.mainScene.clearChildScene();
							SplashActivity.this.mainScene.setChildScene(createLevelScene(5, true));
							MessageHelper.logEvent("Puzzle 6");

							Bundle bundle = new Bundle();
							bundle.putString("Puzzle 6", "Puzzle 6");
							mFirebaseAnalytics.logEvent("Puzzle 6", bundle);
						}
					}, 500);
				}
				
				return false;
			}
			
		};
		cameraScene.attachChild(level6Button);
		cameraScene.registerTouchArea(level6Button);
		
		if(levelSolved<4){
			lockOverlay = new Sprite(687,level1Button.getY()+200+20,321,200,lockTexture) {			
				
				@Override
				public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
						final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
					
					
					return false;
				}
				
			};
			cameraScene.attachChild(lockOverlay);
			cameraScene.registerTouchArea(lockOverlay);
		}
		
		
		
		//switch scene
		switchButton = new Sprite(1024-backRegion.getWidth()+25,25,nextRegion) {			
			
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if(pSceneTouchEvent.isActionUp()){
					SplashActivity.this.mainScene.clearChildScene();
					SplashActivity.this.mainScene.setChildScene(createPageTwo());
				}
				// Returning true marks the touch as handled by the switch button.
				return true;
			}
			
		};
		
		switchButton.setWidth(80);
		switchButton.setHeight(80);
		cameraScene.attachChild(switchButton);
		cameraScene.registerTouchArea(switchButton);
		
		return cameraScene;
	}

/**
 * Builds the second page (puzzles 7 to 9) with a button back to page one.
 */
private Scene createPageTwo() {
	
	levelSceneActive = true;
	
	// init camera scene
	cameraScene = new CameraScene(camera);
	
	backgroundSprite = new Sprite(0,0,backgroundTexture);
	cameraScene.attachChild(backgroundSprite);
	
	banner = new Sprite(512-bannerTexture.getWidth()/2,0,bannerTexture);
	cameraScene.attachChild(banner);
	
	final int levelSolved = preferences.readIntOrMinusOne("level_solved");
	
	System.out.println("Level Solved : "+levelSolved);
	
	//level 7
	level7Button = new Sprite(15,banner.getHeight(),321,200,frame6Region) {			
		
		@Override
		public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
				final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
			if(pSceneTouchEvent.isActionUp() && levelSolved>=5){
				
				buttonSound.play();
				Timer timer = new Timer();
				timer.schedule(new TimerTask() {
					
					@Override
					public void run() {
						SplashActivity.this.mainScene.clearChildScene();
						SplashActivity.this.mainScene.setChildScene(createLevelScene(6, true));
						MessageHelper.logEvent("Puzzle 7");
						Bundle bundle = new Bundle();
						bundle.putString("Puzzle 7", "Puzzle 7");
						mFirebaseAnalytics.logEvent("Puzzle 7", bundle);
					}
				}, 500);
			}
			
			return false;
		}
		
	};
	cameraScene.attachChild(level7Button);
	cameraScene.registerTouchArea(level7Button);
	
	if(levelSolved<5){
		lockOverlay = new Sprite(15,banner.getHeight(),321,200,lockTexture) {			
			
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				
				
				return false;
			}
			
		};
		cameraScene.attachChild(lockOverlay);
		cameraScene.registerTouchArea(lockOverlay);
	}
	
	//level 8
	level2Button = new Sprite(351,banner.getHeight(),321,200,frame7Region) {			
		
		@Override
		public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
				final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
			if(pSceneTouchEvent.isActionUp() && levelSolved>=6){
				
				buttonSound.play();
				Timer timer = new Timer();
				timer.schedule(new TimerTask() {
					
					@Override
					public void run() {
						SplashActivity.this.mainScene.clearChildScene();
						SplashActivity.this.mainScene.setChildScene(createLevelScene(7, true));
						MessageHelper.logEvent("Puzzle 8");
						Bundle bundle = new Bundle();
						bundle.putString("Puzzle 8", "Puzzle 8");
						mFirebaseAnalytics.logEvent("Puzzle 8", bundle);
					}
				}, 500);
			}
			
			return false;
		}
		
	};
	cameraScene.attachChild(level2Button);
	cameraScene.registerTouchArea(level2Button);
	
	if(levelSolved<6){
		lockOverlay = new Sprite(351,banner.getHeight(),321,200,lockTexture) {			
			
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				
				
				return false;
			}
			
		};
		cameraScene.attachChild(lockOverlay);
		cameraScene.registerTouchArea(lockOverlay);
	}
	
	//level 9
	level3Button = new Sprite(687,banner.getHeight(),321,200,frame8Region) {			
		
		@Override
		public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
				final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
			if(pSceneTouchEvent.isActionUp() && levelSolved>=7){
				
				buttonSound.play();
				Timer timer = new Timer();
				timer.schedule(new TimerTask() {
					
					@Override
					public void run() {
						SplashActivity.this.mainScene.clearChildScene();
						SplashActivity.this.mainScene.setChildScene(createLevelScene(8, true));
						MessageHelper.logEvent("Puzzle 9");
						Bundle bundle = new Bundle();
						bundle.putString("Puzzle 9", "Puzzle 9");
						mFirebaseAnalytics.logEvent("Puzzle 9", bundle);
					}
				}, 500);
			}
			
			return false;
		}
		
	};
	cameraScene.attachChild(level3Button);
	cameraScene.registerTouchArea(level3Button);
	
	if(levelSolved<7){
		lockOverlay = new Sprite(687,banner.getHeight(),321,200,lockTexture) {			
			
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				
				
				return false;
			}
			
		};
		cameraScene.attachChild(lockOverlay);
		cameraScene.registerTouchArea(lockOverlay);
	}
	
		
	//switch scene
	switchButton = new Sprite(25,25,backRegion) {			
		
		@Override
		public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
				final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
			if(pSceneTouchEvent.isActionUp()){
				SplashActivity.this.mainScene.clearChildScene();
				SplashActivity.this.mainScene.setChildScene(createPageOne());
			}
			return true;
		}
		
	};
	
	switchButton.setWidth(80);
	switchButton.setHeight(80);
	cameraScene.attachChild(switchButton);
	cameraScene.registerTouchArea(switchButton);
	
	
	return cameraScene;
	
}

//level_no : puzzle number, solution : true solution false instruction
private void showSolutionDialog(int level_no,boolean solution){
	// Stops any running modifier on the sprite before fixing its scale at 0.8; pulseEnabled is
	// cleared below to match.
	scaledSprite.clearEntityModifiers();
	// Detaching and reattaching moves scaledSprite to the end of cameraScene2's children, so it is
	// drawn above the rest.
	cameraScene2.detachChild(scaledSprite);
	cameraScene2.attachChild(scaledSprite);
	scaledSprite.setScale(0.8f);
	scaledSprite.setScale(0.8f);
    FragmentManager fm = getFragmentManager();
    DialogFragment newFragment = new InstructionsDialog();
    Bundle args = new Bundle();
    // The dialog receives the 0-based puzzle index under "puzzle", and under "solution" true for
    // the solution or false for the instructions.
    args.putInt("puzzle", level_no);
    args.putBoolean("solution", solution);
    newFragment.setArguments(args);
    newFragment.show(fm, "dialog");
    pulseEnabled = false;
}

/**
 * gameOver is unboxed, so null throws. True builds the game-over screen with home and replay;
 * false records progress and shows home and, for every puzzle but the last, next.
 */
private Scene createResultScene(Boolean gameOver){
	
	// init camera scene
	resultScene = new CameraScene(camera);
	
	resultBackground = new Sprite(0,0,bg1Region);
	resultScene.attachChild(resultBackground);
	overlayFrame = new Sprite(0,0,bg2Region);
	resultScene.attachChild(overlayFrame);
	
	leftPanel = new Sprite(0,0,leftPanelTexture);
	rightPanel = new Sprite(674,0,rightPanelTexture);
	
	resultScene.attachChild(leftPanel);
	resultScene.attachChild(rightPanel);
	
	// Subtracting half the region's size centres the panel on the point (512, 288) whatever its
	// size.
	resultPanel = new Sprite(512-gameOverRegion.getWidth()/2,288-gameOverRegion.getHeight()/2,gameOverRegion);
	resultScene.attachChild(resultPanel);
	
	System.out.println("game overr : "+currentLevel+" : "+preferences.readBoolean("game_over_interstitial_"+currentLevel)+" : "+gameOver);
	
	if(gameOver){
		
		//remember the first game over of this level
		if(!preferences.readBoolean("game_over_interstitial_"+currentLevel)){
			preferences.writeBoolean("game_over_interstitial_"+currentLevel, true);
		}
		
		titleSprite = new Sprite(resultPanel.getX()+120,resultPanel.getY()+30,gameOverTitleRegion);
		resultScene.attachChild(titleSprite);
		
		
		//menu -> 1st level scene
		menuButton = new Sprite(392,titleSprite.getY()+titleSprite.getHeight()+30,homeRegion) {
			@Override
		  public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		    if (pSceneTouchEvent.isActionUp()) {
		    	
		    	buttonSound.play();
		    	
		    	// The boat lives on the HUD, not in the child scene, so clearing the child scene
		    	// alone would leave it on screen.
		    	hud.detachChild(boatSprite);
				SplashActivity.this.mainScene.clearChildScene();
		    	SplashActivity.this.mainScene.setChildScene(createPageOne());
		    }
		    return false;
		  	}
		};
		
		resultScene.attachChild(menuButton);
		resultScene.registerTouchArea(menuButton);
		menuButton.setHeight(100);
		menuButton.setWidth(100);
		
		//retry level
		replayButton = new Sprite(532,titleSprite.getY()+titleSprite.getHeight()+30,replayRegion) {
			@Override
		  public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		    if (pSceneTouchEvent.isActionUp()) {
		    	System.out.println("replay level : "+currentLevel);
		    	MessageHelper.logEvent("GameOver_replay"+currentLevel);
		    	Bundle bundle = new Bundle();
		    	bundle.putString("GamePlay_replay"+currentLevel, "GamePlay_replay"+currentLevel);
		    	mFirebaseAnalytics.logEvent("GamePlay_replay"+currentLevel, bundle);
		    	buttonSound.play();
		    	// At level 7 the HUD boat stays and the child scene is not cleared before the
		    	// level is rebuilt.
		    	if(currentLevel!=7){
		    		hud.detachChild(boatSprite);
		    		SplashActivity.this.mainScene.clearChildScene();
		    	}
		    	mainScene.setChildScene(createLevelScene(currentLevel, false));
		    }
		    return false;
		  	}
		};
		
		resultScene.attachChild(replayButton);
		resultScene.registerTouchArea(replayButton);
		replayButton.setHeight(100);
		replayButton.setWidth(100);
		
	}
	else{
		//update level
		int level_solved = preferences.readIntOrMinusOne("level_solved");
		System.out.println("congratulations level solved : "+level_solved+"  "+currentLevel);
		// level_solved holds the 0-based index of the highest solved puzzle and only ever rises.
		// Once it reaches 8 it is no longer written.
		if(level_solved<8){
			if(currentLevel>level_solved){
				preferences.writeInt("level_solved", currentLevel);
			}
		}
		
		congratsSprite = new Sprite(resultPanel.getX()+120,resultPanel.getY()+30,completedRegion);
		resultScene.attachChild(congratsSprite);

		// Index 8 is the last puzzle, on page two, so it gets a centred home button and no next
		// button.
		if(currentLevel==8){
			//menu -> 1st level scene
			menuButton = new Sprite(512-homeRegion.getWidth()/2,congratsSprite.getY()+congratsSprite.getHeight()+30,homeRegion) {
				@Override
			  public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
			    if (pSceneTouchEvent.isActionUp()) {
			    	
			    	buttonSound.play();
			    	
			    	hud.detachChild(boatSprite);
					SplashActivity.this.mainScene.clearChildScene();
					SplashActivity.this.mainScene.setChildScene(createPageOne());
			    }
			    return false;
			  }
			};
			
			resultScene.attachChild(menuButton);
			resultScene.registerTouchArea(menuButton);
			menuButton.setHeight(100);
			menuButton.setWidth(100);
		}
		else{
			//menu -> 1st level scene
			menuButton = new Sprite(392,congratsSprite.getY()+congratsSprite.getHeight()+30,homeRegion) {
				@Override
			  public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
			    if (pSceneTouchEvent.isActionUp()) {
			    	buttonSound.play();
			    	System.out.println("puzzle number : "+currentLevel);
			    	if(currentLevel!=7)
			    		hud.detachChild(boatSprite);
					SplashActivity.this.mainScene.clearChildScene();
					SplashActivity.this.mainScene.setChildScene(createPageOne());
			    }
			    return false;
			  }
			};
			
			resultScene.attachChild(menuButton);
			resultScene.registerTouchArea(menuButton);
			menuButton.setHeight(100);
			menuButton.setWidth(100);
			
			//next level
			replayButton = new Sprite(532,congratsSprite.getY()+congratsSprite.getHeight()+30,nextRegion) {
				@Override
			  public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
			    if (pSceneTouchEvent.isActionUp()) {
			    	System.out.println("next puzzle");
			    	
			    	buttonSound.play();
			    	// For levels 4 and 7 the boat is not detached from the HUD before the next
			    	// level is built.
			    	if(currentLevel!=4 && currentLevel!=7)
			    		hud.detachChild(boatSprite);
					SplashActivity.this.mainScene.clearChildScene();
			    	mainScene.setChildScene(createLevelScene(currentLevel+1, false));
			    	// currentLevel and "1" are joined as text, so at currentLevel 3 the event is
			    	// "RC Next Puzzle 31".
			    	MessageHelper.logEvent("RC Next Puzzle "+currentLevel+"1");
			    	Bundle bundle = new Bundle();
			    	bundle.putString("RC Next Puzzle "+currentLevel+"1", "RC Next Puzzle "+currentLevel+"1");
			    	mFirebaseAnalytics.logEvent("RC Next Puzzle "+currentLevel+"1", bundle);
			    }
			    return false;
			  	}
			};
			
			resultScene.attachChild(replayButton);
			resultScene.registerTouchArea(replayButton);
			replayButton.setHeight(100);
			replayButton.setWidth(100);
		}

	}
	
	// Background music is paused on the result screen only when sound is enabled in preferences
	// and the music is playing.
	if(preferences.readBoolean("sound_status") && backgroundMusic.isPlaying()){
		 if(backgroundMusic !=null)
       		backgroundMusic.pause();
	}
	
	
	return resultScene;
}

//shows the result scene once six items are on the left
public void animateBoatCrossing(){
	System.out.println("items on left : "+leftItems.size());
	// Only exactly six items on the left count as solved. Any other count leaves the boat and the
	// scenes untouched.
	if(leftItems.size()==6){
		boatMoving = false;
		// boatOnRightBank is passed as the gameOver flag below, so setting it false here always
		// opens the success branch of the result scene.
		boatOnRightBank = false;
		Timer timer = new Timer();
		// The scene change runs 300 ms later on the Timer's own thread, not on the engine thread.
		timer.schedule(new TimerTask() {
			
			@Override
			public void run() {
				boatSprite.clearEntityModifiers();
				hud.detachChild(boatSprite);
				// The constructor arguments read the old boat's position before the field is
				// reassigned, so the new sprite on cameraScene2 appears where the HUD boat stood.
				boatSprite = new Sprite(boatSprite.getX(),boatSprite.getY(),boatRegion);
				cameraScene2.attachChild(boatSprite);
				SplashActivity.this.mainScene.setChildScene(createResultScene(boatOnRightBank));
			}
		}, 300);
	}
}

}
