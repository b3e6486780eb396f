// Stand-in for Firebase In-App Messaging, which is not served here: what the callbacks of a shown message are made from.
package com.google.firebase.inappmessaging.internal;

public final class DisplayCallbacksFactory {
    public Object a;
    public Object b;
    public Object c;
    public Object d;
    public Object e;
    public MetricsLoggerClient f;
    public Object g;
}
