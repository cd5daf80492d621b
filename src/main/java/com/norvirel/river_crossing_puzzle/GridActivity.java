/*
 * Shows a full-screen, two-arrow pager of level pages built by LevelPagerAdapter. The next arrow
 * always jumps to page 1 and the previous arrow always jumps to page 0. The page listener shows
 * only next on page 0 and only prev on any other page. Each resume installs a new adapter and puts
 * back the page that was on screen.
 */
package com.norvirel.river_crossing_puzzle;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.norvirel.river_crossing_puzzle.adapter.LevelPagerAdapter;

public class GridActivity extends androidx.appcompat.app.AppCompatActivity {
    TextView prevButton, nextButton;

    private ViewPager viewPager;
    private LevelPagerAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestWindowFeature has to run before setContentView, because Android throws once
        // content has been added to the window.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.match_stick_puzle_fragment);

        nextButton = (TextView) findViewById(R.id.next);
        prevButton = (TextView) findViewById(R.id.prev);

        // Prev starts hidden because a new pager shows page 0, where only the next arrow applies.
        prevButton.setVisibility(View.GONE);

        PrefsHelper prefsHelper = new PrefsHelper(GridActivity.this);

        viewPager = (ViewPager) findViewById(R.id.myviewpager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int arg0, float arg1,int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }

            @Override
            public void onPageSelected(int arg0) {
                // Page 0 shows only the forward arrow, and every later page shows only the back
                // arrow.
                if(arg0==0) {
                    prevButton.setVisibility(View.GONE);
                    nextButton.setVisibility(View.VISIBLE);
                }else{
                    prevButton.setVisibility(View.VISIBLE);
                    nextButton.setVisibility(View.GONE);
                }
            }
        });


        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This always targets page 1 rather than the current page plus one, so the arrows
                // move only between the first two pages.
                viewPager.setCurrentItem(1);
            }
        });

        prevButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(0);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A fresh adapter is set on every resume, so the level pages are rebuilt each time the
        // activity returns to the front. setAdapter goes back to page 0 without telling the
        // listener, so the page shown before is set again, which keeps the arrows in step.
        int page = viewPager.getCurrentItem();
        adapter = new LevelPagerAdapter(GridActivity.this);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(page, false);
    }
}
