package com.application.services.partner.menu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.zomato.sushilib.atoms.buttons.SushiButton;

/**
 * View references of the more_info layout; a view whose id the inflated layout lacks stays null.
 */
public final class MoreInfoBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    public final SushiButton btnServingInfo;

    public final SushiButton btnPrepTime;

    public final View portionSizell;

    public final SushiButton btnPortionSize;

    public MoreInfoBinding(@NonNull FrameLayout rootView, SushiButton btnServingInfo, SushiButton btnPrepTime, View portionSizell, SushiButton btnPortionSize) {
        this.rootView = rootView;
        this.btnServingInfo = btnServingInfo;
        this.btnPrepTime = btnPrepTime;
        this.portionSizell = portionSizell;
        this.btnPortionSize = btnPortionSize;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MoreInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MoreInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.more_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MoreInfoBinding bind(@NonNull View rootView) {
        SushiButton btnServingInfo = rootView.findViewById(R.id.btnServingInfo);
        SushiButton btnPrepTime = rootView.findViewById(R.id.btnPrepTime);
        View portionSizell = rootView.findViewById(R.id.portionSizell);
        SushiButton btnPortionSize = rootView.findViewById(R.id.btnPortionSize);
        return new MoreInfoBinding((FrameLayout) rootView, btnServingInfo, btnPrepTime, portionSizell, btnPortionSize);
    }

    /** Portion size input inside the portion size row. */
    public EditText getTxtPortionSize() {
        return rootView.findViewById(R.id.txtPortionSize);
    }

    /** Title above the preparation time button; hidden with it. */
    public View getTitlePrepTime() {
        return rootView.findViewById(R.id.titlePrepTime);
    }
}
