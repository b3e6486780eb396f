package com.application.services.partner.menu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * View references of the tip_info layout; a view whose id the inflated layout lacks stays null.
 */
public final class TipInfoBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    public final View parentActivity;

    public final SushiTextView tvTipInfo;

    public final SushiTextView text;

    public TipInfoBinding(@NonNull FrameLayout rootView, View parentActivity, SushiTextView tvTipInfo, SushiTextView text) {
        this.rootView = rootView;
        this.parentActivity = parentActivity;
        this.tvTipInfo = tvTipInfo;
        this.text = text;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TipInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TipInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.tip_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TipInfoBinding bind(@NonNull View rootView) {
        View parentActivity = rootView.findViewById(R.id.parentActivity);
        SushiTextView tvTipInfo = rootView.findViewById(R.id.tvTipInfo);
        SushiTextView text = rootView.findViewById(R.id.text);
        return new TipInfoBinding((FrameLayout) rootView, parentActivity, tvTipInfo, text);
    }
}
