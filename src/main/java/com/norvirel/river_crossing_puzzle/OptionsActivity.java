/*
 * Hosts one fragment at a time in content_frame, starting with HomeFragment. showFragment swaps in
 * the story list for 0 or the picture puzzles for 1. No transaction is added to the back stack, so
 * onBackPressed finds the current screen by its tag and puts Home back itself. The activity
 * finishes only when neither tagged fragment is found.
 */
package com.norvirel.river_crossing_puzzle;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.norvirel.river_crossing_puzzle.fragments.HomeFragment;
import com.norvirel.river_crossing_puzzle.fragments.PicPuzzleFragment;
import com.norvirel.river_crossing_puzzle.fragments.StoryListFragment;

public class OptionsActivity extends androidx.appcompat.app.AppCompatActivity {

    Fragment currentFragment = null;

    /**
     * Any position other than 0 or 1 is ignored and leaves the current fragment in place.
     */
    public void showFragment(int position){

        if (position==0) {
            StoryListFragment storyListFragment = new StoryListFragment();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

            // The "Kodi" tag is what onBackPressed searches for to learn that the story list is on
            // screen.
            transaction.replace(R.id.content_frame, storyListFragment, "Kodi" );
            transaction.commit();
        }else if (position == 1){
            PicPuzzleFragment picPuzzleFragment = new PicPuzzleFragment();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // The "PicPuzzle" tag is the second one onBackPressed checks.
            transaction.replace( R.id.content_frame, picPuzzleFragment, "PicPuzzle" );

            transaction.commit();
        }
    }

    /**
     * Back checks a "Kodi" fragment first, then a "PicPuzzle" fragment, then falls to the default.
     * If the found fragment's isVisible() returns true, Home is shown. If it returns false, nothing
     * happens here and the press is consumed.
     */
    @Override
    public void onBackPressed() {

        StoryListFragment storyListFragment = (StoryListFragment) getSupportFragmentManager().findFragmentByTag("Kodi");

        if (storyListFragment != null) {

            if (storyListFragment.isVisible()) {
                // After this replace is carried out, the "Kodi" fragment is gone, so a second back
                // press falls through to the default and finishes the activity.
                currentFragment = new HomeFragment();
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.content_frame, currentFragment, "Home");
                transaction.commit();
            }
        }else {
            PicPuzzleFragment picPuzzleFragment = (PicPuzzleFragment) getSupportFragmentManager().findFragmentByTag("PicPuzzle");
            if (picPuzzleFragment != null) {

                if (picPuzzleFragment.isVisible()) {
                    currentFragment = new HomeFragment();
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.content_frame, currentFragment, "Home");
                    transaction.commit();
                }
            }else{
                super.onBackPressed();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_options);


        // This runs even when savedInstanceState is non-null, so a recreated activity always
        // returns to Home over any restored fragment.
        currentFragment = new HomeFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.content_frame, currentFragment, "Home");
        transaction.commit();
    }



    @Override
    protected void onResume() {
        super.onResume();
    }

}
