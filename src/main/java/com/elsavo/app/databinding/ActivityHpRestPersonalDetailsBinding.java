package com.elsavo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Base binding of activity_hp_rest_personal_details: the personal details form (name and email inputs, business type list, tag, submit button).
 */
public abstract class ActivityHpRestPersonalDetailsBinding extends androidx.databinding.ViewDataBinding {

    /** back_hiv. */
    @NonNull
    public final com.elsavo.app.hpuikit.atom.HPImageView backHiv;

    /** business_type_label. */
    @NonNull
    public final com.zomato.ui.atomiclib.atom.staticviews.StaticTextView businessTypeLabel;

    /** complete_button. */
    @NonNull
    public final com.google.android.material.button.MaterialButton completeButton;

    /** icon_iv. */
    @NonNull
    public final com.elsavo.app.hpuikit.atom.HPImageView iconIv;

    /** info_hitv. */
    @NonNull
    public final com.elsavo.app.hpuikit.atom.HPIconTextView infoHitv;

    /** tag_llc. */
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat tagLlc;

    /** title_hitv. */
    @NonNull
    public final com.zomato.ui.atomiclib.atom.staticviews.StaticTextView titleHitv;

    /** type_rv. */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView typeRv;

    /** user_email_tiet. */
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText userEmailTiet;

    /** user_name_tiet. */
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText userNameTiet;

    public ActivityHpRestPersonalDetailsBinding(@Nullable final Object bindingComponent, @NonNull final View root
        , @NonNull final com.elsavo.app.hpuikit.atom.HPImageView backHiv
        , @NonNull final com.zomato.ui.atomiclib.atom.staticviews.StaticTextView businessTypeLabel
        , @NonNull final com.google.android.material.button.MaterialButton completeButton
        , @NonNull final com.elsavo.app.hpuikit.atom.HPImageView iconIv
        , @NonNull final com.elsavo.app.hpuikit.atom.HPIconTextView infoHitv
        , @NonNull final androidx.appcompat.widget.LinearLayoutCompat tagLlc
        , @NonNull final com.zomato.ui.atomiclib.atom.staticviews.StaticTextView titleHitv
        , @NonNull final androidx.recyclerview.widget.RecyclerView typeRv
        , @NonNull final com.google.android.material.textfield.TextInputEditText userEmailTiet
        , @NonNull final com.google.android.material.textfield.TextInputEditText userNameTiet
    ) {
        // No observable fields are tracked.
        super(bindingComponent, root, 0);
        this.backHiv = backHiv;
        this.businessTypeLabel = businessTypeLabel;
        this.completeButton = completeButton;
        this.iconIv = iconIv;
        this.infoHitv = infoHitv;
        this.tagLlc = tagLlc;
        this.titleHitv = titleHitv;
        this.typeRv = typeRv;
        this.userEmailTiet = userEmailTiet;
        this.userNameTiet = userNameTiet;
    }

    /** The back image (back_hiv). */
    @NonNull
    public com.elsavo.app.hpuikit.atom.HPImageView getIvBack() {
        return backHiv;
    }

    /** The list of the screen's widgets (type_rv). */
    @NonNull
    public androidx.recyclerview.widget.RecyclerView getRvWidgets() {
        return typeRv;
    }

    /** The submit button (complete_button). */
    @NonNull
    public com.google.android.material.button.MaterialButton getBtnSubmit() {
        return completeButton;
    }

    /** The submit button (complete_button), enabled while the form is valid. */
    @NonNull
    public com.google.android.material.button.MaterialButton getCtaButton() {
        return completeButton;
    }

    /** The name input (user_name_tiet). */
    @NonNull
    public com.google.android.material.textfield.TextInputEditText getNameInput() {
        return userNameTiet;
    }

    /** The name input (user_name_tiet). */
    @NonNull
    public com.google.android.material.textfield.TextInputEditText getPrimaryInput() {
        return userNameTiet;
    }

    /** The second input (user_email_tiet). */
    @NonNull
    public com.google.android.material.textfield.TextInputEditText getDesignationInput() {
        return userEmailTiet;
    }

    /** The second input (user_email_tiet). */
    @NonNull
    public com.google.android.material.textfield.TextInputEditText getSecondaryInput() {
        return userEmailTiet;
    }

    /** The tag strip (tag_llc). */
    @NonNull
    public androidx.appcompat.widget.LinearLayoutCompat getTagContainer() {
        return tagLlc;
    }

    /** The tag's icon (icon_iv). */
    @NonNull
    public com.elsavo.app.hpuikit.atom.HPImageView getTagImage() {
        return iconIv;
    }

    /** The tag's text (info_hitv). */
    @NonNull
    public com.elsavo.app.hpuikit.atom.HPIconTextView getTagText() {
        return infoHitv;
    }

    /** The screen title (title_hitv). */
    @NonNull
    public com.zomato.ui.atomiclib.atom.staticviews.StaticTextView getTitleView() {
        return titleHitv;
    }

    /** The restaurant section's title (business_type_label). */
    @NonNull
    public com.zomato.ui.atomiclib.atom.staticviews.StaticTextView getTitleText() {
        return businessTypeLabel;
    }

    /**
     * Inflates activity_hp_rest_personal_details and binds it with the default binding component.
     */
    public static ActivityHpRestPersonalDetailsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.activity_hp_rest_personal_details, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

}
