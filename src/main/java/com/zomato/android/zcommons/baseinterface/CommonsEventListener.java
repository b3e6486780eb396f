/*
 * Empty interface that declares no methods, so implementing it adds no behaviour.
 */
package com.zomato.android.zcommons.baseinterface;

public interface CommonsEventListener {
}
