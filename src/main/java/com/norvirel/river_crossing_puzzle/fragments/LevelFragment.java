/*
 * Runs one level of a matchstick equation puzzle. onCreateView reads the level number from
 * PuzzleActivity and uses it to pick a layout, a target stick pattern (on some levels also a
 * second accepted pattern) and a move budget. It then inflates the layout and records which stick
 * slots start filled. Each tap on a slot or on the sign goes through onClick to removeStick or
 * placeStick, which move a stick between the board and one or two holder images and keep the
 * boolean state array in step with what is drawn. Every placement, and every return of the sign to
 * plus, calls checkSolution, which compares state with the target, counts the move, and shows a
 * ResultDialog on success or when the budget runs out. The fragment shares position, hintShown,
 * the move and level TextViews and the info button with PuzzleActivity, and saves progress through
 * PrefsHelper.
 */
package com.norvirel.river_crossing_puzzle.fragments;

import android.app.FragmentManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.norvirel.river_crossing_puzzle.PrefsHelper;
import com.norvirel.river_crossing_puzzle.PuzzleActivity;
import com.norvirel.river_crossing_puzzle.R;
import com.norvirel.river_crossing_puzzle.model.HintDialog;
import com.norvirel.river_crossing_puzzle.model.LevelData;
import com.norvirel.river_crossing_puzzle.model.ResultDialog;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Handles every board tap itself: bindClickListeners registers this fragment as the listener of
 * all 24 image views, and onClick dispatches on the view id.
 */
public class LevelFragment extends Fragment implements View.OnClickListener {

    /**
     * Holds twenty-one stick slots, seven in each of the left, middle and right groups, plus the
     * sign and two holder images. A slot counts as filled exactly when its drawable is non-null,
     * which is what captureState and onClick test.
     */
    ImageView leftTopImage, leftLeftTopImage, leftRightTopImage, leftMiddleImage, leftLeftBottomImage,
            leftRightBottomImage, leftBottomImage, middleTopImage, middleLeftTopImage, middleLeftBottomImage,
            middleMiddleImage, middleBottomImage, middleRightTopImage, middleRightBottomImage, signImage,
            extraStickImage, rightTopImage, rightLeftTopImage, rightLeftBottomImage, rightMiddleImage,
            rightBottomImage, rightRightTopImage, rightRightBottomImage, extraStick1Image;

    /**
     * The framework FragmentManager is fetched again from the activity each time a dialog is
     * shown, and both ResultDialog and HintDialog are shown under the tag "dialog".
     */
    FragmentManager fragmentManager;
    private ResultDialog resultDialog;
    private HintDialog hintDialog;
    /**
     * Each flag is true while its holder shows a stick taken off the board. removeStick sets it
     * and placeStick clears it, so each holder carries at most one stick. extraStick1 is consulted
     * only while its image is visible, which setSignTag arranges for levels 31 to 46.
     */
    boolean extraStickUsed = false, extraStick1Used = false;
    TextView progressText;
    TextView levelText;
    /**
     * totalSteps is the number of counted moves per attempt, set to 1 or 2 per level in
     * onCreateView. stepCount counts moves since the last reset and is displayed as
     * stepCount/totalSteps.
     */
    int totalSteps = 1, stepCount = 0;
    PrefsHelper storage;
    /**
     * mode is 2 for levels 31 to 46 and 1 otherwise. Together with totalSteps it chooses which
     * entry of hints becomes hintText.
     */
    int mode,level;
    String hintText;
    /**
     * Loaded from R.array.hint_array; only indexes 0, 1 and 2 are ever read.
     */
    String[] hints;


    /**
     * Public no-argument constructor, which the fragment framework needs to recreate the fragment;
     * all setup happens in onCreateView instead.
     */
    public LevelFragment() {
    }


    /**
     * Looks up every image view in the inflated level layout by id. This must run before
     * bindClickListeners, setSignTag and captureState, which dereference these fields without null
     * checks, so every level layout has to define all 24 ids.
     */
    private void bindViews(View rootView) {
        leftTopImage = rootView.findViewById(R.id.left_top);
        leftLeftTopImage = rootView.findViewById(R.id.left_leftTop);
        leftRightTopImage = rootView.findViewById(R.id.left_rightTop);
        leftMiddleImage = rootView.findViewById(R.id.left_middle);
        leftLeftBottomImage = rootView.findViewById(R.id.left_leftBottom);
        leftRightBottomImage = rootView.findViewById(R.id.left_rightBottom);
        leftBottomImage = rootView.findViewById(R.id.left_bottom);

        middleTopImage = rootView.findViewById(R.id.middle_top);
        middleLeftTopImage = rootView.findViewById(R.id.middle_leftTop);
        middleLeftBottomImage = rootView.findViewById(R.id.middle_leftBottom);
        middleMiddleImage = rootView.findViewById(R.id.middle_middle);
        middleBottomImage = rootView.findViewById(R.id.middle_bottom);
        middleRightTopImage = rootView.findViewById(R.id.middle_rightTop);
        middleRightBottomImage = rootView.findViewById(R.id.middle_rightBottom);

        rightTopImage = rootView.findViewById(R.id.right_top);
        rightLeftTopImage = rootView.findViewById(R.id.right_leftTop);
        rightLeftBottomImage = rootView.findViewById(R.id.right_leftBottom);
        rightMiddleImage = rootView.findViewById(R.id.right_middle);
        rightBottomImage = rootView.findViewById(R.id.right_bottom);
        rightRightTopImage = rootView.findViewById(R.id.right_rightTop);
        rightRightBottomImage = rootView.findViewById(R.id.right_rightBottom);

        signImage = rootView.findViewById(R.id.Sign);
        extraStickImage = rootView.findViewById(R.id.extra_stick);
        extraStick1Image = rootView.findViewById(R.id.extra_stick1);
    }

