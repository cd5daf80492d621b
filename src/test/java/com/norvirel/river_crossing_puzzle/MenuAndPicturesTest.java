/*
 * Tests the splash screen, the app launcher, the options menu and the picture and story puzzles,
 * whose answers stay hidden for three minutes after the first tap. setUp counts every media source
 * a player loads as one played sound, and it clears DataStore's static instance so that no test
 * reuses data loaded by another. A click that runs an animation starts nothing until idle advances
 * the looper by about 300 ms. Locks compare stored end times against the wall clock, which the
 * looper does not move, so elapse shifts every positive Long preference back by one second for
 * each looper second.
 */
package com.norvirel.river_crossing_puzzle;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.*;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.*;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import com.norvirel.river_crossing_puzzle.database.DataStore;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.*;

/** Issues 6 and 7: splash, launcher, menu; picture and story puzzles with their three-minute locks. */
@RunWith(RobolectricTestRunner.class)
public class MenuAndPicturesTest {

    /**
     * %s takes the app suffix, and %% leaves a literal % in the formatted link.
     */
    static final String LINK = "https://play.google.com/store/apps/details?id=com.norvirel.marathi_%s&referrer=utm_source%%3DRiverCrossing";
    static final int GONE = View.GONE, SHOWN = View.VISIBLE;
    static int sounds;

    @Before
    public void setUp() throws Exception {
        sounds = 0;
        // The provider is asked once for each data source given to a MediaPlayer, so sounds counts
        // plays. Each source reports a length of 100 ms and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> { sounds++; return new ShadowMediaPlayer.MediaInfo(100, 0); });
        // Sets the static "instance" field to null by reflection, so the next DataStore use builds
        // a new one.
        Field f = DataStore.class.getDeclaredField("instance");
        f.setAccessible(true);
        f.set(null, null);
    }

