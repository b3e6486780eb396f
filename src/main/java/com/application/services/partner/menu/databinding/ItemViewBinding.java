package com.application.services.partner.menu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;

/**
 * View references of the item_view layout; a view whose id the inflated layout lacks stays null.
 */
public final class ItemViewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    public final View filterSection;

    public final View ftVeg;

    public final View ftEgg;

    public final View ftNonVeg;

    public final LinearLayout llFoodTypeContainer;

    public final View containerCl;

    public final RecyclerView rvFiltersList;

    public final View txtSelectHere;

    public final View txtSelectMeatTypeHere;

    public final View iconDrawable;

    public ItemViewBinding(@NonNull FrameLayout rootView, View filterSection, View ftVeg, View ftEgg, View ftNonVeg, LinearLayout llFoodTypeContainer, View containerCl, RecyclerView rvFiltersList, View txtSelectHere, View txtSelectMeatTypeHere, View iconDrawable) {
        this.rootView = rootView;
        this.filterSection = filterSection;
        this.ftVeg = ftVeg;
        this.ftEgg = ftEgg;
        this.ftNonVeg = ftNonVeg;
        this.llFoodTypeContainer = llFoodTypeContainer;
        this.containerCl = containerCl;
        this.rvFiltersList = rvFiltersList;
        this.txtSelectHere = txtSelectHere;
        this.txtSelectMeatTypeHere = txtSelectMeatTypeHere;
        this.iconDrawable = iconDrawable;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemViewBinding bind(@NonNull View rootView) {
        View filterSection = rootView.findViewById(R.id.filterSection);
        View ftVeg = rootView.findViewById(R.id.ftVeg);
        View ftEgg = rootView.findViewById(R.id.ftEgg);
        View ftNonVeg = rootView.findViewById(R.id.ftNonVeg);
        LinearLayout llFoodTypeContainer = rootView.findViewById(R.id.llFoodTypeContainer);
        View containerCl = rootView.findViewById(R.id.containerCl);
        RecyclerView rvFiltersList = rootView.findViewById(R.id.rvFiltersList);
        View txtSelectHere = rootView.findViewById(R.id.txtSelectHere);
        View txtSelectMeatTypeHere = rootView.findViewById(R.id.txtSelectMeatTypeHere);
        View iconDrawable = rootView.findViewById(R.id.iconDrawable);
        return new ItemViewBinding((FrameLayout) rootView, filterSection, ftVeg, ftEgg, ftNonVeg, llFoodTypeContainer, containerCl, rvFiltersList, txtSelectHere, txtSelectMeatTypeHere, iconDrawable);
    }
}
