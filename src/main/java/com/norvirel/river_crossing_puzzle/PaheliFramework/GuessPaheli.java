/*
 * Runs one round of a word-guessing puzzle. A clue and an answer are read from a database row, the
 * answer is split into Devanagari letters, and each letter is hidden among filler letters in a
 * 16-cell grid; the player taps cells to fill a row of answer slots. The grid tap handler, the
 * slot tap handler and the three paid hints all change the per-slot arrays (currentChars,
 * gridPositions, textPositions) and the counters filledCount and placedCount, and each must keep
 * them in step when a letter moves between grid and slot. After each change the slots are compared
 * with answerChars, and a full match finishes the activity and opens NextPaheli with the answer
 * and clue. Hints cost coins kept in preferences: a button opens a confirmation dialog, the
 * spending happens in onCoinsConfirmed, and onResume refreshes the balance shown in Marathi
 * digits.
 */
package com.norvirel.river_crossing_puzzle.PaheliFramework;

import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.content.res.Configuration;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.norvirel.river_crossing_puzzle.PaheliFramework.adapters.TextGridAdapter;
import com.norvirel.river_crossing_puzzle.PaheliFramework.common.UseCoinsDialog;
import com.norvirel.river_crossing_puzzle.PaheliFramework.common.UseCoinsListener;
import com.norvirel.river_crossing_puzzle.PrefsHelper;
import com.norvirel.river_crossing_puzzle.R;
import com.norvirel.river_crossing_puzzle.database.DataStore;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import common.analytics.events.MessageHelper;

/**
 * Implements UseCoinsListener through onCoinsConfirmed, which charges coins and runs the hint the
 * player confirmed in the coin dialog.
 */
public class GuessPaheli extends AppCompatActivity implements UseCoinsListener {

    /**
     * Holds the result of the last slot-by-slot comparison with answerChars. It starts true and is
     * recomputed after every placed or revealed letter.
     */
    Boolean allCorrect = true;
    DataStore database;
    GridView gridView;
    TextGridAdapter gridAdapter;
    List<String> barakhadiList;
    PrefsHelper preferences;
    String[] gridLetters;
    TextView clueView;
    TextView freeCoinsView;
    Button revealCorrectButton;
    Button removeWrongButton;
    Button completeButton;
    /**
     * Counts the letters currently sitting in answer slots and moves in step with filledCount.
     * When it equals answerLetters.length, every letter slot is full, and that is the point at
     * which slot colours are changed.
     */
    int placedCount = 0;
    /**
     * Holds letter indices, counted without spaces, before which the answer has a space.
     * splitIntoLetters fills it and loadLevel clears it first; for an answer shaped like "AB CD"
     * it holds 2.
     */
    ArrayList<Integer> spacePositions = new ArrayList<Integer>();

    String answer;
    int selectedLanguage;

    String tableName;
    int paheliNumber;
    int levelNumber;
    String clue;

    /**
     * Holds the letter index, with spaces removed, of the slot being revealed, so that it can
     * index randomPositions.
     */
    private int correctIndex;
    /**
     * minIndex and maxIndex are the inclusive bounds used by randomIndex.
     */
    int minIndex;
    int maxIndex;
    /**
     * Holds the answer's letters without spaces, one per grid cell, while answerChars below also
     * holds a " " entry for each space.
     */
    String[] answerLetters;
    /**
     * Holds what each slot currently shows, with " " for an empty slot, indexed like answerChars.
     */
    String[] currentChars;
    TextView[] letterViews;
    /**
     * -1 marks an empty letter slot. A filled slot holds its own index and a space slot holds 0,
     * so only -1 counts as free when the grid tap handler searches for a slot.
     */
    int[] textPositions;
    /**
     * Holds the grid cell each slot's letter came from, or -1 while the slot has no letter from
     * the grid.
     */
    int[] gridPositions;
    int filledCount;
    /**
     * Slot views get the id index + 1 and this offset is 1, so view id minus idOffset gives back
     * the slot index.
     */
    private int idOffset;
    private RelativeLayout layout1;
    private TextView currentTextView;
    private RelativeLayout layout2;
    ArrayList<String> answerChars = new ArrayList<>();

