/*
 * Empty class whose instances serve only as identity tokens kept in the commons lifecycle registry
 * list.
 */
package com.zomato.android.zcommons.baseinterface;

public final class ActivityLifecycleListener {
}
