// Stand-in for com.google.android.gms:play-services-ads (not served here): only the members the SDK's AdManager
// calls. Ads never fill: every load reports "No fill" (code 3) on the main thread.
package com.google.android.gms.ads;

public class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {}

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