    /**
     * Carries out the full-answer hint. It writes every answer character into its slot, disables
     * the grid and hides each answer letter's grid cell. After 500 ms it finishes and opens
     * NextPaheli with the same extras a solved puzzle sends, so the filled answer stays on screen
     * briefly before the switch.
     */
    private void showCompletion() {
        MessageHelper.logEvent(getResources().getString(R.string.complete_Y));
        for (int i = 0; i < letterViews.length; i++) {
            TextView textView = letterViews[i];
            currentChars[i] = answerChars.get(i);
            textView.setText(answerChars.get(i));
            gridView.setEnabled(false);
        }
        // randomPositions holds the cell of each answer letter, and entries of -1 are unused, so
        // only real answer cells are hidden.
        for (int i =0; i<randomPositions.length; i++) {
            System.out.println("valuesT : "+i+" "+randomPositions[i]+" "+randomPositions.length+" "+letterViews.length);
            if (randomPositions[i] != -1) {
                ViewGroup viewGroup = (ViewGroup) gridView.getChildAt(randomPositions[i]);
                int childCount = viewGroup.getChildCount();
                for (int j = 0; j < childCount; j++) {
                    if (viewGroup.getChildAt(j) instanceof TextView) {
                        if(viewGroup.getChildAt(j).getVisibility()==View.VISIBLE) {
                            viewGroup.getChildAt(j).setVisibility(View.INVISIBLE);
                        }
                    }
                }
            }
        }


        // A Handler made with no arguments posts to the looper of the thread that creates it, and
        // the runnable later finishes this activity and starts the next one.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                System.out.println("mod value : " + paheliNumber % 3);

                    Intent intent = new Intent(GuessPaheli.this, NextPaheli.class);
                    intent.putExtra("movie_number", paheliNumber);
                    intent.putExtra("table_name", tableName);
                    intent.putExtra("level_number", levelNumber);
                    intent.putExtra("movie_number", paheliNumber);
                    intent.putExtra("movie_name", answer);
                    intent.putExtra("movie_dialog", clue);
                    finish();
                    startActivity(intent);

            }
        }, 500);
    }

    /**
     * Picks random slots until it finds one that does not yet show its answer character, puts the
     * right character there and updates the grid to match. Space slots and slots that are already
     * correct compare equal and are drawn again, so the loop relies on at least one letter slot
     * still being wrong or empty.
     */
    private void revealCorrectLetter() {
        MessageHelper.logEvent(getResources().getString(R.string.correct_Y));
        Boolean searching = true;

        while (searching) {
            int index = randomIndex();
            System.out.println("Randomm : " + index);
            if (!currentChars[index].equals(answerChars.get(index))) {
                // When every letter slot is full, the slots may be showing red from a wrong full
                // answer, so they are recoloured before one of them changes.
                if (placedCount == answerLetters.length) {
                    System.out.println("textview Array size : " + letterViews.length);
                    for (int i = 0; i < letterViews.length; i++) {
                        letterViews[i].setTextColor(getResources().getColor(R.color.new_text_color));
                    }
                }
                letterViews[index].setText(answerChars.get(index));



                System.out.println("checking count ++ ++ : " + index + " " + currentChars[index]);
                System.out.println("Randommm not equal : " + currentChars[index] + " " + answerChars.get(index));
                searching = false;

                // Spaces have no grid cell, so shift the index back past each earlier space
                correctIndex = index;
                System.out.println("DUMMY 1 : "+correctIndex+" "+ spacePositions.size());
                for(int i =0; i<spacePositions.size(); i++)
                {
                    System.out.println("DUMMY 2 : "+index+ spacePositions.get(i));
                    // The i-th space sits at answerChars position spacePositions.get(i) + i. For
                    // [A, B, " ", C, D] the space is at letter 2, which is position 2; revealing
                    // index 3 gives 3 > 2, so correctIndex drops to 2, the letter index of C.
                    if(index >spacePositions.get(i) + i)
                    {
                        correctIndex = correctIndex-1;
                    }
                    System.out.println("Spacedetection : "+index+" "+ spacePositions.get(i)+" "+correctIndex);
                }

                System.out.println("mGridpositions : " + gridPositions[index]);
                // A filled but wrong slot returns its letter: the cell it came from is shown again
                // and the correct letter's cell is hidden. The slot was already counted, so
                // neither counter changes.
                if (gridPositions[index] != -1) {
                    ViewGroup viewGroup = (ViewGroup) gridView.getChildAt(gridPositions[index]);
                    int childCount = viewGroup.getChildCount();
                    for (int j = 0; j < childCount; j++) {
                        if (viewGroup.getChildAt(j) instanceof TextView) {
                            viewGroup.getChildAt(j).setVisibility(View.VISIBLE);
                        }
                    }

                    ViewGroup viewGroup1 = (ViewGroup) gridView.getChildAt(randomPositions[correctIndex]);
                    int childCount1 = viewGroup1.getChildCount();
                    for (int j = 0; j < childCount1; j++) {
                        if (viewGroup1.getChildAt(j) instanceof TextView) {
                            viewGroup1.getChildAt(j).setVisibility(View.INVISIBLE);
                        }
                    }
                }
                else{
                    // An empty slot is filled here, so the correct letter's cell is hidden and
                    // both counters rise.
                    System.out.println("new random : "+randomPositions[correctIndex]);
                    ViewGroup viewGroup1 = (ViewGroup) gridView.getChildAt(randomPositions[correctIndex]);
                    int childCount1 = viewGroup1.getChildCount();
                    System.out.println("gridchild : "+ gridView.getCount());
                    for (int j = 0; j < childCount1; j++) {
                        if (viewGroup1.getChildAt(j) instanceof TextView) {
                            viewGroup1.getChildAt(j).setVisibility(View.INVISIBLE);
                            filledCount++;
                            placedCount++;
                        }
                    }
                }


                // The slot now points at the correct letter's cell, so clearing the slot later
                // shows that cell again.
                gridPositions[index] = randomPositions[correctIndex];
                textPositions[index] = index;
                currentChars[index] = answerChars.get(index);
                System.out.println("correct meenal : mGridPositions : " + correctIndex + " " + randomPositions[correctIndex]);
                System.out.println("correct meenal : mTextViewPositions : " + correctIndex + " " + correctIndex);
                System.out.println("correct meenal : mCheckChar : " + correctIndex + " " + answerChars.get(index));

                // The loop stops at the first mismatch with allCorrect set to false. allCorrect
                // ends true only when every slot, spaces included, matches answerChars.
                for (int i = 0; i < currentChars.length; i++) {
                    System.out.println("checking count ** : " + currentChars[i] + " " + answerChars.get(i));
                    if (!currentChars[i].equals(answerChars.get(i))) {
                        System.out.println(" checking Not correct : " + currentChars[i] + "  " + answerChars.get(i));
                        allCorrect = false;
                        break;
                    } else
                        allCorrect = true;
                }


                System.out.println("new Correct : " + allCorrect + " " + answerChars.get(index));

                // A full match after the reveal ends the round just as a correct last tap does.
                if (allCorrect) {

                    System.out.println("mod value : " + paheliNumber % 3);

                    Intent intent = new Intent(GuessPaheli.this, NextPaheli.class);
                    intent.putExtra("movie_number", paheliNumber);
                    intent.putExtra("table_name", tableName);
                    intent.putExtra("level_number", levelNumber);
                    intent.putExtra("movie_number", paheliNumber);
                    intent.putExtra("movie_name", answer);
                    intent.putExtra("movie_dialog", clue);
                    finish();
                    startActivity(intent);

                }

            }
        }
    }

    /**
     * Holds the index of the slot the grid tap handler fills, set by its search for the first free
     * slot.
     */
    int letterCount = 0;
    /**
     * Holds the grid cell chosen for each answer letter, indexed by letter without spaces, with -1
     * for unused entries. Its 16 entries match the 16 cells that randomInRange(0, 15) can choose,
     * so an answer can hold at most 16 letters.
     */
    int[] randomPositions = {-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1};
    /**
     * Flags whether the cell just drawn is free. It is reset to true after every draw.
     */
    Boolean isUnique = true;
    /**
     * Builds the puzzle for paheli number i: the clue text, the answer slots and the grid letters.
     * It is safe to call again, because the views and arrays from an earlier level are torn down
     * first.
     */
    private void loadLevel(int i) {

        // Both lists are cleared before splitIntoLetters runs, because that method appends to
        // spacePositions.
        answerChars.clear();
        spacePositions.clear();
        // The row number is one above the paheli number, so paheli 0 reads row 1. Column 0 is the
        // answer and column 1 is the clue shown to the player.
        String[] rowData = database.getRow(tableName, i+1);


        answer = rowData[0];
        clue = rowData[1];
        clueView.setText(clue);

        answerLetters = splitIntoLetters(answer);
        System.out.println("mChar length : "+answerLetters.length);
        for(int j =0; j< answerLetters.length; j++)
        {
            System.out.println("mChar : "+answerLetters[j]+" "+answerLetters.length);
            // A space is added before letter j whenever j is in spacePositions. So answerLetters
            // [A, B, C, D] with spacePositions [2] become answerChars [A, B, " ", C, D].
            for(int k=0; k<spacePositions.size();k++) {
                if (j == spacePositions.get(k)) {
                    System.out.println("Space added : "+spacePositions.get(k));
                    answerChars.add(" ");
                }
            }
            answerChars.add(answerLetters[j]);
            System.out.println("value position" + j + " separate : " + answerLetters[j] + "*");
        }

        // maxIndex is the last slot index, spaces included, and serves as the upper bound for
        // randomIndex.
        maxIndex = answerChars.size()-1;

        System.out.println("Textview object : "+letterViews);
        // letterViews is non-null only after an earlier level has been built, so the first call
        // skips this step. layout2 is cleared only when the previous level had more than 8 slots,
        // because only then did it hold slot views.
        if (letterViews != null) {
            System.out.println("Textview object : "+letterViews.length);
            if (letterViews.length > 8) {
                layout2.removeAllViews();
            }

            layout1.removeAllViews();
            letterViews = null;
            filledCount = 0;
            currentChars = null;
            textPositions = null;
            gridPositions = null;

            // randomPositions is reset so that cells from the previous level are not counted as
            // collisions in the draw below.
            for(int l=0; l<randomPositions.length; l++)
            {
                randomPositions[l] = -1;
            }



        }
        // The arrays are sized by answerChars, spaces included, and every slot starts empty: " "
        // in currentChars and -1 in both position arrays.
        letterViews = new TextView[answerChars.size()];
        currentChars = new String[answerChars.size()];
        textPositions = new int[answerChars.size()];
        gridPositions = new int[answerChars.size()];
        for(int l=0;l<answerChars.size(); l++) {
            currentChars[l] = " ";
            textPositions[l] = -1;
            gridPositions[l] = -1;
        }
        // Give each answer letter its own random grid cell, retrying on collisions
        for(int j =0; j< answerLetters.length; j++) {
            System.out.println("i value : " + j);
            // A draw that matches any earlier letter's cell decrements j, so the same letter draws
            // again until it gets a free cell.
            int random = randomInRange(0,15);
            for(int k=0; k<randomPositions.length; k++)
            {
                if(randomPositions[k]!=-1)
                {
                    if(randomPositions[k] == random)
                    {
                        isUnique = false;
                        j--;
                        break;
                    }
                }
            }

            if(isUnique)
            {
                randomPositions[j] = random;
            }
            isUnique = true;

        }
        // j walks answerLetters in the same order the letters were given cells above.
        int j = 0;

        // randomPositions was filled from index 0, so entry k is the cell of letter k. With three
        // letters at cells 7, 2 and 11, passes k = 0 to 2 place the letters and flag those cells
        // in fixedFlags. Passes k = 3 to 15 give cell k a random barakhadi letter unless it is
        // flagged, so cells 7 and 11 keep their letters.
        for(int k=0; k<randomPositions.length;k++)
        {
            System.out.println("Random Numbers : "+ randomPositions[k]);
            if(randomPositions[k]!=-1)
            {
                gridLetters[randomPositions[k]]  =  answerLetters[j];
                j++;
                fixedFlags[randomPositions[k]] = 1;
            }
            else if(fixedFlags[k]==0){
                gridLetters[k] = barakhadiList.get(randomInRange(0, barakhadiList.size() - 1));
            }



        }

        // Re-attaching the adapter after gridLetters is written makes the GridView rebuild its
        // cells.
        gridView.setAdapter(gridAdapter);


        for (int i1 = 0; i1 < answerChars.size(); i1++) {
            RelativeLayout.LayoutParams layoutParams;
            int size = 0;
            // XLARGE screens use the large dimensions and text size 25. Other screens use the
            // normal dimensions, with text size 20 in the first row and the default size in the
            // second.
            if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
                layoutParams = new RelativeLayout.LayoutParams(getResources().getDimensionPixelSize(R.dimen.text_view_height_large), getResources().getDimensionPixelSize(R.dimen.text_view_width_large));
                size = 1;
            } else {
                layoutParams = new RelativeLayout.LayoutParams(getResources().getDimensionPixelSize(R.dimen.text_view_height), getResources().getDimensionPixelSize(R.dimen.text_view_width));
            }


            // Every slot is placed below the clue view.
            layoutParams.addRule(RelativeLayout.BELOW, R.id.movie_poster);
            layoutParams.setMargins(4, 4, 4, 4);
            // Slots 0 to 7 form a row in layout1, each one RIGHT_OF the slot before it. Slot 8
            // starts layout2's row at its left edge and later slots chain after it, so for 10
            // slots, slots 8 and 9 go to layout2.
            if (i1 < 8) {
                if (i1 > 0) {
                    layoutParams.addRule(RelativeLayout.RIGHT_OF, letterViews[i1 - 1].getId());
                }
                currentTextView = new TextView(this);
                currentTextView.setLayoutParams(layoutParams);
                if (size == 1)
                    currentTextView.setTextSize(25);
                else
                    currentTextView.setTextSize(20);
                currentTextView.setText(" ");
                currentTextView.setTextColor(getResources().getColor(R.color.colorAccent));
                currentTextView.setGravity(Gravity.CENTER);
                // A space slot gets no background and has textPositions set to 0, so the grid tap
                // handler never picks it as a free slot.
                if (!answerChars.get(i1).equals(" ")) {
                    currentTextView.setBackgroundResource(R.drawable.paheli_text_bg);
                } else
                    textPositions[i1] = 0;
                currentTextView.setId(i1 + 1);
                idOffset = 1;
                letterViews[i1] = currentTextView;
                layout1.addView(letterViews[i1]);
            } else {
                if (i1 > 8) {
                    layoutParams.addRule(RelativeLayout.RIGHT_OF, letterViews[i1 - 1].getId());
                }
                currentTextView = new TextView(this);
                currentTextView.setLayoutParams(layoutParams);
                if (size == 1)
                    currentTextView.setTextSize(25);
                currentTextView.setText(" ");
                currentTextView.setTextColor(getResources().getColor(R.color.colorAccent));
                currentTextView.setGravity(Gravity.CENTER);
                if (!answerChars.get(i1).equals(" ")) {
                    currentTextView.setBackgroundResource(R.drawable.paheli_text_bg);
                } else
                    textPositions[i1] = 0;
                currentTextView.setId(i1 + 1);
                letterViews[i1] = currentTextView;
                layout2.addView(letterViews[i1]);
            }

            // Tapping a filled slot returns its letter. The slot is blanked, the grid cell its
            // letter came from is shown again, and the slot's entries and both counters are reset.
            // The listener finds its slot by matching the view id against letterViews.
            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    System.out.println("textview id : " + view.getId()+"text : "+currentTextView.getText());

                    for (int i = 0; i < letterViews.length; i++) {
                        if (view.getId() == letterViews[i].getId()) {
                            TextView textView = letterViews[i];
                            System.out.println("Click Text : "+textView.getText());

                            // An empty slot or a space slot shows " " and ignores the tap.
                            if (!textView.getText().toString().equals(" ")) {
                                playButtonSound();
                                System.out.println("Click click");
                                textView.setText(" ");


                                // Removing a letter from a full, wrong answer returns every slot
                                // from red to the normal colour.
                                if (placedCount == answerLetters.length) {
                                    System.out.println("textview Array size : " + letterViews.length);
                                    for (int i1 = 0; i1 < letterViews.length; i1++) {
                                        letterViews[i1].setTextColor(getResources().getColor(R.color.colorAccent));
                                    }
                                }


                                System.out.println("Grid value letter: "+gridPositions[i]+" "+i);
                                // getChildAt takes an index among the grid's on-screen children.
                                // That index equals the cell index while the grid shows its cells
                                // from the first one.
                                ViewGroup viewGroup = (ViewGroup) gridView.getChildAt(gridPositions[i]);
                                int childCount = viewGroup.getChildCount();
                                for (int j = 0; j < childCount; j++) {
                                    if (viewGroup.getChildAt(j) instanceof TextView) {
                                        viewGroup.getChildAt(j).setVisibility(View.VISIBLE);
                                        textPositions[view.getId() - idOffset] = -1;
                                        gridPositions[i] = -1;
                                        currentChars[view.getId() - idOffset] = " ";
                                        filledCount--;

                                        placedCount--;

                                    }
                                }
                            }
                        }
                    }
                }
            };
            currentTextView.setOnClickListener(onClickListener);
        }
    }

    /**
     * Shows value with each decimal digit replaced by the entry at the same position in
     * marathi_numbers, found by the digit's position in english_numbers. For 145, the digits "1",
     * "4" and "5" are looked up in turn and their entries joined.
     */
    private void showCoinsMarathi(int value) {
        String text = Integer.toString(value);

        char[] chars = text.toCharArray();

        String[] digits = new String[chars.length];
        for (int i = 0; i < chars.length; i++) {
            digits[i] = String.valueOf(chars[i]);

        }

        String[] english = getResources().getStringArray(R.array.english_numbers);
        String[] marathi = getResources().getStringArray(R.array.marathi_numbers);
        String coinsText = "";

        for (int i = 0; i < digits.length; i++) {
            String str = digits[i];

            int index = Arrays.asList(english).indexOf(str);

            coinsText += marathi[index];
        }


        freeCoinsView.setText(coinsText);

    }


    /**
     * Clears the leftmost slot whose character differs from the answer and that holds a letter
     * taken from the grid, then shows that letter's cell again. Empty slots also differ from the
     * answer but have gridPositions of -1, so they are passed over; if no slot holds a wrong
     * letter, nothing changes.
     */
    private void removeWrongLetter() {

        MessageHelper.logEvent(getResources().getString(R.string.wrong_Y));
        System.out.println("check char final : " + currentChars.length + answerChars.size());
        for (int i = 0; i < currentChars.length; i++) {
            System.out.println("Checkinggg : " + currentChars[i] + " " + answerChars.get(i) + " " + gridPositions[i]);
        }
        for (int i = 0; i < currentChars.length; i++) {
            if (!currentChars[i].equals(answerChars.get(i))) {

                if (i != 0)
                    System.out.println("checking count ** : " + i + " " + currentChars[i - 1] + " " + answerChars.get(i) + gridPositions[i]);


                if (gridPositions[i] != -1) {

                    // If all letter slots were full, they may be red, so they are recoloured
                    // before one of them is cleared.
                    if (placedCount == answerLetters.length) {
                        System.out.println("textview Array size : " + letterViews.length);
                        for (int i1 = 0; i1 < letterViews.length; i1++) {
                            letterViews[i1].setTextColor(getResources().getColor(R.color.new_text_color));
                        }
                    }

                    System.out.println(" checking Not correct : " + currentChars[i] + "  " + answerChars.get(i));
                    TextView toDelete = letterViews[i];
                    toDelete.setText(" ");

                    System.out.println("mfinal : " + gridPositions[i]);

                    ViewGroup viewGroup = (ViewGroup) gridView.getChildAt(gridPositions[i]);
                    int childCount = viewGroup.getChildCount();
                    for (int j = 0; j < childCount; j++) {
                        if (viewGroup.getChildAt(j) instanceof TextView) {
                            viewGroup.getChildAt(j).setVisibility(View.VISIBLE);
                            textPositions[toDelete.getId() - idOffset] = -1;
                            gridPositions[i] = -1;
                            currentChars[toDelete.getId() - idOffset] = " ";
                            filledCount--;
                            placedCount--;
                        }
                    }
                    // The loop stops after the first removal, so each use of the hint takes back
                    // one letter.
                    break;
                }
            }
        }
    }


    /**
     * Its public void signature with a View parameter is the form Android needs for an onClick
     * handler named in a layout.
     */
    public void GetFreeCoins(View view) {
        playButtonSound();


        MessageHelper.logEvent(getResources().getString(R.string.free_coins2));

        Intent intent = new Intent(this, GetFreeCoins.class);

        startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Sets up the views, opens the database and loads the filler letter list before the first
        // loadLevel, which reads both. The hint and grid handlers are attached after the first
        // level is built.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_guess_paheli);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        preferences = new PrefsHelper(GuessPaheli.this);

        clueView = (TextView) findViewById(R.id.movie_poster);
        TextView textView = (TextView) findViewById(R.id.levelNumber);
        revealCorrectButton = (Button) findViewById(R.id.reveal_correct);
        removeWrongButton = (Button) findViewById(R.id.remove_wrong);
        completeButton = (Button) findViewById(R.id.complete);
        freeCoinsView = (TextView) findViewById(R.id.free_coinsM);
        // With no extra present, the puzzle starts at paheli 0, which is row 1.
        paheliNumber = getIntent().getIntExtra("movie_number", 0);
        // Every level reads its answer and clue from this one table. levelNumber is only passed on
        // to NextPaheli.
        tableName = "kode_data";
        levelNumber = getIntent().getIntExtra("level_number", 0);
        String list[] = getResources().getStringArray(R.array.level_numbers);
        System.out.println("level & movie" + levelNumber + "  " + paheliNumber);

        final RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.MainLayout);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layout1 = (RelativeLayout) findViewById(R.id.Layout1);
        layout2 = (RelativeLayout) findViewById(R.id.Layout2);
        // The database is opened here, before loadLevel calls getRow and getFirstColumn uses it.
        database = DataStore.getInstance(this);
        database.open();
        barakhadiList = database.getFirstColumn("barakhadi");


        // One starting letter per grid cell, 16 in all, to match the 16 entries of randomPositions
        // and fixedFlags.
        String tempGridLetters[] = {"अ", "आ", "इ", "ई", "उ", "ऊ", "ऋ", "ए", "ऐ", "ओ", "औ", "औ", "अं", "अः", "क", "ख"};

        gridLetters = tempGridLetters;
        selectedLanguage = 0;

        revealCorrectButton.setBackgroundResource(R.drawable.correct_hindi);
        removeWrongButton.setBackgroundResource(R.drawable.wrong_hindi);

        // The adapter is built on the same gridLetters array that loadLevel then writes into.
        gridAdapter = new TextGridAdapter(GuessPaheli.this, gridLetters);
        gridView = (GridView) findViewById(R.id.grid);
        loadLevel(paheliNumber);

        revealCorrectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                playButtonSound();
                Bundle bundle = new Bundle();
                DialogFragment dialogFragment = new UseCoinsDialog();
                FragmentManager fragManager = getFragmentManager();


                // Each hint compares coins, as last set by onResume or onCoinsConfirmed, with its
                // price of 20, 20 or 100. Below the price, the dialog gets code 3 instead of the
                // hint's own code, and codes 0 to 3 are the cases of onCoinsConfirmed.
                if (coins < 20) {
                    MessageHelper.logEvent(getResources().getString(R.string.sufficient_coins));

                    bundle.putInt("title", 3);

                    bundle.putInt("text", 3);
                } else {
                    MessageHelper.logEvent(getResources().getString(R.string.hint1));

                    bundle.putInt("title", 0);

                    bundle.putInt("text", 0);
                }

                bundle.putInt("selected_language", selectedLanguage);

                dialogFragment.setArguments(bundle);

                dialogFragment.show(fragManager, "dialog");
                // A non-cancelable dialog cannot be dismissed with the back key or by touching
                // outside it.
                dialogFragment.setCancelable(false);
            }
        });
        removeWrongButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playButtonSound();
                Bundle bundle = new Bundle();
                DialogFragment dialogFragment = new UseCoinsDialog();
                FragmentManager fragManager = getFragmentManager();


                if (coins < 20) {
                    MessageHelper.logEvent(getResources().getString(R.string.sufficient_coins));

                    bundle.putInt("title", 3);

                    bundle.putInt("text", 3);
                } else {
                    MessageHelper.logEvent(getResources().getString(R.string.hint2));

                    bundle.putInt("title", 1);

                    bundle.putInt("text", 1);
                }

                bundle.putInt("selected_language", selectedLanguage);

                dialogFragment.setArguments(bundle);

                dialogFragment.show(fragManager, "dialog");
                dialogFragment.setCancelable(false);
            }
        });

        completeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playButtonSound();
                Bundle bundle = new Bundle();
                DialogFragment dialogFragment = new UseCoinsDialog();
                FragmentManager fragManager = getFragmentManager();


                if (coins < 100) {
                    MessageHelper.logEvent(getResources().getString(R.string.sufficient_coins));

                    bundle.putInt("title", 3);

                    bundle.putInt("text", 3);
                } else {
                    MessageHelper.logEvent(getResources().getString(R.string.hint3));

                    bundle.putInt("title", 2);

                    bundle.putInt("text", 2);
                }

                bundle.putInt("selected_language", selectedLanguage);

                dialogFragment.setArguments(bundle);

                dialogFragment.show(fragManager, "dialog");
                dialogFragment.setCancelable(false);
            }
        });

        // Moves the tapped cell's letter into the first free slot. Taps are ignored once
        // filledCount reaches the letter count, spaces not included.
        AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                System.out.println("NUmber of letters : " + filledCount);

                if (filledCount < answerLetters.length) {

                    playButtonSound();

                    ViewGroup viewGroup = (ViewGroup) gridView.getChildAt(position);
                    int childCount = viewGroup.getChildCount();
                    for (int i = 0; i < childCount; i++) {
                        if (viewGroup.getChildAt(i) instanceof TextView) {
                            // Only a visible cell can be taken; a hidden cell's letter is already
                            // in a slot.
                            if (viewGroup.getChildAt(i).getVisibility() == View.VISIBLE) {
                                viewGroup.getChildAt(i).setVisibility(View.INVISIBLE);

                                // Find the first empty answer slot
                                for(int j=0; j<textPositions.length; j++)
                                {
                                    System.out.println("textpositions : "+textPositions[j]);
                                    // Only -1 marks a free slot. If none is found, letterCount
                                    // keeps its old value, which the filledCount check above rules
                                    // out.
                                    if(textPositions[j]==-1)
                                    {
                                        letterCount = j;
                                        break;
                                    }
                                }
                                System.out.println("Letter count : "+letterCount);



                                // The slot shows the tapped cell's text, and that same text goes
                                // into currentChars for the comparison.
                                letterViews[letterCount].setText(((TextView) viewGroup.getChildAt(i)).getText().toString());


                                System.out.println("AllGrid : " + letterCount + " " + position + " ");
                                gridPositions[letterCount] = position;
                                textPositions[letterCount] = letterCount;
                                filledCount++;
                                placedCount++;
                                currentChars[letterCount] = ((TextView) viewGroup.getChildAt(i)).getText().toString();
                                System.out.println("meenal : mGridPositions : " + letterCount + " " + position);
                                System.out.println("meenal : mTextViewPositions : " + letterCount + " " + letterCount);
                                System.out.println("meenal : mCheckChar : " + letterCount + " " + ((TextView) viewGroup.getChildAt(i)).getText().toString());
                                System.out.println("checking count ++ : " + letterCount + " " + currentChars[letterCount]);

                                // The comparison covers every slot, spaces included, and stops at
                                // the first mismatch.
                                for (int j = 0; j < currentChars.length; j++) {

                                    System.out.println("checking count ** : " + currentChars[j] + " " + answerChars.get(j));
                                    if (!currentChars[j].equals(answerChars.get(j))) {


                                        System.out.println(" checking Not correct : " + currentChars[j] + "  " + answerChars.get(j));
                                        allCorrect = false;

                                        break;
                                    } else
                                        allCorrect = true;
                                }


                                if (allCorrect) {

                                    System.out.println("mod value : " + paheliNumber % 3);

                                    Intent intent = new Intent(GuessPaheli.this, NextPaheli.class);
                                    intent.putExtra("movie_number", paheliNumber);
                                    intent.putExtra("table_name", tableName);
                                    intent.putExtra("level_number", levelNumber);
                                    intent.putExtra("movie_number", paheliNumber);
                                    intent.putExtra("movie_name", answer);
                                    intent.putExtra("movie_dialog", clue);
                                    finish();
                                    startActivity(intent);

                                } else {
                                    // A full but wrong answer turns every slot red. Removing a
                                    // letter, or using either of the first two hints, restores the
                                    // colour.
                                    if (placedCount == answerLetters.length) {
                                        System.out.println("textview Array size : " + letterViews.length);
                                        for (int i1 = 0; i1 < letterViews.length; i1++) {
                                            letterViews[i1].setTextColor(Color.RED);
                                        }
                                    }
                                }
                                System.out.println("checking mCorrect : " + allCorrect);

                            }
                        }
                    }
                }
            }
        };
        gridView.setOnItemClickListener(onItemClickListener);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A non-empty d_pkg entry grants 80 coins once and is then cleared, so coming back again
        // does not add them twice. The balance is then read back from preferences, which picks up
        // changes made while another screen was in front.
        String pkg_name = preferences.readString("d_pkg");
        System.out.println("package name : "+pkg_name);
        if(!pkg_name.equals(""))
        {
            coins = preferences.readInt("coins");
            preferences.writeInt("coins",coins+80);
            preferences.writeString("d_pkg","");
        }
        coins = preferences.readInt("coins");
        showCoinsMarathi(coins);
    }

    public void playButtonSound() {
        // Each call makes its own MediaPlayer for the button.mp3 asset, and the completion
        // listener releases it once playback ends. On an IOException the sound is skipped and only
        // printed.
        MediaPlayer player1 = new MediaPlayer();
        try {
            AssetFileDescriptor assetFileDescriptor = this.getAssets().openFd("button.mp3");
            player1.reset();
            player1.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());

            assetFileDescriptor.close();
            player1.prepare();
            player1.start();
            player1.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer player) {
                    player.release();
                }
            });
        } catch (final IOException e) {
            System.out.println("PLay error : " + e);
        }

    }

    /**
     * Returns a slot index from minIndex to maxIndex, both ends included. With minIndex 0 and
     * maxIndex 4 it gives one of 0 to 4.
     */
    public int randomIndex() {
        return new Random().nextInt((maxIndex - minIndex) + 1) + minIndex;
    }

    /**
     * Returns a number from min to max, both ends included. randomInRange(0, 15) gives one of 16
     * values, one for each grid cell.
     */
    public static int randomInRange(int min, int max) {
        final Random rand = new Random();
        return rand.nextInt((max - min) + 1) + min;
    }


    // Splits a Devanagari string into letters; a letter following a virama (094D) stays joined
    // to the previous one, and spaces are recorded in spacePositions instead of being returned.
    public String[] splitIntoLetters(String inputString) {
        char[] charArray = inputString.toCharArray();


        ArrayList<String> arrayList = new ArrayList<>();
        String tempString = "";

        String hexString;
        String[] tempStrings;

        // Code points found in this array start a new letter. Any other code point, such as a sign
        // written after a consonant, is appended to the letter being built.
        String[] unicodeVowelsConsonants = getResources().getStringArray(R.array.string_array_unicode_vowels_consonants);

        for (int i = 0; i < charArray.length; i++) {


            // %04X gives four upper-case hex digits, so the later split on "u" cannot cut inside a
            // code.
            hexString = String.format("%04X", (int) charArray[i]);


            System.out.println("Hello original : " + i + "  " + charArray[i] + " hex : " + hexString);

            if (hexString.equals("0020")) {
                // The letter being built is not yet in arrayList, hence the + 1. For "AB CD", the
                // space arrives when arrayList holds A and B is pending, so 2 is recorded and the
                // space later goes before letter 2.
                spacePositions.add(arrayList.size()+1);

            } else if (!Arrays.asList(unicodeVowelsConsonants).contains(hexString)) {
                tempStrings = hexString.split(" ");
                tempString = tempString + "\\u" + tempStrings[0];
                System.out.println("Hello Not a unicodeConsonantsVowels" + tempString);

            } else {
                System.out.println("Hello consonants vowels......" + hexString);
                if (i > 0) {
                    System.out.println("if i > 0 = true");
                    if (String.format("%04X", (int) charArray[i - 1]).equalsIgnoreCase("094D")) {
                        tempStrings = hexString.split(" ");
                        tempString = tempString + "\\u" + tempStrings[0];
                        System.out.println("Hello integer tempstr true if ......" + tempString + " character" + charArray[i]);
                    } else {
                        // A listed code point that does not follow 094D closes the pending letter
                        // and starts a new one. For i = 0, there is no pending letter to close.
                        arrayList.add(tempString);
                        tempStrings = hexString.split(" ");
                        tempString = "\\u" + tempStrings[0];
                        System.out.println("Hello integer tempstr true else......" + tempString + " character" + charArray[i]);
                    }


                } else {


                    System.out.println("if i > 0 = false");

                    tempStrings = hexString.split(" ");
                    tempString = "\\u" + tempStrings[0];
                    System.out.println("Hello integer tempstr false else......" + tempString + " character" + charArray[i]);
                }

            }


            // The last character closes the pending letter, since no later character will do it.
            if (i == charArray.length - 1) {

                System.out.println("Hello : add : " + arrayList + "  " + tempString);
                arrayList.add(tempString);
            }


        }

        System.out.println("Hello......" + charArray.length + "\t" + arrayList.size() + arrayList);
        String[] finalStringArray = new String[arrayList.size()];
        int i = 0;
        for (String str : arrayList) {
            str = str.split(" ")[0].replace("\\", "");
            String hexCodes[] = str.split("u");
            str = "";
            for (int j = 1; j < hexCodes.length; j++) {
                char ch = (char) Integer.parseInt(hexCodes[j], 16);
                str = str + ch;
            }
            finalStringArray[i] = str;
            i++;
        }
        return finalStringArray;
    }

    /**
     * Holds the cached coin balance; preferences hold the stored value, which each paid hint reads
     * again before charging.
     */
    int coins = 0;

    /**
     * Marks grid cells that hold an answer letter, so that the filler pass in loadLevel does not
     * overwrite them.
     */
    int[] fixedFlags = {0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0};

    /**
     * Each paid case reads the balance fresh from preferences, subtracts the price (20, 20 or
     * 100), stores the result and then runs its hint. Case 3 opens the free coins screen without
     * charging, and the display is refreshed from coins in every case.
     */
    @Override
    public void onCoinsConfirmed(int which) {
        switch (which) {
            case 0:
                coins = preferences.readInt("coins");
                coins = coins - 20;
                preferences.writeInt("coins", coins);
                System.out.println("SELECTED LANGUAGE : "+selectedLanguage);
                revealCorrectLetter();
                break;
            case 1:
                coins = preferences.readInt("coins");
                coins = coins - 20;
                preferences.writeInt("coins", coins);
                removeWrongLetter();

                break;
            case 2:
                coins = preferences.readInt("coins");
                coins = coins - 100;
                preferences.writeInt("coins", coins);
                showCompletion();
                break;
            case 3:
                MessageHelper.logEvent(getResources().getString(R.string.enough_Y));

                Intent intent = new Intent(this, GetFreeCoins.class);

                startActivity(intent);
                break;
        }
        showCoinsMarathi(coins);
    }
}
