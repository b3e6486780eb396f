package com.application.services.partner.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.application.services.partner.ui.customviews.ncv.NoContentView;
import com.zomato.sushilib.atoms.buttons.SushiButton;

/**
 * View references of the progress_bottom_sheet layout; a view whose id the inflated layout lacks stays null.
 */
public final class ProgressLayoutBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    public final SwipeRefreshLayout swipeRefresh;

    public final ProgressBar pbRefundLoader;

    public final NoContentView ncv;

    public final View stubProxy;

    public final SushiButton btnSelectDate;

    public final View snippetData;

    public ProgressLayoutBinding(@NonNull FrameLayout rootView, SwipeRefreshLayout swipeRefresh, ProgressBar pbRefundLoader, NoContentView ncv, View stubProxy, SushiButton btnSelectDate, View snippetData) {
        this.rootView = rootView;
        this.swipeRefresh = swipeRefresh;
        this.pbRefundLoader = pbRefundLoader;
        this.ncv = ncv;
        this.stubProxy = stubProxy;
        this.btnSelectDate = btnSelectDate;
        this.snippetData = snippetData;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProgressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProgressLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.progress_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProgressLayoutBinding bind(@NonNull View rootView) {
        SwipeRefreshLayout swipeRefresh = rootView.findViewById(R.id.swipeRefresh);
        ProgressBar pbRefundLoader = rootView.findViewById(R.id.pbRefundLoader);
        NoContentView ncv = rootView.findViewById(R.id.ncv);
        View stubProxy = rootView.findViewById(R.id.stubProxy);
        SushiButton btnSelectDate = rootView.findViewById(R.id.btnSelectDate);
        View snippetData = rootView.findViewById(R.id.snippetData);
        return new ProgressLayoutBinding((FrameLayout) rootView, swipeRefresh, pbRefundLoader, ncv, stubProxy, btnSelectDate, snippetData);
    }
}
