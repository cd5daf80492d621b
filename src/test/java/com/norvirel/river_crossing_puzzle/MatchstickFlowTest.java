/*
 * Drives PuzzleActivity and GridActivity under Robolectric by clicking the stick slots of a level,
 * then reads back the dialog, the move counter, the stored progress and the grid's lock layers.
 * Each slot index 0-21 is turned into a view id through its resource name, so play can walk a
 * LevelData array and click each slot that differs from it. The fragment tagged "dialog" is the
 * hint when a level opens and the result after the last move. A solved level stores the next level
 * under "position", and a freshly built GridActivity then shows that level as unlocked.
 */
package com.norvirel.river_crossing_puzzle;

import static org.junit.Assert.*;

import android.app.DialogFragment;
import android.app.Fragment;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.norvirel.river_crossing_puzzle.model.HintDialog;
import com.norvirel.river_crossing_puzzle.model.LevelData;
import com.norvirel.river_crossing_puzzle.model.ResultDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;
import android.os.Looper;

/** Matchstick flow (issue 4): a level solved by its stick moves, a failure, the unlock in GridActivity. */
@RunWith(RobolectricTestRunner.class)
public class MatchstickFlowTest {

    // captureState's order: left 0-6, right 7-13, middle 14-20, 21 the sign
    private static final String[] PART = {"left", "right", "middle"};
    private static final String[] SEG = {"top", "leftTop", "leftBottom", "middle", "bottom", "rightTop", "rightBottom"};

    private static int slotId(PuzzleActivity a, int i) {
        // For example, index 16 gives PART[2] and SEG[2], which is "middle_leftBottom", and index
        // 21 gives "Sign".
        String name = i == 21 ? "Sign" : PART[i / 7] + "_" + SEG[i % 7];
        return a.getResources().getIdentifier(name, "id", a.getPackageName());
    }

    private static boolean filled(PuzzleActivity a, int i) {
        ImageView v = a.findViewById(slotId(a, i));
        // The sign slot is judged by its tag and counts as filled only while it holds the plus
        // drawable. A digit slot counts as filled while it shows any drawable.
        return i == 21 ? (int) v.getTag() == R.drawable.plus : v.getDrawable() != null;
    }

