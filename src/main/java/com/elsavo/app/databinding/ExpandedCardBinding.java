/*
 * Holds fourteen views of the bottom_sheet_filter_options layout as public final fields. These are
 * images, icon texts, a MaterialButton, a MaterialCardView, an EditText, a RecyclerView, a
 * ConstraintLayout, a LinearLayoutCompat and a plain divider View. The static inflate method
 * builds the view tree and its binding together through the default binding component, and callers
 * then use the views through the fields. No field is observed, so nothing in this binding
 * schedules a rebind.
 */
package com.elsavo.app.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;

public abstract class ExpandedCardBinding extends ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT = 0;
    
    public final HPImageView arrowImage;
    
    public final HPImageView avatarImage;
    
    public final MaterialButton actionButton;
    
    public final MaterialCardView cardView;
    
    public final HPIconTextView closeIcon;
    
    public final ConstraintLayout contentLayout;
    
    public final View dividerView;
    
    public final HPIconTextView leadingIcon;
    
    public final HPImageView logoImage;
    
    public final HPIconTextView titleIcon;
    
    public final EditText inputField;
    
    public final RecyclerView itemsList;
    
    public final HPIconTextView trailingIcon;
    
    public final LinearLayoutCompat footerLayout;

    /**
     * The parameters come in a different order from the field declarations, with actionButton
     * first and closeIcon last. Each one is copied to the field of the same name, so a call site
     * must follow this parameter order.
     */
    public ExpandedCardBinding(Object obj, View view, MaterialButton actionButton, HPIconTextView leadingIcon, HPImageView avatarImage, HPImageView logoImage, View dividerView, ConstraintLayout contentLayout, HPIconTextView trailingIcon, HPImageView arrowImage, LinearLayoutCompat footerLayout, HPIconTextView titleIcon, RecyclerView itemsList, MaterialCardView cardView, EditText inputField, HPIconTextView closeIcon) {
        super(obj, view, 0);
        this.actionButton = actionButton;
        this.leadingIcon = leadingIcon;
        this.avatarImage = avatarImage;
        this.logoImage = logoImage;
        this.dividerView = dividerView;
        this.contentLayout = contentLayout;
        this.trailingIcon = trailingIcon;
        this.arrowImage = arrowImage;
        this.footerLayout = footerLayout;
        this.titleIcon = titleIcon;
        this.itemsList = itemsList;
        this.cardView = cardView;
        this.inputField = inputField;
        this.closeIcon = closeIcon;
    }

    /**
     * Inflates bottom_sheet_filter_options and binds it with the default binding component.
     */
    public static ExpandedCardBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        // When attachToRoot is true, the inflated tree is added to root; when it is false, root
        // only supplies layout parameters.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.bottom_sheet_filter_options, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