     //convert int to a string of Marathi digits

    private String toMarathiNumber(int i) {

        // Works digit by digit: the absolute value is written in decimal, each character is looked
        // up in R.array.english_numbers, and the string at the same index in
        // R.array.marathi_numbers is appended. The two arrays must therefore be parallel, and
        // every digit must appear in the first one; otherwise indexOf returns -1 and the array
        // access throws.
        String pstrNum = "";
        char [] pchrNum = null;
        String [] larrNum = null;
        String [] larrEngNumbers = null;
        String [] larrMarathiNumbers = null;

        //convert the absolute value of int to string
        pstrNum = Integer.toString((i<0) ? -i : i);
        //take a character array of the string
        pchrNum = pstrNum.toCharArray();
        //initialize another string array
        larrNum = new String[pchrNum.length];
        //Transfer all elements in the character array to
        //this string array
        for (int i1 =0; i1<pchrNum.length; i1++) {

            larrNum[i1] = String.valueOf(pchrNum[i1]);
        }

        //Converting English digits to Marathi
        larrEngNumbers = getResources().getStringArray(R.array.english_numbers);
        // getResources needs the fragment to be attached to its activity. Every caller of this
        // method runs from onCreateView or from a tap on this fragment's views.
        larrMarathiNumbers = getResources().getStringArray(R.array.marathi_numbers);
        // pstrNum is reused as the output buffer; by this point the digits have already been
        // copied into larrNum.
        pstrNum="";
        for (String str : larrNum) {
            // Arrays.asList is rebuilt and searched linearly for every digit, which costs little
            // for the short level numbers and step counts passed here. Example: for 12 the loop
            // looks up "1" and then "2" and concatenates the two mapped strings in that order.
            pstrNum = pstrNum + larrMarathiNumbers[Arrays.asList(larrEngNumbers).indexOf(str)];
        }

        // The minus sign stays out of the lookup loop because the loop works on the absolute
        // value, and it is prepended here. For example, -7 maps only "7" and then gains the
        // leading "-". For Integer.MIN_VALUE, -i overflows and stays negative, so its own "-"
        // character does reach the lookup loop.
        if (i< 0) pstrNum = "-"+pstrNum;

        return (pstrNum);
    }
    /**
     * Stores in the sign's tag which drawable the level starts with, plus or matchsticktop.
     * captureState and onClick read the sign's state from this tag rather than from the drawable,
     * and nothing here sets the sign's image, so the tag is the only record of the starting sign.
     */
    private void setSignTag(int level) {
        if (level == 1) {
            signImage.setTag(R.drawable.plus);
        }else if (level == 2) {
            signImage.setTag(R.drawable.plus);
        }else if (level == 3) {
            signImage.setTag(R.drawable.plus);
        }else if (level == 4) {
            signImage.setTag(R.drawable.plus);
        } else if (level == 5) {
            signImage.setTag(R.drawable.matchsticktop);
        } else if (level == 6) {
            signImage.setTag(R.drawable.plus);
        } else if (level == 7) {
            signImage.setTag(R.drawable.plus);
        }else if (level == 8) {
            signImage.setTag(R.drawable.matchsticktop);
        }else if (level == 9) {
            signImage.setTag(R.drawable.matchsticktop);
        } else if (level == 10) {
            signImage.setTag(R.drawable.plus);
        }else if (level == 11) {
            signImage.setTag(R.drawable.plus);
        } else if (level == 12) {
            signImage.setTag(R.drawable.plus);
        } else if (level == 13) {
            signImage.setTag(R.drawable.matchsticktop);
        } else if (level == 14) {
            signImage.setTag(R.drawable.matchsticktop);
        } else if (level == 15) {
            signImage.setTag(R.drawable.matchsticktop);
        } else if (level == 16) {
            signImage.setTag(R.drawable.matchsticktop);
        }else if (level == 17) {
            signImage.setTag(R.drawable.matchsticktop);
        }else if (level == 18) {
            signImage.setTag(R.drawable.plus);
        }else if (level == 19) {
            signImage.setTag(R.drawable.matchsticktop);
        } else if (level == 20) {
            signImage.setTag(R.drawable.plus);
        } else if (level == 21) {
            signImage.setTag(R.drawable.matchsticktop);
        } else if (level == 22) {
            signImage.setTag(R.drawable.matchsticktop);
        }else if (level == 23) {
            signImage.setTag(R.drawable.plus);
        }else if (level == 24) {
            signImage.setTag(R.drawable.matchsticktop);
        } else if (level == 25) {
            signImage.setTag(R.drawable.matchsticktop);
        } else if (level == 26) {
            signImage.setTag(R.drawable.plus);
        } else if (level == 27) {
            signImage.setTag(R.drawable.plus);
        } else if (level == 28) {
            signImage.setTag(R.drawable.plus);
        } else if (level == 29) {
            signImage.setTag(R.drawable.matchsticktop);
        } else if (level == 30) {
            signImage.setTag(R.drawable.plus);
        } else if (level == 31) {
            // Levels 31 to 46 also make the second holder visible, which lets placeStick and
            // removeStick keep up to two sticks off the board; levels 47 to 50 go back to one
            // holder.
            signImage.setTag(R.drawable.plus); extraStick1Image.setVisibility(View.VISIBLE);
        } else if (level == 32) {
            signImage.setTag(R.drawable.plus); extraStick1Image.setVisibility(View.VISIBLE);
        }else if (level == 33) {
            signImage.setTag(R.drawable.matchsticktop); extraStick1Image.setVisibility(View.VISIBLE);
        }else if (level == 34) {
            signImage.setTag(R.drawable.matchsticktop); extraStick1Image.setVisibility(View.VISIBLE);
        } else if (level == 35) {
            signImage.setTag(R.drawable.matchsticktop); extraStick1Image.setVisibility(View.VISIBLE);
        } else if (level == 36) {
            signImage.setTag(R.drawable.plus); extraStick1Image.setVisibility(View.VISIBLE);
        } else if (level == 37) {
            signImage.setTag(R.drawable.matchsticktop); extraStick1Image.setVisibility(View.VISIBLE);
        } else if (level == 38) {
            signImage.setTag(R.drawable.plus); extraStick1Image.setVisibility(View.VISIBLE);
        } else if (level == 39) {
            signImage.setTag(R.drawable.plus); extraStick1Image.setVisibility(View.VISIBLE);
        } else if (level == 40) {
            signImage.setTag(R.drawable.matchsticktop); extraStick1Image.setVisibility(View.VISIBLE);
        } else if (level == 41) {
            signImage.setTag(R.drawable.plus); extraStick1Image.setVisibility(View.VISIBLE);
        }else if (level == 42) {
            signImage.setTag(R.drawable.plus); extraStick1Image.setVisibility(View.VISIBLE);
        }else if (level == 43) {
            signImage.setTag(R.drawable.matchsticktop); extraStick1Image.setVisibility(View.VISIBLE);
        }else if (level == 44) {
            signImage.setTag(R.drawable.plus); extraStick1Image.setVisibility(View.VISIBLE);
        } else if (level == 45) {
            signImage.setTag(R.drawable.plus); extraStick1Image.setVisibility(View.VISIBLE);
        } else if (level == 46) {
            signImage.setTag(R.drawable.plus); extraStick1Image.setVisibility(View.VISIBLE);
        } else if (level == 47) {
            signImage.setTag(R.drawable.plus);
        } else if (level == 48) {
            signImage.setTag(R.drawable.plus);
        }else if (level == 49) {
            signImage.setTag(R.drawable.plus);
        }else if (level == 50) {
            signImage.setTag(R.drawable.matchsticktop);
        }
    }



