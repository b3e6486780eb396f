/*
 * Abstract holder for a row layout's five views: an image, an icon text, a title text, a content
 * LinearLayout and the root ConstraintLayout. The constructor only stores views a subclass has
 * already resolved, and two getters expose the icon text and the title under layout-id names.
 */
package com.elsavo.app.hpuikit.databinding;

import android.view.View;
import android.widget.LinearLayout;

public abstract class ItemRowBinding extends androidx.databinding.ViewDataBinding {

    public static final int NO_VARIANT = 0;

    public final com.elsavo.app.hpuikit.atom.HPImageView imageView;
    public final com.elsavo.app.hpuikit.atom.HPIconTextView iconText;
    public final com.elsavo.app.hpuikit.atom.HPTextView titleText;
    public final LinearLayout contentRow;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ItemRowBinding(Object _bindingComponent, View _root, com.elsavo.app.hpuikit.atom.HPImageView imageView,
            com.elsavo.app.hpuikit.atom.HPIconTextView iconText, com.elsavo.app.hpuikit.atom.HPTextView titleText,
            LinearLayout contentRow, androidx.constraintlayout.widget.ConstraintLayout rootLayout
) {
        super(_bindingComponent, _root, 0);
        this.imageView = imageView;
        this.iconText = iconText;
        this.titleText = titleText;
        this.contentRow = contentRow;
        this.rootLayout = rootLayout;
    }

    // Readers name these views by their layout ids; each getter returns the field of that view.

    /** The deliveryMessageHitv view. */
    public com.elsavo.app.hpuikit.atom.HPIconTextView getDeliveryMessageHitv() {
        // Returns iconText, so the field and this getter reach the same view.
        return iconText;
    }

    /** The headerHtv view. */
    public com.elsavo.app.hpuikit.atom.HPTextView getHeaderHtv() {
        // Returns titleText; imageView, contentRow and rootLayout are reached only through their
        // fields.
        return titleText;
    }
}
