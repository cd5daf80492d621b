/*
 * Runs a touch game of nine puzzles on AndEngine. onLoadEngine fixes a 1024 by 576 landscape
 * camera, onLoadResources loads the textures, music and font, and onLoadScene builds a root scene
 * whose single child scene is swapped between two level-select pages, a puzzle scene and a result
 * scene. Puzzle index 4 moves frogs along seven pillars and is judged by checkSolution; the other
 * eight keep item codes in two bank lists and a two-seat array, and, where the go button sails the
 * boat, a per-level rule is checked after each crossing. Progress, the sound setting and unlocked
 * answers live in PrefsHelper keys, so each page reads them when it is built. Delayed scene
 * changes go through runOnUpdateThreadLater, so they run on the engine's update thread, the same
 * thread the touch handlers use.
 */
package com.norvirel.river_crossing_puzzle;

import android.app.Activity;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.Toast;

import com.google.android.gms.ads.MobileAds;
import com.google.firebase.analytics.FirebaseAnalytics;
import common.analytics.events.MessageHelper;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.audio.music.MusicFactory;
import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.camera.hud.HUD;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.LoopEntityModifier;
import org.anddev.andengine.entity.modifier.MoveXModifier;
import org.anddev.andengine.entity.modifier.ScaleModifier;
import org.anddev.andengine.entity.modifier.SequenceEntityModifier;
import org.anddev.andengine.entity.scene.CameraScene;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.font.FontFactory;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.ui.activity.BaseGameActivity;

/**
 * Implements WatchConfirmListener through onWatchConfirmed, which starts the share step that
 * unlocks the current puzzle's answer.
 */
public class SplashActivity extends BaseGameActivity implements WatchConfirmListener {
  Sprite backgroundSprite;
  public TextureRegion boatRegion;
  private TextureRegion thiefRegion;
  private boolean isLoaded;
  Sprite overlayBackground;
  public TextureRegion boatLayerRegion;
  private Sprite switchButton;
  private FirebaseAnalytics mFirebaseAnalytics;
  Sprite overlayFrame;
  public TextureRegion leftFrogRegion;
  Music buttonSound;
  private Font font;
  Sprite resultPanel;
  public TextureRegion rightFrogRegion;
  private Sprite homeButton;
  private ChangeableText movesText;
  Sprite titleSprite;
  public TextureRegion boatWithManRegion;
  Sprite replayButton;
  private ChangeableText timeText;
  Sprite rightPanel;
  public TextureRegion backgroundTexture;
  private Sprite nextButton;
  private ChangeableText levelText;
  Sprite leftPanel;
  public TextureRegion cabbageRegion;
  private Sprite backButton;
  private ChangeableText scoreText;
  Sprite menuButton;
  public TextureRegion tigerRegion;
  private Sprite helpButton;
  private ChangeableText hintText;
  Sprite banner;
  public TextureRegion shipRegion;
  private Sprite answerButton;
  Sprite lockOverlay;
  public TextureRegion boatWithWomanRegion;
  private Sprite lockSprite;
  public TextureRegion rightPanelTexture;
  public TextureRegion completedRegion;
  private Sprite pillarSprite;
  public TextureRegion leftPanelTexture;
  public TextureRegion oldWomanRegion;
  private Sprite completedSprite;
  Sprite congratsSprite;
  public TextureRegion lockTexture;
  private BitmapTextureAtlas mainAtlas;
  /**
   * The answer button of the current puzzle scene. onResume loops a scale pulse on it while
   * pulseEnabled is set, and showSolutionDialog stops the pulse again.
   */
  Sprite scaledSprite;
  public TextureRegion letGoRegion;
  private BitmapTextureAtlas boyAtlas;
  private ChangeableText messageText;
  Sprite level1Button;
  public TextureRegion gorillaRegion;
  private BitmapTextureAtlas moneyAtlas;
  private Sprite movesBgSprite;
  Sprite level2Button;
  public TextureRegion humanRegion;
  private BitmapTextureAtlas sideAtlas;
  private TiledTextureRegion soundButtonRegion;
  Sprite level3Button;
  public TextureRegion devilRegion;
  private TextureRegion mom1Region;
  Boolean boatMoving;
  Sprite level4Button;
  public TextureRegion code1Region;
  private TextureRegion girl1Region;
  Sprite level5Button;
  public TextureRegion code2Region;
  private TextureRegion boy1Region;
  Sprite level6Button;
  public TextureRegion code3Region;
  private TextureRegion policemanRegion;
  Sprite level7Button;
  public TextureRegion code4Region;
  private TextureRegion mom2Region;
  Sprite level8Button;
  public TextureRegion monkeyRegion;
  private TextureRegion side1FrogRegion;
  Sprite boatLayerSprite;
  public TextureRegion answerRegion;
  private Sprite thiefSprite;
  Sprite leftFrogSprite;
  public TextureRegion manRegion;
  private Sprite mom1Sprite;
  Sprite rightFrogSprite;
  public TextureRegion gameOverRegion;
  private Sprite girl1Sprite;
  Sprite boatWithManSprite;
  public TextureRegion boyWeight1Region;
  private Sprite boy1Sprite;
  Sprite cabbageSprite;
  public TextureRegion boyWeight2Region;
  private Sprite policemanSprite;
  private Camera camera;
  Sprite tigerSprite;
  public TextureRegion boyWeight3Region;
  private Sprite mom2Sprite;
  /**
   * Root scene for the whole run. Pages, puzzles and results are each set as its child scene, and
   * every screen change goes through clearChildScene and setChildScene on it.
   */
  Scene mainScene;
  Sprite shipSprite;
  public TextureRegion boyWeight4Region;
  private Sprite dad1Sprite;
  int[] levelStars;
  /**
   * Set as the camera's HUD in buildMainScene, so whatever is attached here, in practice the boat,
   * is drawn over any child scene until it is detached. Code that leaves a boat level therefore
   * detaches the boat first.
   */
  HUD hud;
  Sprite boatWithWomanSprite;
  public TextureRegion boyWeight5Region;
  private Sprite girl2Sprite;
  /**
   * Codes of the items standing on the left bank, not counting seated riders. moveItem adds a code
   * when an item is unseated while the boat is on the left, and reaching levelCodes.size() ends
   * the puzzle.
   */
  ArrayList<String> leftBankItems;
  private CameraScene pauseScene;
  Sprite oldWomanSprite;
  public TextureRegion moneyMan1Region;
  TextureRegion frame1Region;
  /**
   * Codes on the right bank. createLevelScene puts every item here through addItem, and moveItem
   * takes codes out of it when they board.
   */
  ArrayList<String> rightBankItems;
  /**
   * The level-select page built most recently; createPageOne and createPageTwo replace it each
   * time they run.
   */
  CameraScene cameraScene;
  Sprite letGoSprite;
  public TextureRegion moneyMan2Region;
  TextureRegion frame2Region;
  ArrayList<String> boatItems;
  /**
   * The puzzle scene built by createLevelScene. showSolutionDialog, moveSpriteToSlot and the item
   * sprites all work on whatever scene this holds, so it must be the level on screen.
   */
  CameraScene cameraScene2;
  Sprite gorillaSprite;
  public TextureRegion moneyMan3Region;
  TextureRegion frame3Region;
  PuzzleItems puzzleItems;
  Sprite humanSprite;
  public TextureRegion money1Region;
  TextureRegion frame4Region;
  Sprite monkeySprite;
  Sprite devilSprite;
  public TextureRegion money2Region;
  TextureRegion frame5Region;
  Sprite manSprite;
  public TextureRegion woman1Region;
  public TextureRegion money3Region;
  TextureRegion frame6Region;
  /**
   * Persistent settings, read with the keys "sound_status", "level_solved", "ans" plus the level
   * index, and "game_over_interstitial_" plus the level index. Created on demand in
   * onLoadResources or onResume, whichever runs first.
   */
  PrefsHelper preferences;
  Sprite gameOverSprite;
  public TextureRegion man1Region;
  private BitmapTextureAtlas bg1Atlas;
  Sprite man2Sprite;
  Sprite boyWeight1Sprite;
  public TextureRegion codeNumberRegion;
  private BitmapTextureAtlas bg2Atlas;
  Sprite woman3Sprite;
  Sprite boyWeight2Sprite;
  public TextureRegion woman2Region;
  private BitmapTextureAtlas titleAtlas;
  Sprite man3Sprite;
  Music effectMusic;
  Sprite boyWeight3Sprite;
  public TextureRegion man2Region;
  private BitmapTextureAtlas frameAtlas;
  Sprite side1FrogSprite;
  private Music backgroundMusic;
  Sprite boyWeight4Sprite;
  public TextureRegion woman3Region;
  private BitmapTextureAtlas levelAtlas;
  Sprite side2FrogSprite;
  Boolean rewardPending;
  Sprite boyWeight5Sprite;
  public TextureRegion man3Region;
  private BitmapTextureAtlas menuAtlas;
  Sprite frogPillarSprite;
  Sprite moneyMan1Sprite;
  public TextureRegion movesBgRegion;
  private BitmapTextureAtlas spareAtlas;
  Sprite moneyMan2Sprite;
  public TextureRegion button8Region;
  private BitmapTextureAtlas peopleAtlas;
  Sprite moneyMan3Sprite;
  public TextureRegion button13Region;
  private BitmapTextureAtlas side1FrogAtlas;
  private Sprite codeNumberSprite;
  Sprite money1Sprite;
  public TextureRegion homeRegion;
  private BitmapTextureAtlas side2FrogAtlas;
  private Sprite code1Sprite;
  Sprite money2Sprite;
  public TextureRegion replayRegion;
  private TextureRegion side2FrogRegion;
  private Sprite code2Sprite;
  /**
   * Boat of the current boat level: a plain sprite on the HUD, or on index 7 a BoatTouchSprite
   * that is also a touch area of cameraScene2. sailBoat moves it with its riders, and its position
   * is the reference for placing seated items.
   */
  Sprite boatSprite;
  public TextureRegion nextRegion;
  private TextureRegion bg1Region;
  private Sprite code3Sprite;
  Sprite money3Sprite;
  public TextureRegion backRegion;
  private TextureRegion bg2Region;
  private Sprite code4Sprite;
  Sprite woman1Sprite;
  public TextureRegion helpRegion;
  private TextureRegion backgroundRegion;
  ArrayList<String> moveHistory;
  Sprite man1Sprite;
  public TextureRegion pillarRegion;
  private TextureRegion dad1Region;
  Sprite woman2Sprite;
  public TextureRegion bannerTexture;
  private TextureRegion girl2Region;
  /**
   * Crossings made in the current puzzle; createLevelScene resets it to 0 and countMove shows it
   * in movesText.
   */
  int moveCount;
  Boolean isCrossing;
  Boolean isGameOver;
  Boolean isLevelComplete;
  Boolean isPaused;
  Boolean canMove;
  int selectedIndex;
  ArrayList<String> selectedItems;
  /**
   * Forbidden pairs for puzzle index 0. ruleBroken joins two codes left behind and looks the
   * result up here; because both orders are listed, such as "CS" and "SC", the order of the bank
   * list does not matter.
   */
  String[] unsafePairs;
  String lastMove;
  Boolean hintShown;
  int[] bankCounts;
  int[] boatCounts;
  int selectedSlot;
  /**
   * Two boat seats holding item codes, "" when empty. moveItem fills seat 0 first; seat 0 is drawn
   * 80 px and seat 1 135 px left of the boat's right edge.
   */
  String[] boatSeats;
  String[] rightSlots;
  List leftGroup;
  List rightGroup;
  Boolean answerShown;
  Boolean helpShown;
  Boolean lockShown;
  Boolean resultShown;
  Boolean gameOverShown;
  Boolean completedShown;
  Boolean leftSideFree;
  Boolean rightSideFree;
  Boolean boatFree;
  Boolean redOnBoat;
  Boolean blueOnBoat;
  Boolean yellowOnBoat;
  Boolean redCrossed;
  Boolean blueCrossed;
  Boolean yellowCrossed;
  Boolean codeEntered;
  Boolean levelUnlocked;
  /**
   * Matched by index with wifeCodes, so "R1" goes with "R2", "B1" with "B2" and "Y1" with "Y2".
   * unsafeBank relies on this order for puzzle index 2.
   */
  String[] husbandCodes;
  String[] wifeCodes;
  int tapCount;
  Boolean atMainScreen;
  Boolean firstLaunch;
  Boolean adShown;
  /**
   * Zero-based puzzle index, 0 to 8. The page button logged as Puzzle n opens index n-1, and the
   * result scene uses this index for progress, replay and next.
   */
  int currentLevel;
  /**
   * Set after the share chooser opens, so the next onResume starts the answer button's pulse when
   * the user comes back. showSolutionDialog clears it.
   */
  private boolean pulseEnabled;
  /**
   * True while the player may act. Item taps, frog taps and the go button check it; sailBoat
   * clears it for the 2 s crossing, and a lost or finished puzzle clears it for good.
   */
  boolean gameRunning;
  /**
   * True while a level-select page is shown; onBackPressed then leaves the activity instead of
   * returning to page one.
   */
  boolean levelPageShown;
  private int lastTouchX;
  private String pendingAction;
  boolean soundEnabled;
  private int rewardCount;
  private boolean rewardEarned;
  private boolean videoLoading;
  private boolean showInterstitial;
  private int maxLevel;
  public TextureRegion frame0Region;
  public TextureRegion frame7Region;
  public TextureRegion frame8Region;
  private TextureRegion houseRegion;
  private Font textFont;
  private CameraScene resultScene;
  Sprite resultBackground;
  public TextureRegion gameOverTitleRegion;
  /**
   * Outcome handed to createResultScene: true opens the game-over branch, false the success
   * branch. The delayed tasks read it when they run, so it must not change during the 300 ms wait.
   */
  Boolean gameLost;
  /**
   * Which bank the boat is at. Every level starts with it on the right, and sailBoat flips it when
   * the crossing ends.
   */
  boolean boatAtRight;
  private BitmapTextureAtlas textureAtlas;
  /**
   * Codes of the frogs that start on the left and hop rightwards (step +1) in puzzle index 4. A
   * frog keeps its side for the whole puzzle, wherever it stands.
   */
  ArrayList<String> leftSideFrogs;
  /**
   * Codes of the frogs that start on the right and hop leftwards (step -1).
   */
  ArrayList<String> rightSideFrogs;
  /**
   * Side of each frog in checkSolution, in pillar order with the gap skipped: 0 for a left frog, 1
   * for a right frog.
   */
  int[] frogPositions;
  /**
   * Seven pillar slots, left to right, each holding a frog code or "-1" for the single empty
   * pillar. hopFrog swaps a frog with the gap, and checkSolution reads the result.
   */
  ArrayList<String> frogSlots;
  /**
   * Item codes of the current boat level, in order. A code's index is both its place in the
   * regions table and its spot on either bank.
   */
  private List<String> levelCodes;
  /**
   * Sprite for each item code of the current level, so sailBoat can find a rider's sprite from the
   * code in its seat.
   */
  final HashMap<String, Sprite> itemSprites = new HashMap<>();

