// Stand-in for com.google.android.gms:play-services-ads (not served here): only the members the SDK's AdManager
// calls. Ads never fill: every load reports "No fill" (code 3) on the main thread.
package com.google.android.gms.ads;

import android.app.Activity;

/** The activity the Mobile Ads SDK shows full-screen ads in. */
public final class AdActivity extends Activity {}
