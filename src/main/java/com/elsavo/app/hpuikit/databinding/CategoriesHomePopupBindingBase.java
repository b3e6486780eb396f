/*
 * Holds the category list, the close image and the root linear layout of a categories popup as
 * final fields. A concrete binding finds them in its layout and passes them to this constructor.
 */
package com.elsavo.app.hpuikit.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.elsavo.app.hpuikit.atom.HPImageView;

public abstract class CategoriesHomePopupBindingBase extends androidx.databinding.ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT;
    public final androidx.recyclerview.widget.RecyclerView categoryRecyclerView;
    public final com.elsavo.app.hpuikit.atom.HPImageView closeImage;
    public final androidx.appcompat.widget.LinearLayoutCompat rootLayout;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public CategoriesHomePopupBindingBase(Object _bindingComponent, View _root, RecyclerView categoryRecyclerView,
            HPImageView closeImage, LinearLayoutCompat rootLayout) {
        // The trailing 0 tells ViewDataBinding there are no observable local fields, matching
        // LOCAL_FIELD_COUNT, so no field change can trigger a rebind.
        super(_bindingComponent, _root, 0);
        this.categoryRecyclerView = categoryRecyclerView;
        this.closeImage = closeImage;
        this.rootLayout = rootLayout;
    }
}
