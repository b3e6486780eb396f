/*
 * Marker interface; BaseCommonsActivity registers a lifecycle listener only for activities that
 * implement it.
 */
package com.zomato.android.zcommons.baseinterface;

public interface CommonsActivityHost {
}
