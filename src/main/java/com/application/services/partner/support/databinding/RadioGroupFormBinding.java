/*
 * Binds a ConstraintLayout form. bind casts the root, builds a nested ImageUploadSlotBinding for
 * each of three slot ids, then fills seven mutable fields through further id lookups. Each nested
 * slot binding comes from passing the slot's looked-up view to ImageUploadSlotBinding.bind, so
 * what happens when a slot id is missing depends on that method.
 */
package com.application.services.partner.support.databinding;

import android.widget.FrameLayout;

import com.application.services.partner.R;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.application.services.partner.ui.customviews.ncv.NoContentView;
import com.application.services.uikit.customviews.RadioGroupWithTextLeft;
import com.zomato.sushilib.atoms.buttons.SushiButton;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * Form binding with three image option slots, followed by the radio group and a scroll
 * container.
 */
public final class RadioGroupFormBinding implements ViewBinding {
    public final ConstraintLayout root;
    /**
     * A constraint Group from the groupView id.
     */
    public final Group groupView;
    public final ImageView imageView;
    public final SushiButton actionButton;
    public final EditText inputText;
    public final ImageUploadSlotBinding firstOption;
    public final ImageUploadSlotBinding secondOption;
    public final ImageUploadSlotBinding thirdOption;
    public final SushiTextView helperText;
    public final LinearLayout contentLayout;
    public final NoContentView emptyView;
    public final ProgressBar progressBar;
    public final RadioGroupWithTextLeft radioGroup;
    public final NestedScrollView scrollView;
    public final Toolbar toolbar;

    /**
     * Stores every view unchanged. The three slot arguments share a type, so their order
     * decides which one becomes the first, second and third option.
     */
    public RadioGroupFormBinding(
            ConstraintLayout root,
            Group groupView,
            ImageView imageView,
            SushiButton actionButton,
            EditText inputText,
            ImageUploadSlotBinding firstOption,
            ImageUploadSlotBinding secondOption,
            ImageUploadSlotBinding thirdOption,
            SushiTextView helperText,
            LinearLayout contentLayout,
            NoContentView emptyView,
            ProgressBar progressBar,
            RadioGroupWithTextLeft radioGroup,
            NestedScrollView scrollView,
            Toolbar toolbar) {
        this.root = root;
        this.groupView = groupView;
        this.imageView = imageView;
        this.actionButton = actionButton;
        this.inputText = inputText;
        this.firstOption = firstOption;
        this.secondOption = secondOption;
        this.thirdOption = thirdOption;
        this.helperText = helperText;
        this.contentLayout = contentLayout;
        this.emptyView = emptyView;
        this.progressBar = progressBar;
        this.radioGroup = radioGroup;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    /**
     * The mutable fields below start as null, and only bind fills them.
     */
    public ImageView closeIcon;

    /**
     * Declared as View, so any widget type under the loadingView id fits.
     */
    public View loadingView;

    public ImageView imageUploadLayout;

    public NoContentView noContentView;

    /**
     * A FrameLayout under the optionsGroup id, separate from the three option slot bindings.
     */
    public FrameLayout optionsGroup;

    public View concernInput;

    /**
     * Comes from its own id, separate from actionButton, so a layout may fill either one, both, or
     * neither.
     */
    public SushiButton submitButton;

    /** Looks each view up by the id named like its field; a view the layout lacks stays null. */
    public static RadioGroupFormBinding bind(View rootView) {
        // Java evaluates arguments from left to right, so the first, second and third slot
        // bindings are built in that order before the constructor runs; an exception in any of
        // them ends bind without returning a binding.
        RadioGroupFormBinding binding = new RadioGroupFormBinding((ConstraintLayout) rootView, (Group) rootView.findViewById(R.id.groupView), (ImageView) rootView.findViewById(R.id.imageView), (SushiButton) rootView.findViewById(R.id.actionButton), (EditText) rootView.findViewById(R.id.inputText), ImageUploadSlotBinding.bind(rootView.findViewById(R.id.firstOption)), ImageUploadSlotBinding.bind(rootView.findViewById(R.id.secondOption)), ImageUploadSlotBinding.bind(rootView.findViewById(R.id.thirdOption)), (SushiTextView) rootView.findViewById(R.id.helperText), (LinearLayout) rootView.findViewById(R.id.contentLayout), (NoContentView) rootView.findViewById(R.id.emptyView), (ProgressBar) rootView.findViewById(R.id.progressBar), (RadioGroupWithTextLeft) rootView.findViewById(R.id.radioGroup), (NestedScrollView) rootView.findViewById(R.id.scrollView), (Toolbar) rootView.findViewById(R.id.toolbar));
        binding.closeIcon = rootView.findViewById(R.id.closeIcon);
        binding.loadingView = rootView.findViewById(R.id.loadingView);
        binding.imageUploadLayout = rootView.findViewById(R.id.imageUploadLayout);
        binding.noContentView = rootView.findViewById(R.id.noContentView);
        binding.optionsGroup = rootView.findViewById(R.id.optionsGroup);
        binding.concernInput = rootView.findViewById(R.id.concernInput);
        binding.submitButton = rootView.findViewById(R.id.submitButton);
        return binding;
    }
}
