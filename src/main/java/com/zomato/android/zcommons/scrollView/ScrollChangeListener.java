/*
 * Callback that receives a view's new horizontal and vertical scroll offsets.
 */
package com.zomato.android.zcommons.scrollView;

public interface ScrollChangeListener {
    void onScrollChanged(int scrollX, int scrollY);
}
