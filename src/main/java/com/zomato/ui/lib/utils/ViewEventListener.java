/*
 * Callback contract for reporting that a view was shown, hidden or updated.
 */
package com.zomato.ui.lib.utils;

import android.view.View;

public interface ViewEventListener {
    void onViewShown(View view);

    void onViewHidden(View view);

    void onViewUpdated(View view);
}
