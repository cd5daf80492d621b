/*
 * Drives the puzzle-guessing screens end to end under Robolectric: the levels grid, the letter
 * grid and answer slots of GuessPaheli, the NextPaheli result, the coin-spending dialogs,
 * GetFreeCoins and DownloadAppsList. Each test that builds GuessPaheli or LevelsActivity first
 * resets the DataStore singleton, so state reaches a test only through preferences, which the
 * tests seed and read back as coin counts through PrefsHelper. The main looper is paused, so every
 * click is followed by idle() or idleFor; otherwise posted work such as dialogs and delayed
 * activity starts would never run. The private answerChars and randomPositions fields are read by
 * reflection to learn which grid cell holds each answer letter.
 */
package com.norvirel.river_crossing_puzzle;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvirel.river_crossing_puzzle.PaheliFramework.DownloadAppsList;
import com.norvirel.river_crossing_puzzle.PaheliFramework.GetFreeCoins;
import com.norvirel.river_crossing_puzzle.PaheliFramework.GuessPaheli;
import com.norvirel.river_crossing_puzzle.PaheliFramework.LevelsActivity;
import com.norvirel.river_crossing_puzzle.PaheliFramework.NextPaheli;
import com.norvirel.river_crossing_puzzle.database.DataStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PaheliFlowTest {

    @org.junit.Before
    public void media() {
        // Robolectric's MediaPlayer shadow needs media info for a data source before it can
        // prepare it. This gives every source a 100 ms duration and no preparation delay, so a
        // click sound ends well inside the one-second idleFor that the tests use.
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(ds -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(100, 0));
    }

    /**
     * Runs everything already queued on the paused main looper without moving the clock; delayed
     * tasks need idleFor instead.
     */
    static void idle() { shadowOf(Looper.getMainLooper()).idle(); }

    static PrefsHelper prefs(Activity a) { return new PrefsHelper(a); }

    /**
     * Nulls DataStore's static instance by reflection, so the next access builds a fresh one
     * instead of reusing an object left by an earlier activity or test.
     */
    static void resetDataStore() throws Exception {
        Field f = DataStore.class.getDeclaredField("instance");
        f.setAccessible(true);
        f.set(null, null);
    }

    /**
     * Starts GuessPaheli for puzzle n, passed as the movie_number extra, and drains the looper so
     * the grid and slots are laid out before the test reads them.
     */
    GuessPaheli open(int n) throws Exception {
        resetDataStore();
        Intent i = new Intent().putExtra("movie_number", n);
        GuessPaheli a = Robolectric.buildActivity(GuessPaheli.class, i).setup().get();
        idle();
        return a;
    }

    /**
     * The slots are the children of Layout1 followed by those of Layout2, so an index here matches
     * the same index into answerChars. For puzzle 91 this gives 7 slots, including the space at
     * index 4.
     */
    List<TextView> slots(GuessPaheli a) {
        List<TextView> out = new ArrayList<>();
        for (int id : new int[]{R.id.Layout1, R.id.Layout2}) {
            RelativeLayout l = a.findViewById(id);
            for (int i = 0; i < l.getChildCount(); i++) out.add((TextView) l.getChildAt(i));
        }
        return out;
    }

    /**
     * Uses the grid's child at pos, which equals adapter position pos only while every cell is
     * laid out, as the 16-cell loop in fillClearWrongRight assumes.
     */
    TextView cell(GuessPaheli a, int pos) {
        GridView g = a.findViewById(R.id.grid);
        return ((ViewGroup) g.getChildAt(pos)).findViewById(R.id.grid_text);
    }

    void tapCell(GuessPaheli a, int pos) {
        GridView g = a.findViewById(R.id.grid);
        g.performItemClick(g.getChildAt(pos), pos, 0);
        idle();
    }

    @SuppressWarnings("unchecked")
    List<String> answerChars(GuessPaheli a) throws Exception {
        Field f = GuessPaheli.class.getDeclaredField("answerChars");
        f.setAccessible(true);
        return (List<String>) f.get(a);
    }

    /**
     * Entry k is the grid position that holds answer letter k: tapping rp[0] is what puts
     * answerChars.get(0) into slot 0 in the tests below.
     */
    int[] randomPositions(GuessPaheli a) throws Exception {
        Field f = GuessPaheli.class.getDeclaredField("randomPositions");
        f.setAccessible(true);
        return (int[]) f.get(a);
    }

    /**
     * Checks that there are 95 levels labelled with Devanagari digits. The lock overlay is hidden
     * on the first level and shown on the last, and a tap on position 3 starts nothing while a tap
     * on position 0 starts GuessPaheli. getView(94, null, g) builds a cell outside the laid-out
     * children, so that check tests the adapter rather than the screen.
     */
    @Test
    public void levelsGrid() throws Exception {
        resetDataStore();
        LevelsActivity a = Robolectric.buildActivity(LevelsActivity.class).setup().get();
        idle();
        GridView g = a.findViewById(R.id.grid);
        assertEquals(95, g.getAdapter().getCount());
        View c0 = g.getAdapter().getView(0, null, g);
        View c1 = g.getAdapter().getView(94, null, g);
        assertEquals("१", ((TextView) c0.findViewById(R.id.grid_text)).getText().toString());
        assertEquals("९५", ((TextView) c1.findViewById(R.id.grid_text)).getText().toString());
        assertEquals(View.INVISIBLE, c0.findViewById(R.id.grid_text_lock).getVisibility());
        assertEquals(View.VISIBLE, c1.findViewById(R.id.grid_text_lock).getVisibility());
        g.performItemClick(g.getChildAt(0), 0, 0);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(GuessPaheli.class.getName(), next.getComponent().getClassName());
        g.performItemClick(g.getChildAt(3), 3, 0);
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void fillClearWrongRight() throws Exception {
        // Collects every MediaPlayer the app creates, so the test can later check that each one
        // reached END, the state after release.
        List<android.media.MediaPlayer> players = new ArrayList<>();
        org.robolectric.shadows.ShadowMediaPlayer.setCreateListener((p, shadow) -> players.add(p));
        GuessPaheli a = open(0); // भांग
        // Fresh preferences hold no coins, which the screen writes as a Devanagari zero.
        assertEquals("०", ((TextView) a.findViewById(R.id.free_coinsM)).getText().toString());
        // a recycled cell shows the letter of the position it is given for
        GridView g = a.findViewById(R.id.grid);
        View recycled = g.getAdapter().getView(0, null, g);
        assertEquals(cell(a, 5).getText().toString(), ((TextView) g.getAdapter().getView(5, recycled, g).findViewById(R.id.grid_text)).getText().toString());
        List<String> ans = answerChars(a);
        int[] rp = randomPositions(a);
        List<TextView> s = slots(a);
        // Puzzle 0's answer fills two slots, so one right letter and one wrong letter complete the
        // word.
        assertEquals(2, s.size());
        // find a wrong cell
        int wrong = -1;
        // A cell counts as wrong only if it is none of the answer positions and its letter appears
        // nowhere in the answer, since a duplicate of an answer letter in another cell could fill
        // a slot correctly.
        for (int i = 0; i < 16; i++) {
            boolean isAns = false;
            for (int k = 0; k < ans.size(); k++) if (rp[k] == i) isAns = true;
            if (!isAns && !ans.contains(cell(a, i).getText().toString())) { wrong = i; break; }
        }
        tapCell(a, rp[0]);
        tapCell(a, wrong);
        assertEquals(ans.get(0), s.get(0).getText().toString());
        // With both slots filled and the word wrong, the slot holding the wrong letter turns red,
        // and the cell that letter came from is hidden.
        assertEquals(Color.RED, s.get(1).getCurrentTextColor());
        assertEquals(View.INVISIBLE, cell(a, wrong).getVisibility());
        // tap the first slot: it must clear slot 0, not slot 1
        s.get(0).performClick();
        idle();
        assertEquals(" ", s.get(0).getText().toString());
        // The letter from slot 0 goes back to its cell rp[0], and slot 1 loses its red once the
        // word is no longer complete.
        assertEquals(cell(a, wrong).getText().toString(), s.get(1).getText().toString());
        assertEquals(View.VISIBLE, cell(a, rp[0]).getVisibility());
        assertNotEquals(Color.RED, s.get(1).getCurrentTextColor());
        // the last slot clears without an exception
        s.get(1).performClick();
        idle();
        assertEquals(" ", s.get(1).getText().toString());
        assertEquals(View.VISIBLE, cell(a, wrong).getVisibility());
        // now the right answer
        tapCell(a, rp[0]);
        tapCell(a, rp[1]);
        // each tap's click sound lets its player go once played
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        // Without this check the loop below would pass with nothing to test if no sound had been
        // played.
        assertFalse(players.isEmpty());
        for (android.media.MediaPlayer p : players) assertEquals(org.robolectric.shadows.ShadowMediaPlayer.State.END, shadowOf(p).getState());
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(NextPaheli.class.getName(), next.getComponent().getClassName());
        NextPaheli np = Robolectric.buildActivity(NextPaheli.class, next).setup().get();
        assertEquals("भांग", ((TextView) np.findViewById(R.id.dialog_moview_name)).getText().toString());
        // Solving puzzle 0 from zero coins pays 10 coins and records 1 under kode_data.
        assertEquals(10, prefs(np).readInt("coins"));
        assertEquals(1, prefs(np).readInt("kode_data"));
        // replay pays nothing
        Robolectric.buildActivity(NextPaheli.class, next).setup();
        assertEquals(10, prefs(np).readInt("coins"));
        np.findViewById(R.id.next_btn).performClick();
        Intent n2 = shadowOf(np).getNextStartedActivity();
        // next_btn asks for puzzle 1, the one after the solved puzzle 0.
        assertEquals(1, n2.getIntExtra("movie_number", -1));
    }

    @Test
    public void twoWordsAndHints() throws Exception {
        // Seeds 200 coins in the application's preferences before the activity exists, so the coin
        // display shows them when the activity is created.
        new PrefsHelper(org.robolectric.RuntimeEnvironment.getApplication()).writeInt("coins", 200);
        GuessPaheli a = open(91); // गणपती बाप्पा
        assertEquals("२००", ((TextView) a.findViewById(R.id.free_coinsM)).getText().toString());
        List<TextView> s = slots(a);
        assertEquals(7, s.size());
        // Puzzle 91's two words are split by a space entry at index 4 of answerChars, and that
        // entry still takes a slot.
        assertEquals(" ", answerChars(a).get(4));
        // reveal one letter through the dialog
        a.findViewById(R.id.reveal_correct).performClick();
        idle();
        DialogFragment d = (DialogFragment) a.getFragmentManager().findFragmentByTag("dialog");
        assertEquals("योग्य अक्षर दाखवा", ((TextView) d.getDialog().findViewById(R.id.use_coins_title)).getText().toString());
        // Confirming the reveal dialog costs 20 coins (200 to 180), updates the count on screen,
        // and fills exactly one slot with its correct letter.
        d.getDialog().findViewById(R.id.yes_btn).performClick();
        idle();
        assertEquals(180, prefs(a).readInt("coins"));
        assertEquals("१८०", ((TextView) a.findViewById(R.id.free_coinsM)).getText().toString());
        int filled = 0;
        for (int i = 0; i < s.size(); i++) if (!s.get(i).getText().toString().equals(" ")) {
            filled++;
            assertEquals(answerChars(a).get(i), s.get(i).getText().toString());
        }
        assertEquals(1, filled);
        // complete
        a.findViewById(R.id.complete).performClick();
        idle();
        d = (DialogFragment) a.getFragmentManager().findFragmentByTag("dialog");
        d.getDialog().findViewById(R.id.yes_btn).performClick();
        // The complete hint costs 100 coins (180 to 80). idleFor lets time-delayed work run before
        // the test looks for NextPaheli.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals(80, prefs(a).readInt("coins"));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(NextPaheli.class.getName(), next.getComponent().getClassName());
        // too few coins now for complete: offer free coins
        GuessPaheli b = open(5);
        b.findViewById(R.id.complete).performClick();
        idle();
        d = (DialogFragment) b.getFragmentManager().findFragmentByTag("dialog");
        assertEquals("पुरेशी नाणी नाहीत", ((TextView) d.getDialog().findViewById(R.id.use_coins_title)).getText().toString());
        d.getDialog().findViewById(R.id.yes_btn).performClick();
        idle();
        assertEquals(GetFreeCoins.class.getName(), shadowOf(b).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void removeWrong() throws Exception {
        new PrefsHelper(org.robolectric.RuntimeEnvironment.getApplication()).writeInt("coins", 50);
        GuessPaheli a = open(9); // माणूस
        List<String> ans = answerChars(a);
        int[] rp = randomPositions(a);
        List<TextView> s = slots(a);
        // put letter 1 into slot 0 (wrong), letter 0 into slot 1 (wrong)
        tapCell(a, rp[1]);
        tapCell(a, rp[0]);
        // Remove-wrong clears only slot 0: its letter goes back to cell rp[1], slot 1 keeps letter
        // 0, and 20 coins are taken (50 to 30).
        a.findViewById(R.id.remove_wrong).performClick();
        idle();
        DialogFragment d = (DialogFragment) a.getFragmentManager().findFragmentByTag("dialog");
        d.getDialog().findViewById(R.id.yes_btn).performClick();
        idle();
        assertEquals(" ", s.get(0).getText().toString());
        assertEquals(ans.get(0), s.get(1).getText().toString());
        assertEquals(View.VISIBLE, cell(a, rp[1]).getVisibility());
        assertEquals(30, prefs(a).readInt("coins"));
    }

    @Test
    public void freeCoins() throws Exception {
        // Fresh preferences start at 0 coins. The watch button only toasts NotLoaded because no
        // video is loaded, and onRewarded is then called directly, as a finished video would call
        // it, paying 20.
        GetFreeCoins g = Robolectric.buildActivity(GetFreeCoins.class).setup().get();
        g.findViewById(R.id.watch_video_btn).performClick();
        assertEquals(g.getString(R.string.NotLoaded), ShadowToast.getTextOfLatestToast());
        g.onRewarded(null);
        assertEquals(20, prefs(g).readInt("coins"));
        g.findViewById(R.id.rate_us_btn).performClick();
        Intent i = shadowOf(g).getNextStartedActivity();
        assertEquals("market://details?id=com.norvirel.river_crossing_puzzle", i.getDataString());
        g.findViewById(R.id.download_apps_btn).performClick();
        assertEquals(DownloadAppsList.class.getName(), shadowOf(g).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void downloadApps() throws Exception {
        // The controller is kept so the test can pause and resume the activity after the install.
        ActivityController<DownloadAppsList> c = Robolectric.buildActivity(DownloadAppsList.class).setup();
        DownloadAppsList a = c.get();
        idle();
        ListView lv = a.findViewById(R.id.AppList);
        assertEquals(2, lv.getAdapter().getCount());
        View row = lv.getAdapter().getView(0, null, lv);
        assertEquals("Hindi Paheli", ((TextView) row.findViewById(R.id.app_name)).getText().toString());
        row.findViewById(R.id.LL1).performClick();
        Intent store = shadowOf(a).getNextStartedActivity();
        String pkg = store.getDataString().substring(store.getDataString().indexOf("id=") + 3);
        PackageInfo pi = new PackageInfo();
        pi.packageName = pkg;
        // After the app is installed, a pause and resume pays 80 coins and drops its row, leaving
        // 1. A second resume pays nothing, so the reward is given once per app.
        shadowOf(a.getPackageManager()).installPackage(pi);
        c.pause().resume();
        idle();
        assertEquals(80, prefs(a).readInt("coins"));
        assertEquals(1, lv.getAdapter().getCount());
        c.pause().resume();
        assertEquals(80, prefs(a).readInt("coins"));
    }
}
