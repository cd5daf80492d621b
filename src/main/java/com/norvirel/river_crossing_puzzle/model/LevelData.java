/*
 * Holds, for each matchstick level, the board layout that counts as solved, as 22 flags that each
 * say whether a stick lies in one slot. Every array must keep exactly 22 entries in the order the
 * class comment gives, and index 21 is true for plus and false for minus. The right digit holds
 * the result and the middle digit holds the second operand. For example, level1 reads 9 at 0-6, 6
 * at 7-13, 3 at 14-20 and minus at 21, which is 9-3=6. The levelNNAlt arrays hold the second
 * target that a level's comment lists, and MatchstickFlowTest clicks every slot whose filled state
 * differs from an array until the board matches it.
 */
package com.norvirel.river_crossing_puzzle.model;

/**
 * Targets of the matchstick levels, 22 entries each in LevelFragment.captureState's order:
 * 0-6 left digit, 7-13 right digit, 14-20 middle digit (top, leftTop, leftBottom, middle,
 * bottom, rightTop, rightBottom), 21 the sign is a plus. Each level's start is its layout
 * puzzleNN; the comment gives start -> target (and the Alt target).
 */
public class LevelData {

    // 1: 5+3=6 -> 9-3=6 / 3+3=6
    public static boolean[] level1 = {true, true, false, true, true, true, true, true, true, true, true, true, false, true, true, false, false, true, true, true, true, false};
    /**
     * Differs from level1 only at index 1 and index 21. Dropping the left leftTop turns the left 9
     * into 3, and setting index 21 to true makes the sign a plus, which gives 3+3=6. The middle 3
     * and the right 6 stay as in level1.
     */
    public static boolean[] level1Alt = {true, false, false, true, true, true, true, true, true, true, true, true, false, true, true, false, false, true, true, true, true, true};
    // 2: 5+1=4 -> 3+1=4
    public static boolean[] level2 = {true, false, false, true, true, true, true, false, true, false, true, false, true, true, false, false, false, false, false, true, true, true};
    // 3: 6+1=8 -> 8+1=9
    public static boolean[] level3 = {true, true, true, true, true, true, true, true, true, false, true, true, true, true, false, false, false, false, false, true, true, true};
    // 4: 5+9=9 -> 5+3=8 / 6+3=9
    public static boolean[] level4 = {true, true, false, true, true, false, true, true, true, true, true, true, true, true, true, false, false, true, true, true, true, true};
    /**
     * Reads 6+3=9. Compared with level4, it fills the left leftBottom (index 2), so the left 5
     * becomes 6, and it empties the right leftBottom (index 9), so the right 8 becomes 9. The
     * middle 3 and the plus stay.
     */
    public static boolean[] level4Alt = {true, true, true, true, true, false, true, true, true, false, true, true, true, true, true, false, false, true, true, true, true, true};
    // 5: 0-6=8 -> 0+6=6
    public static boolean[] level5 = {true, true, true, false, true, true, true, true, true, true, true, true, false, true, true, true, true, true, true, false, true, true};
    // 6: 9+5=3 -> 8-5=3 / 9-6=3
    public static boolean[] level6 = {true, true, true, true, true, true, true, true, false, false, true, true, true, true, true, true, false, true, true, false, true, false};
    /**
     * Compared with level6, index 2 empties, so the left 8 becomes 9, and index 16 fills, so the
     * middle 5 becomes 6. The sum reads 9-6=3, and the right 3 and the minus are shared.
     */
    public static boolean[] level6Alt = {true, true, false, true, true, true, true, true, false, false, true, true, true, true, true, true, true, true, true, false, true, false};
    // 7: 4+6=4 -> 4+0=4
    public static boolean[] level7 = {false, true, false, true, false, true, true, false, true, false, true, false, true, true, true, true, true, false, true, true, true, true};
    // 8: 9-9=5 -> 8-3=5 / 9-3=6
    public static boolean[] level8 = {true, true, true, true, true, true, true, true, true, false, true, true, false, true, true, false, false, true, true, true, true, false};
    /**
     * Has the same 22 flags as level9, because both spell 9-3=6. In the same way, level8 equals
     * level9Alt (8-3=5). Editing one array of either pair leaves its twin unchanged.
     */
    public static boolean[] level8Alt = {true, true, false, true, true, true, true, true, true, true, true, true, false, true, true, false, false, true, true, true, true, false};
    // 9: 9-3=9 -> 9-3=6 / 8-3=5
    public static boolean[] level9 = {true, true, false, true, true, true, true, true, true, true, true, true, false, true, true, false, false, true, true, true, true, false};
    /**
     * Reads 8-3=5. Compared with level9, it fills the left leftBottom (index 2), so 9 becomes 8,
     * and it empties the right leftBottom (index 9), so 6 becomes 5.
     */
    public static boolean[] level9Alt = {true, true, true, true, true, true, true, true, true, false, true, true, false, true, true, false, false, true, true, true, true, false};
    // 10: 9+4=3 -> 5+4=9
    public static boolean[] level10 = {true, true, false, true, true, false, true, true, true, false, true, true, true, true, false, true, false, true, false, true, true, true};
    // 11: 4+9=1 -> 4+3=7
    public static boolean[] level11 = {false, true, false, true, false, true, true, true, false, false, false, false, true, true, true, false, false, true, true, true, true, true};
    // 12: 3+8=9 -> 9+0=9
    public static boolean[] level12 = {true, true, false, true, true, true, true, true, true, false, true, true, true, true, true, true, true, false, true, true, true, true};
    // 13: 2-3=0 -> 2-2=0 / 3-3=0
    public static boolean[] level13 = {true, false, true, true, true, true, false, true, true, true, false, true, true, true, true, false, true, true, true, true, false, false};
    /**
     * The left digit swaps indices 2 and 6, and the middle digit swaps indices 16 and 20, which
     * turns 2 into 3 in both. The sum reads 3-3=0, with the right 0 and the minus kept.
     */
    public static boolean[] level13Alt = {true, false, false, true, true, true, true, true, true, true, false, true, true, true, true, false, false, true, true, true, true, false};
    // 14: 9-8=2 -> 8-6=2
    public static boolean[] level14 = {true, true, true, true, true, true, true, true, false, true, true, true, true, false, true, true, true, true, true, false, true, false};
    // 15: 2-8=2 -> 2+0=2
    public static boolean[] level15 = {true, false, true, true, true, true, false, true, false, true, true, true, true, false, true, true, true, false, true, true, true, true};
    // 16: 8-1=6 -> 9-1=8
    public static boolean[] level16 = {true, true, false, true, true, true, true, true, true, true, true, true, true, true, false, false, false, false, false, true, true, false};
    // 17: 9-7=3 -> 9-7=2
    public static boolean[] level17 = {true, true, false, true, true, true, true, true, false, true, true, true, true, false, true, false, false, false, false, true, true, false};
    // 18: 5+8=6 -> 6+0=6
    public static boolean[] level18 = {true, true, true, true, true, false, true, true, true, true, true, true, false, true, true, true, true, false, true, true, true, true};
    // 19: 5-6=1 -> 6-5=1
    public static boolean[] level19 = {true, true, true, true, true, false, true, false, false, false, false, false, true, true, true, true, false, true, true, false, true, false};
    // 20: 7+0=9 -> 1+8=9
    public static boolean[] level20 = {false, false, false, false, false, true, true, true, true, false, true, true, true, true, true, true, true, true, true, true, true, true};
    // 21: 2-9=2 -> 2-0=2
    public static boolean[] level21 = {true, false, true, true, true, true, false, true, false, true, true, true, true, false, true, true, true, false, true, true, true, false};
    // 22: 3-4=9 -> 9-4=5
    public static boolean[] level22 = {true, true, false, true, true, true, true, true, true, false, true, true, false, true, false, true, false, true, false, true, true, false};
    // 23: 9+1=5 -> 5+1=6
    public static boolean[] level23 = {true, true, false, true, true, false, true, true, true, true, true, true, false, true, false, false, false, false, false, true, true, true};
    // 24: 5-7=8 -> 9-1=8
    public static boolean[] level24 = {true, true, false, true, true, true, true, true, true, true, true, true, true, true, false, false, false, false, false, true, true, false};
    // 25: 8-5=2 -> 8-5=3
    public static boolean[] level25 = {true, true, true, true, true, true, true, true, false, false, true, true, true, true, true, true, false, true, true, false, true, false};
    // 26: 4+3=9 -> 4+5=9
    public static boolean[] level26 = {false, true, false, true, false, true, true, true, true, false, true, true, true, true, true, true, false, true, true, false, true, true};
    // 27: 9+0=6 -> 9+0=9 / 6+0=6
    public static boolean[] level27 = {true, true, false, true, true, true, true, true, true, false, true, true, true, true, true, true, true, false, true, true, true, true};
    /**
     * Reads 6+0=6. Compared with level27, both nines become sixes: each loses its rightTop
     * (indices 5 and 12) and gains its leftBottom (indices 2 and 9).
     */
    public static boolean[] level27Alt = {true, true, true, true, true, false, true, true, true, true, true, true, false, true, true, true, true, false, true, true, true, true};
    // 28: 1+6=5 -> 1+5=6
    public static boolean[] level28 = {false, false, false, false, false, true, true, true, true, true, true, true, false, true, true, true, false, true, true, false, true, true};
    // 29: 1-8=8 -> 1+8=9
    public static boolean[] level29 = {false, false, false, false, false, true, true, true, true, false, true, true, true, true, true, true, true, true, true, true, true, true};
    // 30: 4+5=0 -> 4+5=9
    public static boolean[] level30 = {false, true, false, true, false, true, true, true, true, false, true, true, true, true, true, true, false, true, true, false, true, true};
    // 31: 5+4=1 -> 6+1=7
    public static boolean[] level31 = {true, true, true, true, true, false, true, true, false, false, false, false, true, true, false, false, false, false, false, true, true, true};
    // 32: 9+6=8 -> 8-8=0 / 8-0=8
    public static boolean[] level32 = {true, true, true, true, true, true, true, true, true, true, false, true, true, true, true, true, true, true, true, true, true, false};
    /**
     * Reads 8-0=8. The right digit fills its middle (index 10, 0 becomes 8) and the middle digit
     * empties its own (index 17, 8 becomes 0). Both this array and level32 hold 20 sticks, so only
     * the places differ; twoStickLevelAndAltTarget plays this layout.
     */
    public static boolean[] level32Alt = {true, true, true, true, true, true, true, true, true, true, true, true, true, true, true, true, true, false, true, true, true, false};
    // 33: 4-7=2 -> 3-1=2
    public static boolean[] level33 = {true, false, false, true, true, true, true, true, false, true, true, true, true, false, false, false, false, false, false, true, true, false};
    // 34: 3-2=8 -> 9-3=6 / 3+3=6
    public static boolean[] level34 = {true, true, false, true, true, true, true, true, true, true, true, true, false, true, true, false, false, true, true, true, true, false};
    /**
     * Equals level1Alt (3+3=6), just as level34 equals level1. Levels 1 and 34 therefore accept
     * the same two end states from different starts.
     */
    public static boolean[] level34Alt = {true, false, false, true, true, true, true, true, true, true, true, true, false, true, true, false, false, true, true, true, true, true};
    // 35: 1-0=2 -> 7-5=2
    public static boolean[] level35 = {true, false, false, false, false, true, true, true, false, true, true, true, true, false, true, true, false, true, true, false, true, false};
    // 36: 7+8=9 -> 3+0=3
    public static boolean[] level36 = {true, false, false, true, true, true, true, true, false, false, true, true, true, true, true, true, true, false, true, true, true, true};
    // 37: 4-7=6 -> 1+7=8
    public static boolean[] level37 = {false, false, false, false, false, true, true, true, true, true, true, true, true, true, true, false, false, false, false, true, true, true};
    // 38: 5+5=7 -> 2+5=7 / 5+2=7
    public static boolean[] level38 = {true, false, true, true, true, true, false, true, false, false, false, false, true, true, true, true, false, true, true, false, true, true};
    /**
     * Swaps the operands of level38 to give 5+2=7. The left and middle digits trade their leftTop,
     * leftBottom, rightTop and rightBottom flags, at indices 1, 2, 5 and 6 and at 15, 16, 19 and
     * 20.
     */
    public static boolean[] level38Alt = {true, true, false, true, true, false, true, true, false, false, false, false, true, true, true, false, true, true, true, true, false, true};
    // 39: 5+7=8 -> 8+1=9 / 5+4=9
    public static boolean[] level39 = {true, true, true, true, true, true, true, true, true, false, true, true, true, true, false, false, false, false, false, true, true, true};
    /**
     * Reads 5+4=9. Compared with level39, the left 8 drops its leftBottom and rightTop (indices 2
     * and 5) to become 5. The middle 1 gains leftTop and middle (indices 15 and 17) to become 4.
     */
    public static boolean[] level39Alt = {true, true, false, true, true, false, true, true, true, false, true, true, true, true, false, true, false, true, false, true, true, true};
    // 40: 0-3=2 -> 6-3=3
    public static boolean[] level40 = {true, true, true, true, true, false, true, true, false, false, true, true, true, true, true, false, false, true, true, true, true, false};
    // 41: 4+4=3 -> 4-4=0
    public static boolean[] level41 = {false, true, false, true, false, true, true, true, true, true, false, true, true, true, false, true, false, true, false, true, true, false};
    // 42: 3+7=3 -> 9-7=2
    public static boolean[] level42 = {true, true, false, true, true, true, true, true, false, true, true, true, true, false, true, false, false, false, false, true, true, false};
    // 43: 6-9=4 -> 6-3=3
    public static boolean[] level43 = {true, true, true, true, true, false, true, true, false, false, true, true, true, true, true, false, false, true, true, true, true, false};
    // 44: 7+7=3 -> 7-7=0 / 7-4=3
    public static boolean[] level44 = {true, false, false, false, false, true, true, true, true, true, false, true, true, true, true, false, false, false, false, true, true, false};
    /**
     * Reads 7-4=3. Compared with level44, the right 0 loses indices 8 and 9 and gains index 10 to
     * become 3. The middle 7 loses index 14 and gains 15 and 17 to become 4.
     */
    public static boolean[] level44Alt = {true, false, false, false, false, true, true, true, false, false, true, true, true, true, false, true, false, true, false, true, true, false};
    // 45: 1+9=2 -> 1+5=6
    public static boolean[] level45 = {false, false, false, false, false, true, true, true, true, true, true, true, false, true, true, true, false, true, true, false, true, true};
    // 46: 1+6=2 -> 1+5=6
    public static boolean[] level46 = {false, false, false, false, false, true, true, true, true, true, true, true, false, true, true, true, false, true, true, false, true, true};
    // 47: 9+7=1 -> 8-7=1
    public static boolean[] level47 = {true, true, true, true, true, true, true, false, false, false, false, false, true, true, true, false, false, false, false, true, true, false};
    // 48: 9+6=5 -> 3+6=9
    public static boolean[] level48 = {true, false, false, true, true, true, true, true, true, false, true, true, true, true, true, true, true, true, true, false, true, true};
    // 49: 1+5=9 -> 1+5=6
    public static boolean[] level49 = {false, false, false, false, false, true, true, true, true, true, true, true, false, true, true, true, false, true, true, false, true, true};
    // 50: 8-3=9 -> 6+3=9
    public static boolean[] level50 = {true, true, true, true, true, false, true, true, true, false, true, true, true, true, true, false, false, true, true, true, true, true};
}
