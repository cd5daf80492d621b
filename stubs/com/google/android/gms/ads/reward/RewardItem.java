// Stand-in for Google Mobile Ads (old API): what a watched video rewards (never handed out here).
package com.google.android.gms.ads.reward;

/**
 * Empty here, unlike the SDK interface, which has getType and getAmount.
 */
public interface RewardItem {
}
