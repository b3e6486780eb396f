/*
 * Binds two layouts into one set of generic fields, with variant telling them apart. Variant 0 is
 * the OTP verification sheet, built by inflateOtpSheet or bindOtpSheet around a ScrollView root.
 * Variant 1 is otp_radio, built by inflate or bind around a ConstraintLayout root with radio
 * buttons and a nested DateTimePickerBinding. Each factory either returns a filled instance or
 * throws NullPointerException naming the id whose lookup returned null. getRoot and the typed
 * getters check the variant, or a field's runtime type, to decide what to return.
 */
package com.application.services.partner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.application.services.partner.R;
import androidx.annotation.Nullable;
import com.application.services.uikit.customviews.otp.CustomOtpView;
import com.google.android.play.core.splitinstall.l0;
import com.zomato.sushilib.atoms.buttons.SushiButton;
import com.zomato.sushilib.atoms.textviews.SushiTextView;
import com.zomato.sushilib.molecules.inputfields.SushiRadioButton;

public final class OtpRadioBinding implements ViewBinding {
    // Identifies which layout this binding was built from.
    public final int variant;
    public final ViewGroup rootView;

    public final Button cancelButton;

    public final SushiTextView headerText;

    public final SushiTextView descriptionText;

    public final View optionsContainer;

    /**
     * Typed Object because it holds a Barrier in variant 0 and a DateTimePickerBinding in variant
     * 1; callers must check the type before casting.
     */
    public final Object otpHolder;

    public final View optionView;
    public final SushiButton submitButton;
    public final View otpContainer;
    public final TextView primaryText;
    public final TextView resendText;
    public final View radioGroup;
    /**
     * Declared as ViewGroup so it can hold a RadioGroup in variant 1 and the loader FrameLayout in
     * variant 0.
     */
    public final ViewGroup secondRadioGroup;

    // The OTP sheet (variant 0) keeps its code input in optionView; the sheet reads it as otpInput
    // and its confirm tap as otpView. Variant 1 has no code input (null).
    @Nullable
    public final CustomOtpView getOtpInput() {
        return optionView instanceof CustomOtpView ? (CustomOtpView) optionView : null;
    }

    // The OTP sheet (variant 0) shows the sent message's subtitle in its third text view, kept in
    // optionsContainer.
    @Nullable
    public final SushiTextView getSubtitleText() {
        // Tests the variant rather than the runtime type, because in variant 1 optionsContainer
        // holds a LinearLayout and the SushiTextView cast would throw.
        return variant == 0 ? (SushiTextView) optionsContainer : null;
    }

    @Nullable
    public final CustomOtpView getOtpView() {
        // Returns the same CustomOtpView as getOtpInput, not the confirm button (which sits in
        // cancelButton), and is null for variant 1.
        return getOtpInput();
    }

    @Override
    public final View getRoot() {
        // Only variant 0 keeps a ScrollView root; every other value falls to the ConstraintLayout
        // cast, which matches the variant 1 constructor.
        int i = this.variant;
        ViewGroup viewGroup = this.rootView;
        switch (i) {
            case 0:
                return (ScrollView) viewGroup;
            default:
                return (ConstraintLayout) viewGroup;
        }
    }

    /**
     * Variant 1 puts the two radio groups in radioGroup and secondRadioGroup, the NestedScrollView
     * in otpContainer and the LinearLayout in optionsContainer, so getOtpInput and getSubtitleText
     * return null for it.
     */
    public OtpRadioBinding(ConstraintLayout constraintLayout, SushiButton sushiButton, DateTimePickerBinding includeBinding, LinearLayout linearLayout, NestedScrollView nestedScrollView, SushiRadioButton sushiRadioButton, SushiRadioButton sushiRadioButton2, SushiRadioButton sushiRadioButton3, SushiRadioButton sushiRadioButton4, RadioGroup radioGroup, RadioGroup radioGroup2, SushiTextView sushiTextView, SushiTextView sushiTextView2) {
        this.variant = 1;
        this.rootView = constraintLayout;
        this.submitButton = sushiButton;
        this.otpHolder = includeBinding;
        this.optionsContainer = linearLayout;
        this.otpContainer = nestedScrollView;
        this.primaryText = sushiRadioButton;
        this.resendText = sushiRadioButton2;
        this.optionView = sushiRadioButton3;
        this.cancelButton = sushiRadioButton4;
        this.radioGroup = radioGroup;
        this.secondRadioGroup = radioGroup2;
        this.headerText = sushiTextView;
        this.descriptionText = sushiTextView2;
    }

    /**
     * Variant 0: the Barrier goes to otpHolder and the Group to radioGroup. optionsContainer and
     * otpContainer hold text views here, which is why getSubtitleText decides by variant.
     */
    public OtpRadioBinding(ScrollView scrollView, Barrier barrier, SushiTextView sushiTextView, SushiTextView sushiTextView2, SushiTextView sushiTextView3, CustomOtpView customOtpView, SushiButton sushiButton, SushiTextView sushiTextView4, SushiTextView sushiTextView5, SushiTextView sushiTextView6, SushiButton sushiButton2, Group group, FrameLayout frameLayout) {
        this.variant = 0;
        this.rootView = scrollView;
        this.otpHolder = barrier;
        this.headerText = sushiTextView;
        this.descriptionText = sushiTextView2;
        this.optionsContainer = sushiTextView3;
        this.optionView = customOtpView;
        this.submitButton = sushiButton;
        this.otpContainer = sushiTextView4;
        this.primaryText = sushiTextView5;
        this.resendText = sushiTextView6;
        this.cancelButton = sushiButton2;
        this.radioGroup = group;
        this.secondRadioGroup = frameLayout;
    }

