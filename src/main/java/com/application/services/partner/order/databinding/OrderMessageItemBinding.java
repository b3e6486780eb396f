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
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * View references of the order_message_item layout; a view whose id the inflated layout lacks stays null.
 */
public final class OrderMessageItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    public final SushiTextView tvMsg;

    public final ImageView ivMsgIcon;

    public OrderMessageItemBinding(@NonNull FrameLayout rootView, SushiTextView tvMsg, ImageView ivMsgIcon) {
        this.rootView = rootView;
        this.tvMsg = tvMsg;
        this.ivMsgIcon = ivMsgIcon;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OrderMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OrderMessageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.order_message_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OrderMessageItemBinding bind(@NonNull View rootView) {
        SushiTextView tvMsg = rootView.findViewById(R.id.tvMsg);
        ImageView ivMsgIcon = rootView.findViewById(R.id.ivMsgIcon);
        return new OrderMessageItemBinding((FrameLayout) rootView, tvMsg, ivMsgIcon);
    }
}
