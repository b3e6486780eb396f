package com.application.services.partner.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.zomato.sushilib.atoms.buttons.SushiButton;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * View references of the fragment_order_replacement_input_screen layout; a view whose id the inflated layout lacks stays null.
 */
public final class OrderReplacementInputBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    public final SushiTextView titleText;

    public final ImageView backIcon;

    public final ImageView ivTop;

    public final SushiTextView tvReplacementTitle;

    public final SushiTextView tvActionDisclaimer;

    public final SushiButton btnNegative;

    public final SushiButton btnPositive;

    public OrderReplacementInputBinding(@NonNull FrameLayout rootView, SushiTextView titleText, ImageView backIcon, ImageView ivTop, SushiTextView tvReplacementTitle, SushiTextView tvActionDisclaimer, SushiButton btnNegative, SushiButton btnPositive) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.backIcon = backIcon;
        this.ivTop = ivTop;
        this.tvReplacementTitle = tvReplacementTitle;
        this.tvActionDisclaimer = tvActionDisclaimer;
        this.btnNegative = btnNegative;
        this.btnPositive = btnPositive;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OrderReplacementInputBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OrderReplacementInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_order_replacement_input_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OrderReplacementInputBinding bind(@NonNull View rootView) {
        SushiTextView titleText = rootView.findViewById(R.id.titleText);
        ImageView backIcon = rootView.findViewById(R.id.backIcon);
        ImageView ivTop = rootView.findViewById(R.id.ivTop);
        SushiTextView tvReplacementTitle = rootView.findViewById(R.id.tvReplacementTitle);
        SushiTextView tvActionDisclaimer = rootView.findViewById(R.id.tvActionDisclaimer);
        SushiButton btnNegative = rootView.findViewById(R.id.btnNegative);
        SushiButton btnPositive = rootView.findViewById(R.id.btnPositive);
        return new OrderReplacementInputBinding((FrameLayout) rootView, titleText, backIcon, ivTop, tvReplacementTitle, tvActionDisclaimer, btnNegative, btnPositive);
    }
}
