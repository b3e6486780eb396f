/*
 * Abstract holder for the eight views of an order item row, exposed as final public fields.
 * OrderItemBinding supplies them from its mapped slots, and the super call passes 0 local fields,
 * so nothing here is observed.
 */
package com.elsavo.app.hpuikit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.organism.HPMediaView;

public abstract class OrderItemBindingBase extends ViewDataBinding {
    public static final int noFlags;
    @NonNull
    public final MaterialButton ctaButton;
    @NonNull
    public final LinearLayoutCompat detailsLayout;
    /**
     * Filled from the slot mapped to dismiss_cta_hpiv.
     */
    @NonNull
    public final HPImageView iconImage;
    @NonNull
    public final HPIconTextView titleText;
    /**
     * Filled from the slot mapped to icon_hpmv.
     */
    @NonNull
    public final HPMediaView mediaView;
    @NonNull
    public final HPIconTextView subtitleText;
    @NonNull
    public final HPIconTextView tagText;
    @NonNull
    public final ConstraintLayout rootLayout;

    static {
        noFlags = 0;
    }

    /**
     * Assigns the fields with no null checks; the parameter order differs from the order the
     * fields are declared in, so callers must follow the parameter list.
     */
    public OrderItemBindingBase(@Nullable Object bindingComponent, @Nullable View root, @NonNull ConstraintLayout rootLayout, @NonNull MaterialButton ctaButton, @NonNull LinearLayoutCompat detailsLayout, @NonNull HPImageView iconImage, @NonNull HPIconTextView titleText, @NonNull HPMediaView mediaView, @NonNull HPIconTextView subtitleText, @NonNull HPIconTextView tagText) {
        super(bindingComponent, root, 0);
        this.rootLayout = rootLayout;
        this.ctaButton = ctaButton;
        this.detailsLayout = detailsLayout;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.mediaView = mediaView;
        this.subtitleText = subtitleText;
        this.tagText = tagText;
    }
}
