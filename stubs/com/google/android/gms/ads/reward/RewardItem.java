// Stand-in for Google Mobile Ads (old API): what a watched video rewards.
package com.google.android.gms.ads.reward;

public interface RewardItem {

    String getType();

    int getAmount();
}
