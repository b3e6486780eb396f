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
import com.application.services.uikit.databinding.LayoutTwoTextHorizontalBinding;
import com.zomato.sushilib.atoms.buttons.SushiButton;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * View references of the oos_call_customer layout; a view whose id the inflated layout lacks stays null.
 */
public final class OosCallCustomerBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    public final SushiButton btnCallCustomerSecondary;

    public final SushiButton btnRejectOrder;

    public final SushiTextView tvSaveTitle;

    public final LinearLayout llSubtitle2;

    public final SushiTextView tvSaveSubtitle;

    public final SushiButton btnCallCustomer;

    public final LayoutTwoTextHorizontalBinding bottomActionBtn;

    public final ProgressBar pbLoader;

    public final SushiTextView titleText;

    public final ProgressBar progressBar;

    public final ImageView ivMain;

    public OosCallCustomerBinding(@NonNull FrameLayout rootView, SushiButton btnCallCustomerSecondary, SushiButton btnRejectOrder, SushiTextView tvSaveTitle, LinearLayout llSubtitle2, SushiTextView tvSaveSubtitle, SushiButton btnCallCustomer, LayoutTwoTextHorizontalBinding bottomActionBtn, ProgressBar pbLoader, SushiTextView titleText, ProgressBar progressBar, ImageView ivMain) {
        this.rootView = rootView;
        this.btnCallCustomerSecondary = btnCallCustomerSecondary;
        this.btnRejectOrder = btnRejectOrder;
        this.tvSaveTitle = tvSaveTitle;
        this.llSubtitle2 = llSubtitle2;
        this.tvSaveSubtitle = tvSaveSubtitle;
        this.btnCallCustomer = btnCallCustomer;
        this.bottomActionBtn = bottomActionBtn;
        this.pbLoader = pbLoader;
        this.titleText = titleText;
        this.progressBar = progressBar;
        this.ivMain = ivMain;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OosCallCustomerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OosCallCustomerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.oos_call_customer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OosCallCustomerBinding bind(@NonNull View rootView) {
        SushiButton btnCallCustomerSecondary = rootView.findViewById(R.id.btnCallCustomerSecondary);
        SushiButton btnRejectOrder = rootView.findViewById(R.id.btnRejectOrder);
        SushiTextView tvSaveTitle = rootView.findViewById(R.id.tvSaveTitle);
        LinearLayout llSubtitle2 = rootView.findViewById(R.id.llSubtitle2);
        SushiTextView tvSaveSubtitle = rootView.findViewById(R.id.tvSaveSubtitle);
        SushiButton btnCallCustomer = rootView.findViewById(R.id.btnCallCustomer);
        View bottomActionBtnView = rootView.findViewById(R.id.bottomActionBtn);
        LayoutTwoTextHorizontalBinding bottomActionBtn = bottomActionBtnView == null ? null : LayoutTwoTextHorizontalBinding.bind(bottomActionBtnView);
        ProgressBar pbLoader = rootView.findViewById(R.id.pbLoader);
        SushiTextView titleText = rootView.findViewById(R.id.titleText);
        ProgressBar progressBar = rootView.findViewById(R.id.progressBar);
        ImageView ivMain = rootView.findViewById(R.id.ivMain);
        return new OosCallCustomerBinding((FrameLayout) rootView, btnCallCustomerSecondary, btnRejectOrder, tvSaveTitle, llSubtitle2, tvSaveSubtitle, btnCallCustomer, bottomActionBtn, pbLoader, titleText, progressBar, ivMain);
    }
}
