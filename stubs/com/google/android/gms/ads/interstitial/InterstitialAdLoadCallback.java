// Stand-in for com.google.android.gms:play-services-ads (not served here): only the members the SDK's AdManager
// calls. Ads never fill: every load reports "No fill" (code 3) on the main thread.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.AdLoadCallback;

public abstract class InterstitialAdLoadCallback extends AdLoadCallback<InterstitialAd> {}
