/*
 * Declares an interface with no members, so implementing it adds no methods.
 */
package com.zomato.android.zcommons.aerobar;

public interface AeroBarItemListener {

}
