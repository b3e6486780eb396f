/*
 * ViewPager subclass that adds two public flags, one starting true and one starting false, and
 * provides only the constructors used from code and from XML inflation.
 */
package com.zomato.android.zcommons.legacyViews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class AutoTransitionViewPager
extends ViewPager {
    public boolean autoTransitionEnabled = true;
    public boolean autoTransitionPending = false;

    public AutoTransitionViewPager(Context context) {
        super(context);
    }

    public AutoTransitionViewPager(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
