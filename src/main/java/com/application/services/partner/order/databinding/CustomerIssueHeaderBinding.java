package com.application.services.partner.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * View references of the item_view_cutomer_issue_header layout; a view whose id the inflated layout lacks stays null.
 */
public final class CustomerIssueHeaderBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    public final LinearLayout rootLayout;

    public final SushiTextView tvAction;

    public final SushiTextView tvdesc;

    public CustomerIssueHeaderBinding(@NonNull FrameLayout rootView, LinearLayout rootLayout, SushiTextView tvAction, SushiTextView tvdesc) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.tvAction = tvAction;
        this.tvdesc = tvdesc;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomerIssueHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomerIssueHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_view_cutomer_issue_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomerIssueHeaderBinding bind(@NonNull View rootView) {
        LinearLayout rootLayout = rootView.findViewById(R.id.rootLayout);
        SushiTextView tvAction = rootView.findViewById(R.id.tvAction);
        SushiTextView tvdesc = rootView.findViewById(R.id.tvdesc);
        return new CustomerIssueHeaderBinding((FrameLayout) rootView, rootLayout, tvAction, tvdesc);
    }
}
