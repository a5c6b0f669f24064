// Stand-in for Firebase Cloud Messaging, which no registry here serves: no message ever arrives.
package com.google.firebase.messaging;

public final class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    /**
     * Does nothing; Firebase subscribes the device and returns a Task.
     */
    public void subscribeToTopic(String topic) {
    }
}