    /**
     * state mirrors the board, with indexes 0 to 20 for the stick slots and 21 for the sign, as
     * captureState lays them out. target and altTarget are the patterns that count as solved, and
     * stateSize is target.length. captureState writes index 21, so every target needs at least 22
     * entries, and any further entries stay false in state.
     */
    boolean state[];
    boolean target[];
    boolean altTarget[];
    int stateSize;




    // Records which stick slots are filled; index 21 is true while the sign shows plus.
    private void captureState() {
        // A fresh array is built from the views, so this must run after inflation, binding and
        // setSignTag. After that, placeStick, removeStick and the sign branch of onClick write
        // changes into the array directly instead of calling this again.
        state = new boolean[stateSize];
        // Each group of seven follows the same order: top, leftTop, leftBottom, middle, bottom,
        // rightTop, rightBottom. The left group fills 0 to 6, the right group 7 to 13 and the
        // middle group 14 to 20, and the index each onClick case passes must agree with this
        // layout.
        if (leftTopImage.getDrawable() != null) {
            state[0] = true;
        } else {
            state[0] = false;
        }
        if (leftLeftTopImage.getDrawable() != null) {
            state[1] = true;
        } else {
            state[1] = false;
        }
        if (leftLeftBottomImage.getDrawable() != null) {
            state[2] = true;
        } else {
            state[2] = false;
        }

        if (leftMiddleImage.getDrawable() != null) {
            state[3] = true;
        } else {
            state[3] = false;
        }
        if (leftBottomImage.getDrawable() != null) {
            state[4] = true;
        } else {
            state[4] = false;
        }
        if (leftRightTopImage.getDrawable() != null) {
            state[5] = true;
        } else {
            state[5] = false;
        }
        if (leftRightBottomImage.getDrawable() != null) {
            state[6] = true;
        } else {
            state[6] = false;
        }
        if (rightTopImage.getDrawable() != null) {
            state[7] = true;
        } else {
            state[7] = false;
        }
        if (rightLeftTopImage.getDrawable() != null) {
            state[8] = true;
        } else {
            state[8] = false;
        }
        if (rightLeftBottomImage.getDrawable() != null) {
            state[9] = true;
        } else {
            state[9] = false;
        }
        if (rightMiddleImage.getDrawable() != null) {
            state[10] = true;
        } else {
            state[10] = false;
        }
        if (rightBottomImage.getDrawable() != null) {
            state[11] = true;
        } else {
            state[11] = false;
        }
        if (rightRightTopImage.getDrawable() != null) {
            state[12] = true;
        } else {
            state[12] = false;
        }
        if (rightRightBottomImage.getDrawable() != null) {
            state[13] = true;
        } else {
            state[13] = false;
        }
        if (middleTopImage.getDrawable() != null) {
            state[14] = true;
        } else {
            state[14] = false;
        }
        if (middleLeftTopImage.getDrawable() != null) {
            state[15] = true;
        } else {
            state[15] = false;
        }
        if (middleLeftBottomImage.getDrawable() != null) {
            state[16] = true;
        } else {
            state[16] = false;
        }

        if (middleMiddleImage.getDrawable() != null) {
            state[17] = true;
        } else {
            state[17] = false;
        }
        if (middleBottomImage.getDrawable() != null) {
            state[18] = true;
        } else {
            state[18] = false;
        }
        if (middleRightTopImage.getDrawable() != null) {
            state[19] = true;
        } else {
            state[19] = false;
        }
        if (middleRightBottomImage.getDrawable() != null) {
            state[20] = true;
        } else {
            state[20] = false;
        }
        // The cast unboxes the Integer tag, so setSignTag must have set it first; a null tag here
        // throws NullPointerException.
        if ((int) signImage.getTag() == R.drawable.plus) {
            state[21] = true;
        } else {
            state[21] = false;
        }


    }

