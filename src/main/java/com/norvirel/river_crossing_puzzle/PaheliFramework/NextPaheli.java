/*
 * Level-cleared screen shown after a puzzle is solved. onCreate plays the cleared sound, shows the
 * clue and answer passed by intent, and logs "Hindi_level_<n>". It then adds 10 coins when the
 * level is at or past the saved progress, and raises progress to one past this level. Its buttons
 * replay the level, move to the next one or return home, and each finishes this screen.
 */
package com.norvirel.river_crossing_puzzle.PaheliFramework;

import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.norvirel.river_crossing_puzzle.R;
import com.norvirel.river_crossing_puzzle.PrefsHelper;
import com.norvirel.river_crossing_puzzle.database.DataStore;
import common.analytics.events.MessageHelper;

import java.io.IOException;
import java.util.HashMap;

public class NextPaheli extends AppCompatActivity implements View.OnClickListener {

    private TextView clueView;
    DataStore dataHelper;
    String clue, answer;
    int paheliNumber;

    private TextView answerView;
    private Button nextButton;
    private Button refreshButton;
    private Button homeButton;
    private TextView congratulationsView;
    String tableName;
    String eventPrefix;
    PrefsHelper prefs;

    public void playSound(String path) {

        MediaPlayer mp = new MediaPlayer();
        AssetFileDescriptor afd;
        try {
            afd = getAssets().openFd(path);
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

    /**
     * On Click listener
     */
    @Override
    public void onClick(View v) {
        // Every button plays the click sound before its own action.
        playSound("button.mp3");
        Intent intent = new Intent(NextPaheli.this, GuessPaheli.class);
        switch (v.getId()) {
            case R.id.refresh_btn:
                MessageHelper.logEvent(getResources().getString(R.string.refresh));
                intent.putExtra("movie_number", paheliNumber);
                intent.putExtra("table_name", tableName);
                intent.putExtra("movie_number", paheliNumber);
                // finish comes before startActivity, so this screen leaves the back stack and Back
                // from the new GuessPaheli does not return here.
                finish();
                startActivity(intent);
                break;
            case R.id.next_btn:

                System.out.println("tablecnt : " + isLastPaheli());
                // On the last level, Next just closes the screen because there is no level after
                // it.
                if (isLastPaheli()) {
                    finish();

                } else {
                    System.out.println("NEXT MOVIE : " + paheliNumber);
                    MessageHelper.logEvent(getResources().getString(R.string.next));
                    intent.putExtra("table_name", tableName);
                    // The next level index is paheliNumber + 1; finishing level 4 opens level 5.
                    intent.putExtra("movie_number", paheliNumber + 1);
                    finish();
                    startActivity(intent);
                }
                break;
            case R.id.home_btn:
                MessageHelper.logEvent(getResources().getString(R.string.home));
                finish();
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_next_paheli);
        playSound("Level_Cleared.wav");
        prefs = new PrefsHelper(NextPaheli.this);
        dataHelper = DataStore.getInstance(this);

        HashMap<String, String> params = new HashMap<String, String>();

        answerView = (TextView) findViewById(R.id.dialog_moview_name);
        clueView = (TextView) findViewById(R.id.dialog_movie_poster);
        refreshButton = (Button) findViewById(R.id.refresh_btn);
        nextButton = (Button) findViewById(R.id.next_btn);
        homeButton = (Button) findViewById(R.id.home_btn);
        congratulationsView = (TextView) findViewById(R.id.congratulations);
        refreshButton.setOnClickListener(this);
        homeButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);

        // Defaults to level 0 when the extra is missing.
        paheliNumber = getIntent().getIntExtra("movie_number", 0);
        answer = getIntent().getStringExtra("movie_name");
        clue = getIntent().getStringExtra("movie_dialog");

        clueView.setText(clue);

        tableName = "kode_data";
        if (!(tableName.equals(""))) {
            congratulationsView.setText("अभिनंदन !");
        }

        // eventPrefix is set here before it builds the event name below. For level 7 the logged
        // name is "Hindi_level_7".
        setEventPrefix();

        System.out.println("flurry event : " + eventPrefix + paheliNumber);
        MessageHelper.logEvent(eventPrefix + paheliNumber);
        System.out.println("movie name : " + answer + paheliNumber);


        int progress = prefs.readInt(tableName);
        System.out.println("NextMovieName  : " + progress + " " + paheliNumber + " " + tableName);

        int mCoins = prefs.readInt("coins");

        // Coins are paid only when this level is not below the saved progress. With progress 3,
        // clearing level 3 or 5 pays 10, while replaying level 1 pays nothing.
        if (progress <= paheliNumber) {
            mCoins += 10;
            prefs.writeInt("coins", mCoins);
        }
        // Raises progress to paheliNumber + 1 and never lowers it. With progress 3, clearing level
        // 5 writes 6 and clearing level 1 leaves 3. When progress already equals paheliNumber + 1,
        // the same value is rewritten.
        if (progress <= paheliNumber + 1) {
            prefs.writeInt(tableName, paheliNumber + 1);
        }
        answerView.setText(answer);
    }

    public void setEventPrefix() {

        eventPrefix = "Hindi_level_";
    }

    public boolean isLastPaheli() {

        dataHelper.getFirstColumn(tableName);

        // The last level index is fixed at 94
        System.out.println("count count : " + paheliNumber + " 94");
        return 94 == paheliNumber;

    }
}
