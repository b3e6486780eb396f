/*
 * Holds nine view references of one layout as final public fields, set once by the constructor
 * that a concrete subclass calls with the views it found. It registers no observable local fields
 * with ViewDataBinding and defines no getters or inflate helper, so callers read the fields
 * directly.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;

public abstract class DualActionBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public DualActionBinding(Object bindingComponent, View root, ConstraintLayout topContainer, ConstraintLayout bottomContainer, HPImageView leadingImage, HPIconTextView leadingText, MaterialButton primaryButton, MaterialButton secondaryButton, HPImageView trailingImage, HPIconTextView trailingText, View separatorView) {
        // Zero observable local fields, so this binding is never marked dirty by an observed field
        // change.
        super(bindingComponent, root, 0);

        this.topContainer = topContainer;

        this.bottomContainer = bottomContainer;

        this.leadingImage = leadingImage;

        this.leadingText = leadingText;

        this.primaryButton = primaryButton;

        this.secondaryButton = secondaryButton;

        this.trailingImage = trailingImage;

        this.trailingText = trailingText;

        // Arguments are stored as given, and a null argument leaves its field null.
        this.separatorView = separatorView;
    }

    // fields
    public final ConstraintLayout topContainer;

    public final ConstraintLayout bottomContainer;

    public final HPImageView leadingImage;

    public final HPIconTextView leadingText;

    public final MaterialButton primaryButton;

    public final MaterialButton secondaryButton;

    public final HPImageView trailingImage;

    public final HPIconTextView trailingText;

    /**
     * Typed as plain View, so only generic View methods are available on it without a cast.
     */
    public final View separatorView;
}
