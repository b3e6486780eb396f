package com.elsavo.app.hpuikit.molecule;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * The scrolling middle of the pin code popup (view_hp_pincode_pop_up): a nested scroll view that
 * its layout inflates and its binding finds.
 */
public class HPStickyNestedScrollView extends NestedScrollView {

    public HPStickyNestedScrollView(Context context) {
        super(context);
    }

    public HPStickyNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HPStickyNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
