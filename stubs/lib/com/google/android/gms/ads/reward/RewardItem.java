// Stand-in for the Google Mobile Ads SDK (no network): the reward that a watched video gives.
package com.google.android.gms.ads.reward;

/**
 * This item is empty, whereas the SDK's item also gives the reward's type and amount.
 */
public class RewardItem {
}
