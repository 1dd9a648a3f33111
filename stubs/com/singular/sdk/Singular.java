// Stand-in for com.singular.sdk:singular_sdk (not served here): the members the SDK's SingularAnalyticsProvider
// calls. Nothing is sent anywhere; what it is given is kept in memory (events, revenues).
package com.singular.sdk;

import android.content.Context;
import android.util.Pair;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class Singular {
    private static SingularConfig config;

    /** Events so far, in order: (name, arguments); a custom revenue is (name, [currency, amount, attributes]). */
    public static final List<Pair<String, List<Object>>> events = Collections.synchronizedList(new ArrayList<>());
    public static final List<SingularAdData> adRevenues = Collections.synchronizedList(new ArrayList<>());

    public static boolean init(Context context, SingularConfig singularConfig) {
        config = singularConfig;
        return true;
    }

    public static boolean event(String name) {
        return event(name, new Object[0]);
    }

    public static boolean event(String name, Object... args) {
        if (config == null) return false;
        events.add(new Pair<>(name, Arrays.asList(args)));
        return true;
    }

    public static void adRevenue(SingularAdData adData) {
        if (config != null) adRevenues.add(adData);
    }

    public static boolean customRevenue(String eventName, String currency, double amount, Map<String, Object> attributes) {
        if (config == null) return false;
        events.add(new Pair<>(eventName, Arrays.<Object>asList(currency, amount, attributes)));
        return true;
    }
}