    /** Variant 0, the OTP verification sheet, from bottom_sheet_otp_verification. */
    public static OtpRadioBinding inflateOtpSheet(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build layout params, while attaching waits for
        // attachToParent. When that flag is true, parent must not be null.
        View root = inflater.inflate(R.layout.bottom_sheet_otp_verification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bindOtpSheet(root);
    }

    /**
     * Builds variant 0: header, error text (descriptionText), subtitle (optionsContainer), the code input
     * (optionView), the resend button (submitButton), the countdown (otpContainer), the confirm button
     * (cancelButton), the content group (radioGroup) and the loader frame (secondRadioGroup).
     */
    public static OtpRadioBinding bindOtpSheet(View rootView) {
        // Lists the twelve child ids in constructor order: index k becomes the constructor
        // argument right after the root plus k places, so ids[4] (otpSheetInput) becomes the
        // CustomOtpView.
        int[] ids = {R.id.otpSheetBarrier, R.id.otpSheetHeader, R.id.otpSheetError, R.id.otpSheetSubtitle,
                R.id.otpSheetInput, R.id.otpSheetResendButton, R.id.otpSheetCountdown, R.id.otpSheetPrimaryText,
                R.id.otpSheetResendText, R.id.otpSheetConfirmButton, R.id.otpSheetContentGroup, R.id.otpSheetLoader};
        View[] views = new View[ids.length];
        // Stops at the first null from l0.N so the message names that id; when several views are
        // absent, the array order decides which one is reported.
        for (int i = 0; i < ids.length; i++) {
            views[i] = l0.N(ids[i], rootView);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[i])));
            }
        }
        // The casts follow the array order, so reordering ids without reordering these casts
        // throws ClassCastException or puts views in the wrong fields. The root must be a
        // ScrollView.
        return new OtpRadioBinding((ScrollView) rootView, (Barrier) views[0], (SushiTextView) views[1], (SushiTextView) views[2],
                (SushiTextView) views[3], (CustomOtpView) views[4], (SushiButton) views[5], (SushiTextView) views[6],
                (SushiTextView) views[7], (SushiTextView) views[8], (SushiButton) views[9], (Group) views[10],
                (FrameLayout) views[11]);
    }

    public static OtpRadioBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attaching happens before bind runs, so if bind throws, the inflated view has already
        // been added to parent.
        View root = inflater.inflate(R.layout.otp_radio, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Builds variant 1 from otp_radio: the date and time include in otpHolder, rb1, rb2 and rb3 in
     * primaryText, resendText and optionView, and rb5 (outside the radio group) in cancelButton.
     */
    public static OtpRadioBinding bind(View rootView) {
        // Tries twelve ids in nested order and keeps the current one in id, so the final throw
        // names the lookup that returned null. The dateTimeSelector view is passed to
        // DateTimePickerBinding.bind before optionsContainer and the later ids are checked.
        int id = R.id.submitButton;
        SushiButton submitButton = (SushiButton) l0.N(id, rootView);
        if (submitButton != null) {
            id = R.id.dateTimeSelector;
            View dateTimeSelector = l0.N(id, rootView);
            if (dateTimeSelector != null) {
                DateTimePickerBinding dateTimeBinding = DateTimePickerBinding.bind(dateTimeSelector);
                id = R.id.optionsContainer;
                LinearLayout optionsContainer = (LinearLayout) l0.N(id, rootView);
                if (optionsContainer != null) {
                    id = R.id.otpContainer;
                    NestedScrollView otpContainer = (NestedScrollView) l0.N(id, rootView);
                    if (otpContainer != null) {
                        id = R.id.rb1;
                        SushiRadioButton rb1 = (SushiRadioButton) l0.N(id, rootView);
                        if (rb1 != null) {
                            id = R.id.rb2;
                            SushiRadioButton rb2 = (SushiRadioButton) l0.N(id, rootView);
                            if (rb2 != null) {
                                id = R.id.rb3;
                                SushiRadioButton rb3 = (SushiRadioButton) l0.N(id, rootView);
                                if (rb3 != null) {
                                    id = R.id.rb5;
                                    SushiRadioButton rb5 = (SushiRadioButton) l0.N(id, rootView);
                                    if (rb5 != null) {
                                        id = R.id.radioGroup;
                                        RadioGroup radioGroup = (RadioGroup) l0.N(id, rootView);
                                        if (radioGroup != null) {
                                            id = R.id.secondRadioGroup;
                                            RadioGroup secondRadioGroup = (RadioGroup) l0.N(id, rootView);
                                            if (secondRadioGroup != null) {
                                                id = R.id.headerText;
                                                SushiTextView headerText = (SushiTextView) l0.N(id, rootView);
                                                if (headerText != null) {
                                                    id = R.id.descriptionText;
                                                    SushiTextView descriptionText = (SushiTextView) l0.N(id, rootView);
                                                    if (descriptionText != null) {
                                                        return new OtpRadioBinding((ConstraintLayout) rootView, submitButton, dateTimeBinding, optionsContainer, otpContainer, rb1, rb2, rb3, rb5, radioGroup, secondRadioGroup, headerText, descriptionText);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
