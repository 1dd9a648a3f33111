// Stand-in for com.google.android.gms:play-services-ads (not served here): only the members the SDK's AdManager
// calls. Ads never fill: every load reports "No fill" (code 3) on the main thread.
package com.google.android.gms.ads;

public class AdError {
    private final int code;
    private final String message;
    private final String domain;

    public AdError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    public int getCode() { return code; }

    public String getMessage() { return message; }

    public String getDomain() { return domain; }
}