    /**
     * Registers this fragment for all 24 views, including both holders. Taps on the holders reach
     * onClick but match no case, so they change nothing.
     */
    private void bindClickListeners() {

        leftTopImage.setOnClickListener(this);
        leftLeftTopImage.setOnClickListener(this);
        leftRightTopImage.setOnClickListener(this);
        leftMiddleImage.setOnClickListener(this);
        leftLeftBottomImage.setOnClickListener(this);
        leftRightBottomImage.setOnClickListener(this);
        leftBottomImage.setOnClickListener(this);
        middleTopImage.setOnClickListener(this);
        middleLeftTopImage.setOnClickListener(this);
        middleLeftBottomImage.setOnClickListener(this);
        middleMiddleImage.setOnClickListener(this);
        middleBottomImage.setOnClickListener(this);
        middleRightTopImage.setOnClickListener(this);
        middleRightBottomImage.setOnClickListener(this);
        rightTopImage.setOnClickListener(this);
        rightLeftTopImage.setOnClickListener(this);
        rightLeftBottomImage.setOnClickListener(this);
        rightMiddleImage.setOnClickListener(this);
        rightBottomImage.setOnClickListener(this);
        rightRightTopImage.setOnClickListener(this);
        rightRightBottomImage.setOnClickListener(this);
        signImage.setOnClickListener(this);
        extraStickImage.setOnClickListener(this);
        extraStick1Image.setOnClickListener(this);

    }

    /**
     * Layout resource of the current level, set by setLevel or setLevelWithAltTarget and inflated
     * in onCreateView.
     */
    int layoutId;

