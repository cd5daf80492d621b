/*
 * Shows the stored picture puzzles as swipeable pages, with a banner ad. They are read from
 * DataStore in onCreate and wrapped in a PuzzlePagerAdapter. The ViewPager opens at the intent's
 * "position" extra and uses the cube transformer between pages. Selecting a page only clears the
 * scrolling flag and logs the index.
 */
package com.norvirel.river_crossing_puzzle;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.norvirel.river_crossing_puzzle.adapter.PuzzlePagerAdapter;
import com.norvirel.river_crossing_puzzle.database.DataStore;
import com.norvirel.river_crossing_puzzle.model.CubeTransformer;
import com.norvirel.river_crossing_puzzle.model.PuzzleData;

import java.util.ArrayList;

public class PicPuzzlesActivity extends androidx.appcompat.app.AppCompatActivity {

    ViewPager viewPager;
    PuzzlePagerAdapter adapter;
    ArrayList<PuzzleData> items = new ArrayList<>();
    DataStore dataStore;

    Toolbar toolbar;
    TextView toolbarTitle;

    int position;
    private boolean scrolling;

    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_pic_puzzles);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbarTitle = (TextView) toolbar.findViewById(R.id.toolbar_title);
        toolbarTitle.setText("चित्र कोडी");

        // Look up the AdView as a resource and load a request.
        adView = (AdView) this.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // The pager starts at page 0 when no position extra is given.
        position = getIntent().getIntExtra("position", 0);
        System.out.println("position : "+position);

        viewPager = (ViewPager) findViewById(R.id.pic_view_pager);

        dataStore = DataStore.getInstance(this);
        dataStore.open();
        // The adapter is built right after this read, so the pages are whatever the store holds at
        // creation. Later changes are not picked up.
        items = dataStore.getPicturePuzzles();
        adapter = new PuzzlePagerAdapter(this, items);
        viewPager.setAdapter(adapter);
        // Set after the adapter so the index has pages to refer to. Values beyond the last page
        // are clamped to it.
        viewPager.setCurrentItem(position);
        viewPager.setPageTransformer(true, new CubeTransformer());

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {

                scrolling = false;
                // The log shows the index and its remainder by 3, so page 7 prints "Position = 7
                // 1".
                System.out.println("Position = " + position + "  " + position % 3);
                System.out.println("scrolled..");
            }
        });

    }
}
