// Stand-in for com.google.android.gms:play-services-ads (not served here): only the members the SDK's AdManager
// calls. Ads never fill: every load reports "No fill" (code 3) on the main thread.
package com.google.android.gms.ads.initialization;

import java.util.Map;

public interface InitializationStatus {
    /** Adapter name to its state; the stand-in has no adapters. */
    Map<String, Object> getAdapterStatusMap();
}