    @Override
    public void onClick(View view) {
        // Every slot case follows the same rule: an empty slot receives a held stick, and a filled
        // slot gives up its stick, passing on the slot's captureState index. Side slots are drawn
        // with matchstickright and top, middle and bottom slots with matchsticktop. Removal always
        // passes matchsticktop because that is the image shown in the holder.
        switch (view.getId()) {

            case R.id.left_top:
                if (leftTopImage.getDrawable() == null) {
                    // Example: with one stick held in extraStickImage, tapping the empty left_top
                    // slot draws the stick there, sets state[0] and calls checkSolution. With
                    // nothing held, placeStick does nothing and the slot stays empty.
                    placeStick(leftTopImage, (R.drawable.matchsticktop), 0);
                } else {
                    removeStick(leftTopImage, (R.drawable.matchsticktop), 0);
                }
                break;
            case R.id.left_leftTop:
                if (leftLeftTopImage.getDrawable() == null) {
                    placeStick(leftLeftTopImage, (R.drawable.matchstickright), 1);
                } else {
                    removeStick(leftLeftTopImage, (R.drawable.matchsticktop), 1);
                }
                break;
            case R.id.left_rightTop:
                if (leftRightTopImage.getDrawable() == null) {
                    placeStick(leftRightTopImage, (R.drawable.matchstickright), 5);
                } else {
                    removeStick(leftRightTopImage, (R.drawable.matchsticktop), 5);
                }
                break;
            case R.id.left_middle:
                if (leftMiddleImage.getDrawable() == null) {
                    placeStick(leftMiddleImage, (R.drawable.matchsticktop), 3);
                } else {
                    removeStick(leftMiddleImage, (R.drawable.matchsticktop), 3);
                }
                break;
            case R.id.left_leftBottom:
                if (leftLeftBottomImage.getDrawable() == null){
                    placeStick(leftLeftBottomImage, (R.drawable.matchstickright), 2);
                }else{
                    removeStick(leftLeftBottomImage, (R.drawable.matchsticktop), 2);
                }
                break;
            case R.id.left_rightBottom:
                if (leftRightBottomImage.getDrawable() == null) {
                    placeStick(leftRightBottomImage, (R.drawable.matchstickright), 6);
                }else  {
                    removeStick(leftRightBottomImage, (R.drawable.matchsticktop), 6);
                }
                break;
            case R.id.left_bottom:
                if (leftBottomImage.getDrawable() == null){
                    placeStick(leftBottomImage, (R.drawable.matchsticktop), 4);
                }else {
                    removeStick(leftBottomImage, (R.drawable.matchsticktop), 4);
                }
                break;

            case R.id.right_top:
                if (rightTopImage.getDrawable() == null){
                    placeStick(rightTopImage, (R.drawable.matchsticktop), 7);
                }else {
                    removeStick(rightTopImage, (R.drawable.matchsticktop), 7);
                }
                break;
            case R.id.right_leftTop:
                if (rightLeftTopImage.getDrawable() == null) {
                    placeStick(rightLeftTopImage, (R.drawable.matchstickright), 8);
                } else {
                    removeStick(rightLeftTopImage, (R.drawable.matchsticktop), 8);
                }
                break;
            case R.id.right_leftBottom:
                if (rightLeftBottomImage.getDrawable() == null) {
                    placeStick(rightLeftBottomImage, (R.drawable.matchstickright), 9);
                } else {
                    removeStick(rightLeftBottomImage, (R.drawable.matchsticktop), 9);
                }
                break;
            case R.id.right_middle:
                if (rightMiddleImage.getDrawable() == null) {
                    placeStick(rightMiddleImage, (R.drawable.matchsticktop), 10);
                } else  {
                    removeStick(rightMiddleImage, (R.drawable.matchsticktop), 10);
                }
                break;
            case R.id.right_bottom:
                if (rightBottomImage.getDrawable() == null){
                    placeStick(rightBottomImage, (R.drawable.matchsticktop), 11);
                }else {
                    removeStick(rightBottomImage, (R.drawable.matchsticktop), 11);
                }
                break;
            case R.id.right_rightTop:
                if (rightRightTopImage.getDrawable() == null){
                    placeStick(rightRightTopImage, (R.drawable.matchstickright), 12);
                }else {
                    removeStick(rightRightTopImage, (R.drawable.matchsticktop), 12);
                }
                break;
            case R.id.right_rightBottom:
                if (rightRightBottomImage.getDrawable() == null) {
                    placeStick(rightRightBottomImage, (R.drawable.matchstickright), 13);
                } else  {
                    removeStick(rightRightBottomImage, (R.drawable.matchsticktop), 13);
                }
                break;
            case R.id.middle_top:
                if (middleTopImage.getDrawable() == null) {
                    placeStick(middleTopImage, (R.drawable.matchsticktop), 14);
                } else {
                    removeStick(middleTopImage, (R.drawable.matchsticktop), 14);
                }
                break;
            case R.id.middle_leftTop:
                if (middleLeftTopImage.getDrawable() == null){
                    placeStick(middleLeftTopImage, (R.drawable.matchstickright), 15);
                }else {
                    removeStick(middleLeftTopImage, (R.drawable.matchsticktop), 15);
                }
                break;
            case R.id.middle_leftBottom:
                if (middleLeftBottomImage.getDrawable() == null) {
                    placeStick(middleLeftBottomImage, (R.drawable.matchstickright), 16);
                } else  {
                    removeStick(middleLeftBottomImage, (R.drawable.matchsticktop), 16);
                }
                break;
            case R.id.middle_middle:
                if (middleMiddleImage.getDrawable() == null) {
                    placeStick(middleMiddleImage, (R.drawable.matchsticktop), 17);
                } else {
                    removeStick(middleMiddleImage, (R.drawable.matchsticktop), 17);
                }
                break;
            // The middle cases are not in index order: middle_rightTop uses 19, middle_rightBottom
            // 20 and middle_bottom 18, matching captureState.
            case R.id.middle_rightTop:
                if (middleRightTopImage.getDrawable() == null){
                    placeStick(middleRightTopImage, (R.drawable.matchstickright), 19);
                }else {
                    removeStick(middleRightTopImage, (R.drawable.matchsticktop), 19);
                }
                break;
            case R.id.middle_rightBottom:
                if (middleRightBottomImage.getDrawable() == null) {
                    placeStick(middleRightBottomImage, (R.drawable.matchstickright), 20);
                } else {
                    removeStick(middleRightBottomImage, (R.drawable.matchsticktop), 20);
                }
                break;
            case R.id.middle_bottom:
                if (middleBottomImage.getDrawable() == null) {
                    placeStick(middleBottomImage, (R.drawable.matchsticktop), 18);
                } else {
                    removeStick(middleBottomImage, (R.drawable.matchsticktop), 18);
                }
                break;
            // The sign switches between plus and matchsticktop by lending or borrowing one stick,
            // using the same holder preference as removeStick and placeStick.
            case R.id.Sign:
                if ((int) signImage.getTag() == R.drawable.plus) {
                    // Turning plus into the other sign frees a stick into a holder: extraStick1
                    // first when it is shown and empty, otherwise extraStick if empty. If neither
                    // is free the tap does nothing. No checkSolution call follows, so taking a
                    // stick away is not counted as a move.
                    if (extraStick1Image.getVisibility() == View.VISIBLE && !extraStick1Used) {
                        extraStick1Used = true;
                    extraStick1Image.setImageResource(R.drawable.matchsticktop);
                    signImage.setImageResource(R.drawable.matchsticktop);
                    signImage.setTag(R.drawable.matchsticktop);
                    state[21] = false;
                    } else if (!extraStickUsed) {
                        extraStickUsed = true;
                    extraStickImage.setImageResource(R.drawable.matchsticktop);
                    signImage.setImageResource(R.drawable.matchsticktop);
                    signImage.setTag(R.drawable.matchsticktop);
                    state[21] = false;
                    }
                } else {
                    // Turning the sign back into plus needs a held stick, taken from extraStick1
                    // first when it is shown and full, otherwise from extraStick. This completes a
                    // move, so checkSolution runs.
                    if (extraStick1Image.getVisibility() == View.VISIBLE && extraStick1Used) {
                        extraStick1Used = false;
                    extraStick1Image.setImageResource(0);
                    signImage.setImageResource(R.drawable.plus);
                    signImage.setTag(R.drawable.plus);
                    state[21] = true;
                    checkSolution();
                    } else if (extraStickUsed) {
                        extraStickUsed = false;
                    extraStickImage.setImageResource(0);
                    signImage.setImageResource(R.drawable.plus);
                    signImage.setTag(R.drawable.plus);
                    state[21] = true;
                    checkSolution();
                    }
                }
                break;
        }

    }

    /**
     * Records the layout and the single accepted pattern. stateSize comes from the target's length
     * and sets both the size of state and how many matching entries checkSolution demands.
     * altTarget is not touched, so on a new fragment it stays null and checkSolution takes its
     * single-pattern branch.
     */
    public void setLevel(int layoutId, boolean[] target) {
        this.layoutId = layoutId;
        this.stateSize = target.length;
        this.target = target;
    }

    /**
     * Same as setLevel, but also stores a second accepted pattern. checkSolution indexes state
     * with altTarget's indexes and compares the count with target's length, so altTarget must be
     * exactly as long as target.
     */
    public void setLevelWithAltTarget(int layoutId, boolean[] target, boolean[] altTarget) {
        this.layoutId = layoutId;
        this.stateSize = target.length;
        this.target = target;
        this.altTarget = altTarget;
    }

