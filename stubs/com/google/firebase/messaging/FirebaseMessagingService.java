// Stand-in for com.google.firebase:firebase-messaging (not served here): the service base class that
// JedyMessagingService extends. No messages arrive here (no Play Services); the callbacks are the real ones.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }
}
