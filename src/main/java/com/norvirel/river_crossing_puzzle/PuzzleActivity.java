/*
 * Shows a full-screen puzzle screen that holds a single LevelFragment in content_frame. The level
 * index comes from the intent, and the refresh button rebuilds the fragment through showPuzzle.
 */
package com.norvirel.river_crossing_puzzle;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.norvirel.river_crossing_puzzle.fragments.LevelFragment;

/**
 * Full-screen puzzle screen. Its buttons, texts, position and hintShown are public so other classes
 * can reach them.
 */
public class PuzzleActivity extends androidx.appcompat.app.AppCompatActivity {

    ImageView refreshButton;
    public ImageView infoButton;
    public TextView movesText, levelText;
    public int position;
    public int hintShown = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Must run before setContentView, because Android rejects window features once content is
        // set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.puzzle_activity);

        // Unlike the pager screens, a missing extra defaults to 1 here, not 0.
        position = getIntent().getIntExtra("position", 1);

        refreshButton = (ImageView) findViewById(R.id.btn_refresh);
        infoButton = (ImageView) findViewById(R.id.btn_info);
        movesText = (TextView) findViewById(R.id.moves_text);
        levelText = (TextView) findViewById(R.id.level_text);

        refreshButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                showPuzzle();
            }
        });

        showPuzzle();

    }

    /**
     * Each call commits a new LevelFragment under the same tag, so a refresh throws away the old
     * fragment's state and starts the level over.
     */
    public void showPuzzle(){

        // The only effect here is logging: position 6 prints "position : 6 0", while 7 prints
        // nothing.
        if(position%3==0) {

            System.out.println("position : "+position+" "+(position%3));
        }

        LevelFragment levelFragment = new LevelFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        transaction.replace(R.id.content_frame, levelFragment, "puzzle_frag");
        transaction.commit();
    }

}
