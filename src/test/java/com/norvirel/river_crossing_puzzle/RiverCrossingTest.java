/*
 * Plays the river-crossing puzzles in SplashActivity by sending touches to the game view in a
 * fixed 1024 by 576 scene space and reading the activity's public game fields. Time passes in two
 * ways: run() advances the paused main looper for work such as the 2.1 s crossing, while
 * waitForTimer also sleeps in real time for the timers that switch scenes. A test either opens
 * puzzles from the level page or sets a level scene directly with createLevelScene. The moves in
 * SOLUTIONS and the losing moves are replayed through play(), which makes frog taps for puzzle
 * index 4 and crossings for every other index.
 */
package com.norvirel.river_crossing_puzzle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DialogFragment;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.entity.sprite.Sprite;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RiverCrossingTest {

    // Each puzzle's working solution: the riders of each crossing, "-" for the farmer alone; for the frogs the frogs tapped.
    static final String[] SOLUTIONS = {
            "S - C S L - S",
            "D1+D2 D1 D1+D3 D1 M1+M2 D2+M1 M1+M3 D3 D1+D2 D1 D1+D3",
            "B1+B2 B1 R2+Y2 B2 R1+Y1 R1+R2 B1+R1 Y2 B2+R2 B2 B2+Y2",
            "D1+D2 D1 D1+D3 D1 M1+M2 D2+M1 D1+M1 D3+M1 M1+M3 D1 D1+D2 D1 D1+D3",
            "L3 R1 R2 L3 L2 L1 R1 R2 R3 L3 L2 L1 R2 R3 L1",
            "B1+B2 B1 W B2 B1+B2 B1 B1+B3 B1 B1+B4 B1 B1+B5",
            "B1+M2 M2 M1+M2 M1 P+T M2 M1+M2 M1 G1+M1",
            "B1+B2 B1 B1+B3 B1 B1+M1 M1 M1+M2 B1 B1+M3",
            "B1+B2 B1 B4 B2 B1+B2 B1 B5 B2 B1+B2 B1 W B2 B1+B2 B1 B1+B3"};

    /**
     * setUp rebuilds this for every test, so no scene or field state carries over between tests.
     */
    SplashActivity game;

    @Before
    public void setUp() {
        game = Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    void tap(float x, float y) {
        View view = game.getGameView();
        // Scales scene coordinates to pixels: on a 2048-pixel-wide view, x = 512 lands at 1024. A
        // down and an up at the same point make one tap, and run(0) handles the work they post.
        float sx = view.getWidth() / 1024f, sy = view.getHeight() / 576f;
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x * sx, y * sy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x * sx, y * sy, 0));
        run(0);
    }

    void tap(Sprite sprite) {
        // Taps the sprite's centre, its position plus half its size.
        tap(sprite.getX() + sprite.getWidth() / 2, sprite.getY() + sprite.getHeight() / 2);
    }

    void run(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    // The page buttons and the result scene switch scenes on the update thread after a timer.
    void waitForTimer() throws InterruptedException {
        Thread.sleep(700);
        run(100);
    }

    void openPuzzle(int index) throws InterruptedException {
        // The level page has three frames per row, 336 apart from x = 15 and 220 apart from y =
        // 100, and this taps 160 by 100 into the frame. Index 5 is column 2, row 1, so the tap
        // lands at (847, 420).
        tap(15 + 336 * (index % 3) + 160, 100 + 220 * (index / 3) + 100);
        waitForTimer();
    }

    // Loads the riders, sails, and unloads them on the other bank.
    void cross(String riders) {
        // Each rider is tapped once to load it before sailing and once to unload it after. Puzzle
        // index 7 sails by a tap on the boat itself instead of letGoSprite, and 2100 ms is long
        // enough for the crossing to finish.
        String[] codes = riders.equals("-") ? new String[0] : riders.split("\\+");
        for (String code : codes) tap(game.itemSprites.get(code));
        tap(game.currentLevel == 7 ? game.boatSprite : game.letGoSprite);
        run(2100);
        for (String code : codes) tap(game.itemSprites.get(code));
    }

    void play(int level, String moves) {
        for (String move : moves.split(" ")) {
            if (level == 4) {
                // A frog is tapped by slot: the slot is its code's index in frogSlots, and slots
                // sit 100 apart from x = 200 at y = 320, so slot 3 is tapped at (500, 320).
                int slot = game.frogSlots.indexOf(move);
                tap(200 + slot * 100, 320);
            } else {
                cross(move);
            }
        }
    }

    boolean showsResult(Sprite title) {
        // A result title counts as shown only while its parent is mainScene's child scene.
        return title != null && title.getParent() == game.mainScene.getChildScene();
    }

    @Test
    public void pageOneOpensOnlyPuzzleOneAtFirst() throws Exception {
        // Puzzle index 1 is still locked under fresh preferences, so the tap leaves the page up;
        // index 0's frame centre, (175, 200), then opens it.
        openPuzzle(1);
        assertTrue(game.levelPageShown);
        tap(175, 200);
        Thread.sleep(700);
        assertTrue(game.levelPageShown); // the scene changes on the engine's update thread, not the timer's
        run(100);
        assertFalse(game.levelPageShown);
        assertEquals(0, game.currentLevel);
        assertSame(game.cameraScene2, game.mainScene.getChildScene());
        assertEquals("[C, S, L]", game.rightBankItems.toString());
        // Opening a puzzle also shows its text from the puzzles array in the fragment tagged
        // dialog.
        DialogFragment text = (DialogFragment) game.getFragmentManager().findFragmentByTag("dialog");
        assertEquals(game.getResources().getStringArray(R.array.puzzles)[0],
                ((TextView) text.getView().findViewById(R.id.text)).getText().toString());
    }

    @Test
    public void everyPuzzleIsSolvedByItsSolutionAndUnlocksTheNext() throws Exception {
        // After each win, level_solved holds that level, and replayButton leads to the next level,
        // as the next round's first assertion requires. After the last level menuButton returns to
        // the page, where puzzle index 5 now opens.
        openPuzzle(0);
        for (int level = 0; level < 9; level++) {
            assertEquals(level, game.currentLevel);
            play(level, SOLUTIONS[level]);
            waitForTimer();
            assertTrue("puzzle " + level, showsResult(game.congratsSprite));
            assertEquals(level, new PrefsHelper(game).readIntOrMinusOne("level_solved"));
            tap(level == 8 ? game.menuButton : game.replayButton);
        }
        assertTrue(game.levelPageShown);
        openPuzzle(5);
        assertEquals(5, game.currentLevel);
    }

    @Test
    public void aBrokenRuleEndsEachPuzzle() throws Exception {
        // Index 4 is the frog puzzle, so its empty entry is replaced by "R1 R2 R3". level_solved
        // is set to 8 before the loop.
        String[] losing = {"-", "M1", "R1", "M1", "", "B4+B5", "P", "M1+M2", "W+B1"};
        new PrefsHelper(RuntimeEnvironment.getApplication()).writeInt("level_solved", 8);
        for (int level = 0; level < 9; level++) {
            game.mainScene.setChildScene(game.createLevelScene(level, false));
            play(level, level == 4 ? "R1 R2 R3" : losing[level]);
            // After the real sleep the timer has fired, but the title appears only after run(100),
            // the same update-thread switch that pageOneOpensOnlyPuzzleOneAtFirst checks.
            Thread.sleep(700);
            assertFalse("puzzle " + level, showsResult(game.titleSprite));
            run(100);
            assertTrue("puzzle " + level, showsResult(game.titleSprite));
        }
        // After a loss, replayButton restarts the same puzzle, index 8, with all six of its items
        // back on the right bank.
        tap(game.replayButton);
        assertSame(game.cameraScene2, game.mainScene.getChildScene());
        assertEquals(8, game.currentLevel);
        assertEquals(6, game.rightBankItems.size());
        play(8, losing[8]);
        waitForTimer();
        tap(game.menuButton);
        assertTrue(game.levelPageShown);
    }

    @Test
    public void aBoatWithoutARowerOrWithAFullSeatStays() {
        game.mainScene.setChildScene(game.createLevelScene(3, false));
        tap(game.letGoSprite);
        tap(game.itemSprites.get("D2"));
        tap(game.itemSprites.get("D3"));
        tap(game.letGoSprite);
        run(2100);
        // boatAtRight is still true and both riders are still aboard: neither the empty boat nor
        // D2 with D3 sailed.
        assertTrue(game.boatAtRight);
        assertEquals("[D2, D3]", java.util.Arrays.toString(game.boatSeats));

        game.mainScene.setChildScene(game.createLevelScene(0, false));
        tap(game.itemSprites.get("C"));
        tap(game.itemSprites.get("S"));
        // The boat takes C but refuses S: its second seat stays the empty string and S stays on
        // the right bank.
        assertEquals("[C, ]", java.util.Arrays.toString(game.boatSeats));
        assertTrue(game.rightBankItems.contains("S"));

        game.mainScene.setChildScene(game.createLevelScene(4, false));
        tap(200, 320);
        // The frog in slot 0 does not move, so the order, with -1 in slot 3, is unchanged.
        assertEquals("[L1, L2, L3, -1, R1, R2, R3]", game.frogSlots.toString());
    }

    // Puzzle 8's boat takes the taps that cross it: once the puzzle is won or left, it takes no more.
    @Test
    public void puzzleEightsBoatGoesWithItsPuzzle() throws Exception {
        game.mainScene.setChildScene(game.createLevelScene(7, false));
        play(7, SOLUTIONS[7]);
        waitForTimer();
        tap(game.menuButton);
        tap(250, 440); // puzzle 4's frame, where the boat stopped on the left bank
        waitForTimer();
        assertEquals(3, game.currentLevel);

        game.mainScene.setChildScene(game.createLevelScene(7, false));
        // A rider is loaded and the puzzle is left by back before any crossing. The next tap must
        // reach puzzle 5's frame, not the boat.
        tap(game.itemSprites.get("M1"));
        game.onBackPressed();
        tap(600, 440); // puzzle 5's frame, where the boat waits on the right bank
        waitForTimer();
        assertEquals(4, game.currentLevel);
    }

    @Test
    public void backFromALevelReturnsToPageOneAndLeavesFromThere() throws Exception {
        // The first back leaves the level for the page without finishing the activity; only the
        // second back finishes it.
        openPuzzle(0);
        game.onBackPressed();
        assertTrue(game.levelPageShown);
        assertFalse(game.isFinishing());
        game.onBackPressed();
        assertTrue(game.isFinishing());
    }

    @Test
    public void helpAnswerAndSoundButtons() throws Exception {
        game.mainScene.setChildScene(game.createLevelScene(2, false));
        // The top-bar buttons sit at y = 50: x = 230 is help, 320 is the answer and 410 is sound.
        tap(230, 50);
        run(100);
        DialogFragment help = (DialogFragment) game.getFragmentManager().findFragmentByTag("dialog");
        assertEquals(game.getResources().getStringArray(R.array.puzzles)[2],
                ((TextView) help.getView().findViewById(R.id.text)).getText().toString());
        help.dismiss();

        // The answer opens once it was shared.
        PackageInfo whatsApp = new PackageInfo();
        // With com.whatsapp installed, the first tap on the answer button offers the watch dialog,
        // whose watch button starts an activity. Only the next tap on the same spot shows
        // solutions[2].
        whatsApp.packageName = "com.whatsapp";
        shadowOf(game.getPackageManager()).installPackage(whatsApp);
        tap(320, 50);
        run(100);
        DialogFragment watch = (DialogFragment) game.getFragmentManager().findFragmentByTag("watch");
        watch.getView().findViewById(R.id.watch).performClick();
        run(100);
        assertNotNull(shadowOf(game).getNextStartedActivity());
        tap(320, 50);
        run(100);
        DialogFragment answer = (DialogFragment) game.getFragmentManager().findFragmentByTag("dialog");
        assertEquals(game.getResources().getStringArray(R.array.solutions)[2],
                ((TextView) answer.getView().findViewById(R.id.text)).getText().toString());

        // backgroundMusic is private, so it is read by reflection to check that playback follows
        // the sound preference.
        java.lang.reflect.Field field = SplashActivity.class.getDeclaredField("backgroundMusic");
        field.setAccessible(true);
        Music music = (Music) field.get(game);
        // The first tap turns sound on, so it starts off here; the second tap turns both the
        // preference and the music off.
        tap(410, 50);
        assertTrue(game.preferences.readBoolean("sound_status"));
        assertTrue(music.isPlaying());
        tap(410, 50);
        assertFalse(game.preferences.readBoolean("sound_status"));
        assertFalse(music.isPlaying());
    }
}