    private static PuzzleActivity open(int level) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PuzzleActivity.class);
        intent.putExtra("position", level);
        PuzzleActivity a = Robolectric.buildActivity(PuzzleActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    /** Moves the sticks that differ from target: every removal first, then every placement. */
    private static void play(PuzzleActivity a, boolean[] target) {
        for (int pass = 0; pass < 2; pass++) {
            for (int i = 0; i < 22; i++) {
                // Pass 0 clicks only filled slots that the target wants empty, and pass 1 clicks
                // only empty slots that it wants filled. filled is read again for each slot, so
                // the effect of a click already made is seen. For level 1, going from 5+3=6 to
                // 9-3=6, pass 0 clicks the sign (21) and pass 1 clicks index 5, the left rightTop.
                if (filled(a, i) != target[i] && filled(a, i) == (pass == 0)) {
                    a.findViewById(slotId(a, i)).performClick();
                }
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Fragment dialog(PuzzleActivity a) {
        return a.getFragmentManager().findFragmentByTag("dialog");
    }

    private static int stored() {
        PrefsHelper p = new PrefsHelper(RuntimeEnvironment.getApplication());
        return p.readIntOrMinusOne("position");
    }

    private static boolean locked(GridActivity g, int level) {
        androidx.viewpager.widget.ViewPager pager = g.findViewById(R.id.myviewpager);
        // Each page holds 25 levels, so levels 1-25 are on page 0 and levels 26-50 are on page 1.
        pager.setCurrentItem(level <= 25 ? 0 : 1, false);
        shadowOf(Looper.getMainLooper()).idle();
        GridView grid = null;
        // The pager keeps several pages as children, so the wanted grid is the one whose first
        // cell reads 1 or 26.
        for (int i = 0; i < pager.getChildCount(); i++) {
            GridView gv = pager.getChildAt(i).findViewById(R.id.gridview);
            TextView first = (TextView) gv.getChildAt(0).findViewById(R.id.level_text);
            if (first.getText().toString().equals(level <= 25 ? "1" : "26")) grid = gv;
        }
        // An explicit 1000 by 2000 measure and layout make the GridView lay out its cells before
        // getChildAt reads them.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1000, 2000);
        // For example, level 27 gives (27 - 1) % 25 = 1, the second cell of page 1. A level counts
        // as locked while its level_layer is visible.
        View cell = grid.getChildAt((level - 1) % 25);
        return cell.findViewById(R.id.level_layer).getVisibility() == View.VISIBLE;
    }

    @Test
    public void solvingALevelShowsSuccessAndUnlocksTheNext() {
        GridActivity g = Robolectric.buildActivity(GridActivity.class).setup().get();
        assertFalse(locked(g, 1));
        assertTrue(locked(g, 2));

        PuzzleActivity a = open(1);
        assertEquals("स्तर १", a.levelText.getText().toString());
        // The counter shows moves made over moves allowed, in Devanagari digits, so level 1 opens
        // at 0 of 2.
        assertEquals("०/२", a.movesText.getText().toString());
        assertTrue(dialog(a) instanceof HintDialog);
        play(a, LevelData.level1);
        assertTrue(dialog(a) instanceof ResultDialog);
        assertTrue(dialog(a).getArguments().getBoolean("type"));
        // Solving level 1 stores 2, and a GridActivity built afterwards shows level 2 unlocked and
        // level 3 still locked.
        assertEquals(2, stored());

        g = Robolectric.buildActivity(GridActivity.class).setup().get();
        assertFalse(locked(g, 2));
        assertTrue(locked(g, 3));

        // next opens level 2
        ((DialogFragment) dialog(a)).getDialog().findViewById(R.id.btn_next).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("स्तर २", a.levelText.getText().toString());
    }

    @Test
    public void returningToTheGridKeepsItsPageAndArrows() {
        org.robolectric.android.controller.ActivityController<GridActivity> c = Robolectric.buildActivity(GridActivity.class).setup();
        GridActivity g = c.get();
        g.findViewById(R.id.next).performClick();
        // Tapping next shows page 1. After the activity is stopped and restarted, page 1 is still
        // current, and only the previous arrow is shown because it is the last page.
        c.pause().stop().restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ((androidx.viewpager.widget.ViewPager) g.findViewById(R.id.myviewpager)).getCurrentItem());
        assertEquals(View.VISIBLE, g.findViewById(R.id.prev).getVisibility());
        assertEquals(View.GONE, g.findViewById(R.id.next).getVisibility());
    }

    @Test
    public void twoStickLevelAndAltTarget() {
        PuzzleActivity a = open(32);
        // Level 32 is solved by its Alt layout, 8-0=8, which still counts as success and stores
        // 33.
        play(a, LevelData.level32Alt);
        assertTrue(dialog(a).getArguments().getBoolean("type"));
        assertEquals(33, stored());
    }

    @Test
    public void wrongPlacementAtTheLastStepShowsFailure() {
        PuzzleActivity a = open(16);
        // move the first filled slot's stick into an empty slot that the target leaves empty
        int from = -1, to = -1;
        // from is the first filled digit slot, leaving out the sign at 21. to is the first empty
        // slot that the target also leaves empty, so the single allowed move can never reach the
        // target.
        for (int i = 0; i < 21; i++) {
            if (filled(a, i) && from < 0) from = i;
        }
        for (int i = 0; i < 21; i++) {
            if (!filled(a, i) && !LevelData.level16[i]) { to = i; break; }
        }
        a.findViewById(slotId(a, from)).performClick();
        a.findViewById(slotId(a, to)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog(a) instanceof ResultDialog);
        assertFalse(dialog(a).getArguments().getBoolean("type"));
        // The one allowed move is used up, so the failure dialog opens. Refresh then resets the
        // counter to 0 of 1 and puts the removed stick back at from.
        assertEquals("१/१", a.movesText.getText().toString());
        // refresh replays the level
        ((DialogFragment) dialog(a)).getDialog().findViewById(R.id.btn_refresh).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("०/१", a.movesText.getText().toString());
        assertTrue(filled(a, from));
    }
}
