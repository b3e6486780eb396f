package com.application.services.partner.menu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * View references of the item_view_menu_item_desc layout; a view whose id the inflated layout lacks stays null.
 */
public final class ItemViewMenuItemDescBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    public final ImageView ivItemImage;

    public final ProgressBar ivPbLoader;

    public final SushiTextView tvItemType;

    public final SushiTextView tvItemName;

    public final SushiTextView tvItemPrice;

    public final SushiTextView tvItemDesc;

    public ItemViewMenuItemDescBinding(@NonNull FrameLayout rootView, ImageView ivItemImage, ProgressBar ivPbLoader, SushiTextView tvItemType, SushiTextView tvItemName, SushiTextView tvItemPrice, SushiTextView tvItemDesc) {
        this.rootView = rootView;
        this.ivItemImage = ivItemImage;
        this.ivPbLoader = ivPbLoader;
        this.tvItemType = tvItemType;
        this.tvItemName = tvItemName;
        this.tvItemPrice = tvItemPrice;
        this.tvItemDesc = tvItemDesc;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemViewMenuItemDescBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemViewMenuItemDescBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_view_menu_item_desc, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemViewMenuItemDescBinding bind(@NonNull View rootView) {
        ImageView ivItemImage = rootView.findViewById(R.id.ivItemImage);
        ProgressBar ivPbLoader = rootView.findViewById(R.id.ivPbLoader);
        SushiTextView tvItemType = rootView.findViewById(R.id.tvItemType);
        SushiTextView tvItemName = rootView.findViewById(R.id.tvItemName);
        SushiTextView tvItemPrice = rootView.findViewById(R.id.tvItemPrice);
        SushiTextView tvItemDesc = rootView.findViewById(R.id.tvItemDesc);
        return new ItemViewMenuItemDescBinding((FrameLayout) rootView, ivItemImage, ivPbLoader, tvItemType, tvItemName, tvItemPrice, tvItemDesc);
    }
}
