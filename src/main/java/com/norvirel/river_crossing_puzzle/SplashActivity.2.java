package com.norvirel.river_crossing_puzzle;
import android.graphics.Color;
import android.graphics.Typeface;

import com.google.android.gms.ads.k;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.audio.music.MusicFactory;
import org.anddev.andengine.entity.modifier.LoopEntityModifier;
import org.anddev.andengine.entity.modifier.ScaleModifier;
import org.anddev.andengine.entity.modifier.SequenceEntityModifier;
import org.anddev.andengine.entity.scene.CameraScene;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.font.FontFactory;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.ui.activity.BaseGameActivity;

/**
 * AndEngine calls onLoadResources before onLoadScene, so every region and font exists before the
 * scene that uses them is built.
 */
public class SplashActivity extends BaseGameActivity implements WatchConfirmListener{

    private BitmapTextureAtlas mainAtlas, frameAtlas, menuAtlas, bg2Atlas, side1FrogAtlas, side2FrogAtlas;
    private BitmapTextureAtlas sideAtlas;
    private BitmapTextureAtlas levelAtlas;
    /**
     * These regions are filled in onLoadResources. They are null until it runs, and also null if
     * loading failed before reaching them.
     */
    public TextureRegion backgroundTexture, bannerTexture,backgroundRegion;
    public TextureRegion lockTexture;
    private TiledTextureRegion soundButtonRegion;
    public TextureRegion leftPanelTexture;
    private BitmapTextureAtlas titleAtlas;
    public TextureRegion completedRegion;
    public TextureRegion rightPanelTexture;
    public TextureRegion leftFrogRegion;
    public TextureRegion rightFrogRegion;
    public TextureRegion side1FrogRegion, side2FrogRegion;
    public TextureRegion tigerRegion;
    public TextureRegion manRegion;
    public TextureRegion devilRegion;
    public TextureRegion shipRegion;
    public TextureRegion cabbageRegion;
    public TextureRegion boatRegion;
    Scene mainScene;
    public TextureRegion monkeyRegion;
    public TextureRegion humanRegion;
    public TextureRegion gorillaRegion;
    public TextureRegion letGoRegion;
    Sprite scaledSprite;
    public TextureRegion gameOverRegion;
    private BitmapTextureAtlas moneyAtlas;
    private BitmapTextureAtlas spareAtlas;
    private BitmapTextureAtlas peopleAtlas;
    private BitmapTextureAtlas boyAtlas;
    private TextureRegion oldWomanRegion;
    public TextureRegion boyWeight1Region;
    public TextureRegion boyWeight2Region;
    public TextureRegion boyWeight3Region;
    public TextureRegion boyWeight4Region;
    public TextureRegion boyWeight5Region;
    private TextureRegion button8Region, button13Region;
    public TextureRegion man1Region;
    public TextureRegion woman1Region;
    public TextureRegion man2Region;
    public TextureRegion woman2Region;
    public TextureRegion man3Region;
    public TextureRegion woman3Region;
    public TextureRegion bg2Region;
    public TextureRegion frame0Region;
    private TextureRegion codeNumberRegion;
    public TextureRegion frame1Region;
    public TextureRegion frame2Region;
    public TextureRegion frame3Region;
    TextureRegion money1Region;
    TextureRegion money2Region;
    TextureRegion money3Region;
    public TextureRegion frame4Region;
    public TextureRegion frame5Region;
    public TextureRegion frame6Region;
    public TextureRegion frame7Region;
    public TextureRegion frame8Region;
    TextureRegion moneyMan1Region;
    TextureRegion moneyMan2Region;
    TextureRegion moneyMan3Region;
    public TextureRegion boatLayerRegion;
    private TextureRegion boatWithWomanRegion;
    private TextureRegion movesBgRegion;
    public TextureRegion homeRegion;
    private CameraScene cameraScene;
    CameraScene cameraScene2;
    private TextureRegion mom1Region;

