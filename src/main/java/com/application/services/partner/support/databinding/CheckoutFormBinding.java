/*
 * Holds the views of one of two screen layouts, chosen by which constructor runs, and layoutKind
 * records that choice: 0 for the LinearLayout form, 1 for the ConstraintLayout form. The shared
 * final slots hold a different widget per kind, so they are declared as View, ViewGroup or Object,
 * and getRoot casts the container according to layoutKind. bind only ever builds kind 0. It then
 * fills the mutable fields by looking up ids, so any id the inflated layout lacks leaves its field
 * null.
 */
package com.application.services.partner.support.databinding;

import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.widget.Toolbar;

import android.widget.FrameLayout;

import com.application.services.partner.R;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.application.services.uikit.customviews.LineSeparator;
import com.application.services.uikit.databinding.ActionBarBinding;
import com.zomato.sushilib.atoms.buttons.SushiButton;
import com.zomato.sushilib.atoms.textviews.SushiTextView;
import com.zomato.sushilib.molecules.inputfields.SushiCheckBox;
import com.zomato.sushilib.molecules.inputfields.SushiTextInputField;

public final class CheckoutFormBinding implements ViewBinding {
    public final ViewGroup container;
    /**
     * Set to 0 by the LinearLayout constructor and to 1 by the ConstraintLayout one, and never
     * changed afterwards; getRoot's cast depends on it.
     */
    public final int layoutKind;
    public final View inputField;
    /**
     * Declared as Object because kind 1 stores an ActionBarBinding here, which is a binding and
     * not a view, while kind 0 stores a ProgressBar; callers must know the kind before casting it.
     */
    public final Object progressIndicator;
    /**
     * Kind 0 puts the EditText here and kind 1 the second LineSeparator, so the field name matches
     * the stored widget only in kind 0.
     */
    public final View inputEditText;
    public final View separator;
    /**
     * Kind 0 stores the SushiButton here and kind 1 the constraint Group.
     */
    public final View optionalGroup;
    /**
     * Kind 0 stores the inner LinearLayout here and kind 1 the SushiCheckBox.
     */
    public final View contentView;
    public final SushiTextView titleText;
    public final SushiTextView subtitleText;

    /**
     * Kind 0: maps the LinearLayout root and its widgets onto the shared slots by position, not by
     * type; for example, the first ImageView goes to inputField and the second to separator.
     */
    public CheckoutFormBinding(LinearLayout linearLayout, SushiButton sushiButton, ImageView imageView, ImageView imageView2, SushiTextView sushiTextView, LinearLayout linearLayout2, SushiTextView sushiTextView2, EditText editText, ProgressBar progressBar, SushiTextView sushiTextView3) {
        this.layoutKind = 0;
        this.container = linearLayout;
        this.optionalGroup = sushiButton;
        this.inputField = imageView;
        this.separator = imageView2;
        this.titleText = sushiTextView;
        this.contentView = linearLayout2;
        this.inputEditText = editText;
        this.progressIndicator = progressBar;
        this.subtitleText = sushiTextView3;
    }

    /**
     * Kind 1: the checkbox lands in contentView, the text input field in inputField, the first
     * LineSeparator in separator and the action bar's binding in progressIndicator.
     */
    public CheckoutFormBinding(ConstraintLayout constraintLayout, SushiCheckBox sushiCheckBox, Group group, SushiTextInputField sushiTextInputField, SushiTextView sushiTextView, SushiTextView sushiTextView2, LineSeparator lineSeparator, LineSeparator lineSeparator2, SushiTextView sushiTextView3, ActionBarBinding actionBarBinding) {
        this.layoutKind = 1;
        this.container = constraintLayout;
        this.contentView = sushiCheckBox;
        this.optionalGroup = group;
        this.inputField = sushiTextInputField;
        this.titleText = sushiTextView;
        this.separator = lineSeparator;
        this.inputEditText = lineSeparator2;
        this.subtitleText = sushiTextView3;
        this.progressIndicator = actionBarBinding;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        // Any value other than 0 takes the ConstraintLayout cast; each constructor sets layoutKind
        // together with a matching container type, so the cast agrees with the stored root.
        switch (this.layoutKind) {
            case 0:
                return (LinearLayout) this.container;
            default:
                return (ConstraintLayout) this.container;
        }
    }

