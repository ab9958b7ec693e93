// Stand-in for the Google Mobile Ads SDK (not served by any registry): reward item.
package com.google.android.gms.ads.rewarded;

/**
 * Has no amount or type, unlike the SDK's RewardItem.
 */
public class RewardItem {
}
