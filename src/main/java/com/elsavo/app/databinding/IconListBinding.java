/*
 * Abstract data binding that keeps an icon-text header, a footer layout and a RecyclerView from
 * one layout, assigned once in the constructor.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elsavo.app.hpuikit.atom.HPIconTextView;

public abstract class IconListBinding extends ViewDataBinding {

    public static final int DEFAULT_FLAGS;
    public final LinearLayoutCompat footerLayout ;
    public final HPIconTextView iconText ;
    public final RecyclerView recyclerView ;

    static {
        DEFAULT_FLAGS = 0;
    }

    public IconListBinding (Object _bindingComponent, View _root
            , HPIconTextView iconText, LinearLayoutCompat footerLayout, RecyclerView recyclerView
    ) {
        // A local field count of 0 means no observable fields are tracked; every view field is
        // final and set only here.
        super(_bindingComponent, _root, 0);
        this.iconText = iconText;
        this.footerLayout = footerLayout;
        this.recyclerView = recyclerView;
    }
}