    /**
     * Neither constructor sets the fields from here down; they stay null until bind assigns them,
     * so a binding made with new leaves them all null.
     */
    public SushiTextView raiseTicketIssueInput;

    public View raiseTicketAttachmentName;

    public View raiseTicketAttachmentDeleteAction;

    public SushiButton raiseTicketActionButton;

    public View footerBinding;

    public View contentBinding;

    public View divider;

    public SushiButton submitButton;

    public ProgressBar progressBar;

    public FrameLayout contentLayout;

    public FrameLayout fragmentContainer;

    public View itemsList;

    public FrameLayout secondaryContainer;

    public Toolbar toolbar;

    public RecyclerView recyclerView;

    public ProgressBar pbAllOrder;

    public RecyclerView rvAllOrders;

    /** Looks each view up by the id named like its field; a view the layout lacks stays null. */
    public static CheckoutFormBinding bind(View rootView) {
        // rootView is cast to LinearLayout, so bind throws ClassCastException for any other root
        // type; a missing child id gives null, and the cast lets null through unchanged.
        CheckoutFormBinding binding = new CheckoutFormBinding((LinearLayout) rootView, (SushiButton) rootView.findViewById(R.id.sushiButton), (ImageView) rootView.findViewById(R.id.imageView), (ImageView) rootView.findViewById(R.id.imageView2), (SushiTextView) rootView.findViewById(R.id.sushiTextView), (LinearLayout) rootView.findViewById(R.id.linearLayout2), (SushiTextView) rootView.findViewById(R.id.sushiTextView2), (EditText) rootView.findViewById(R.id.editText), (ProgressBar) rootView.findViewById(R.id.progressBar), (SushiTextView) rootView.findViewById(R.id.sushiTextView3));
        // These assignments take their type from the field through findViewById's generic return,
        // so a view found under the id but of the wrong type throws ClassCastException here.
        binding.raiseTicketIssueInput = rootView.findViewById(R.id.raiseTicketIssueInput);
        binding.raiseTicketAttachmentName = rootView.findViewById(R.id.raiseTicketAttachmentName);
        binding.raiseTicketAttachmentDeleteAction = rootView.findViewById(R.id.raiseTicketAttachmentDeleteAction);
        binding.raiseTicketActionButton = rootView.findViewById(R.id.raiseTicketActionButton);
        binding.footerBinding = rootView.findViewById(R.id.footerBinding);
        binding.contentBinding = rootView.findViewById(R.id.contentBinding);
        binding.divider = rootView.findViewById(R.id.divider);
        binding.submitButton = rootView.findViewById(R.id.submitButton);
        // The progressBar id is also looked up for the constructor, so progressIndicator and this
        // field hold the same view, or are both null.
        binding.progressBar = rootView.findViewById(R.id.progressBar);
        binding.contentLayout = rootView.findViewById(R.id.contentLayout);
        binding.fragmentContainer = rootView.findViewById(R.id.fragmentContainer);
        binding.itemsList = rootView.findViewById(R.id.itemsList);
        binding.secondaryContainer = rootView.findViewById(R.id.secondaryContainer);
        binding.toolbar = rootView.findViewById(R.id.toolbar);
        binding.recyclerView = rootView.findViewById(R.id.recyclerView);
        binding.pbAllOrder = rootView.findViewById(R.id.pbAllOrder);
        binding.rvAllOrders = rootView.findViewById(R.id.rvAllOrders);
        return binding;
    }
}
