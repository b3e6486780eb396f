package com.application.services.partner.menu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.zomato.sushilib.atoms.buttons.SushiButton;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * View references of the fragment_create_variants layout; a view whose id the inflated layout lacks stays null.
 */
public final class FragmentCreateVariantsBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    public final SushiTextView tbTitle;

    public final SushiTextView tbSubtitle;

    public final ImageView ivBack;

    public final RecyclerView rvVariants;

    public final SushiButton btnNameQuantity;

    public final View txtPropertyName;

    public final SushiButton confirmBtn;

    public final SushiTextView label;

    public final View txtVariantDetails;

    public final SushiTextView txtVariantSubTitle;

    public final SushiTextView txtNonEditableVariantPriceMsg;

    public final SushiTextView tvInfoText;

    public final SushiTextView title;

    public final RecyclerView recyclerView;

    public final FrameLayout rootLayout;

    public final View container;

    public FragmentCreateVariantsBinding(@NonNull FrameLayout rootView, SushiTextView tbTitle, SushiTextView tbSubtitle, ImageView ivBack, RecyclerView rvVariants, SushiButton btnNameQuantity, View txtPropertyName, SushiButton confirmBtn, SushiTextView label, View txtVariantDetails, SushiTextView txtVariantSubTitle, SushiTextView txtNonEditableVariantPriceMsg, SushiTextView tvInfoText, SushiTextView title, RecyclerView recyclerView, FrameLayout rootLayout, View container) {
        this.rootView = rootView;
        this.tbTitle = tbTitle;
        this.tbSubtitle = tbSubtitle;
        this.ivBack = ivBack;
        this.rvVariants = rvVariants;
        this.btnNameQuantity = btnNameQuantity;
        this.txtPropertyName = txtPropertyName;
        this.confirmBtn = confirmBtn;
        this.label = label;
        this.txtVariantDetails = txtVariantDetails;
        this.txtVariantSubTitle = txtVariantSubTitle;
        this.txtNonEditableVariantPriceMsg = txtNonEditableVariantPriceMsg;
        this.tvInfoText = tvInfoText;
        this.title = title;
        this.recyclerView = recyclerView;
        this.rootLayout = rootLayout;
        this.container = container;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCreateVariantsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCreateVariantsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_create_variants, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCreateVariantsBinding bind(@NonNull View rootView) {
        SushiTextView tbTitle = rootView.findViewById(R.id.tbTitle);
        SushiTextView tbSubtitle = rootView.findViewById(R.id.tbSubtitle);
        ImageView ivBack = rootView.findViewById(R.id.ivBack);
        RecyclerView rvVariants = rootView.findViewById(R.id.rvVariants);
        SushiButton btnNameQuantity = rootView.findViewById(R.id.btnNameQuantity);
        View txtPropertyName = rootView.findViewById(R.id.txtPropertyName);
        SushiButton confirmBtn = rootView.findViewById(R.id.confirmBtn);
        SushiTextView label = rootView.findViewById(R.id.label);
        View txtVariantDetails = rootView.findViewById(R.id.txtVariantDetails);
        SushiTextView txtVariantSubTitle = rootView.findViewById(R.id.txtVariantSubTitle);
        SushiTextView txtNonEditableVariantPriceMsg = rootView.findViewById(R.id.txtNonEditableVariantPriceMsg);
        SushiTextView tvInfoText = rootView.findViewById(R.id.tvInfoText);
        SushiTextView title = rootView.findViewById(R.id.title);
        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
        FrameLayout rootLayout = rootView.findViewById(R.id.rootLayout);
        View container = rootView.findViewById(R.id.container);
        return new FragmentCreateVariantsBinding((FrameLayout) rootView, tbTitle, tbSubtitle, ivBack, rvVariants, btnNameQuantity, txtPropertyName, confirmBtn, label, txtVariantDetails, txtVariantSubTitle, txtNonEditableVariantPriceMsg, tvInfoText, title, recyclerView, rootLayout, container);
    }
}
