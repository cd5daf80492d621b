/*
 * Shows the stored stories as swipeable pages, with a banner ad loaded above them. The stories are
 * read from DataStore once, when the activity is created. They go into an AnswerPagerAdapter, and
 * the ViewPager opens at the page given by the launching intent. A cube transformer animates each
 * page change, and selecting a page only clears the scrolling flag and logs the index.
 */
package com.norvirel.river_crossing_puzzle;

import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.norvirel.river_crossing_puzzle.adapter.AnswerPagerAdapter;
import com.norvirel.river_crossing_puzzle.database.DataStore;
import com.norvirel.river_crossing_puzzle.model.CubeTransformer;
import com.norvirel.river_crossing_puzzle.model.PuzzleData;

import java.util.ArrayList;

public class DataActivity extends androidx.appcompat.app.AppCompatActivity {


    ViewPager viewPager;
    AnswerPagerAdapter pagerAdapter;

    ArrayList<PuzzleData> items = new ArrayList<>();
    DataStore dataStore;

    Toolbar toolbar;
    TextView toolbarTitle;

    int position;

    private boolean scrolling;
    private IntentFilter intentFilter;

    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_data);

        PrefsHelper prefsHelper = new PrefsHelper(DataActivity.this);

        intentFilter = new IntentFilter();
        intentFilter.addAction("com.hindi_apps.river_crossing_puzzle.string");

        // Look up the AdView as a resource and load a request.
        adView = (AdView) this.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbarTitle = (TextView) toolbar.findViewById(R.id.toolbar_title);
        toolbarTitle.setText("कोडी सोडवून तर पहा");

        // When the extra is missing, the pager opens at page 0, the first story.
        position = getIntent().getIntExtra("position", 0);

        viewPager = (ViewPager) findViewById(R.id.view_pager);

        dataStore = DataStore.getInstance(this);
        // The store is opened only for this one read and closed before the adapter is built, so
        // the pages work from the list that was returned.
        dataStore.open();
        items = dataStore.getStories();
        dataStore.close();
        pagerAdapter = new AnswerPagerAdapter(this, items);

        viewPager.setAdapter(pagerAdapter);
        // This must come after setAdapter, because ViewPager ignores a current item while it has
        // no pages. An index past the end is clamped to the last page, so position 12 with 10
        // stories shows page 9.
        viewPager.setCurrentItem(position);
        // Passing true asks for reversed drawing order while CubeTransformer moves the pages.
        viewPager.setPageTransformer(true, new CubeTransformer());

        pagerAdapter.notifyDataSetChanged();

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
                System.out.println("Position = " + position);

            }
        });
    }
}
