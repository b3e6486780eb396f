/*
 * Declares no methods, so implementing it adds no obligations.
 */
package com.zomato.android.zcommons.aerobar;

public interface AeroBarListener {
}
