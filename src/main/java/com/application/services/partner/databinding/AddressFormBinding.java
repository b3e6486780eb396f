/*
 * Holds the views of an address form and, in later mutable fields, the views of an add-user
 * screen, so one binding object serves either layout. bind() resolves every id against the given
 * root with findViewById. It passes the address-form views to the constructor and then copies the
 * add-user views onto the new object one field at a time. getRoot() returns the root
 * ConstraintLayout, which is the view a caller attaches or returns from its fragment.
 */
package com.application.services.partner.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.application.services.partner.R;
import com.application.services.partner.ui.customviews.ncv.NoContentView;
import com.application.services.uikit.customviews.ZButton;
import com.google.android.material.textfield.TextInputEditText;
import com.zomato.sushilib.atoms.buttons.SushiButton;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * Implements ViewBinding, so generic code can take the root through getRoot() without knowing
 * which of the two layouts the views came from.
 */
public final class AddressFormBinding implements ViewBinding {
    /**
     * Root of the bound layout and the value getRoot() returns; bind() fills it by casting the
     * view it receives, so bind() works only with a ConstraintLayout root.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ZButton submitButton;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ConstraintLayout formLayout;

    @NonNull
    public final ConstraintLayout footerLayout;

    @NonNull
    public final TextInputEditText nameInput;

    @NonNull
    public final TextInputEditText phoneInput;

    @NonNull
    public final ImageView locationIcon;

    @NonNull
    public final ImageView arrowIcon;

    @NonNull
    public final LinearLayout ctaContainer;

    @NonNull
    public final NoContentView noContentView;

    @NonNull
    public final FrameLayout progressContainer;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final Toolbar toolbar;

    public final SushiTextView headingText;

    public final SushiTextView subheadingText;

    public final SushiTextView labelText;

    public final SushiTextView valueText;

    public final SushiTextView hintText;

    /**
     * Stores each argument in the field of the same name, without checks. The add-user fields are
     * not parameters, so an object built here directly keeps all of them null until something
     * assigns them.
     */
    public AddressFormBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ZButton submitButton,
            @NonNull ConstraintLayout contentLayout,
            @NonNull ConstraintLayout formLayout,
            @NonNull ConstraintLayout footerLayout,
            @NonNull TextInputEditText nameInput,
            @NonNull TextInputEditText phoneInput,
            @NonNull ImageView locationIcon,
            @NonNull ImageView arrowIcon,
            @NonNull LinearLayout ctaContainer,
            @NonNull NoContentView noContentView,
            @NonNull FrameLayout progressContainer,
            @NonNull NestedScrollView scrollView,
            @NonNull Toolbar toolbar,
            SushiTextView headingText,
            SushiTextView subheadingText,
            SushiTextView labelText,
            SushiTextView valueText,
            SushiTextView hintText) {
        this.rootView = rootView;
        this.submitButton = submitButton;
        this.contentLayout = contentLayout;
        this.formLayout = formLayout;
        this.footerLayout = footerLayout;
        this.nameInput = nameInput;
        this.phoneInput = phoneInput;
        this.locationIcon = locationIcon;
        this.arrowIcon = arrowIcon;
        this.ctaContainer = ctaContainer;
        this.noContentView = noContentView;
        this.progressContainer = progressContainer;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
        this.headingText = headingText;
        this.subheadingText = subheadingText;
        this.labelText = labelText;
        this.valueText = valueText;
        this.hintText = hintText;
    }

    /**
     * Returns the same rootView instance on every call, meeting the ViewBinding contract.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    // Views of the add-user screen (fragment_add_user); bind() sets them and leaves null any the layout lacks.
    public SushiTextView tvIsdCode;

    public TextInputEditText etPhone;

    public ImageView ivCountryFlag;

    public Toolbar tbAddUser;

    public SushiButton btnInviteUser;

    public TextInputEditText etEmail;

    public ImageView ivDownArrow;

    public SushiTextView tvAddUserMethod;

    public SushiTextView tvViewPermissions;

    public SushiTextView tvInviteMessage;

    public ProgressBar pbLoader;

    public LinearLayout llRoles;

    public NestedScrollView nsvContent;

    public LinearLayout layoutEnterWhatsapp;

    public SushiButton btnCopyLink;

    public SushiButton btnShareLink;

    public TextInputEditText whatsappInput;

    public SushiTextView tvCountryCode;

    public ImageView ivCountryCode;

    public SushiTextView tvCountryName;

    public SushiTextView etContactText;

    public LinearLayout llRolesContainer;

    /**
     * divider and actionLayout are typed as plain View, so code that needs a subclass method has
     * to cast them first.
     */
    public View divider;

    public View actionLayout;

    /**
     * Builds the binding from an already inflated root. Every id is looked up first. The
     * constructor then receives the address-form views, and the add-user views are assigned onto
     * the new object's mutable fields before it is returned.
     */
    @NonNull
    public static AddressFormBinding bind(@NonNull View rootView) {
        // findViewById searches rootView and all its descendants, so a view inside a nested layout
        // is found as long as its id appears in the tree; if an id appears more than once, the
        // first match found in the traversal is used.
        ZButton submitButton = rootView.findViewById(R.id.submitButton);
        ConstraintLayout contentLayout = rootView.findViewById(R.id.contentLayout);
        ConstraintLayout formLayout = rootView.findViewById(R.id.formLayout);
        ConstraintLayout footerLayout = rootView.findViewById(R.id.footerLayout);
        TextInputEditText nameInput = rootView.findViewById(R.id.nameInput);
        TextInputEditText phoneInput = rootView.findViewById(R.id.phoneInput);
        ImageView locationIcon = rootView.findViewById(R.id.locationIcon);
        ImageView arrowIcon = rootView.findViewById(R.id.arrowIcon);
        LinearLayout ctaContainer = rootView.findViewById(R.id.ctaContainer);
        NoContentView noContentView = rootView.findViewById(R.id.noContentView);
        FrameLayout progressContainer = rootView.findViewById(R.id.progressContainer);
        NestedScrollView scrollView = rootView.findViewById(R.id.scrollView);
        Toolbar toolbar = rootView.findViewById(R.id.toolbar);
        SushiTextView headingText = rootView.findViewById(R.id.headingText);
        SushiTextView subheadingText = rootView.findViewById(R.id.subheadingText);
        SushiTextView labelText = rootView.findViewById(R.id.labelText);
        SushiTextView valueText = rootView.findViewById(R.id.valueText);
        SushiTextView hintText = rootView.findViewById(R.id.hintText);
        // From here the lookups cover the add-user screen's ids. They are held in local variables
        // because the constructor takes only the address-form views.
        SushiTextView tvIsdCode = rootView.findViewById(R.id.tvIsdCode);
        TextInputEditText etPhone = rootView.findViewById(R.id.etPhone);
        ImageView ivCountryFlag = rootView.findViewById(R.id.ivCountryFlag);
        Toolbar tbAddUser = rootView.findViewById(R.id.tbAddUser);
        SushiButton btnInviteUser = rootView.findViewById(R.id.btnInviteUser);
        TextInputEditText etEmail = rootView.findViewById(R.id.etEmail);
        ImageView ivDownArrow = rootView.findViewById(R.id.ivDownArrow);
        SushiTextView tvAddUserMethod = rootView.findViewById(R.id.tvAddUserMethod);
        SushiTextView tvViewPermissions = rootView.findViewById(R.id.tvViewPermissions);
        SushiTextView tvInviteMessage = rootView.findViewById(R.id.tvInviteMessage);
        ProgressBar pbLoader = rootView.findViewById(R.id.pbLoader);
        LinearLayout llRoles = rootView.findViewById(R.id.llRoles);
        NestedScrollView nsvContent = rootView.findViewById(R.id.nsvContent);
        LinearLayout layoutEnterWhatsapp = rootView.findViewById(R.id.layoutEnterWhatsapp);
        SushiButton btnCopyLink = rootView.findViewById(R.id.btnCopyLink);
        SushiButton btnShareLink = rootView.findViewById(R.id.btnShareLink);
        TextInputEditText whatsappInput = rootView.findViewById(R.id.whatsappInput);
        SushiTextView tvCountryCode = rootView.findViewById(R.id.tvCountryCode);
        ImageView ivCountryCode = rootView.findViewById(R.id.ivCountryCode);
        SushiTextView tvCountryName = rootView.findViewById(R.id.tvCountryName);
        SushiTextView etContactText = rootView.findViewById(R.id.etContactText);
        LinearLayout llRolesContainer = rootView.findViewById(R.id.llRolesContainer);
        View divider = rootView.findViewById(R.id.divider);
        View actionLayout = rootView.findViewById(R.id.actionLayout);
        // The cast throws ClassCastException when the root is not a ConstraintLayout, before any
        // field of a binding is set.
        AddressFormBinding binding = new AddressFormBinding((ConstraintLayout) rootView, submitButton, contentLayout, formLayout, footerLayout, nameInput, phoneInput, locationIcon, arrowIcon, ctaContainer, noContentView, progressContainer, scrollView, toolbar, headingText, subheadingText, labelText, valueText, hintText);
        // Assigned after construction because these fields are non-final and absent from the
        // constructor's parameters.
        binding.tvIsdCode = tvIsdCode;
        binding.etPhone = etPhone;
        binding.ivCountryFlag = ivCountryFlag;
        binding.tbAddUser = tbAddUser;
        binding.btnInviteUser = btnInviteUser;
        binding.etEmail = etEmail;
        binding.ivDownArrow = ivDownArrow;
        binding.tvAddUserMethod = tvAddUserMethod;
        binding.tvViewPermissions = tvViewPermissions;
        binding.tvInviteMessage = tvInviteMessage;
        binding.pbLoader = pbLoader;
        binding.llRoles = llRoles;
        binding.nsvContent = nsvContent;
        binding.layoutEnterWhatsapp = layoutEnterWhatsapp;
        binding.btnCopyLink = btnCopyLink;
        binding.btnShareLink = btnShareLink;
        binding.whatsappInput = whatsappInput;
        binding.tvCountryCode = tvCountryCode;
        binding.ivCountryCode = ivCountryCode;
        binding.tvCountryName = tvCountryName;
        binding.etContactText = etContactText;
        binding.llRolesContainer = llRolesContainer;
        binding.divider = divider;
        binding.actionLayout = actionLayout;
        return binding;
    }
}
