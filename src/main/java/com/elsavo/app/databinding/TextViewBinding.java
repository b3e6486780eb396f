package com.elsavo.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding that holds a single text view.
 */
public abstract class TextViewBinding extends ViewDataBinding {
    // Set only by the static initializer.
    public static final int INIT_MARKER;
    public final TextView textView;

    static {
        INIT_MARKER = 0;
    }

    public TextViewBinding(Object obj, View view, TextView textView2) {
        // No observable fields are tracked.
        super(obj, view, 0);
        this.textView = textView2;
    }

    /**
     * Inflates dialog_download_statement and binds it with the default binding component.
     */
    public static TextViewBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.dialog_download_statement, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /** Inflates dialog_download_statement on its own, not attached to a parent. */
    public static TextViewBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
