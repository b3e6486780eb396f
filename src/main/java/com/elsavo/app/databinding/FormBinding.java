/*
 * Holds final references to fourteen views of a form layout, with no observed fields. These are
 * one card, one image, three LinearLayoutCompat rows, six icon-text views and three
 * TextInputEditText inputs. Two getters return two of the icon-text views again under role names.
 * Constructor parameters come in a different order from the field declarations, so callers must
 * follow the parameter list.
 */
package com.elsavo.app.databinding;

import android.view.View;

abstract public class FormBinding extends androidx.databinding.ViewDataBinding {

    public final com.elsavo.app.hpuikit.atom.HPIconTextView actionIconTextView;
    public final com.google.android.material.card.MaterialCardView cardView;
    public final com.google.android.material.textfield.TextInputEditText firstInput;
    public final com.elsavo.app.hpuikit.atom.HPIconTextView fourthIconTextView;
    public final com.elsavo.app.hpuikit.atom.HPIconTextView fifthIconTextView;
    public final com.elsavo.app.hpuikit.atom.HPImageView imageView;
    public final androidx.appcompat.widget.LinearLayoutCompat layoutOne;
    public final androidx.appcompat.widget.LinearLayoutCompat layoutTwo;
    public final androidx.appcompat.widget.LinearLayoutCompat layoutThree;
    public final com.elsavo.app.hpuikit.atom.HPIconTextView secondaryIconTextView;
    public final com.google.android.material.textfield.TextInputEditText secondInput;
    public final com.elsavo.app.hpuikit.atom.HPIconTextView thirdIconTextView;
    public final com.google.android.material.textfield.TextInputEditText thirdInput;
    public final com.elsavo.app.hpuikit.atom.HPIconTextView titleIconTextView;

    public FormBinding(Object _bindingComponent, View _root
        , com.google.android.material.card.MaterialCardView cardView
        , com.elsavo.app.hpuikit.atom.HPImageView imageView
        , com.elsavo.app.hpuikit.atom.HPIconTextView actionIconTextView
        , androidx.appcompat.widget.LinearLayoutCompat layoutOne
        , androidx.appcompat.widget.LinearLayoutCompat layoutTwo
        , androidx.appcompat.widget.LinearLayoutCompat layoutThree
        , com.elsavo.app.hpuikit.atom.HPIconTextView secondaryIconTextView
        , com.elsavo.app.hpuikit.atom.HPIconTextView thirdIconTextView
        , com.elsavo.app.hpuikit.atom.HPIconTextView fourthIconTextView
        , com.elsavo.app.hpuikit.atom.HPIconTextView fifthIconTextView
        , com.elsavo.app.hpuikit.atom.HPIconTextView titleIconTextView
        , com.google.android.material.textfield.TextInputEditText firstInput
        , com.google.android.material.textfield.TextInputEditText secondInput
        , com.google.android.material.textfield.TextInputEditText thirdInput
    ) {
        // The 0 local field count means no observable fields are tracked, so nothing here triggers
        // a rebind on its own.
        super(_bindingComponent, _root, 0);
        // Parameters are matched by position. Six parameters share the HPIconTextView type and
        // three share TextInputEditText, so a swapped argument compiles silently and puts the
        // wrong view behind a field.
        this.actionIconTextView = actionIconTextView;
        this.cardView = cardView;
        this.firstInput = firstInput;
        this.fourthIconTextView = fourthIconTextView;
        this.fifthIconTextView = fifthIconTextView;
        this.imageView = imageView;
        this.layoutOne = layoutOne;
        this.layoutTwo = layoutTwo;
        this.layoutThree = layoutThree;
        this.secondaryIconTextView = secondaryIconTextView;
        this.secondInput = secondInput;
        this.thirdIconTextView = thirdIconTextView;
        this.thirdInput = thirdInput;
        this.titleIconTextView = titleIconTextView;
    }

    public static final int defaultFlags = 0;

    // fragment_hp_edit_outlet's readers name its save buttons by role; each getter returns the
    // field of that view.

    /** The save_name_hitv view, the outlet name's save button. */
    public com.elsavo.app.hpuikit.atom.HPIconTextView getSaveButton() {
        // Returns the same instance as the public titleIconTextView field, so both names refer to
        // one view. It is null only if the constructor got null in that position.
        return titleIconTextView;
    }

    /** The save_email_hitv view, the email's save button. */
    public com.elsavo.app.hpuikit.atom.HPIconTextView getConfirmButton() {
        // Returns the same instance as fifthIconTextView. Rewiring that constructor argument
        // changes what callers get back as the confirm button.
        return fifthIconTextView;
    }
}
