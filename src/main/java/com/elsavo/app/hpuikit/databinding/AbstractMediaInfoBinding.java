/*
 * Gives typed access to the views of a rating layout: two constraint layouts, an info container, a
 * media view and a description text. A subclass supplies the views to the constructor, which fixes
 * them in final fields. The static inflate builds a binding from view_hp_rating through
 * ViewDataBinding.inflateInternal and DataBindingUtil's default component. getRatingHmv returns
 * the mediaView field under its layout-id name.
 */
package com.elsavo.app.hpuikit.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPTextView;
import com.elsavo.app.hpuikit.organism.HPMediaView;

public abstract class AbstractMediaInfoBinding extends ViewDataBinding {
    public static final int localFieldCount = 0;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final LinearLayout infoContainer;
    @NonNull
    public final HPMediaView mediaView;
    @NonNull
    public final HPTextView descriptionText;

    public AbstractMediaInfoBinding(Object _bindingComponent, View _root,
            ConstraintLayout rootLayout, ConstraintLayout contentLayout, LinearLayout infoContainer,
            HPMediaView mediaView, HPTextView descriptionText) {
        // No data fields are observed, so the base class tracks no property changes for this
        // binding.
        super(_bindingComponent, _root, 0);
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.infoContainer = infoContainer;
        this.mediaView = mediaView;
        this.descriptionText = descriptionText;
    }

    /**
     * Inflates view_hp_rating (the layout this binding holds) with the default binding component.
     */
    public static AbstractMediaInfoBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        // With attachToRoot false, root may be null or only lend layout params, and the caller
        // adds the view itself. With true, the view is added to root during inflation.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.view_hp_rating, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /** The media view, under its layout id (rating_hmv). */
    public HPMediaView getRatingHmv() {
        return mediaView;
    }
}
