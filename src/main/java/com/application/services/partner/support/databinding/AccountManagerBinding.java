package com.application.services.partner.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * View references of the fragment_account_manager layout; a view whose id the inflated layout lacks stays null.
 */
public final class AccountManagerBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    public final SushiTextView tvAmName;

    public final LinearLayout llAmName;

    public final SushiTextView tvAmEmail;

    public final LinearLayout llAmEmail;

    public final SushiTextView tvAmPhone;

    public final LinearLayout llAmPhone;

    public final View cardUnhappy;

    public final View cardMeetingTracker;

    public final Toolbar toolbar;

    public AccountManagerBinding(@NonNull FrameLayout rootView, SushiTextView tvAmName, LinearLayout llAmName, SushiTextView tvAmEmail, LinearLayout llAmEmail, SushiTextView tvAmPhone, LinearLayout llAmPhone, View cardUnhappy, View cardMeetingTracker, Toolbar toolbar) {
        this.rootView = rootView;
        this.tvAmName = tvAmName;
        this.llAmName = llAmName;
        this.tvAmEmail = tvAmEmail;
        this.llAmEmail = llAmEmail;
        this.tvAmPhone = tvAmPhone;
        this.llAmPhone = llAmPhone;
        this.cardUnhappy = cardUnhappy;
        this.cardMeetingTracker = cardMeetingTracker;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AccountManagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AccountManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_account_manager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AccountManagerBinding bind(@NonNull View rootView) {
        SushiTextView tvAmName = rootView.findViewById(R.id.tvAmName);
        LinearLayout llAmName = rootView.findViewById(R.id.llAmName);
        SushiTextView tvAmEmail = rootView.findViewById(R.id.tvAmEmail);
        LinearLayout llAmEmail = rootView.findViewById(R.id.llAmEmail);
        SushiTextView tvAmPhone = rootView.findViewById(R.id.tvAmPhone);
        LinearLayout llAmPhone = rootView.findViewById(R.id.llAmPhone);
        View cardUnhappy = rootView.findViewById(R.id.cardUnhappy);
        View cardMeetingTracker = rootView.findViewById(R.id.cardMeetingTracker);
        Toolbar toolbar = rootView.findViewById(R.id.toolbar);
        return new AccountManagerBinding((FrameLayout) rootView, tvAmName, llAmName, tvAmEmail, llAmEmail, tvAmPhone, llAmPhone, cardUnhappy, cardMeetingTracker, toolbar);
    }
}
