package com.application.services.partner.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.zomato.sushilib.atoms.buttons.SushiButton;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * View references of the fragment_pre_rejection layout; a view whose id the inflated layout lacks stays null.
 */
public final class FragmentPreRejectionBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    public final ProgressBar pbLoader;

    public final SushiTextView titleText;

    public final ImageView ivPreRejectionInfo;

    public final LinearLayout llPreRejectionContent;

    public final SushiButton btnSaveOrder;

    public final SushiButton btnRejectOrder;

    public FragmentPreRejectionBinding(@NonNull FrameLayout rootView, ProgressBar pbLoader, SushiTextView titleText, ImageView ivPreRejectionInfo, LinearLayout llPreRejectionContent, SushiButton btnSaveOrder, SushiButton btnRejectOrder) {
        this.rootView = rootView;
        this.pbLoader = pbLoader;
        this.titleText = titleText;
        this.ivPreRejectionInfo = ivPreRejectionInfo;
        this.llPreRejectionContent = llPreRejectionContent;
        this.btnSaveOrder = btnSaveOrder;
        this.btnRejectOrder = btnRejectOrder;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPreRejectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPreRejectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_pre_rejection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPreRejectionBinding bind(@NonNull View rootView) {
        ProgressBar pbLoader = rootView.findViewById(R.id.pbLoader);
        SushiTextView titleText = rootView.findViewById(R.id.titleText);
        ImageView ivPreRejectionInfo = rootView.findViewById(R.id.ivPreRejectionInfo);
        LinearLayout llPreRejectionContent = rootView.findViewById(R.id.llPreRejectionContent);
        SushiButton btnSaveOrder = rootView.findViewById(R.id.btnSaveOrder);
        SushiButton btnRejectOrder = rootView.findViewById(R.id.btnRejectOrder);
        return new FragmentPreRejectionBinding((FrameLayout) rootView, pbLoader, titleText, ivPreRejectionInfo, llPreRejectionContent, btnSaveOrder, btnRejectOrder);
    }
}
