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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.application.services.partner.R;
import com.application.services.partner.ui.customviews.ncv.NoContentView;
import com.zomato.sushilib.atoms.buttons.SushiButton;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * View references of the bottom_sheet_assign_rider layout; a view whose id the inflated layout lacks stays null.
 */
public final class AssignRiderBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    public final View ivClose;

    public final SushiButton yesButton;

    public final RecyclerView containerRv;

    public final ProgressBar progressBar;

    public final SushiButton btnPrimaryButton;

    public final FrameLayout contentGroup;

    public final NoContentView noContentView;

    public final FrameLayout sheetContainer;

    public final ViewPager2 viewPager;

    public final ProgressBar pbDeliveryStaff;

    public final SushiButton btnGroup;

    public final RecyclerView rvDeliveryStaff;

    public final LinearLayout llNoContentView;

    public final NoContentView ncv;

    public AssignRiderBinding(@NonNull FrameLayout rootView, View ivClose, SushiButton yesButton, RecyclerView containerRv, ProgressBar progressBar, SushiButton btnPrimaryButton, FrameLayout contentGroup, NoContentView noContentView, FrameLayout sheetContainer, ViewPager2 viewPager, ProgressBar pbDeliveryStaff, SushiButton btnGroup, RecyclerView rvDeliveryStaff, LinearLayout llNoContentView, NoContentView ncv) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.yesButton = yesButton;
        this.containerRv = containerRv;
        this.progressBar = progressBar;
        this.btnPrimaryButton = btnPrimaryButton;
        this.contentGroup = contentGroup;
        this.noContentView = noContentView;
        this.sheetContainer = sheetContainer;
        this.viewPager = viewPager;
        this.pbDeliveryStaff = pbDeliveryStaff;
        this.btnGroup = btnGroup;
        this.rvDeliveryStaff = rvDeliveryStaff;
        this.llNoContentView = llNoContentView;
        this.ncv = ncv;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /** The empty state's image inside llNoContentView. */
    public ImageView getImgEmptyPlaceHolder() {
        return rootView.findViewById(R.id.imgEmptyPlaceHolder);
    }

    /** The empty state's title inside llNoContentView. */
    public SushiTextView getTvEmptyText() {
        return rootView.findViewById(R.id.tvEmptyText);
    }

    /** The empty state's secondary message inside llNoContentView. */
    public SushiTextView getTvSecondaryMsg() {
        return rootView.findViewById(R.id.tvSecondaryMsg);
    }

    @NonNull
    public static AssignRiderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AssignRiderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bottom_sheet_assign_rider, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AssignRiderBinding bind(@NonNull View rootView) {
        View ivClose = rootView.findViewById(R.id.ivClose);
        SushiButton yesButton = rootView.findViewById(R.id.yesButton);
        RecyclerView containerRv = rootView.findViewById(R.id.containerRv);
        ProgressBar progressBar = rootView.findViewById(R.id.progressBar);
        SushiButton btnPrimaryButton = rootView.findViewById(R.id.btnPrimaryButton);
        FrameLayout contentGroup = rootView.findViewById(R.id.contentGroup);
        NoContentView noContentView = rootView.findViewById(R.id.noContentView);
        FrameLayout sheetContainer = rootView.findViewById(R.id.sheetContainer);
        ViewPager2 viewPager = rootView.findViewById(R.id.viewPager);
        ProgressBar pbDeliveryStaff = rootView.findViewById(R.id.pbDeliveryStaff);
        SushiButton btnGroup = rootView.findViewById(R.id.btnGroup);
        RecyclerView rvDeliveryStaff = rootView.findViewById(R.id.rvDeliveryStaff);
        LinearLayout llNoContentView = rootView.findViewById(R.id.llNoContentView);
        NoContentView ncv = rootView.findViewById(R.id.ncv);
        return new AssignRiderBinding((FrameLayout) rootView, ivClose, yesButton, containerRv, progressBar, btnPrimaryButton, contentGroup, noContentView, sheetContainer, viewPager, pbDeliveryStaff, btnGroup, rvDeliveryStaff, llNoContentView, ncv);
    }
}
