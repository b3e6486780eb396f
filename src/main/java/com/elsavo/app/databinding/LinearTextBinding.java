/*
 * Holds a LinearLayoutCompat container and its HPTextView title as public final fields, which the
 * constructor sets once. With no observed fields, nothing in this binding schedules a rebind.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPTextView;

public abstract class LinearTextBinding extends ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT = 0;
    
    public final LinearLayoutCompat container;
    
    public final HPTextView titleText;

    public LinearTextBinding(Object obj, View view, LinearLayoutCompat linearLayoutCompat, HPTextView hPTextView) {
        super(obj, view, 0);
        this.container = linearLayoutCompat;
        this.titleText = hPTextView;
    }
}
