/*
 * Abstract data binding that holds title, subtitle and price text views in a LinearLayout body,
 * assigned once in the constructor.
 */
package com.elsavo.app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPTextView;

public abstract class TextRowBinding extends ViewDataBinding {

    public static final int DEFAULT_FLAGS;
    public final LinearLayout bodyLayout ;
    public final HPTextView priceText ;
    public final HPTextView subtitleText ;
    public final HPTextView titleText ;

    static {
        DEFAULT_FLAGS = 0;
    }

    public TextRowBinding (Object _bindingComponent, View _root
            , HPTextView titleText, HPTextView subtitleText, HPTextView priceText
            , LinearLayout bodyLayout
    ) {
        // 0 local fields: no observed objects, so no listeners are made.
        super(_bindingComponent, _root, 0);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.bodyLayout = bodyLayout;
    }
}
