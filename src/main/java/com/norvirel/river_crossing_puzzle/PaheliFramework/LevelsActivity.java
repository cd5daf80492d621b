/*
 * Grid of puzzle levels where only levels up to the saved progress can be opened. onCreate loads
 * level names from the "kode_data" table through DataStore, and their count sizes the grid. Taps
 * go to GuessPaheli with the level index and table name. onResume re-reads progress from prefs
 * under the table name and rebuilds the adapter, so levels unlocked on other screens show on
 * return.
 */
package com.norvirel.river_crossing_puzzle.PaheliFramework;

import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.norvirel.river_crossing_puzzle.PaheliFramework.adapters.MarathiLevelAdapter;
import com.norvirel.river_crossing_puzzle.R;
import com.norvirel.river_crossing_puzzle.PrefsHelper;
import com.norvirel.river_crossing_puzzle.database.DataStore;

import java.io.IOException;
import java.util.List;

public class LevelsActivity extends AppCompatActivity {

    DataStore dataHelper;
    /**
     * The table name is both the pref key holding progress and the value passed to GuessPaheli.
     */
    String tableName;
    /**
     * Stays 0 until onResume reads it. Since readInt defaults to 0, a fresh install can reach only
     * level 0.
     */
    int progress = 0;

    List<String> levelNames;

    PrefsHelper prefs;

    private GridView gridView;
    private MarathiLevelAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_levels);
        gridView = (GridView) findViewById(R.id.grid);
        TextView leveltxt = (TextView) findViewById(R.id.leveltxt);
        tableName = "kode_data";


        String languageName = getIntent().getStringExtra("movie_completed");
        System.out.println("Language : " + tableName);
        prefs = new PrefsHelper(this);
        dataHelper = DataStore.getInstance(this);

        // open is called before the query. levelNames is kept for the life of the activity so
        // onResume can size the adapter from it.
        dataHelper.open();
        levelNames = dataHelper.getSecondColumn("kode_data");

        for (int i = 0; i < levelNames.size(); i++) {
            System.out.println("movie : " + levelNames.get(i) + " " + levelNames.size());

        }

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {

                // progress is the value NextPaheli stores, one past the highest level
                // cleared. For example, after clearing level 0 it is 1, so positions 0 and 1 open.
                if (position <= progress) {
                    // Taps beyond progress do nothing: no sound and no navigation.
                    playClickSound();

                    System.out.println("position levelsActivity : " + position
                            + " " + progress);
                    Intent i = new Intent(LevelsActivity.this, GuessPaheli.class);
                    // These extra keys match the ones NextPaheli sends when it restarts
                    // GuessPaheli.
                    i.putExtra("movie_number", position);
                    i.putExtra("table_name", tableName);
                    startActivity(i);
                }

            }

        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        progress = prefs.readInt(tableName);
        System.out.println("LevelsActivity mMovieCompleted" + progress);
        // Rebuilt on every resume with the level count and table name rather than reused.
        adapter = new MarathiLevelAdapter(this, levelNames.size(), tableName, 1);
        gridView.setAdapter(adapter);
    }

    /**
     * A fresh MediaPlayer plays "button.mp3" and is released on completion. An IOException is only
     * printed.
     */
    public void playClickSound() {

        MediaPlayer mp = new MediaPlayer();
        AssetFileDescriptor afd;
        try {
            afd = getAssets().openFd("button.mp3");
            mp.reset();
            mp.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(),
                    afd.getLength());
            afd.close();
            mp.prepare();
            mp.start();
            mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer player) {
                    player.release();
                }
            });
        } catch (IOException e) {

            System.out.println("PLay error : " + e);
        }

    }

}
