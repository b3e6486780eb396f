// Stand-in for Firebase In-App Messaging, which is not served here: whether this device is a test device.
package com.google.firebase.inappmessaging.internal;

public final class TestDeviceHelper {
    /** True on a test device, where every campaign is shown whatever its time window. */
    public boolean b;
}
