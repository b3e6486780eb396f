/*
 * Abstract data binding base that exposes a FrameLayout and a ViewStubProxy as final fields, which
 * a subclass passes in through the constructor.
 */
package com.application.services.partner.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

public abstract class FrameViewStubBinding extends ViewDataBinding {
    public static final int DEFAULT_ID;
    public final FrameLayout frameLayout;
    public final ViewStubProxy viewStubProxy;

    static {
        DEFAULT_ID = 0;
    }

    public FrameViewStubBinding(Object object, View view, FrameLayout frameLayout, ViewStubProxy viewStubProxy) {
        // The 0 is the number of observable local fields, so this binding tracks no observable
        // changes.
        super(object, view, 0);
        this.frameLayout = frameLayout;
        this.viewStubProxy = viewStubProxy;
    }
}
