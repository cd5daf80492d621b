/*
 * Screen offering three ways to earn coins: opening the promoted-apps list, rating the app in the
 * store, and watching a rewarded video ad. onCreate loads the ad using the id from resources and
 * registers this activity as its listener, so onRewarded later adds 20 coins to the "coins" pref.
 * Each button handler plays a click sound and logs an analytics event before acting.
 */
package com.norvirel.river_crossing_puzzle.PaheliFramework;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.norvirel.river_crossing_puzzle.R;
import com.norvirel.river_crossing_puzzle.PrefsHelper;
import common.analytics.events.MessageHelper;

import java.io.IOException;

public class GetFreeCoins extends AppCompatActivity implements RewardedVideoAdListener {

    PrefsHelper prefs;

    private RewardedVideoAd rewardedAd;
    private String rewardedId;

    /**
     * Loading is asynchronous. WatchVideo shows the ad only once isLoaded reports true.
     */
    private void loadRewardedAd() {

        rewardedAd.loadAd(rewardedId,
                new AdRequest.Builder().build());
    }

    public void DownloadApps(View v) {
        playClickSound();
        MessageHelper.logEvent(getResources().getString(R.string.download_apps1));
        Intent i = new Intent(GetFreeCoins.this, DownloadAppsList.class);
        startActivity(i);
    }

    public void RateUs(View v) {
        playClickSound();
        MessageHelper.logEvent(getResources().getString(R.string.rate_us));
        rateApp(this);
    }

    public void WatchVideo(View v) {
        playClickSound();
        MessageHelper.logEvent(getResources().getString(R.string.watch_video1));
        // When rewardedAd.isLoaded() returns false, only a "not loaded" toast is shown.
        if (rewardedAd.isLoaded()) {
            rewardedAd.show();
        } else {
            Toast.makeText(getApplicationContext(), R.string.NotLoaded, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onRewarded(RewardItem rewardItem) {

        int mCoins = prefs.readInt("coins");

        mCoins += 20;

        prefs.writeInt("coins", mCoins);

    }

    @Override
    public void onRewardedVideoAdLoaded() {

    }

    @Override
    public void onRewardedVideoAdOpened() {

    }

    @Override
    public void onRewardedVideoStarted() {

    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {

    }

    @Override
    public void onRewardedVideoAdClosed() {

    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    @Override
    public void onRewardedVideoCompleted() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_free_coins);

        rewardedId = getResources().getString(R.string.rewarded_video_id);
        prefs = new PrefsHelper(this);
        // The listener is set before loadAd, so load and reward callbacks reach this activity.
        rewardedAd = MobileAds.getRewardedVideoAdInstance(GetFreeCoins.this);
        rewardedAd.setRewardedVideoAdListener(GetFreeCoins.this);
        loadRewardedAd();

    }


    /**
     * Builds a new MediaPlayer per click from the "button.mp3" asset, and the completion listener
     * releases it after playback. An IOException is only printed, and no sound plays.
     */
    public void playClickSound() {

        MediaPlayer mp = new MediaPlayer();
        AssetFileDescriptor afd;
        try {
            afd = getAssets().openFd("button.mp3");
            mp.reset();
            mp.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(),
                    afd.getLength());
            // The descriptor can be closed as soon as setDataSource returns, before prepare.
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
     * Opens the store page through the market: scheme. If no installed app handles that scheme,
     * startActivity throws ActivityNotFoundException and the https store page opens instead.
     */
    public static void rateApp(Context context) {

        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri
                    .parse("market://details?id=com.norvirel.river_crossing_puzzle")));
        } catch (ActivityNotFoundException anfe) {
            context.startActivity(new Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=com.norvirel.river_crossing_puzzle")));
        }
    }
}