    /**
     * Moves a held stick onto the board. It takes the stick from extraStick1 when that holder is
     * visible and full, otherwise from extraStick when full, then clears that holder, draws
     * matchstick in image, marks state[position] and runs checkSolution. With no usable stick held
     * nothing changes and no move is counted. The caller has already checked that image is empty.
     */
    private void placeStick(ImageView image, int matchstick, int position) {
        if (extraStick1Image.getVisibility() == View.VISIBLE
                && extraStick1Used) {
            extraStick1Used = false;
            extraStick1Image.setImageResource(0);
            image.setImageResource(matchstick);
            state[position] = true;
            checkSolution();
        } else if (extraStickUsed) {
            extraStickUsed = false;
            extraStickImage.setImageResource(0);
            image.setImageResource(matchstick);
            state[position] = true;
            checkSolution();
        }
    }

    /**
     * Mirror of placeStick: the stick goes to extraStick1 when that holder is visible and empty,
     * otherwise to extraStick when empty, and the holder shows matchstick. When every usable
     * holder is full the tap is ignored, which caps the sticks off the board at one, or two on
     * levels 31 to 46. No checkSolution call is made, so a move is counted only when a stick is
     * put back down.
     */
    private void removeStick(ImageView image, int matchstick, int position) {
        if (extraStick1Image.getVisibility() == View.VISIBLE && !extraStick1Used) {
            extraStick1Used = true;
            extraStick1Image.setImageResource(matchstick);
            image.setImageResource(0);
            state[position] = false;
        } else if (!extraStickUsed) {
            extraStickUsed = true;
            extraStickImage.setImageResource(matchstick);
            image.setImageResource(0);
            state[position] = false;
        }
    }

