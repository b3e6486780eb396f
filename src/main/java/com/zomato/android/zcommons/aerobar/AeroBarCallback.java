package com.zomato.android.zcommons.aerobar;

/**
 * Implemented by activities that react to their aerobar: told when it is shown, hidden or refreshed.
 */
public interface AeroBarCallback {
    void onShow();

    void onHide();

    void onRefresh();
}