  /**
   * Starts with sound on and no level running. Scenes, textures and preferences stay null until
   * the engine callbacks and scene builders create them.
   */
  public SplashActivity() {
    moveCount = 0;
    isCrossing = false;
    isGameOver = false;
    isLevelComplete = false;
    isPaused = false;
    canMove = true;
    selectedIndex = -1;
    selectedItems = new ArrayList<>();
    unsafePairs = new String[]{"CS", "SC", "LS", "SL"};
    lastMove = "";
    hintShown = false;
    // Two counters each. The same two-element shape is used for boatSeats and rightSlots below.
    bankCounts = new int[]{0, 0};
    boatCounts = new int[]{0, 0};
    selectedSlot = -1;
    boatSeats = new String[]{"", ""};
    rightSlots = new String[]{"", ""};
    leftGroup = new ArrayList<>();
    rightGroup = new ArrayList<>();
    answerShown = false;
    helpShown = false;
    lockShown = false;
    resultShown = false;
    gameOverShown = false;
    completedShown = false;
    leftSideFree = true;
    rightSideFree = true;
    boatFree = true;
    redOnBoat = false;
    blueOnBoat = false;
    yellowOnBoat = false;
    redCrossed = false;
    blueCrossed = false;
    yellowCrossed = false;
    codeEntered = false;
    levelUnlocked = false;
    husbandCodes = new String[]{"R1", "B1", "Y1"};
    wifeCodes = new String[]{"R2", "B2", "Y2"};
    tapCount = 0;
    atMainScreen = false;
    firstLaunch = true;
    adShown = false;
    currentLevel = 0;
    pulseEnabled = false;
    gameRunning = false;
    levelPageShown = false;
    lastTouchX = -100;
    pendingAction = "";
    soundEnabled = true;
    rewardCount = 0;
    rewardEarned = false;
    videoLoading = false;
    showInterstitial = true;
    maxLevel = 9;
  }

