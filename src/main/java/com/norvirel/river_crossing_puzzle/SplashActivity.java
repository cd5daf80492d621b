package com.norvirel.river_crossing_puzzle;

import com.google.android.gms.ads.k;
import com.google.firebase.analytics.FirebaseAnalytics;
import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.camera.hud.HUD;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.anddev.andengine.entity.scene.CameraScene;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.ui.activity.BaseGameActivity;

/**
 * Main AndEngine activity. It holds every texture region, sprite and puzzle flag as fields, and it
 * builds its scenes through the BaseGameActivity load callbacks.
 */
public class SplashActivity extends BaseGameActivity implements WatchConfirmListener {
  Sprite backgroundSprite;
  public TextureRegion boatRegion;
  private TextureRegion thiefRegion;
  private boolean isLoaded;
  Sprite overlayBackground;
  public TextureRegion boatLayerRegion;
  private Sprite switchButton;
  private FirebaseAnalytics analytics;
  Sprite overlayFrame;
  public TextureRegion leftFrogRegion;
  private Sprite buttonSound;
  private Font font;
  Sprite resultPanel;
  public TextureRegion rightFrogRegion;
  private Sprite homeButton;
  private ChangeableText movesText;
  Sprite titleSprite;
  public TextureRegion boatWithManRegion;
  private Sprite replayButton;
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
  Sprite rightPanelTexture;
  public TextureRegion completedRegion;
  private Sprite pillarSprite;
  Sprite leftPanelTexture;
  public TextureRegion oldWomanRegion;
  private Sprite completedSprite;
  Sprite congratsSprite;
  public TextureRegion lockTexture;
  private BitmapTextureAtlas mainAtlas;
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
  AnimatedSprite boatMoving;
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
  Scene mainScene;
  Sprite shipSprite;
  public TextureRegion boyWeight4Region;
  private Sprite dad1Sprite;
  int[] levelStars;
  HUD hud;
  Sprite boatWithWomanSprite;
  public TextureRegion boyWeight5Region;
  private Sprite girl2Sprite;
  ArrayList<String> leftBankItems;
  private CameraScene pauseScene;
  Sprite oldWomanSprite;
  public TextureRegion moneyMan1Region;
  TextureRegion frame1Region;
  ArrayList<String> rightBankItems;
  CameraScene cameraScene;
  Sprite letGoSprite;
  public TextureRegion moneyMan2Region;
  TextureRegion frame2Region;
  ArrayList<String> boatItems;
  private CameraScene cameraScene2;
  Sprite gorillaSprite;
  public TextureRegion moneyMan3Region;
  TextureRegion frame3Region;
  PuzzleItems gameState;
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
  int moveCount;
  Boolean isCrossing;
  Boolean isGameOver;
  Boolean isLevelComplete;
  Boolean isPaused;
  Boolean canMove;
  int selectedIndex;
  ArrayList<String> selectedItems;
  String[] crossingCodes;
  String lastMove;
  Boolean hintShown;
  int[] bankCounts;
  int[] boatCounts;
  int selectedSlot;
  String[] leftSlots;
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
  String[] firstGroupCodes;
  String[] secondGroupCodes;
  int tapCount;
  Boolean atMainScreen;
  Boolean firstLaunch;
  Boolean adShown;
  int currentLevel;
  private boolean pulseEnabled;
  private boolean gameRunning;
  private boolean levelSceneActive;
  private int lastTouchX;
  private String pendingAction;
  boolean soundEnabled;
  private int rewardCount;
  private boolean rewardEarned;
  private boolean videoLoading;
  private boolean showInterstitial;
  private int maxLevel;

