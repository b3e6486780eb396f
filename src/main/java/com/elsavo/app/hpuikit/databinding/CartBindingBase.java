/*
 * Holds the fifteen views of a cart-style sheet as final public fields, so callers reach each view
 * directly without looking it up. The class is abstract and adds no binding logic of its own; a
 * concrete subclass must supply the view instances and the rebind methods that ViewDataBinding
 * declares. The header, payment and content areas each have their own ConstraintLayout field,
 * alongside the buttons, the media view, the list and the search input.
 */
package com.elsavo.app.hpuikit.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.organism.HPMediaView;

public abstract class CartBindingBase extends ViewDataBinding {
    public static final int noFlags;
    @NonNull
    public final HPImageView backImage;
    @NonNull
    public final ConstraintLayout headerLayout;
    @NonNull
    public final HPImageView dismissImage;
    @NonNull
    public final ConstraintLayout paymentLayout;
    @NonNull
    public final HPIconTextView headerTitle;
    @NonNull
    public final HPIconTextView headerSubtitle;
    @NonNull
    public final HPImageView headerIcon;
    @NonNull
    public final LinearLayoutCompat separator;
    @NonNull
    public final HPIconTextView headerAction;
    @NonNull
    public final HPMediaView mediaView;
    @NonNull
    public final RecyclerView paymentOptions;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final EditText searchInput;
    @NonNull
    public final HPIconTextView primaryButton;
    @NonNull
    public final HPIconTextView secondaryButton;

    static {
        noFlags = 0;
    }

    public CartBindingBase(@Nullable Object bindingComponent, @Nullable View root, @NonNull HPImageView backImage, @NonNull ConstraintLayout headerLayout, @NonNull HPImageView dismissImage, @NonNull ConstraintLayout paymentLayout, @NonNull HPIconTextView headerTitle, @NonNull HPIconTextView headerSubtitle, @NonNull HPImageView headerIcon, @NonNull LinearLayoutCompat separator, @NonNull HPIconTextView headerAction, @NonNull HPMediaView mediaView, @NonNull RecyclerView paymentOptions, @NonNull ConstraintLayout contentLayout, @NonNull EditText searchInput, @NonNull HPIconTextView primaryButton, @NonNull HPIconTextView secondaryButton) {
        // The third argument, 0, tells ViewDataBinding that no local observable fields are
        // tracked, so no field-change listeners are ever registered for this binding.
        super(bindingComponent, root, 0);
        this.backImage = backImage;
        this.headerLayout = headerLayout;
        this.dismissImage = dismissImage;
        this.paymentLayout = paymentLayout;
        this.headerTitle = headerTitle;
        this.headerSubtitle = headerSubtitle;
        this.headerIcon = headerIcon;
        this.separator = separator;
        this.headerAction = headerAction;
        this.mediaView = mediaView;
        this.paymentOptions = paymentOptions;
        this.contentLayout = contentLayout;
        this.searchInput = searchInput;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }
}
