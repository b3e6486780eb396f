package com.application.services.partner.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.google.android.material.textfield.TextInputEditText;
import com.zomato.sushilib.atoms.buttons.SushiButton;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * View references of the layout_item_radio_button layout; a view whose id the inflated layout lacks stays null.
 */
public final class LayoutItemRadioButtonBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    public final CheckBox cbItemOption;

    public final TextInputEditText etOptionInput;

    public final TextInputEditText etOtherIssue;

    public final SushiTextView tvOptionMsg;

    public final SushiTextView tvOptionDetails;

    public final SushiButton btnAction;

    public LayoutItemRadioButtonBinding(@NonNull FrameLayout rootView, CheckBox cbItemOption, TextInputEditText etOptionInput, TextInputEditText etOtherIssue, SushiTextView tvOptionMsg, SushiTextView tvOptionDetails, SushiButton btnAction) {
        this.rootView = rootView;
        this.cbItemOption = cbItemOption;
        this.etOptionInput = etOptionInput;
        this.etOtherIssue = etOtherIssue;
        this.tvOptionMsg = tvOptionMsg;
        this.tvOptionDetails = tvOptionDetails;
        this.btnAction = btnAction;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutItemRadioButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutItemRadioButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_item_radio_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutItemRadioButtonBinding bind(@NonNull View rootView) {
        CheckBox cbItemOption = rootView.findViewById(R.id.cbItemOption);
        TextInputEditText etOptionInput = rootView.findViewById(R.id.etOptionInput);
        TextInputEditText etOtherIssue = rootView.findViewById(R.id.etOtherIssue);
        SushiTextView tvOptionMsg = rootView.findViewById(R.id.tvOptionMsg);
        SushiTextView tvOptionDetails = rootView.findViewById(R.id.tvOptionDetails);
        SushiButton btnAction = rootView.findViewById(R.id.btnAction);
        return new LayoutItemRadioButtonBinding((FrameLayout) rootView, cbItemOption, etOptionInput, etOtherIssue, tvOptionMsg, tvOptionDetails, btnAction);
    }
}