    private TextureRegion girl1Region;

    private TextureRegion mom2Region;

    private TextureRegion boy1Region;

    public TextureRegion bg1Region;
    private BitmapTextureAtlas bg1Atlas;

    private TextureRegion policemanRegion;

    private TextureRegion thiefRegion;

    private TextureRegion houseRegion;

    public TextureRegion answerRegion;
    public TextureRegion pillarRegion;
    public TextureRegion replayRegion;
    public TextureRegion helpRegion;

    private Font textFont;
    public TextureRegion boatWithManRegion;
    Music buttonSound;
    private Music backgroundMusic;
    public TextureRegion backRegion,nextRegion;

    PrefsHelper preferences;
    Boolean pulseEnabled;


    @Override
    public void onLoadResources() {
        System.out.println("method : onLoadResources");
        // These base paths are static and must be set before any createFromAsset call. File names
        // below are relative to them.
        FontFactory.setAssetBasePath("font/");
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");

        // Either lifecycle method may run first, so each one creates preferences on demand.
        if(preferences ==null)
            preferences = new PrefsHelper(this);


        // An empty base path reads music from the asset root.
        MusicFactory.setAssetBasePath("");
        // If either file fails to load, its field stays null. The null checks on backgroundMusic
        // in onPause and onResume depend on this.
        try {
            buttonSound = MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), this, "button.mp3");
            backgroundMusic = MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), this, "bg_sound.mp3");

            buttonSound.setLooping(false);
            // Background music loops. The button sound plays once per start.
            backgroundMusic.setLooping(true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            System.out.println("in try");
            // Atlas sizes are powers of two, as BitmapTextureAtlas requires. Regions placed on an
            // atlas must stay inside its bounds and must not overlap each other.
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

            // Frames sit on a grid of 300 px columns and 200 px rows, so each frame must be at
            // most 300x200. The column at x=600 still has 424 px of room in the 1024 atlas.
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
            // side2 starts at x=512, so side1 must be at most 512 px wide, and side2 at most 512
            // px wide as well.
            rightPanelTexture = BitmapTextureAtlasTextureRegionFactory.createFromAsset(sideAtlas, this, "side2.png", 512, 0);

            letGoRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mainAtlas, this, "letgo1.png", 0, 0);
            boatRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mainAtlas, this, "boat.png", 250, 0);
            cabbageRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mainAtlas, this, "cabbage.png", 600, 0);
            shipRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mainAtlas, this, "ship.png", 750, 0);
            tigerRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mainAtlas, this, "tiger.png", 920, 0);
            manRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mainAtlas, this, "man.png", 1150, 0);
            devilRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mainAtlas, this, "devil.png", 1250, 0);

            // This second row starts at y=1024, so every first-row image must be at most 1024 px
            // tall. Its 100 px spacing limits man1 to wo3 to 100 px wide each.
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

            // bg starts at y=700, so the row at y=150 must be at most 550 px tall.
            backgroundRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuAtlas, this, "bg.png", 0, 700);

            gameOverRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(titleAtlas, this, "game_over.png", 0, 0);
            completedRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(titleAtlas, this, "completed.png", 0, 150);
            BitmapTextureAtlasTextureRegionFactory.createFromAsset(titleAtlas, this, "title.png", 0, 300);

            // select_title starts at y=900, so title.png at y=300 must be at most 600 px tall.
            // puzzle_lock follows at 1050, which gives this image 150 px.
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

            // frame5 to frame7 start at y=150 and frame8 starts at y=350, so they must be at most
            // 200 px tall. frame8 must fit in the 300 px above the sound button at y=650.
            frame5Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(moneyAtlas, this, "frame5.jpg", 0, 150);
            frame6Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(moneyAtlas, this, "frame6.jpg", 300, 150);
            frame7Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(moneyAtlas, this, "frame7.jpg", 600, 150);

            frame8Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(moneyAtlas, this, "frame8.jpg", 0, 350);

            // Two columns and one row split the image into two equal tiles side by side, one tile
            // for each button state.
            soundButtonRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(moneyAtlas, this, "sound_on_off_button.png", 0, 650, 2, 1);


            // Typeface reads from the asset root through getAssets(), so the "font/" base path set
            // above does not apply here.
            Typeface font2 = Typeface.createFromAsset(getAssets(), "COOPBL_0.TTF");

            // Each font gets its own atlas. BILINEAR filtering smooths glyphs when they are
            // scaled.
            final BitmapTextureAtlas textFontTexture1 = new BitmapTextureAtlas(512, 512, TextureOptions.BILINEAR);
            final BitmapTextureAtlas textFontTexture2 = new BitmapTextureAtlas(512, 512, TextureOptions.BILINEAR);

            textFont = new Font(textFontTexture1,font2, 35, true,Color.WHITE);
            new Font(textFontTexture2,font2, 35, true, Color.RED);

            // Text renders only after the font is registered with the font manager and its atlas
            // is loaded.
            mEngine.getFontManager().loadFont(textFont);

            mEngine.getTextureManager().loadTexture(textFontTexture1);
            mEngine.getTextureManager().loadTexture(textFontTexture2);



        } catch (Exception e) {
            // Any asset failure skips every region after it, and those fields stay null.
            System.out.println("in catch : "+e);
        }

        // Every atlas is uploaded in one call after all regions have been placed on it. The call
        // sits outside the try, so atlases that got their regions before a failure are still
        // loaded.
        this.getEngine().getTextureManager().loadTextures(frameAtlas, bg1Atlas, bg2Atlas, side1FrogAtlas, side2FrogAtlas, sideAtlas, mainAtlas, menuAtlas, levelAtlas, titleAtlas,
                boyAtlas, spareAtlas, moneyAtlas, peopleAtlas);
    }


    @Override
    public Scene onLoadScene() {
        // This runs on every scene load, before the scene is built, with the app_id string
        // resource.
        k.a(this, this.getResources().getString(R.string.app_id));

        System.out.println("method : onLoadScene");
        return buildMainScene();

    }

    @Override
    protected void onPause() {
        super.onPause();

        // Music is paused only while sound is on, which is the same condition onResume checks
        // before resuming it.
        if (preferences.readBoolean("sound_status")) {
            if (backgroundMusic != null) {
                if (backgroundMusic.isPlaying()) {
                    backgroundMusic.pause();
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        System.out.println("background play : "+backgroundMusic+" : ");
        if (preferences ==null)
            preferences = new PrefsHelper(this);


        // Resume only when the stored sound setting is on, so a muted game stays silent after
        // returning.
        if (preferences.readBoolean("sound_status")) {
            if (backgroundMusic != null)
                backgroundMusic.resume();
        }

        // When this is true, scaledSprite must already be set, because the modifier is registered
        // on it.
        if(pulseEnabled){
            // Each ScaleModifier is (duration, fromX, toX, fromY, toY). The sprite grows from 0.8
            // to 0.9 over 0.5 s, then shrinks back over 0.5 s, so one pulse takes 1 s and the loop
            // repeats it forever.
            SequenceEntityModifier sequenceEntityModifier = new SequenceEntityModifier(new ScaleModifier(0.5f, 0.8f, 0.9f, 0.8f, 0.9f),
                    new ScaleModifier(0.5f, 0.9f, 0.8f, 0.9f, 0.8f));

            LoopEntityModifier infinityModifier = new LoopEntityModifier(sequenceEntityModifier);
            scaledSprite.registerEntityModifier(infinityModifier);
        }
        System.out.println("onResume");
    }

    /**
     * The main scene stays empty and shows page one as its child scene. In AndEngine a child scene
     * draws on top and gets touch events first. mainScene is kept so the child can be swapped
     * later.
     */
    private Scene buildMainScene() {
        mainScene = new Scene();
        mainScene.setChildScene(createPageOne());
        return mainScene;
    }

}
