// Stand-in for com.singular.sdk:singular_sdk (not served here): the configuration SingularAnalyticsProvider builds.
package com.singular.sdk;

public class SingularConfig {
    public final String apiKey;
    public final String secret;
    public boolean enableLogging;

    public SingularConfig(String apiKey, String secret) {
        this.apiKey = apiKey;
        this.secret = secret;
    }
}
