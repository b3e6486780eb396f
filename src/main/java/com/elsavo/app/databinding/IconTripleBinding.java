package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPIconTextView;

/**
 * Binding base for three icons; the first parameter is the left icon though the center is declared
 * first.
 */
public abstract class IconTripleBinding extends ViewDataBinding {
    public static final int noFlags = 0;

    public final HPIconTextView centerIcon;
    public final HPIconTextView leftIcon;
    public final HPIconTextView rightIcon;

    public IconTripleBinding(Object obj, View view, HPIconTextView hPIconTextView,
                             HPIconTextView hPIconTextView2, HPIconTextView hPIconTextView3) {
		// Zero observable field slots.
		super(obj, view, 0);
		this.leftIcon = hPIconTextView;
		this.centerIcon = hPIconTextView2;
		this.rightIcon = hPIconTextView3;
    }
}