    static void idle(long ms) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms)); }

    /** The locks read the wall clock (Calendar), which idleFor leaves alone: each second, stored end times move back too. */
    static void elapse(int seconds) {
        SharedPreferences p = RuntimeEnvironment.getApplication().getSharedPreferences("RiverCrossing", 0);
        for (int i = 0; i < seconds; i++) {
            SharedPreferences.Editor e = p.edit();
            for (Map.Entry<String, ?> en : p.getAll().entrySet())
                if (en.getValue() instanceof Long && (Long) en.getValue() > 0) e.putLong(en.getKey(), (Long) en.getValue() - 1000);
            e.commit();
            idle(1000);
        }
    }

    static <T extends Activity> T open(Class<T> c, int position) {
        T a = Robolectric.buildActivity(c, new Intent().putExtra("position", position)).setup().get();
        idle(100);
        return a;
    }

    /** The pager's current page. */
    static View page(Activity a, int pagerId) {
        ViewPager vp = a.findViewById(pagerId);
        for (int i = 0; i < vp.getChildCount(); i++)
            if (vp.getChildAt(i).getLeft() == vp.getScrollX()) return vp.getChildAt(i);
        throw new AssertionError("no current page");
    }

    static String text(View v, int id) { return ((TextView) v.findViewById(id)).getText().toString(); }

    static int shown(View v, int id) { return v.findViewById(id).getVisibility(); }

    static void tapItem(Activity a, int listId, int pos) {
        AdapterView<?> g = a.findViewById(listId);
        g.performItemClick(g.getChildAt(pos), pos, pos);
    }

    static String started(Activity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        // Gives the short class name and the position extra, with -1 when the extra is absent, for
        // instance ".GridActivity@-1". Returns null when nothing was started, and each call takes
        // the next queued intent.
        return i == null ? null : i.getComponent().getShortClassName() + "@" + i.getIntExtra("position", -1);
    }

    /**
     * A tab is named by the tag of the fragment in content_frame, such as "Home", "PicPuzzle" or
     * "Kodi".
     */
    static String tab(OptionsActivity a) { return a.getSupportFragmentManager().findFragmentById(R.id.content_frame).getTag(); }

    /** The menu's story entry, once its click animation has ended. */
    static void openStories(OptionsActivity a) {
        a.findViewById(R.id.text_story_puzzles).performClick();
        idle(300);
    }

    static void waitForPicture(ImageView img) throws InterruptedException {
        // Picasso loads on its own threads and posts back, so each of up to 40 rounds sleeps 50 ms
        // of real time and then runs the looper. If about two seconds pass without a drawable, the
        // test fails.
        for (int i = 0; i < 40 && img.getDrawable() == null; i++) { Thread.sleep(50); idle(50); } // Picasso's threads
        assertNotNull(img.getDrawable());
    }

    @Test
    public void splashFillsBarInFiveStepsThenOpensLauncher() throws Exception {
        SplashScreenActivity a = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        ProgressBar bar = a.findViewById(R.id.progressBar);
        List<Integer> steps = new ArrayList<>();
        Intent next = null;
        long t0 = System.nanoTime();
        // The splash worker runs in real time, so each round sleeps 100 ms before idling. Distinct
        // positive progress values are kept in order, and the loop stops at the first started
        // activity or after about ten seconds.
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(100);
            idle(100);
            if (bar.getProgress() > 0 && !steps.contains(bar.getProgress())) steps.add(bar.getProgress());
            next = shadowOf(a).getNextStartedActivity();
        }
        long ms = (System.nanoTime() - t0) / 1_000_000;
        assertEquals(LauncherActivity.class.getName(), next.getComponent().getClassName());
        // Between 4800 and 8000 ms of real time must pass before the launcher starts, and the
        // splash must be finishing by then.
        assertTrue(ms + " ms", ms > 4800 && ms < 8000);
        assertTrue(a.isFinishing());
        assertEquals(100, bar.getProgress());
        // the posted update reads the field only after the worker has added the next 20
        assertEquals(Arrays.asList(20, 40, 60, 80, 100), steps);
    }

    @Test
    public void splashLeftByBackOpensNothing() throws Exception {
        SplashScreenActivity a = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        for (int i = 0; i < 60; i++) {
            // Back is pressed after about 1.5 s, and 45 more rounds, about 4.5 s, then pass
            // without any activity being started.
            if (i == 15) a.onBackPressed();
            Thread.sleep(100);
            idle(100);
        }
        assertNull(started(a));
    }

    @Test
    public void launcherListsAppsOpensTappedLinkOrToasts() throws Exception {
        LauncherActivity a = open(LauncherActivity.class, 0);
        AdapterView<?> grid = a.findViewById(R.id.grid_view);
        assertEquals(3, grid.getAdapter().getCount());
        assertEquals("Marathi Suvichar", text(grid.getChildAt(2), R.id.textView));
        waitForPicture(grid.getChildAt(2).findViewById(R.id.imageView));
        tapItem(a, R.id.grid_view, 2);
        Intent view = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(String.format(LINK, "suvichar"), view.getDataString());
        // checkActivities(true) makes startActivity throw when no activity resolves the intent, so
        // the next tap takes the path that shows the toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true); // nothing handles links
        tapItem(a, R.id.grid_view, 1);
        assertEquals(" Sorry, Not able to open!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void installedAppIsLeftOutAndLauncherOpenedAgainOpensTappedLink() {
        open(LauncherActivity.class, 0);
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.norvirel.marathi_ukhane";
        // Once this package is installed, a launcher opened again lists two apps instead of three,
        // so position 0 now opens the first remaining entry's link.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(installed);
        LauncherActivity a = open(LauncherActivity.class, 0);
        AdapterView<?> grid = a.findViewById(R.id.grid_view);
        assertEquals(2, grid.getAdapter().getCount());
        assertEquals("Marathi Kodi", text(grid.getChildAt(0), R.id.textView));
        tapItem(a, R.id.grid_view, 0);
        assertEquals(String.format(LINK, "kodi"), shadowOf(a).getNextStartedActivity().getDataString());
    }

    @Test
    public void launcherTitleOpensMenuAndBackAsksToLeave() {
        LauncherActivity a = open(LauncherActivity.class, 0);
        a.findViewById(R.id.text).performClick();
        assertEquals(".OptionsActivity@-1", started(a));
        // The first back press is answered with the negative button and leaves the activity
        // running. The second is answered with the positive button and finishes it.
        for (int button : new int[]{DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_POSITIVE}) {
            assertFalse(a.isFinishing());
            a.onBackPressed();
            AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals(button == DialogInterface.BUTTON_POSITIVE ? "हो" : "नाही", d.getButton(button).getText().toString());
            d.getButton(button).performClick();
            idle(100);
        }
        assertTrue(a.isFinishing());
    }

    @Test
    public void menuEntriesOpenTheirScreensAndBackReturnsToMenuThenLeaves() {
        OptionsActivity a = open(OptionsActivity.class, 0);
        int[] entries = {R.id.matchstick_puzzles, R.id.text_kodi, R.id.text_match_stick, R.id.text_picture_puzzles};
        String[] screens = {".GridActivity@-1", ".PaheliFramework.LevelsActivity@-1", ".SplashActivity@-1", null};
        // Each tap plays one sound, so sounds equals i + 1 after it. The picture entry starts no
        // activity and switches the tab to "PicPuzzle" instead. The stories entry, the fifth
        // sound, shows "Kodi". Back from a tab returns to "Home", and back on "Home" finishes the
        // activity.
        for (int i = 0; i < entries.length; i++) { // taps 2 and 4 go by the (never loaded) interstitial
            a.findViewById(entries[i]).performClick();
            assertNull(started(a)); // only once the animation ends
            idle(300);
            assertEquals(i + 1, sounds);
            assertEquals(screens[i], started(a));
        }
        assertEquals("PicPuzzle", tab(a));
        a.onBackPressed();
        idle(100);
        assertEquals("Home", tab(a));
        openStories(a);
        assertEquals(5, sounds);
        assertEquals("Kodi", tab(a));
        a.onBackPressed();
        idle(100);
        assertEquals("Home", tab(a));
        assertFalse(a.isFinishing());
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    @Test
    public void pictureGridHasOneCellPerPuzzleAndOpensTheTappedOne() throws Exception {
        OptionsActivity a = open(OptionsActivity.class, 0);
        // showFragment(1) shows the picture tab directly, without the menu click and its
        // animation.
        a.showFragment(1);
        idle(100);
        AdapterView<?> grid = a.findViewById(R.id.pic_gridview);
        assertEquals(6, grid.getAdapter().getCount());
        waitForPicture(grid.getChildAt(5).findViewById(R.id.puzzle_img));
        // Each tap starts PicPuzzlesActivity with the tapped index as its position.
        for (int pos : new int[]{4, 0, 5}) { // the third tap goes by the (never loaded) interstitial
            tapItem(a, R.id.pic_gridview, pos);
            assertEquals(".PicPuzzlesActivity@" + pos, started(a));
        }
        View p = page(open(PicPuzzlesActivity.class, 4), R.id.pic_view_pager);
        assertTrue(text(p, R.id.txt_puzzle_question).startsWith("हा आकार थोडा फिरवून"));
    }

    @Test
    public void pictureAnswerShowsAfterThreeMinuteLockThenAtOnce() {
        View p = page(open(PicPuzzlesActivity.class, 1), R.id.pic_view_pager);
        p.findViewById(R.id.answer_btn).performClick();
        // The lock lasts 180 s. After 1 s the label counts down from 2:59, at 171 s the answer is
        // still hidden, and at 186 s it shows. A page built later shows the answer on the first
        // tap.
        elapse(1);
        assertTrue(text(p, R.id.answer_btn), text(p, R.id.answer_btn).startsWith("शिल्लक वेळ - २:५"));
        elapse(170);
        assertEquals(GONE, shown(p, R.id.txt_puzzle_answer));
        elapse(15);
        assertEquals("उत्तर", text(p, R.id.answer_btn));
        assertEquals("त्रिकोण", text(p, R.id.txt_puzzle_answer));
        assertEquals(SHOWN, shown(p, R.id.txt_puzzle_answer));
        assertEquals(SHOWN, shown(p, R.id.img_answer));
        p = page(open(PicPuzzlesActivity.class, 1), R.id.pic_view_pager); // a later tap, on a new page
        p.findViewById(R.id.answer_btn).performClick();
        assertEquals(SHOWN, shown(p, R.id.txt_puzzle_answer));
        assertEquals(SHOWN, shown(p, R.id.img_answer));
    }

    @Test
    public void runningPictureLockResumesOnRebuiltPage() {
        page(open(PicPuzzlesActivity.class, 2), R.id.pic_view_pager).findViewById(R.id.answer_btn).performClick();
        // After 60 s, the rebuilt page resumes the same lock. At 61 s it shows 1:59 left, in
        // either digit set, and 125 s later, at 186 s, the image appears.
        elapse(60);
        View p = page(open(PicPuzzlesActivity.class, 2), R.id.pic_view_pager);
        elapse(1);
        assertTrue(text(p, R.id.answer_btn), text(p, R.id.answer_btn).matches("शिल्लक वेळ - [1१]:[5५].*"));
        assertEquals(GONE, shown(p, R.id.img_answer));
        elapse(125);
        assertEquals("उत्तर", text(p, R.id.answer_btn));
        assertEquals(SHOWN, shown(p, R.id.img_answer));
        assertEquals(GONE, shown(p, R.id.txt_puzzle_answer)); // puzzle 3's answer text is "no"
    }

    @Test
    public void finishedPictureLockLeavesStoryLockOfSameNumberRunning() {
        page(open(PicPuzzlesActivity.class, 0), R.id.pic_view_pager).findViewById(R.id.answer_btn).performClick();
        elapse(60);
        View story = page(open(DataActivity.class, 0), R.id.view_pager);
        story.findViewById(R.id.textAnswer).performClick();
        View pic = page(open(PicPuzzlesActivity.class, 0), R.id.pic_view_pager); // both picture paths end the lock
        // The picture lock started 60 s before the story lock. After 125 s more, the picture
        // answer shows at 185 s while the story lock, at 125 s, is still counting. It ends 60 s
        // later, also at 185 s, so the two locks with the same number run separately.
        elapse(125);
        assertEquals("तीन बाजू", text(pic, R.id.txt_puzzle_answer));
        assertTrue(text(story, R.id.textAnswer), text(story, R.id.textAnswer).startsWith("शिल्लक वेळ - "));
        elapse(60);
        assertEquals("उत्तर - भांग", text(story, R.id.textAnswer));
    }

    @Test
    public void storyListShowsQuestionsAndOpensTheTappedOne() {
        OptionsActivity a = open(OptionsActivity.class, 0);
        openStories(a);
        AdapterView<?> list = a.findViewById(R.id.list_view);
        // The story list has 95 entries, and each tap opens DataActivity at the tapped index.
        assertEquals(95, list.getAdapter().getCount());
        assertTrue(text(list.getChildAt(2), R.id.txt_kode).startsWith("दात आहेत"));
        for (int pos : new int[]{2, 0, 1}) { // the third tap goes by the (never made) interstitial
            tapItem(a, R.id.list_view, pos);
            assertEquals(".DataActivity@" + pos, started(a));
        }
    }

    @Test
    public void storyAnswerShowsAfterItsLockInMarathiDigits() {
        View p = page(open(DataActivity.class, 2), R.id.view_pager);
        assertTrue(text(p, R.id.textKode).startsWith("दात आहेत"));
        p.findViewById(R.id.textAnswer).performClick();
        // Story locks also run 180 s. The label shows 2:5 after 1 s and 0: with 9 s left after 171
        // s, and the answer appears after 186 s.
        elapse(1);
        assertTrue(text(p, R.id.textAnswer), text(p, R.id.textAnswer).startsWith("शिल्लक वेळ - २:५"));
        elapse(170);
        assertTrue(text(p, R.id.textAnswer).startsWith("शिल्लक वेळ - ०:"));
        elapse(15);
        assertEquals("उत्तर - कंगवा", text(p, R.id.textAnswer));
    }
}
