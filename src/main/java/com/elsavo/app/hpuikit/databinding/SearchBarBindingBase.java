/*
 * Abstract holder for a search bar's twelve views as final public fields, plus two getters that
 * reach two of those views under other names. Nothing is observed, because the super call passes
 * 0. The fields are set once in the constructor, so each getter returns the same instance for the
 * life of the binding.
 */
package com.elsavo.app.hpuikit.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPEditText;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;

public abstract class SearchBarBindingBase extends ViewDataBinding {
    public static final int noFlags;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final HPImageView backImage;
    @NonNull
    public final HPTextView titleText;
    @NonNull
    public final HPIconTextView searchIcon;
    @NonNull
    public final HPEditText searchInput;
    @NonNull
    public final FrameLayout clearContainer;
    @NonNull
    public final HPImageView clearIcon;
    @NonNull
    public final FrameLayout progressContainer;
    @NonNull
    public final HPImageView progressImage;
    /**
     * A constraint-layout Group: setting its visibility applies to every view it references, so
     * callers can show or hide several views in one call.
     */
    @NonNull
    public final Group group;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final ConstraintLayout contentLayout;

    static {
        noFlags = 0;
    }

    /**
     * Assigns the fields with no null checks; the parameter order matches the order the fields are
     * declared in.
     */
    public SearchBarBindingBase(@Nullable Object bindingComponent, @Nullable View root, @NonNull ConstraintLayout rootLayout, @NonNull HPImageView backImage, @NonNull HPTextView titleText, @NonNull HPIconTextView searchIcon, @NonNull HPEditText searchInput, @NonNull FrameLayout clearContainer, @NonNull HPImageView clearIcon, @NonNull FrameLayout progressContainer, @NonNull HPImageView progressImage, @NonNull Group group, @NonNull ProgressBar progressBar, @NonNull ConstraintLayout contentLayout) {
        super(bindingComponent, root, 0);
        this.rootLayout = rootLayout;
        this.backImage = backImage;
        this.titleText = titleText;
        this.searchIcon = searchIcon;
        this.searchInput = searchInput;
        this.clearContainer = clearContainer;
        this.clearIcon = clearIcon;
        this.progressContainer = progressContainer;
        this.progressImage = progressImage;
        this.group = group;
        this.progressBar = progressBar;
        this.contentLayout = contentLayout;
    }

    // Readers name these views by their layout ids; each getter returns the field of that view.

    /** The addHiv view. */
    public HPImageView getAddHiv() {
        // Returns backImage, so both names refer to one view, and a change made through either is
        // seen through the other.
        return backImage;
    }

    /** The inputEt view. */
    public HPEditText getInputEt() {
        // Returns searchInput, so text read through either name comes from the same input.
        return searchInput;
    }
}