  // Leaves the app from the main screen, otherwise returns to the first page.
  @Override public void onBackPressed() {
    // levelPageShown is set by the page builders and cleared by createLevelScene, so from a puzzle
    // or a result scene Back returns to page one.
    if (levelPageShown) {
      super.onBackPressed();
    } else {
      mainScene.clearChildScene();
      // The HUD boat is detached too; otherwise it would stay drawn over page one.
      hud.detachChild(boatSprite);
      mainScene.setChildScene(createPageOne());
      // The track is paused only when the sound setting is on; createLevelScene plays it again
      // when a level opens with sound on.
      if (preferences.readBoolean("sound_status") && backgroundMusic != null) {
        if (backgroundMusic.isPlaying())
          backgroundMusic.pause();
      }
    }
  }

  /**
   * Runs once the scene has loaded. The analytics instance kept here is used by the page buttons
   * and result buttons to log events, so those handlers need this to have run first.
   */
  @Override public void onLoadComplete() {
    System.out.println("method : onLoadComplete");
    mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
    getResources().getString(R.string.rewarded_video_id);
    MobileAds.getRewardedVideoAdInstance(this);
  }

  /**
   * Every scene coordinate uses this 1024 by 576 camera space, where x 512 and y 288 are the
   * middle and are used to centre panels. FillResolutionPolicy stretches it over the whole screen.
   */
  @Override public Engine onLoadEngine() {
    System.out.println("method : onLoadEngine");
    camera = new Camera(0.0F, 0.0F, 1024.0F, 576.0F);
    EngineOptions options = new EngineOptions(true, EngineOptions.ScreenOrientation.LANDSCAPE,
        new FillResolutionPolicy(), camera).setNeedsMusic(true).setNeedsSound(true);
    // Touch callbacks run on the engine's update thread, so touch handlers can swap child scenes
    // on the same thread that updates the scene tree.
    options.getTouchOptions().setRunOnUpdateThread(true);
    return new Engine(options);
  }

    /**
     * Loads every asset once. The atlases and regions created here are shared by all the scenes
     * built later.
     */
    @Override
    public void onLoadResources() {
        System.out.println("method : onLoadResources");
        FontFactory.setAssetBasePath("font/");
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");

        // This method and onResume both create the helper only when it is missing, so whichever
        // runs first creates it and the other reuses it.
        if(preferences ==null)
            preferences = new PrefsHelper(this);


        MusicFactory.setAssetBasePath("");
        // If a music file fails to load, the stack trace is printed and loading goes on; whichever
        // of the two was not created stays null.
        try {
            buttonSound = MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), this, "button.mp3");
            backgroundMusic = MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), this, "bg_sound.mp3");

            // The click sound plays once per call, and the background track loops until it is
            // paused.
            buttonSound.setLooping(false);
            backgroundMusic.setLooping(true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            System.out.println("in try");
            // Atlas sizes are powers of two. Each region below is drawn into its atlas at the
            // pixel offset given, so an image must end before the next offset in its row or
            // column, or it overlaps its neighbour.
            frameAtlas = new BitmapTextureAtlas(1024, 1024, TextureOptions.DEFAULT);
            menuAtlas = new BitmapTextureAtlas(2048, 2048, TextureOptions.DEFAULT);

            bg1Atlas = new BitmapTextureAtlas(2048, 2048, TextureOptions.DEFAULT);
            bg2Atlas = new BitmapTextureAtlas(2048, 2048, TextureOptions.DEFAULT);
            side1FrogAtlas = new BitmapTextureAtlas(2048, 2048, TextureOptions.DEFAULT);
            side2FrogAtlas = new BitmapTextureAtlas(2048, 2048, TextureOptions.DEFAULT);

            boyAtlas = new BitmapTextureAtlas(1024, 1024, TextureOptions.DEFAULT);
            moneyAtlas = new BitmapTextureAtlas(1024, 1024, TextureOptions.DEFAULT);
            spareAtlas = new BitmapTextureAtlas(1024, 1024, TextureOptions.DEFAULT);
            peopleAtlas = new BitmapTextureAtlas(1024, 1024, TextureOptions.DEFAULT);

            sideAtlas = new BitmapTextureAtlas(1024, 1024, TextureOptions.DEFAULT);
            mainAtlas = new BitmapTextureAtlas(2048, 2048, TextureOptions.DEFAULT);
            levelAtlas = new BitmapTextureAtlas(2048, 2048, TextureOptions.DEFAULT);

            titleAtlas = new BitmapTextureAtlas(2048, 2048, TextureOptions.DEFAULT);

            // The page thumbnails share one atlas on a 300 by 200 grid: x 0, 300 and 600 on y 0,
            // and x 0 and 300 on y 200.
            frame0Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(frameAtlas, this, "frame0.jpg", 0, 0);
            frame1Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(frameAtlas, this, "frame1.jpg", 300, 0);
            frame2Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(frameAtlas, this, "frame2.jpg", 600, 0);
            frame3Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(frameAtlas, this, "frame3.jpg", 0, 200);
            frame4Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(frameAtlas, this, "frame4.jpg", 300, 200);

            bg1Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(bg1Atlas, this, "bg1.jpg", 0, 0);
            bg2Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(bg2Atlas, this, "bg2.png", 0, 0);

            side1FrogRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(side1FrogAtlas, this, "side1_frog.png", 0, 0);
            side2FrogRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(side2FrogAtlas, this, "side2_frog.png", 0, 0);

            leftPanelTexture = BitmapTextureAtlasTextureRegionFactory.createFromAsset(sideAtlas, this, "side1.png", 0, 0);
            rightPanelTexture = BitmapTextureAtlasTextureRegionFactory.createFromAsset(sideAtlas, this, "side2.png", 512, 0);

            // Boat-level pieces share this 2048 atlas: props along y 0, and people, animals, the
            // pillar and the frogs along y 1024.
            letGoRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mainAtlas, this, "letgo1.png", 0, 0);
            boatRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mainAtlas, this, "boat.png", 250, 0);
            cabbageRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mainAtlas, this, "cabbage.png", 600, 0);
            shipRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mainAtlas, this, "ship.png", 750, 0);
            tigerRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mainAtlas, this, "tiger.png", 920, 0);
            manRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mainAtlas, this, "man.png", 1150, 0);
            devilRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mainAtlas, this, "devil.png", 1250, 0);

            man1Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mainAtlas, this, "man1.png", 0, 1024);
            woman1Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mainAtlas, this, "wo1.png", 100, 1024);
            man2Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mainAtlas, this, "man2.png", 200, 1024);
            woman2Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mainAtlas, this, "wo2.png", 300, 1024);
            man3Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mainAtlas, this, "man3.png", 400, 1024);
            woman3Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mainAtlas, this, "wo3.png", 500, 1024);

            humanRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mainAtlas, this, "human.png", 600, 1024);
            monkeyRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mainAtlas, this, "monkey.png", 700, 1024);
            gorillaRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mainAtlas, this, "gorilla.png", 850, 1024);
            pillarRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mainAtlas, this, "piller.png", 1000, 1024);
            leftFrogRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mainAtlas, this, "left_frog.png", 1350, 1024);
            rightFrogRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mainAtlas, this, "right_frog.png", 1650, 1024);

            backRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuAtlas, this, "back.png", 0, 0);
            replayRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuAtlas, this, "replay.png", 150, 0);
            helpRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuAtlas, this, "help.png", 300, 0);
            boatLayerRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuAtlas, this, "boat_layer.png", 500, 0);

            boatWithManRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuAtlas, this, "boat_with_man.png", 0, 150);
            answerRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuAtlas, this, "answer.png", 300, 150);
            homeRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuAtlas, this, "home.png", 500, 150);
            nextRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuAtlas, this, "next.png", 700, 150);

            backgroundRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuAtlas, this, "bg.png", 0, 700);

            gameOverRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(titleAtlas, this, "game_over.png", 0, 0);
            completedRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(titleAtlas, this, "completed.png", 0, 150);
            gameOverTitleRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(titleAtlas, this, "title.png", 0, 300);

            bannerTexture = BitmapTextureAtlasTextureRegionFactory.createFromAsset(titleAtlas, this, "select_title.png", 0, 900);
            lockTexture = BitmapTextureAtlasTextureRegionFactory.createFromAsset(titleAtlas, this, "puzzle_lock.png", 0, 1050);

            backgroundTexture = BitmapTextureAtlasTextureRegionFactory.createFromAsset(levelAtlas, this, "level_scene_bg.jpg", 0, 0);
            boyWeight1Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(boyAtlas, this, "boyweight1.png", 0, 0);
            boyWeight2Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(boyAtlas, this, "boyweight2.png", 100, 0);
            boyWeight3Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(boyAtlas, this, "boyweight3.png", 200, 0);
            boyWeight4Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(boyAtlas, this, "boyweight4.png", 300, 0);
            boyWeight5Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(boyAtlas, this, "boyweight5.png", 400, 0);
            boatWithWomanRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(boyAtlas, this, "boat_with_woman.png", 0, 150);
            oldWomanRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(boyAtlas, this, "old_woman.png", 500, 0);
            codeNumberRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(boyAtlas, this, "code_number.png", 600, 0);
            button8Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(boyAtlas, this, "button8.png", 300, 150);
            button13Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(boyAtlas, this, "button13.png", 450, 150);
            movesBgRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(boyAtlas, this, "movesBg.png", 600, 150);
            houseRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(boyAtlas, this, "house.png", 0, 300);

            mom1Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(peopleAtlas, this, "mom1.png", 0, 0);
            girl1Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(peopleAtlas, this, "girl1.png", 100, 0);
            mom2Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(peopleAtlas, this, "mom2.png", 200, 0);
            boy1Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(peopleAtlas, this, "boy1.png", 300, 0);

            policemanRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(peopleAtlas, this, "policeman.png", 400, 0);
            thiefRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(peopleAtlas, this, "thief.png", 500, 0);

            money1Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(moneyAtlas, this, "money1.png", 0, 0);
            money2Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(moneyAtlas, this, "money2.png", 100, 0);
            money3Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(moneyAtlas, this, "money3.png", 200, 0);

            moneyMan1Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(moneyAtlas, this, "money_man1.png", 300, 0);
            moneyMan3Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(moneyAtlas, this, "money_man3.png", 400, 0);
            moneyMan2Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(moneyAtlas, this, "money_man2.png", 500, 0);

            frame5Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(moneyAtlas, this, "frame5.jpg", 0, 150);
            frame6Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(moneyAtlas, this, "frame6.jpg", 300, 150);
            frame7Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(moneyAtlas, this, "frame7.jpg", 600, 150);

            frame8Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(moneyAtlas, this, "frame8.jpg", 0, 350);

            // A tiled region of two columns and one row; the sound button switches between tile 0
            // and tile 1.
            soundButtonRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(moneyAtlas, this, "sound_on_off_button.png", 0, 650, 2, 1);


            // The font face comes from assets. textFont, white at size 35, is the one used for the
            // moves counter.
            Typeface font2 = Typeface.createFromAsset(getAssets(), "COOPBL_0.TTF");

            final BitmapTextureAtlas textFontTexture1 = new BitmapTextureAtlas(512, 512, TextureOptions.BILINEAR);
            final BitmapTextureAtlas textFontTexture2 = new BitmapTextureAtlas(512, 512, TextureOptions.BILINEAR);

            textFont = new Font(textFontTexture1,font2, 35, true,Color.WHITE);
            new Font(textFontTexture2,font2, 35, true, Color.RED);

            // The font and its texture atlases must be loaded before text built with textFont can
            // be drawn.
            mEngine.getFontManager().loadFont(textFont);

            mEngine.getTextureManager().loadTexture(textFontTexture1);
            mEngine.getTextureManager().loadTexture(textFontTexture2);



        } catch (Exception e) {
            // A failure anywhere in the asset block is only printed, and any region not reached
            // stays null.
            System.out.println("in catch : "+e);
        }

        // All atlases go to the texture manager in one call, after every region has been placed in
        // them.
        this.getEngine().getTextureManager().loadTextures(frameAtlas, bg1Atlas, bg2Atlas, side1FrogAtlas, side2FrogAtlas, sideAtlas, mainAtlas, menuAtlas, levelAtlas, titleAtlas,
                boyAtlas, spareAtlas, moneyAtlas, peopleAtlas);
    }


    /**
     * Initialises the mobile ads library with the app id resource, then returns the root scene,
     * which opens on page one.
     */
    @Override
    public Scene onLoadScene() {
        MobileAds.initialize(this, this.getResources().getString(R.string.app_id));

        System.out.println("method : onLoadScene");
        return buildMainScene();

    }

    /**
     * Pauses the looping track when sound is on, so it does not keep playing while the activity is
     * in the background.
     */
    @Override
    protected void onPause() {
        super.onPause();

        if (preferences.readBoolean("sound_status")) {
            if (backgroundMusic != null) {
                if (backgroundMusic.isPlaying()) {
                    backgroundMusic.pause();
                }
            }
        }
    }

    /**
     * Resumes the track only when the setting is on; with sound off it stays paused.
     */
    @Override
    protected void onResume() {
        super.onResume();

        System.out.println("background play : "+backgroundMusic+" : ");
        if (preferences ==null)
            preferences = new PrefsHelper(this);


        if (preferences.readBoolean("sound_status")) {
            if (backgroundMusic != null)
                backgroundMusic.resume();
        }

        // Set after the share step, this makes the answer button pulse. Each ScaleModifier runs
        // 0.5 s, growing from 0.8 to 0.9 and then shrinking back, so one loop takes 1 s and
        // repeats until showSolutionDialog clears it. scaledSprite must already exist here, which
        // holds once a puzzle scene has been built.
        if(pulseEnabled){
            SequenceEntityModifier sequenceEntityModifier = new SequenceEntityModifier(new ScaleModifier(0.5f, 0.8f, 0.9f, 0.8f, 0.9f),
                    new ScaleModifier(0.5f, 0.9f, 0.8f, 0.9f, 0.8f));

            LoopEntityModifier infinityModifier = new LoopEntityModifier(sequenceEntityModifier);
            scaledSprite.registerEntityModifier(infinityModifier);
        }
        System.out.println("onResume");
    }

    /**
     * Creates the root scene and the HUD, binds the HUD to the camera, and shows page one as the
     * first child scene.
     */
    private Scene buildMainScene() {
        mainScene = new Scene();
        hud = new HUD();
        camera.setHUD(hud);
        mainScene.setChildScene(createPageOne());
        return mainScene;
    }