    /**
     * Counts the indexes where the pattern equals state and treats the board as solved only when
     * that count reaches stateSize. Each call counts one move either way. Example with stateSize
     * 22 and totalSteps 2: a first placement that leaves 21 matches takes stepCount to 1 with no
     * dialog. A second wrong placement takes it to 2, which resets it to 0 and shows the failure
     * dialog, while a right one shows the success dialog instead.
     */
    void checkSolution() {
        if (this.altTarget == null) {
            // Only matches are added, so list.size() is the number of matching indexes; the
            // Boolean values themselves are never read.
            ArrayList<Boolean> list = new ArrayList<>();
            for (int i = 0; i < target.length; i++) {
                System.out.println(state[i]+" "+target[i]+" "+i);
                if (target[i] == state[i]) {
                    list.add(true);
                }
            }
            System.out.println(list.size()+" "+stateSize);
            if (list.size() == stateSize) {
                // A winning move still adds to stepCount, so the progress text includes the move
                // that solved the level.
                stepCount++;
                progressText.setText(""+toMarathiNumber(stepCount)+"/"+toMarathiNumber(totalSteps));

                ((PuzzleActivity) getActivity()).position = level+1;
                // position on the activity is advanced to level + 1 before the dialog is built, so
                // the dialog's position argument and the saved value both point at the next level.
                fragmentManager = getActivity().getFragmentManager();
                resultDialog = new ResultDialog();
                Bundle bundle = new Bundle();
                // ResultDialog receives a title, a type flag that is true here and false on
                // failure, and the next position as arguments.
                bundle.putString("title", "अभिनंदन ");bundle.putBoolean("type", true);bundle.putInt("position",((PuzzleActivity) getActivity()).position);
                resultDialog.setArguments(bundle);
                resultDialog.show(fragmentManager, "dialog");
                ((PuzzleActivity) getActivity()).hintShown=0;
                // Progress is saved only for positions up to 50, so solving level 50 moves the
                // activity to 51 without storing it. The PrefsHelper calls go in the order open,
                // write, commit.
                if (((PuzzleActivity) getActivity()).position <= 50) {
                storage.openPrefs();
                storage.writeInt("position", ((PuzzleActivity) getActivity()).position);
                storage.commitEdits();
                }
            } else{
                // A wrong move also counts. Once stepCount reaches totalSteps, the count goes back
                // to 0 and the failure dialog opens, giving the player a fresh move budget.
                stepCount++;
                progressText.setText(""+toMarathiNumber(stepCount)+"/"+toMarathiNumber(totalSteps));
                if (stepCount >= totalSteps) {
                    stepCount = 0;
                    fragmentManager = getActivity().getFragmentManager();
                    resultDialog = new ResultDialog();
                    Bundle bundle = new Bundle();
                    // The failure dialog passes the current position, since position was not
                    // advanced on this path.
                    bundle.putString("title", "समाप्त ");bundle.putBoolean("type", false);bundle.putInt("position",((PuzzleActivity) getActivity()).position);
                    resultDialog.setArguments(bundle);
                    resultDialog.show(fragmentManager, "dialog");
                }
            }
        }else {
            // The main target is tried first. The alternate pattern is checked only if the main
            // one did not fully match, and list is cleared so that count starts from zero. Example
            // with 22 entries: 22 matches against target skips the second loop, while 20 matches
            // leads to a recount against altTarget.
            ArrayList<Boolean> list = new ArrayList<>();
            list.clear();
            for (int i = 0; i < target.length; i++) {
                System.out.println(state[i]+" "+target[i]+" "+i);
                if (target[i] == state[i]) {
                    list.add(true);
                }
            }System.out.println("1st for list size "+list.size());
            if (list.size()!=stateSize) {
            list.clear();
            for (int i = 0; i < altTarget.length; i++) {
                System.out.println(state[i]+" "+altTarget[i]+" "+i);
                if (altTarget[i] == state[i]) {
                    list.add(true);
                }
            }  System.out.println("if list size "+list.size()+" "+stateSize);
            }
            // From here the handling is the same as in the single-target branch, so a full match
            // with either pattern counts as a win.
            if (list.size() == stateSize) {
                stepCount++;
                progressText.setText(""+toMarathiNumber(stepCount)+"/"+toMarathiNumber(totalSteps));

                ((PuzzleActivity) getActivity()).position = level+1;
                fragmentManager = getActivity().getFragmentManager();
                resultDialog = new ResultDialog();
                Bundle bundle = new Bundle();
                bundle.putString("title", "अभिनंदन ");bundle.putBoolean("type", true);bundle.putInt("position",((PuzzleActivity) getActivity()).position);
                resultDialog.setArguments(bundle);
                resultDialog.show(fragmentManager, "dialog");
                ((PuzzleActivity) getActivity()).hintShown=0;
                if (((PuzzleActivity) getActivity()).position <= 50) {
                storage.openPrefs();
                storage.writeInt("position", ((PuzzleActivity) getActivity()).position);
                storage.commitEdits();
                }
            } else{
                stepCount++;
                progressText.setText(""+toMarathiNumber(stepCount)+"/"+toMarathiNumber(totalSteps));

                // Same budget rule as the single-target branch: reaching totalSteps resets the
                // count and opens the failure dialog.
                if (stepCount >= totalSteps) {
                    stepCount = 0;
                    fragmentManager = getActivity().getFragmentManager();
                    resultDialog = new ResultDialog();
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "समाप्त ");bundle.putBoolean("type", false);bundle.putInt("position",((PuzzleActivity) getActivity()).position);
                    resultDialog.setArguments(bundle);
                    resultDialog.show(fragmentManager, "dialog");
                }
            }
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The level number comes from the activity's position, and everything below, from the
        // layout to the hint, is keyed on it.
        level = ((PuzzleActivity) getActivity()).position;
        System.out.println("Position "+level);
        // The hints are read before the switch; hintText is chosen from them near the end, once
        // totalSteps and mode are known.
        hints = getResources().getStringArray(R.array.hint_array);
        // Levels 31 to 46 use mode 2, the same levels on which setSignTag shows the second holder;
        // all other levels use mode 1.
        if(level<=30){ mode = 1; }else if(level >30 && level <=46){ mode = 2; }else{mode=1;}

        // Each case picks the level's layout and target pattern, adding an alternate pattern for
        // levels 1, 4, 6, 8, 9, 13, 27, 32, 34, 38, 39 and 44. It also sets the move budget: 2 for
        // levels 1 to 15 and 31 to 46, and 1 for levels 16 to 30 and 47 to 50.
        switch (level) {
            case 1:
                setLevelWithAltTarget(R.layout.puzzle01, LevelData.level1, LevelData.level1Alt);
                totalSteps =2;
                break;
            case 2:
                setLevel(R.layout.puzzle02, LevelData.level2);
                totalSteps =2;
                break;
            case 3:
                setLevel(R.layout.puzzle03, LevelData.level3);
                totalSteps =2;
                break;
            case 4:
                setLevelWithAltTarget(R.layout.puzzle04, LevelData.level4, LevelData.level4Alt);
                totalSteps =2;
                break;
            case 5:
                setLevel(R.layout.puzzle05, LevelData.level5);
                totalSteps =2;
                break;
            case 6:
                setLevelWithAltTarget(R.layout.puzzle06, LevelData.level6, LevelData.level6Alt);
                totalSteps =2;
                break;
            case 7:
                setLevel(R.layout.puzzle07, LevelData.level7);
                totalSteps =2;
                break;
            case 8:
                setLevelWithAltTarget(R.layout.puzzle08, LevelData.level8, LevelData.level8Alt);
                totalSteps =2;
                break;
            case 9:
                setLevelWithAltTarget(R.layout.puzzle09, LevelData.level9, LevelData.level9Alt);
                totalSteps =2;
                break;
            case 10:
                setLevel(R.layout.puzzle10, LevelData.level10);
                totalSteps =2;
                break;
            case 11:
                setLevel(R.layout.puzzle11, LevelData.level11);
                totalSteps =2;
                break;
            case 12:
                setLevel(R.layout.puzzle12, LevelData.level12);
                totalSteps =2;
                break;
            case 13:
                setLevelWithAltTarget(R.layout.puzzle13, LevelData.level13, LevelData.level13Alt);
                totalSteps =2;
                break;
            case 14:
                setLevel(R.layout.puzzle14, LevelData.level14);
                totalSteps =2;
                break;
            case 15:
                setLevel(R.layout.puzzle15, LevelData.level15);
                totalSteps =2;
                break;
            case 16:
                setLevel(R.layout.puzzle16, LevelData.level16);
                totalSteps =1;
                break;
            case 17:
                setLevel(R.layout.puzzle17, LevelData.level17);
                totalSteps =1;
                break;
            case 18:
                setLevel(R.layout.puzzle18, LevelData.level18);
                totalSteps =1;
                break;
            case 19:
                setLevel(R.layout.puzzle19, LevelData.level19);
                totalSteps =1;
                break;
            case 20:
                setLevel(R.layout.puzzle20, LevelData.level20);
                totalSteps =1;
                break;
            case 21:
                setLevel(R.layout.puzzle21, LevelData.level21);
                totalSteps =1;
                break;
            case 22:
                setLevel(R.layout.puzzle22, LevelData.level22);
                totalSteps =1;
                break;
            case 23:
                setLevel(R.layout.puzzle23, LevelData.level23);
                totalSteps =1;
                break;
            case 24:
                setLevel(R.layout.puzzle24, LevelData.level24);
                totalSteps =1;
                break;
            case 25:
                setLevel(R.layout.puzzle25, LevelData.level25);
                totalSteps =1;
                break;
            case 26:
                setLevel(R.layout.puzzle26, LevelData.level26);
                totalSteps =1;
                break;
            case 27:
                setLevelWithAltTarget(R.layout.puzzle27, LevelData.level27, LevelData.level27Alt);
                totalSteps =1;
                break;
            case 28:
                setLevel(R.layout.puzzle28, LevelData.level28);
                totalSteps =1;
                break;
            case 29:
                setLevel(R.layout.puzzle29, LevelData.level29);
                totalSteps =1;
                break;
            case 30:
                setLevel(R.layout.puzzle30, LevelData.level30);
                totalSteps =1;
                break;
            case 31:
                setLevel(R.layout.puzzle31, LevelData.level31);
                totalSteps =2;
                break;
            case 32:
                setLevelWithAltTarget(R.layout.puzzle32, LevelData.level32, LevelData.level32Alt);
                totalSteps =2;
                break;
            case 33:
                setLevel(R.layout.puzzle33, LevelData.level33);
                totalSteps =2;
                break;
            case 34:
                setLevelWithAltTarget(R.layout.puzzle34, LevelData.level34, LevelData.level34Alt);
                totalSteps =2;
                break;
            case 35:
                setLevel(R.layout.puzzle35, LevelData.level35);
                totalSteps =2;
                break;
            case 36:
                setLevel(R.layout.puzzle36, LevelData.level36);
                totalSteps =2;
                break;
            case 37:
                setLevel(R.layout.puzzle37, LevelData.level37);
                totalSteps =2;
                break;
            case 38:
                setLevelWithAltTarget(R.layout.puzzle38, LevelData.level38, LevelData.level38Alt);
                totalSteps =2;
                break;
            case 39:
                setLevelWithAltTarget(R.layout.puzzle39, LevelData.level39, LevelData.level39Alt);
                totalSteps =2;
                break;
            case 40:
                setLevel(R.layout.puzzle40, LevelData.level40);
                totalSteps =2;
                break;
            case 41:
                setLevel(R.layout.puzzle41, LevelData.level41);
                totalSteps =2;
                break;
            case 42:
                setLevel(R.layout.puzzle42, LevelData.level42);
                totalSteps =2;
                break;
            case 43:
                setLevel(R.layout.puzzle43, LevelData.level43);
                totalSteps =2;
                break;
            case 44:
                setLevelWithAltTarget(R.layout.puzzle44, LevelData.level44, LevelData.level44Alt);
                totalSteps =2;
                break;
            case 45:
                setLevel(R.layout.puzzle45, LevelData.level45);
                totalSteps =2;
                break;
            case 46:
                setLevel(R.layout.puzzle46, LevelData.level46);
                totalSteps =2;
                break;
            case 47:
                setLevel(R.layout.puzzle47, LevelData.level47);
                totalSteps =1;
                break;
            case 48:
                setLevel(R.layout.puzzle48, LevelData.level48);
                totalSteps =1;
                break;
            case 49:
                setLevel(R.layout.puzzle49, LevelData.level49);
                totalSteps =1;
                break;
            case 50:
                setLevel(R.layout.puzzle50, LevelData.level50);
                totalSteps =1;
                break;
            default:
                break;
        }
        // Inflated with attachToRoot false because the fragment framework adds the returned view
        // to container itself.
        View rootView = inflater.inflate(layoutId, container, false);
        // A new PrefsHelper is created each time the view is built; checkSolution uses it to save
        // the next position.
        storage = new PrefsHelper(getActivity());

        // Order matters here: views must be bound before listeners and the sign tag are set, and
        // captureState needs both the views and the sign tag to record the starting board.
        bindViews(rootView);
        bindClickListeners();
        setSignTag(level);
        captureState();

        // The move counter and level title belong to the activity, not to this layout, so they are
        // fetched from PuzzleActivity and overwritten for this level.
        progressText = ((PuzzleActivity) getActivity()).movesText;
        levelText = ((PuzzleActivity) getActivity()).levelText;
        // The level label is a fixed prefix followed by the level number in Marathi digits.
        levelText.setText("स्तर "+toMarathiNumber(level));
        // Shows the starting count, which for a two-move level on a new fragment is 0/2 in Marathi
        // digits.
        progressText.setText(""+toMarathiNumber(stepCount)+"/"+toMarathiNumber(totalSteps));




        // Picks hint 0 for two-move levels in mode 1, hint 2 for the mode 2 levels (all of which
        // have two moves) and hint 1 for one-move levels. For levels 1 to 50, exactly one of the
        // three branches applies.
        if (totalSteps ==2 && mode == 1) {
            hintText = hints[0];
        }else if (totalSteps ==2 && mode == 2) {
            hintText = hints[2];
        }else if (totalSteps ==1 && mode == 1) {
            hintText = hints[1];
        }
        // hintShown is 0 when a level opens for the first time after a success, because the success
        // path resets it. The hint dialog therefore opens once automatically, and setting hintShown to
        // 1 stops it from opening again.
        if(((PuzzleActivity) getActivity()).hintShown==0) {
            fragmentManager = getActivity().getFragmentManager();
            hintDialog = new HintDialog();
            Bundle args = new Bundle();
            args.putString("text", hintText);
            hintDialog.setArguments(args);
            hintDialog.show(fragmentManager, "dialog");
            ((PuzzleActivity) getActivity()).hintShown=1;
        }
        ((PuzzleActivity)getActivity()).infoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The activity's info button is rebound each time a level view is created, so it
                // shows the hint of the level currently on screen. A new HintDialog is built on
                // every tap without checking hintShown, so the hint can be reopened any number of
                // times.
                fragmentManager = getActivity().getFragmentManager();
                hintDialog = new HintDialog();
                Bundle args = new Bundle();
                args.putString("text",hintText);
                hintDialog.setArguments(args);
                hintDialog.show(fragmentManager, "dialog");
            }
        });
        return rootView;

    }

}
