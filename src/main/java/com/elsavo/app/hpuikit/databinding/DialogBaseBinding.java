/*
 * Abstract base binding for a dialog that keeps eight final view references: header, content and
 * button containers, header and description text, an icon, and cancel and OK buttons. A subclass
 * passes the views in a fixed parameter order, and two getters return the content container and
 * description text under names taken from their layout ids.
 */
package com.elsavo.app.hpuikit.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;

public abstract class DialogBaseBinding extends ViewDataBinding {

    public DialogBaseBinding(Object _bindingComponent, View _root
        , HPTextView cancelButton, ConstraintLayout contentContainer, HPTextView descriptionText
        , ConstraintLayout headerContainer, HPTextView headerText, HPImageView iconImage
        , HPTextView okButton, ConstraintLayout ctaContainer) {
        // No observable fields are registered, so only explicit invalidation marks the binding
        // dirty.
        super(_bindingComponent, _root, 0);
            this.cancelButton = cancelButton;
            this.contentContainer = contentContainer;
            this.descriptionText = descriptionText;
            this.headerContainer = headerContainer;
            this.headerText = headerText;
            this.iconImage = iconImage;
            this.okButton = okButton;
            this.ctaContainer = ctaContainer;
        }

        public final HPTextView cancelButton;
        public final ConstraintLayout contentContainer;
        public final HPTextView descriptionText;
        public final ConstraintLayout headerContainer;
        public final HPTextView headerText;
        public final HPImageView iconImage;
        public final HPTextView okButton;
        public final ConstraintLayout ctaContainer;

        public static final int NO_BINDING = 0;

            

    // Readers name these views by their layout ids; each getter returns the field of that view.

    /** The contentCl view. */
    public ConstraintLayout getContentCl() {
        // In ConfirmDialogBinding this field holds the view from content_cl, slot 1 of its mapped
        // array.
        return contentContainer;
    }

    /** The descriptionHtv view. */
    public HPTextView getDescriptionHtv() {
        // In ConfirmDialogBinding this field holds the view from description_htv, slot 7.
        return descriptionText;
    }
}
