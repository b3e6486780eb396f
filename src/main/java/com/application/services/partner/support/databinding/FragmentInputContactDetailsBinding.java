package com.application.services.partner.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.zomato.sushilib.atoms.buttons.SushiButton;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * View references of the fragment_input_contact_details layout; a view whose id the inflated layout lacks stays null.
 */
public final class FragmentInputContactDetailsBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    public final ImageView ivRes;

    public final SushiTextView tvResName;

    public final SushiTextView tvResAddress;

    public final RecyclerView rvContactDetails;

    public final SushiButton btnAction;

    public final ProgressBar pbRaiseTicket;

    public FragmentInputContactDetailsBinding(@NonNull FrameLayout rootView, ImageView ivRes, SushiTextView tvResName, SushiTextView tvResAddress, RecyclerView rvContactDetails, SushiButton btnAction, ProgressBar pbRaiseTicket) {
        this.rootView = rootView;
        this.ivRes = ivRes;
        this.tvResName = tvResName;
        this.tvResAddress = tvResAddress;
        this.rvContactDetails = rvContactDetails;
        this.btnAction = btnAction;
        this.pbRaiseTicket = pbRaiseTicket;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentInputContactDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentInputContactDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_input_contact_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentInputContactDetailsBinding bind(@NonNull View rootView) {
        ImageView ivRes = rootView.findViewById(R.id.ivRes);
        SushiTextView tvResName = rootView.findViewById(R.id.tvResName);
        SushiTextView tvResAddress = rootView.findViewById(R.id.tvResAddress);
        RecyclerView rvContactDetails = rootView.findViewById(R.id.rvContactDetails);
        SushiButton btnAction = rootView.findViewById(R.id.btnAction);
        ProgressBar pbRaiseTicket = rootView.findViewById(R.id.pbRaiseTicket);
        return new FragmentInputContactDetailsBinding((FrameLayout) rootView, ivRes, tvResName, tvResAddress, rvContactDetails, btnAction, pbRaiseTicket);
    }
}