/**
 * Builds the first level-select page: six 321 by 200 thumbnails in two rows below the banner, at x
 * 15, 351 and 687 (336 apart). The button for index n works only when level_solved is at least
 * n-1, and a lock image covers it otherwise; with level_solved 2, indices 0 to 3 open and 4 and 5
 * stay locked. levelSolved is read once here, so the page must be rebuilt to show new unlocks.
 */
private Scene createPageOne() {
		
		levelPageShown = true;
		
		// init camera scene
		cameraScene = new CameraScene(camera);
		
		backgroundSprite = new Sprite(0,0,backgroundTexture);
		cameraScene.attachChild(backgroundSprite);
		
		// Centred horizontally at x = 512 minus half the banner's width, so a 600 px banner starts
		// at 212.
		banner = new Sprite(512-bannerTexture.getWidth()/2,0,bannerTexture);
		cameraScene.attachChild(banner);
		
		// Highest zero-based puzzle index solved, as written by createResultScene. Any value below
		// 0 leaves only the first puzzle open.
		final int levelSolved = preferences.readIntOrMinusOne("level_solved");
		
		System.out.println("Level Solved : "+levelSolved);
		
		//level 1
		level1Button = new Sprite(15,banner.getHeight(),321,200,frame0Region) {			
			
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				// The tap counts on release. Returning false marks the touch as not handled, so
				// other touch areas are still checked.
				if(pSceneTouchEvent.isActionUp()){
					
					buttonSound.play();
					// The scene switch waits 500 ms after the click sound starts, then runs on the
					// engine's update thread. createLevelScene takes the 0-based puzzle index, one less
					// than the logged puzzle number.
					runOnUpdateThreadLater(new TimerTask() {
						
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
				// Index 1 needs level_solved of at least 0, meaning the first puzzle has been
				// solved.
				if(pSceneTouchEvent.isActionUp() && levelSolved>=0){
					
					buttonSound.play();
					runOnUpdateThreadLater(new TimerTask() {
						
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
		
		// The lock is attached after the thumbnail, so it is drawn on top. Its handler does
		// nothing; the thumbnail's own check is what keeps the puzzle closed.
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
					runOnUpdateThreadLater(new TimerTask() {
						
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
					runOnUpdateThreadLater(new TimerTask() {
						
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
					runOnUpdateThreadLater(new TimerTask() {
						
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
					runOnUpdateThreadLater(new TimerTask() {
						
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
 * Builds the second page in the same way for indices 6 to 8, in one row below the banner, each
 * needing level_solved of at least its index minus one. The level2Button and level3Button fields
 * are reused for indices 7 and 8, and the arrow at the top left returns to page one.
 */
private Scene createPageTwo() {
	
	levelPageShown = true;
	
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
				runOnUpdateThreadLater(new TimerTask() {
					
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
				runOnUpdateThreadLater(new TimerTask() {
					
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
				runOnUpdateThreadLater(new TimerTask() {
					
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
	// Stops the answer button's pulse. Detaching and re-attaching moves it to the end of
	// cameraScene2's children, so it draws above the rest, and it is left at scale 0.8, the low
	// end of the pulse.
	scaledSprite.clearEntityModifiers();
	cameraScene2.detachChild(scaledSprite);
	cameraScene2.attachChild(scaledSprite);
	scaledSprite.setScale(0.8f);
	scaledSprite.setScale(0.8f);
    // The dialog gets its content from these arguments. false is passed for the instructions shown
    // on entry and by the help button; true comes from the answer button once the answer is
    // unlocked.
    FragmentManager fm = getFragmentManager();
    DialogFragment newFragment = new InstructionsDialog();
    Bundle args = new Bundle();
    args.putInt("puzzle", level_no);
    args.putBoolean("solution", solution);
    newFragment.setArguments(args);
    newFragment.show(fm, "dialog");
    // Cleared so the next onResume does not restart the pulse.
    pulseEnabled = false;
}

/**
 * Builds the end-of-puzzle scene over the level artwork, with a panel centred on (512, 288).
 * gameOver true offers home and replay. false records progress and offers home plus next, or only
 * home after the last puzzle, index 8. The music is paused at the end, and the next level restarts
 * it if sound is on.
 */
Scene createResultScene(Boolean gameOver){
	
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
	
	// Centred on the camera: x = 512 minus half the panel's width, y = 288 minus half its height.
	resultPanel = new Sprite(512-gameOverRegion.getWidth()/2,288-gameOverRegion.getHeight()/2,gameOverRegion);
	resultScene.attachChild(resultPanel);
	
	System.out.println("game overr : "+currentLevel+" : "+preferences.readBoolean("game_over_interstitial_"+currentLevel)+" : "+gameOver);
	
	if(gameOver){
		
		//remember the first game over of this level
		if(!preferences.readBoolean("game_over_interstitial_"+currentLevel)){
			preferences.writeBoolean("game_over_interstitial_"+currentLevel, true);
		}
		
		// The title sits 120 px right of and 30 px below the panel's top left corner, and the
		// buttons go 30 px below the title.
		titleSprite = new Sprite(resultPanel.getX()+120,resultPanel.getY()+30,gameOverTitleRegion);
		resultScene.attachChild(titleSprite);
		
		
		//menu -> 1st level scene
		menuButton = new Sprite(392,titleSprite.getY()+titleSprite.getHeight()+30,homeRegion) {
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
		
		//retry level
		replayButton = new Sprite(532,titleSprite.getY()+titleSprite.getHeight()+30,replayRegion) {
			@Override
		  public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		    // Replay logs the level index in both event names, then rebuilds the level with
		    // fromMenu false, so the instructions are not shown again.
		    if (pSceneTouchEvent.isActionUp()) {
		    	System.out.println("replay level : "+currentLevel);
		    	MessageHelper.logEvent("GameOver_replay"+currentLevel);
		    	Bundle bundle = new Bundle();
		    	bundle.putString("GamePlay_replay"+currentLevel, "GamePlay_replay"+currentLevel);
		    	mFirebaseAnalytics.logEvent("GamePlay_replay"+currentLevel, bundle);
		    	buttonSound.play();
		    	// For index 7 these two steps are skipped here. createLevelScene starts with
		    	// clearHud, which detaches the boat anyway, and setChildScene replaces the result
		    	// scene.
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
		// level_solved only grows, and it is no longer written once it reaches 8. Finishing index
		// 3 with 2 stored writes 3, while replaying index 1 leaves the stored 2. Afterwards
		// level_solved is at least currentLevel, which is exactly the page check for index
		// currentLevel+1, so the next button never opens a locked puzzle.
		if(level_solved<8){
			if(currentLevel>level_solved){
				preferences.writeInt("level_solved", currentLevel);
			}
		}
		
		congratsSprite = new Sprite(resultPanel.getX()+120,resultPanel.getY()+30,completedRegion);
		resultScene.attachChild(congratsSprite);

		// Index 8 is the last puzzle, so only a centred home button is offered.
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
			    	// The HUD boat is detached here except on indices 4 and 7; createLevelScene's
			    	// clearHud detaches the current boat in every case before it builds the next
			    	// level.
			    	if(currentLevel!=4 && currentLevel!=7)
			    		hud.detachChild(boatSprite);
					SplashActivity.this.mainScene.clearChildScene();
			    	mainScene.setChildScene(createLevelScene(currentLevel+1, false));
			    	// createLevelScene has already set currentLevel to the new index, and the 1 is
			    	// appended as text, so finishing index 3 logs "RC Next Puzzle 41".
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
	
	if(preferences.readBoolean("sound_status") && backgroundMusic !=null){
		 if(backgroundMusic.isPlaying())
       		backgroundMusic.pause();
	}
	
	
	return resultScene;
}

//shows the result scene once six items are on the left
public void showResultIfAllAcross(){
	// The fixed 6 matches the six codes createLevelScene lists for indices 5 to 8. Index 0 does
	// not come here, because moveItem sends it straight to showResultLater.
	System.out.println("items on left : "+leftBankItems.size());
	if(leftBankItems.size()==6){
		boatMoving = false;
		// gameLost is passed as the gameOver flag below, so setting it false here always
		// opens the success branch of the result scene.
		gameLost = false;
		// The scene change runs 300 ms later on the engine's update thread.
		runOnUpdateThreadLater(new TimerTask() {
			
			@Override
			public void run() {
				// The boat's modifiers are cleared and it leaves the HUD. The replacement takes
				// the old sprite's x and y, which are read before the field is reassigned, and it
				// goes on cameraScene2, so it no longer draws above the result scene.
				boatSprite.clearEntityModifiers();
				hud.detachChild(boatSprite);
				boatSprite = new Sprite(boatSprite.getX(),boatSprite.getY(),boatRegion);
				cameraScene2.attachChild(boatSprite);
				SplashActivity.this.mainScene.setChildScene(createResultScene(gameLost));
			}
		}, 300);
	}
}


	/**
	 * Plays the click and moves the sprite to the coordinate pair for slotNumber 0 to 6; any other
	 * number moves nothing, though the click still plays. Detaching and re-attaching makes the
	 * sprite the last child of cameraScene2, so it draws over the pillars and the other frogs.
	 */
	private void moveSpriteToSlot(Sprite sprite, int slotNumber, float slot0X, float slot0Y, float slot1X, float slot1Y, float slot2X, float slot2Y, float slot3X, float slot3Y, float slot4X, float slot4Y, float slot5X, float slot5Y, float slot6X, float slot6Y) {

		buttonSound.play();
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
	 * bank end the game (gameLost true). A "-1" exactly in the middle, with three
	 * right-bank frogs before it and three left-bank frogs after it, finishes the puzzle
	 * (gameLost false).
	 */
	private void checkSolution(ArrayList<String> frogSolution, int direction) {

		gameLost = false;

		// Six entries for the seven slots: one per frog, with the gap skipped.
		frogPositions = new int[frogSolution.size() - 1];

		// Direction 0 follows a left frog's hop and tests for a loss only once the gap has reached
		// slot 0. Direction 1 follows a right frog and tests only a gap at slot 6.
		if (direction == 0) {

			System.out.println("checking sol : " + frogSolution.size() + " " + frogSolution.get(0));

			if (frogSolution.get(0).equals("-1")) {
				for (int j = 1; j < frogSolution.size(); j++) {

					if (leftSideFrogs.contains(frogSolution.get(j)))
						frogPositions[j - 1] = 0;

					else if (rightSideFrogs.contains(frogSolution.get(j)))
						frogPositions[j - 1] = 1;

					System.out.println("frogs pos : " + j + " " + frogPositions[j - 1]);
				}

				// Any two neighbours with the same side lose. With the gap on slot 0,
				// "R1","L1","R2","L2","R3","L3" maps to 1 0 1 0 1 0 and passes, while "L1","L2"
				// next to each other gives 0 0 and ends the game.
				for (int k = 0; k < frogPositions.length - 1; k++) {

					if (frogPositions[k] == frogPositions[k + 1]) {


						System.out.println("GAME OVER");

						gameLost = true;
						gameRunning = false;


						TimerTask task = new TimerTask() {
							@Override
							public void run() {

								// This runs on the update thread after 300 ms and reads the field
								// at that time, not at scheduling time.
								mainScene.setChildScene(createResultScene(gameLost));
							}

						};
						runOnUpdateThreadLater(task, 300);


						break;
					}
				}
			}

		} else if (direction == 1) {


			System.out.println("checking sol : " + frogSolution.size() + " " + frogSolution.get(frogSolution.size() - 1));

			if (frogSolution.get(frogSolution.size() - 1).equals("-1")) {
				for (int j = 0; j < frogSolution.size() - 1; j++) {

					if (leftSideFrogs.contains(frogSolution.get(j)))
						frogPositions[j] = 0;

					else if (rightSideFrogs.contains(frogSolution.get(j)))
						frogPositions[j] = 1;

					System.out.println("frogs pos : " + j + " " + frogPositions[j]);
				}

				for (int k = 0; k < frogPositions.length - 1; k++) {

					if (frogPositions[k] == frogPositions[k + 1]) {


						gameLost = true;
						System.out.println("GAME OVER");
						gameRunning = false;


						TimerTask task = new TimerTask() {
							@Override
							public void run() {

								mainScene.setChildScene(createResultScene(gameLost));
							}

						};
						runOnUpdateThreadLater(task, 300);


						break;
					}
				}
			}

		}

		System.out.println("frogs half : " + frogSolution.size() / 2);
		// 7 / 2 is 3 in integer division, so the loops count slots 0 to 2 and 4 to 6. The gap
		// cannot be on slot 0 or 6 and on slot 3 at once, so each call schedules at most one of
		// the loss and finish tasks.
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


			if ((rightSideGoodFrogCount == 3) && (leftSideGoodFrogCount == 3) && rightSideGoodFrogCount != 0 && leftSideGoodFrogCount != 0) {

				System.out.println("game finished");
				gameRunning = false;
				gameLost = false;


				TimerTask task = new TimerTask() {
					@Override
					public void run() {

						mainScene.setChildScene(createResultScene(gameLost));
					}

				};
				runOnUpdateThreadLater(task, 300);


			}
		}
	}

	/**
	 * When online, the share step runs at once. When offline, InternetHelper shows its settings
	 * dialog and the answer stays locked until a later attempt succeeds.
	 */
	@Override
	public void onWatchConfirmed() {


		InternetHelper internetHelper = new InternetHelper(this);
		if (internetHelper.isOnline()) {
			shareViaWhatsApp(this);
		} else {
			internetHelper.showInternetSettingsDialog();
		}

	}


	/**
	 * Shares a fixed plain-text message plus a store address built from this app's package name,
	 * restricted to one messaging app's package. Once the chooser starts, it sets pulseEnabled and
	 * writes the key "ans" plus the index, so the answer unlocks as soon as the chooser opens. For
	 * index 3 the key "ans3" gets 3, and index 0 stores 0, which the answer button accepts because
	 * only -1 counts as locked.
	 */
	public void shareViaWhatsApp(final Activity activity) {

		MessageHelper.logEvent(getResources().getString(R.string.whatsapp_share));
		String text = "River Crossing Puzzles in marathi \u0905\u0945\u092a \u0921\u093e\u0909\u0928\u0932\u094b\u0921 \u0915\u0930\u093e \u0906\u0923\u093f \u092e\u0928\u094b\u0930\u0902\u091c\u0915 \u0915\u094b\u0921\u0940 \u0938\u094b\u0921\u0935\u093e  -" +
				" \n https://play.google.com/store/apps/details?id=" + activity.getPackageName();

		PackageManager pm = getPackageManager();
		try {

			Intent waIntent = new Intent(Intent.ACTION_SEND);
			waIntent.setType("text/plain");

			// throws NameNotFoundException when WhatsApp is not installed
			pm.getPackageInfo("com.whatsapp", PackageManager.GET_META_DATA);
			// Restricting the intent to this package makes the chooser offer only that app.
			waIntent.setPackage("com.whatsapp");

			waIntent.putExtra(Intent.EXTRA_TEXT, text);
			startActivity(Intent.createChooser(waIntent, "Share with"));

			pulseEnabled = true;

			System.out.println("puzzlenumber 2 : " + currentLevel);

			preferences.writeInt("ans" + currentLevel, currentLevel);

		} catch (PackageManager.NameNotFoundException e) {
			// Reached when the package is not installed: a short toast is shown and nothing is
			// unlocked.
			Toast.makeText(this, "\u0924\u0941\u092e\u091a\u094d\u092f\u093e\u0915\u0921\u0947 \u0935\u094d\u0939\u093e\u091f\u094d\u0938\u0905\u0945\u092a \u0928\u093e\u0939\u0940", Toast.LENGTH_SHORT).show();
		}

	}


	/**
	 * Rewrites each decimal digit with the entry of the marathi_numbers resource array at the
	 * digit's index in english_numbers, so the two arrays must list the digits in matching order.
	 * A negative value is made positive first and gets its minus sign back at the end, so -12
	 * becomes a minus sign followed by the entries for "1" and "2".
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

		// Each digit becomes a one-character string so it can be found with indexOf in the english
		// array.
		for (int i = 0; i < chars.length; i++) {
			numbersArray[i] = String.valueOf(chars[i]);
		}

		String marathiNumber = "";

		for (String aNumbersArray : numbersArray) {


			// A digit missing from english_numbers gives index -1 and the array access below
			// throws, so that array must hold each of "0" to "9" as a single character.
			int index = Arrays.asList(englishNum).indexOf(aNumbersArray);

			marathiNumber += marathiNum[index];
		}

		return negative ? "-" + marathiNumber : marathiNumber;
	}


	/**
	 * Builds puzzle level (0 to 8) as cameraScene2, with the boat on the HUD (on puzzle 8 the boat's
	 * base and touch area are on cameraScene2). From the page buttons
	 * (fromMenu) the puzzle's text is shown first.
	 */
	Scene createLevelScene(int level, boolean fromMenu) {

		// The previous level's HUD boat goes first; boatSprite still refers to it at this point.
		clearHud();
		currentLevel = level;
		levelPageShown = false;
		// Every level starts with play allowed, the boat on the right, zero moves and empty seats,
		// and addItem then puts every item in rightBankItems.
		gameRunning = true;
		boatAtRight = true;
		moveCount = 0;
		puzzleItems = new PuzzleItems();
		leftBankItems = new ArrayList<>();
		rightBankItems = new ArrayList<>();
		boatSeats = new String[]{"", ""};
		itemSprites.clear();

		cameraScene2 = new CameraScene(camera);
		backgroundSprite = new Sprite(0, 0, backgroundRegion);
		cameraScene2.attachChild(backgroundSprite);

		// Index 4 is the frog puzzle: no banks, boat, go button or moves counter, only pillars and
		// frogs plus the shared buttons below.
		if (level == 4) {
			createFrogs();
		} else {
			leftPanel = new Sprite(0, 0, leftPanelTexture);
			rightPanel = new Sprite(674, 0, rightPanelTexture);
			cameraScene2.attachChild(leftPanel);
			cameraScene2.attachChild(rightPanel);

			// Every item starts on the right bank, each on its own spot.
			levelCodes = level < 4 ? puzzleItems.getItemList(level) : Arrays.asList(level == 6 ? new String[]{"M1", "G1", "M2", "B1", "P", "T"}
					: level == 7 ? new String[]{"M1", "M2", "M3", "B1", "B2", "B3"} : new String[]{"W", "B1", "B2", "B3", "B4", "B5"});
			// The row for the level lists the images in the same order as levelCodes, so a row
			// must be at least as long as the level's item list. Row 4 is null because the frog
			// puzzle skips this loop, and row 8 reuses row 5's images, since both levels use "W"
			// and "B1" to "B5".
			TextureRegion[][] regions = {{cabbageRegion, shipRegion, tigerRegion},
					{humanRegion, humanRegion, humanRegion, devilRegion, devilRegion, devilRegion},
					{man1Region, woman1Region, man2Region, woman2Region, man3Region, woman3Region},
					{humanRegion, humanRegion, humanRegion, gorillaRegion, monkeyRegion, monkeyRegion}, null,
					{oldWomanRegion, boyWeight1Region, boyWeight2Region, boyWeight3Region, boyWeight4Region, boyWeight5Region},
					{mom1Region, girl1Region, mom2Region, boy1Region, policemanRegion, thiefRegion},
					{moneyMan1Region, moneyMan2Region, moneyMan3Region, money1Region, money2Region, money3Region}, null};
			regions[8] = regions[5];
			for (int i = 0; i < levelCodes.size(); i++) {
				addItem(levelCodes.get(i), regions[level][i], i);
			}

			// The boat starts at the right bank, at 674 - 120 = 554.
			float boatX = rightPanel.getX() - 120;
			// On index 7 the boat itself is the touch area, in place of a go button. It is built
			// as a BoatTouchSprite from the seats, both bank lists and the two code groups, over a
			// separate boat layer image.
			if (level == 7) {
				moneyMan1Sprite = itemSprites.get("M1");
				moneyMan2Sprite = itemSprites.get("M2");
				moneyMan3Sprite = itemSprites.get("M3");
				money1Sprite = itemSprites.get("B1");
				money2Sprite = itemSprites.get("B2");
				money3Sprite = itemSprites.get("B3");
				boatLayerSprite = new Sprite(boatX, 440, boatLayerRegion);
				cameraScene2.attachChild(boatLayerSprite);
				boatSprite = new BoatTouchSprite(this, boatX, 400, boatRegion, boatSeats, new String[]{"M1", "M2", "M3"},
						rightBankItems, new String[]{"B1", "B2", "B3"}, leftBankItems);
				// Registered on the puzzle scene, so it takes touches only while that scene is
				// shown.
				cameraScene2.registerTouchArea(boatSprite);
			} else {
				// Index 0 uses its own boat image. This goes with moveItem keeping seat 1 from
				// being used and with sailBoat letting index 0 sail with no rower.
				boatSprite = new Sprite(boatX, 400, level == 0 ? boatWithManRegion : boatRegion);
				letGoSprite = new Sprite(462, 496, letGoRegion) {
					@Override
					public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
						if (pSceneTouchEvent.isActionUp())
							sailBoat();
						return true;
					}
				};
				cameraScene2.attachChild(letGoSprite);
				cameraScene2.registerTouchArea(letGoSprite);
			}
			// Attached to the HUD on every boat level, so leaving the level must detach it again,
			// which clearHud does.
			hud.attachChild(boatSprite);

			movesBgSprite = new Sprite(860, 10, movesBgRegion);
			cameraScene2.attachChild(movesBgSprite);
			// The counter starts at 0, written in the resource digits, and can hold five
			// characters.
			movesText = new ChangeableText(900, 20, textFont, toMarathiNumber(0), 5);
			cameraScene2.attachChild(movesText);
		}

		// Home pauses the music whatever the sound setting, and it detaches the boat before page
		// one is built.
		homeButton = new Sprite(10, 10, 80, 80, homeRegion) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionUp()) {
					buttonSound.play();
					clearHud();
					if (backgroundMusic.isPlaying())
						backgroundMusic.pause();
					mainScene.clearChildScene();
					mainScene.setChildScene(createPageOne());
				}
				return true;
			}
		};
		// Replay rebuilds the level with fromMenu false, so the instructions dialog does not open
		// again.
		replayButton = new Sprite(100, 10, 80, 80, replayRegion) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionUp()) {
					buttonSound.play();
					mainScene.clearChildScene();
					mainScene.setChildScene(createLevelScene(currentLevel, false));
				}
				return true;
			}
		};
		helpButton = new Sprite(190, 10, 80, 80, helpRegion) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionUp())
					showSolutionDialog(currentLevel, false);
				return true;
			}
		};
		// The answer is shown once it was unlocked by sharing; until then the watch dialog asks for it.
		scaledSprite = new Sprite(280, 10, 80, 80, answerRegion) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionUp()) {
					if (preferences.readIntOrMinusOne("ans" + currentLevel) != -1)
						showSolutionDialog(currentLevel, true);
					else
						new WatchAnswerDialog().show(getFragmentManager(), "watch");
				}
				return true;
			}
		};
		// Tile 0 shows sound on, tile 1 sound off.
		final AnimatedSprite soundButton = new AnimatedSprite(370, 10, soundButtonRegion) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionUp()) {
					// The stored setting is flipped and saved first, and the tile and the music
					// then follow the new value.
					boolean soundOn = !preferences.readBoolean("sound_status");
					preferences.writeBoolean("sound_status", soundOn);
					setCurrentTileIndex(soundOn ? 0 : 1);
					if (soundOn)
						backgroundMusic.play();
					else
						backgroundMusic.pause();
				}
				return true;
			}
		};
		soundButton.setCurrentTileIndex(preferences.readBoolean("sound_status") ? 0 : 1);
		soundButton.setWidth(80);
		soundButton.setHeight(80);
		// The five buttons are attached after the level content, so they draw on top, and each is
		// registered for touch.
		for (Sprite button : new Sprite[]{homeButton, replayButton, helpButton, scaledSprite, soundButton}) {
			cameraScene2.attachChild(button);
			cameraScene2.registerTouchArea(button);
		}
		// Music starts with the level only when sound is on; pages and result scenes pause it.
		if (preferences.readBoolean("sound_status"))
			backgroundMusic.play();

		// When the level is entered from a page, its instructions open over the new scene.
		if (fromMenu)
			showSolutionDialog(level, false);
		return cameraScene2;
	}

	// The HUD boat belongs to one level only. Puzzle 8's boat base and touch area are on
	// cameraScene2, so they go with that scene.
	private void clearHud() {
		hud.detachChild(boatSprite);
	}

	/**
	 * Called once per crossing. The text is rebuilt through toMarathiNumber, so 12 moves show the
	 * resource digits for 1 and 2. movesText exists only on boat levels, and its five-character
	 * capacity covers counts up to 99999.
	 */
	void countMove() {
		moveCount++;
		movesText.setText(toMarathiNumber(moveCount));
	}

	// An item on spot i of the right bank. A tap moves it between the boat's bank and a free seat.
	private void addItem(final String code, TextureRegion region, int spot) {
		// Right-bank spots fill three per row, 100 px apart from x 700, and the rows are 130 px
		// apart from y 130, so spot 4 is at (800, 260).
		Sprite item = new Sprite(700 + spot % 3 * 100, 130 + spot / 3 * 130, region) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// Taps are ignored while gameRunning is false, which covers a crossing and a
				// finished or lost puzzle.
				if (pSceneTouchEvent.isActionUp() && gameRunning)
					moveItem(code, this);
				return true;
			}
		};
		// Codes are map keys, so the codes within a level must differ; with a repeated code, only
		// the last sprite could be found by its code.
		rightBankItems.add(code);
		itemSprites.put(code, item);
		cameraScene2.attachChild(item);
		cameraScene2.registerTouchArea(item);
	}

	/**
	 * Moves one item between the bank the boat is at and a seat. A seated item steps off onto that
	 * bank, and an item on that bank boards if a seat is free. An item on the far bank stays where
	 * it is, though the click still plays.
	 */
	private void moveItem(String code, Sprite item) {
		ArrayList<String> bank = boatAtRight ? rightBankItems : leftBankItems;
		int seat = Arrays.asList(boatSeats).indexOf(code);
		if (seat >= 0) {
			boatSeats[seat] = "";
			bank.add(code);
			int spot = levelCodes.indexOf(code);
			// Left-bank spots are packed tighter, 90 px apart from x 20, with the same rows as the
			// right bank, so spot 4 lands at (110, 260).
			item.setPosition(boatAtRight ? 700 + spot % 3 * 100 : 20 + spot % 3 * 90, 130 + spot / 3 * 130);
			// Unloading the last item onto the left bank ends the puzzle. Index 0 goes straight to
			// a success result, and the other levels go through showResultIfAllAcross.
			if (leftBankItems.size() == levelCodes.size()) {
				if (currentLevel == 0) {
					gameLost = false;
					showResultLater();
				} else {
					showResultIfAllAcross();
				}
			}
		} else if (bank.contains(code)) {
			// Level 0's farmer keeps seat 1.
			seat = boatSeats[0].equals("") ? 0 : currentLevel != 0 && boatSeats[1].equals("") ? 1 : -1;
			// With no free seat, the tap is dropped without the click.
			if (seat < 0)
				return;
			bank.remove(code);
			boatSeats[seat] = code;
			// The item stands on the boat, 80 px (seat 0) or 135 px (seat 1) left of the boat's
			// right edge, with its bottom 10 px below the boat's top. A 200 px boat at x 554 would
			// put a seat 0 item at x 674.
			item.setPosition(boatSprite.getX() + boatSprite.getWidth() - (seat == 0 ? 80 : 135), boatSprite.getY() - item.getHeight() + 10);
		}
		buttonSound.play();
	}

	/**
	 * Says whether a seated code can take the boat across. An empty seat never can. On index 3 any
	 * code but "D2" and "D3" can; on index 6 only "M1", "M2" and "P" can; on other levels any code
	 * can.
	 */
	private boolean canRow(String code) {
		if (code.equals(""))
			return false;
		if (currentLevel == 3)
			return !code.equals("D2") && !code.equals("D3");
		if (currentLevel == 6)
			return code.equals("M1") || code.equals("M2") || code.equals("P");
		return true;
	}

	// The go button: boat and riders cross to the other bank in 2 s, then the level's rule is checked.
	private void sailBoat() {
		// Index 0 may sail with both seats empty; other levels need one seat holding a code that
		// canRow accepts. Clearing gameRunning blocks every other tap until the crossing ends.
		if (!gameRunning || !(currentLevel == 0 || canRow(boatSeats[0]) || canRow(boatSeats[1])))
			return;
		gameRunning = false;
		countMove();
		buttonSound.play();
		// Target x is leftPanel's width minus 100 when the boat leaves the right bank, and 554
		// again when it leaves the left.
		float toX = boatAtRight ? leftPanel.getWidth() - 100 : rightPanel.getX() - 120;
		for (int seat = 0; seat < 2; seat++) {
			if (!boatSeats[seat].equals("")) {
				Sprite rider = itemSprites.get(boatSeats[seat]);
				// Riders move over the same 2 s to their seat offsets at the boat's end position,
				// so they stay in their seats.
				rider.registerEntityModifier(new MoveXModifier(2, rider.getX(), toX + boatSprite.getWidth() - (seat == 0 ? 80 : 135)));
			}
		}
		boatSprite.registerEntityModifier(new MoveXModifier(2, boatSprite.getX(), toX) {
			@Override
			protected void onModifierFinished(IEntity pItem) {
				boatAtRight = !boatAtRight;
				gameRunning = true;
				// A copy, so riders count with the bank they reach without being added to the real
				// list; they stay in boatSeats.
				ArrayList<String> here = new ArrayList<>(boatAtRight ? rightBankItems : leftBankItems);
				for (String rider : boatSeats) {
					if (!rider.equals(""))
						here.add(rider);
				}
				// The bank just left is checked without the riders. A broken rule sets gameLost
				// and schedules the result scene; otherwise gameRunning stays true for the next
				// move.
				if (ruleBroken(here, boatAtRight ? leftBankItems : rightBankItems)) {
					gameLost = true;
					showResultLater();
				}
			}
		});
	}

	/**
	 * Index 0 checks only the bank left behind, testing each ordered pair of codes there against
	 * unsafePairs. Indices 5 and 8 check the riders' weight, and the remaining levels check both
	 * banks with unsafeBank.
	 */
	private boolean ruleBroken(List<String> here, List<String> behind) {
		if (currentLevel == 0) {
			for (String a : behind)
				for (String b : behind)
					if (Arrays.asList(unsafePairs).contains(a + b))
						return true;
			return false;
		}
		if (currentLevel == 5 || currentLevel == 8) {
			// A "W" rider weighs 100 on index 5 and 60 on index 8, and "Bn" weighs 10 + 10n, from
			// 20 for "B1" to 60 for "B5". The limit equals the weight of "W", so on index 5 "W"
			// alone passes at 100 but "W" with "B1" (120) loses. On index 8, "B2" with "B3" (70)
			// loses while "B1" with "B2" (50) passes. The check runs after the crossing has
			// finished.
			int weight = 0;
			for (String rider : boatSeats) {
				if (!rider.equals(""))
					weight += rider.equals("W") ? (currentLevel == 5 ? 100 : 60) : 10 + 10 * (rider.charAt(1) - '0');
			}
			return weight > (currentLevel == 5 ? 100 : 60);
		}
		// The arrival bank, riders included, and the bank left behind must both be safe.
		return unsafeBank(here) || unsafeBank(behind);
	}

	/**
	 * On index 2, a bank is unsafe when a wife code is there without its matching husband while
	 * any husband is there; {"R2", "B1"} fails. Index 6 has three fixed rules. Any other level
	 * counts codes starting with "M" against the rest and fails when the rest outnumber a non-zero
	 * "M" count, so {"M1", "D1", "D2"} fails and {"D1", "D2"} passes.
	 */
	private boolean unsafeBank(List<String> bank) {
		if (currentLevel == 2) {
			for (int i = 0; i < 3; i++) {
				if (bank.contains(wifeCodes[i]) && !bank.contains(husbandCodes[i])
						&& (bank.contains("R1") || bank.contains("B1") || bank.contains("Y1")))
					return true;
			}
			return false;
		}
		if (currentLevel == 6) {
			// A bank holding only "T" passes, because the first rule also needs more than one code
			// on the bank.
			return (bank.contains("T") && !bank.contains("P") && bank.size() > 1)
					|| (bank.contains("G1") && bank.contains("M2") && !bank.contains("M1"))
					|| (bank.contains("B1") && bank.contains("M1") && !bank.contains("M2"));
		}
		// sailBoat reaches this branch for indices 1 and 3.
		int humans = 0, devils = 0;
		for (String code : bank) {
			if (code.startsWith("M"))
				humans++;
			else
				devils++;
		}
		return humans > 0 && devils > humans;
	}

	/**
	 * Runs the task on the engine's update thread once the delay has passed, so it never changes
	 * the scenes while the engine walks them; the timer's thread ends with it.
	 */
	void runOnUpdateThreadLater(final TimerTask task, long delayMillis) {
		// Each call makes its own Timer, so several delays can be pending at once, such as the 500
		// ms page change and a 300 ms result task.
		final Timer timer = new Timer();
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				timer.cancel();
				mEngine.runOnUpdateThread(task);
			}
		}, delayMillis);
	}

	/**
	 * Used when a rule is broken and when index 0 is finished. Play stops at once so no tap lands
	 * during the 300 ms wait; the HUD boat is then detached so it does not draw over the result
	 * scene, which is built from gameLost as it stands at that moment.
	 */
	private void showResultLater() {
		gameRunning = false;
		runOnUpdateThreadLater(new TimerTask() {
			@Override
			public void run() {
				hud.detachChild(boatSprite);
				mainScene.setChildScene(createResultScene(gameLost));
			}
		}, 300);
	}

	// Puzzle 5: seven pillars, left frogs on 0-2, the gap ("-1") on 3, right frogs on 4-6.
	private void createFrogs() {
		// The two bank images sit at y 276, one flush with the left edge and one flush with the
		// right edge of the 1024 px camera.
		side1FrogSprite = new Sprite(0, 276, side1FrogRegion);
		side2FrogSprite = new Sprite(1024 - side2FrogRegion.getWidth(), 276, side2FrogRegion);
		cameraScene2.attachChild(side1FrogSprite);
		cameraScene2.attachChild(side2FrogSprite);
		leftSideFrogs = new ArrayList<>(Arrays.asList("L1", "L2", "L3"));
		rightSideFrogs = new ArrayList<>(Arrays.asList("R1", "R2", "R3"));
		frogSlots = new ArrayList<>(Arrays.asList("L1", "L2", "L3", "-1", "R1", "R2", "R3"));
		// x and y for each of the seven pillars, interleaved: slots[2i] holds the x and
		// slots[2i+1] the y.
		final float[] slots = new float[14];
		for (int i = 0; i < 7; i++) {
			// Pillars are 100 px apart from x 165, so pillar 3 is at 465 and its frog at 470. A
			// frog's top is set at 350 minus the left frog's height, so it stands on the pillar.
			frogPillarSprite = new Sprite(165 + i * 100, 350, pillarRegion);
			cameraScene2.attachChild(frogPillarSprite);
			slots[2 * i] = frogPillarSprite.getX() + 5;
			slots[2 * i + 1] = 350 - leftFrogRegion.getHeight();
		}
		for (int i = 0; i < 7; i++) {
			// The gap's slot gets no sprite. Each frog's handler keeps its own code and the shared
			// slots array.
			final String frog = frogSlots.get(i);
			if (frog.equals("-1"))
				continue;
			Sprite frogSprite = new Sprite(slots[2 * i], slots[2 * i + 1], leftSideFrogs.contains(frog) ? leftFrogRegion : rightFrogRegion) {
				@Override
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
					if (pSceneTouchEvent.isActionUp() && gameRunning)
						hopFrog(frog, this, slots);
					return true;
				}
			};
			cameraScene2.attachChild(frogSprite);
			cameraScene2.registerTouchArea(frogSprite);
		}
	}

	// A frog moves only forward: onto the next pillar when it is free, or over one frog onto the gap.
	private void hopFrog(String frog, Sprite frogSprite, float[] s) {
		// Left frogs step +1 and right frogs -1. If the next slot holds a frog of either side, the
		// slot after it is tried; a target out of range or not the gap cancels the hop. With L2 on
		// 1, L3 on 2 and the gap on 3, tapping L2 jumps it to 3; tapping L1 on 0 does nothing,
		// since slot 2 is taken.
		int from = frogSlots.indexOf(frog);
		int step = leftSideFrogs.contains(frog) ? 1 : -1;
		int to = from + step;
		if (to >= 0 && to < 7 && !frogSlots.get(to).equals("-1"))
			to += step;
		if (to < 0 || to > 6 || !frogSlots.get(to).equals("-1"))
			return;
		// frogSlots is updated before the sprite moves and before checkSolution reads it. The
		// direction passed is 0 for a left frog and 1 for a right frog.
		frogSlots.set(to, frog);
		frogSlots.set(from, "-1");
		moveSpriteToSlot(frogSprite, to, s[0], s[1], s[2], s[3], s[4], s[5], s[6], s[7], s[8], s[9], s[10], s[11], s[12], s[13]);
		checkSolution(frogSlots, step == 1 ? 0 : 1);
	}
}
