/*
 * Shows the list of stories. When the view is built, it opens DataStore, reads every story, closes
 * the store and hands the rows to CategoryListAdapter. Each tap on a row opens DataActivity with
 * the row's list position as the "position" extra. A tap counter decides whether to open the story
 * at once or first show an interstitial and open it from onAdClosed().
 */
package com.norvirel.river_crossing_puzzle.fragments;

import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.norvirel.river_crossing_puzzle.DataActivity;
import com.norvirel.river_crossing_puzzle.R;
import com.norvirel.river_crossing_puzzle.adapter.CategoryListAdapter;
import com.norvirel.river_crossing_puzzle.database.DataStore;
import com.norvirel.river_crossing_puzzle.model.PuzzleData;

import java.util.ArrayList;

public class StoryListFragment extends Fragment {
    ListView listView;
    DataStore dataStore;
    /**
     * Filled once in onCreateView and not reloaded when the fragment resumes.
     */
    ArrayList<PuzzleData> stories = new ArrayList<>();
    CategoryListAdapter adapter;
    TextView titleText;
    private InterstitialAd interstitialAd;
    /**
     * Counts taps on list rows. Between taps it ranges from 0 to 2, because the third tap resets
     * it.
     */
    public int clickCount = 0;

    @Override
    public void onResume() {
        super.onResume();
    }

    public void playButtonSound() {
        try {
            MediaPlayer mediaPlayer = new MediaPlayer();
            // Any failure to open or play button.mp3 is printed and swallowed, so navigation still
            // goes ahead without sound.
            AssetFileDescriptor assetFileDescriptor = getActivity().getAssets().openFd("button.mp3");

            mediaPlayer.setDataSource(
                    assetFileDescriptor.getFileDescriptor(),
                    assetFileDescriptor.getStartOffset(),
                    assetFileDescriptor.getLength());

            assetFileDescriptor.close();

            mediaPlayer.prepare();

            mediaPlayer.setVolume(1, 1);

            mediaPlayer.start();

            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_kodi,container,false);
        Toolbar toolbar = (Toolbar)view.findViewById(R.id.toolbar);
        titleText = (TextView)view.findViewById(R.id.toolbar_title);
        titleText.setText("कोडी सोडवून तर पहा");
        listView = (ListView) view.findViewById(R.id.list_view);
        // The shared instance is built with this activity's context only if no earlier caller
        // created it first.
        dataStore = DataStore.getInstance(getActivity());
        // The store is opened just for this read and closed straight after it, which works because
        // getStories copies every row into the list before its cursor closes.
        dataStore.open();
        stories = dataStore.getStories();
        dataStore.close();
        adapter = new CategoryListAdapter(getActivity(), stories);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // click count for showing ad after third click.
                clickCount++;
                // Example: the first two taps open their stories directly, and the third resets
                // the count to 0 and tries the interstitial.
                if (clickCount == 3) {
                    clickCount = 0;
                    // The null check sends the third tap down the direct path whenever
                    // interstitialAd has not been set.
                    if (interstitialAd != null && interstitialAd.isLoaded()) {
                        interstitialAd.show();
                    } else {
                        playButtonSound();
                        Intent intent = new Intent(getActivity(), DataActivity.class);
                        // This is the row's position in the list, which follows getStories' query
                        // order, not the row's id column.
                        intent.putExtra("position", position);
                        startActivity(intent);


                    }

                    // The listener captures this tap's position and replaces any earlier one, so
                    // onAdClosed() opens the story that was tapped when the listener was last set.
                    if (interstitialAd != null) {
                        // The listener captures this tap's position and replaces any earlier
                        // listener, so onAdClosed() opens the story tapped when it was last set.
                        interstitialAd.setAdListener(new AdListener() {
                            @Override
                            public void onAdClosed() {
                                // On this path the click sound plays only once the ad has been
                                // dismissed, not at the moment of the tap.
                                playButtonSound();
                                Intent intent = new Intent(getActivity(), DataActivity.class);
                                intent.putExtra("position", position);
                                startActivity(intent);
                                // Requests the next interstitial only after the current one has
                                // closed.
                                interstitialAd.loadAd(new AdRequest.Builder().build());
                            }

                        });
                    }


                } else {

                    // Taps one and two play the sound and open the story without touching the ad.
                    playButtonSound();

                    Intent intent = new Intent(getActivity(), DataActivity.class);
                    intent.putExtra("position", position);
                    startActivity(intent);


                }

            }
        });
        return view;

    }
}
