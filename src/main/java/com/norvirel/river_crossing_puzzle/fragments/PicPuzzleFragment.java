/*
 * Lists the picture puzzles in a grid and opens PicPuzzlesActivity with the tapped item's index as
 * the "position" extra. onCreateView builds the screen once. It starts loading one interstitial
 * and a banner ad, reads picture names from DataStore, and binds them through ImageGridAdapter.
 * Taps are counted in clickCount. On every third tap the interstitial is shown if it has loaded,
 * and the puzzle then opens from the ad's close callback, which also requests the next ad.
 */
package com.norvirel.river_crossing_puzzle.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.norvirel.river_crossing_puzzle.PicPuzzlesActivity;
import com.norvirel.river_crossing_puzzle.R;
import com.norvirel.river_crossing_puzzle.adapter.ImageGridAdapter;
import com.norvirel.river_crossing_puzzle.database.DataStore;

import java.util.ArrayList;

/**
 * Shows the picture puzzles in a grid; every third pick may show an interstitial ad
 * before the puzzle opens.
 */
public class PicPuzzleFragment extends Fragment
{

    private AdView adView;
    private InterstitialAd interstitialAd;
    private TextView titleView;
    private GridView picGrid;
    ArrayList<String> picNames;
    DataStore puzzleDb;
    /**
     * Counts taps since the last third tap; after each click it holds a value from 0 to 2.
     */
    private int clickCount;
    ImageGridAdapter adapter;

    public PicPuzzleFragment() {}

    @Override
    public void onResume()
    {
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_pic_puzzle, container, false);
        //Code for showing interstitial ad
        interstitialAd = new InterstitialAd(getContext());
        interstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        interstitialAd.loadAd(new AdRequest.Builder().build());
        //Code for showing banner ad
        adView = view.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        Toolbar toolbar = view.findViewById(R.id.toolbar);
        titleView = view.findViewById(R.id.toolbar_title);
        titleView.setText("चित्र कोडी");

        picGrid = (GridView) view.findViewById(R.id.pic_gridview);
        picNames = new ArrayList<>();
        puzzleDb = DataStore.getInstance(getActivity());
        // The store is opened only around the single read and closed again before the adapter is
        // built.
        puzzleDb.open();
        picNames = puzzleDb.getQuestionPictures();
        puzzleDb.close();
        adapter = new ImageGridAdapter(getActivity(),
                picNames);
        picGrid.setAdapter(adapter);
        picGrid.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                clickCount++;
                // Example: taps one and two open the puzzle directly; tap three resets the count
                // to 0 and takes the ad path, so tap four starts a new cycle.
                if (clickCount == 3)
                {
                    clickCount = 0;
                    if (interstitialAd.isLoaded())
                    {
                        interstitialAd.show();
                    }
                    else
                    {
                        // With no ad ready the puzzle opens at once, so the third tap does not
                        // wait on an ad.
                        Intent intent = new Intent(getActivity(), PicPuzzlesActivity.class);
                        intent.putExtra("position", position);
                        startActivity(intent);
                    }
                    // Now Set the AdListener
                    interstitialAd.setAdListener(new AdListener()
                    {
                        @Override
                        public void onAdClosed()
                        {
                            // The listener captures this tap's position, so closing the ad opens
                            // the puzzle that was picked; a fresh request follows so a later third
                            // tap can show an ad again.
                            Intent intent = new Intent(PicPuzzleFragment.this.getActivity(), PicPuzzlesActivity.class);
                            intent.putExtra("position", position);
                            PicPuzzleFragment.this.startActivity(intent);
                            interstitialAd.loadAd(new AdRequest.Builder().build());
                        }
                    });
                }
                else
                {
                    Intent intent = new Intent(getActivity(), PicPuzzlesActivity.class);
                    intent.putExtra("position", position);
                    startActivity(intent);
                }
            }
        });
        return view;
    }
}
