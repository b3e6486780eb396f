package com.application.services.partner.order.databinding;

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
 * View references of the item_compensation_policy layout; a view whose id the inflated layout lacks stays null.
 */
public final class ItemCompensationPolicyBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    public final SushiTextView titleText;

    public final SushiTextView subtitleText;

    public ItemCompensationPolicyBinding(@NonNull FrameLayout rootView, SushiTextView titleText, SushiTextView subtitleText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCompensationPolicyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCompensationPolicyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_compensation_policy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCompensationPolicyBinding bind(@NonNull View rootView) {
        SushiTextView titleText = rootView.findViewById(R.id.titleText);
        SushiTextView subtitleText = rootView.findViewById(R.id.subtitleText);
        return new ItemCompensationPolicyBinding((FrameLayout) rootView, titleText, subtitleText);
    }
}