  /**
   * Sets the defaults for a fresh session. The flags are boxed Booleans, so each one must be
   * assigned here before any code unboxes it.
   */
  public SplashActivity() {
    Boolean falseValue = false;
    moveCount = 0;
    isCrossing = falseValue;
    isGameOver = falseValue;
    isLevelComplete = falseValue;
    isPaused = falseValue;
    Boolean trueValue = true;
    canMove = trueValue;
    // -1 marks "nothing selected", so valid selections start at index 0.
    selectedIndex = -1;
    selectedItems = new ArrayList<>();
    crossingCodes = new String[]{"CS", "SC", "LS", "SL"};
    lastMove = "";
    hintShown = falseValue;
    // Two counters each. The same two-element shape is used for leftSlots and rightSlots below.
    bankCounts = new int[]{0, 0};
    boatCounts = new int[]{0, 0};
    selectedSlot = -1;
    // Empty strings, not null, mark a free slot, so the slots can be compared without null checks.
    leftSlots = new String[]{"", ""};
    rightSlots = new String[]{"", ""};
    leftGroup = new ArrayList<>();
    rightGroup = new ArrayList<>();
    answerShown = falseValue;
    helpShown = falseValue;
    lockShown = falseValue;
    resultShown = falseValue;
    gameOverShown = falseValue;
    completedShown = falseValue;
    leftSideFree = trueValue;
    rightSideFree = trueValue;
    boatFree = trueValue;
    redOnBoat = falseValue;
    blueOnBoat = falseValue;
    yellowOnBoat = falseValue;
    redCrossed = falseValue;
    blueCrossed = falseValue;
    yellowCrossed = falseValue;
    codeEntered = falseValue;
    levelUnlocked = falseValue;
    firstGroupCodes = new String[]{"R1", "B1", "Y1"};
    secondGroupCodes = new String[]{"R2", "B2", "Y2"};
    tapCount = 0;
    atMainScreen = falseValue;
    firstLaunch = trueValue;
    adShown = falseValue;
    currentLevel = 0;
    Boolean.valueOf(false);
    pulseEnabled = false;
    gameRunning = false;
    levelSceneActive = false;
    // -100 lies left of the camera's visible range, which starts at x = 0, so no real touch can
    // match the starting value.
    lastTouchX = -100;
    pendingAction = "";
    soundEnabled = true;
    rewardCount = 0;
    rewardEarned = false;
    videoLoading = false;
    // Interstitials are allowed by default until something turns this off.
    showInterstitial = true;
    // Highest level number. currentLevel starts at 0 and is expected to stay within 0..9.
    maxLevel = 9;
  }

  // Leaves the app from the main screen, otherwise returns to the first page.
  @Override public void onBackPressed() {
    // Back only leaves the activity from the main screen. From any other screen it returns to page
    // one and stays in the app.
    if (atMainScreen) {
      super.onBackPressed();
    } else {
      Boolean.valueOf(false);
      // Any open child scene is dropped before page one is set, so back never stacks a second
      // overlay.
      mainScene.clearChildScene();
      // The HUD is not part of mainScene's child scene. Clearing the child scene therefore leaves
      // boatSprite attached, and it has to be detached separately or it stays drawn over page one.
      hud.detachChild(boatSprite);
      mainScene.setChildScene(createPageOne());
      // Background music is paused only when the stored sound setting is on and the track is
      // actually playing.
      if (preferences.readBoolean("sound_status") && backgroundMusic.isPlaying()) {
        if (backgroundMusic != null)
          backgroundMusic.pause();
      }
    }
  }

  /**
   * Runs once the engine has finished loading resources and the scene, so analytics are only set
   * up after the game can render.
   */
  @Override public void onLoadComplete() {
    System.out.println("method : onLoadComplete");
    analytics = FirebaseAnalytics.getInstance(this);
    getResources().getString(R.string.rewarded_video_id);
    k.a(this);
  }

  @Override public Engine onLoadEngine() {
    System.out.println("method : onLoadEngine");
    // The scene is laid out in a fixed 1024 x 576 (16:9) coordinate space. FillResolutionPolicy
    // stretches that space to the whole screen, so on a 4:3 device sprites are distorted rather
    // than letterboxed.
    camera = new Camera(0.0F, 0.0F, 1024.0F, 576.0F);
    // The first argument requests fullscreen. Music and sound must be enabled in the options
    // before the engine is built, or AndEngine's music and sound factories refuse to create
    // players later.
    EngineOptions options = new EngineOptions(true, EngineOptions.ScreenOrientation.LANDSCAPE,
        new FillResolutionPolicy(), camera).setNeedsMusic(true).setNeedsSound(true);
    // Touch events are delivered on the engine's update thread rather than the UI thread. Touch
    // handlers can therefore attach, detach and move entities without racing the game loop. A slow
    // handler stalls frame updates.
    options.getTouchOptions().setRunOnUpdateThread(true);
    return new Engine(options);
  }
}
