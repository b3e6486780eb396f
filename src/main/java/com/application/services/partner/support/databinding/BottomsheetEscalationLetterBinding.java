package com.application.services.partner.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.zomato.sushilib.atoms.buttons.SushiButton;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * View references of the bottomsheet_escalation_letter layout; a view whose id the inflated layout lacks stays null.
 */
public final class BottomsheetEscalationLetterBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    public final SushiTextView concernInput;

    public final SushiTextView tvTitle;

    public final View escalationGroupL1;

    public final SushiTextView tvReferenceID;

    public final SushiButton btnSubmit;

    public final View txtReason;

    public BottomsheetEscalationLetterBinding(@NonNull FrameLayout rootView, SushiTextView concernInput, SushiTextView tvTitle, View escalationGroupL1, SushiTextView tvReferenceID, SushiButton btnSubmit, View txtReason) {
        this.rootView = rootView;
        this.concernInput = concernInput;
        this.tvTitle = tvTitle;
        this.escalationGroupL1 = escalationGroupL1;
        this.tvReferenceID = tvReferenceID;
        this.btnSubmit = btnSubmit;
        this.txtReason = txtReason;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomsheetEscalationLetterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomsheetEscalationLetterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bottomsheet_escalation_letter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomsheetEscalationLetterBinding bind(@NonNull View rootView) {
        SushiTextView concernInput = rootView.findViewById(R.id.concernInput);
        SushiTextView tvTitle = rootView.findViewById(R.id.tvTitle);
        View escalationGroupL1 = rootView.findViewById(R.id.escalationGroupL1);
        SushiTextView tvReferenceID = rootView.findViewById(R.id.tvReferenceID);
        SushiButton btnSubmit = rootView.findViewById(R.id.btnSubmit);
        View txtReason = rootView.findViewById(R.id.txtReason);
        return new BottomsheetEscalationLetterBinding((FrameLayout) rootView, concernInput, tvTitle, escalationGroupL1, tvReferenceID, btnSubmit, txtReason);
    }
}
