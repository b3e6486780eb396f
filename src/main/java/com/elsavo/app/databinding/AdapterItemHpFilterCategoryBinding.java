package com.elsavo.app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPRoundedImageView;

/**
 * Base holding an image, its container and an icon text view, all supplied by the subclass. The 0
 * given to super means no local fields are observed.
 */
public abstract class AdapterItemHpFilterCategoryBinding extends ViewDataBinding {
    public static final int sNoId = 0;
    public final HPRoundedImageView imageView;
    public final ConstraintLayout container;
    public final HPIconTextView iconView;

    public AdapterItemHpFilterCategoryBinding(Object object, View view, HPRoundedImageView imageView, ConstraintLayout container, HPIconTextView iconView) {
        super(object, view, 0);
        this.imageView = imageView;
        this.container = container;
        this.iconView = iconView;
    }
}
