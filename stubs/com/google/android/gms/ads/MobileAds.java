// Stand-in for Google Mobile Ads (old API): an ad service is not rebuilt here, nothing ever loads.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardedVideoAd;

public class MobileAds {

    public static void initialize(Context context, String appId) {
    }

    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        // Returns a new object on each call; the real method returns one shared instance.
        return new RewardedVideoAd();
    }
}
