package com.elsavo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.application.services.partner.R;

/**
 * View binding of adapter_item_hp_filter: a filter item with its title and subtitle.
 */
public final class AdapterItemHpFilterBinding implements ViewBinding {

    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat rootView;

    /** The root view. */
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat container;

    /** tv_title. */
    @NonNull
    public final com.zomato.ui.atomiclib.atom.ZTextView titleText;

    /** tv_subtitle. */
    @NonNull
    public final com.zomato.ui.atomiclib.atom.ZTextView subtitleText;

    private AdapterItemHpFilterBinding(@NonNull androidx.appcompat.widget.LinearLayoutCompat rootView, @NonNull com.zomato.ui.atomiclib.atom.ZTextView titleText, @NonNull com.zomato.ui.atomiclib.atom.ZTextView subtitleText) {
        this.rootView = rootView;
        this.container = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public androidx.appcompat.widget.LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterItemHpFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** Inflates adapter_item_hp_filter into parent, attaching it when attachToParent. */
    @NonNull
    public static AdapterItemHpFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.adapter_item_hp_filter, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds the views of an inflated adapter_item_hp_filter. */
    @NonNull
    public static AdapterItemHpFilterBinding bind(@NonNull View rootView) {
        com.zomato.ui.atomiclib.atom.ZTextView titleText = rootView.findViewById(R.id.tv_title);
        com.zomato.ui.atomiclib.atom.ZTextView subtitleText = rootView.findViewById(R.id.tv_subtitle);
        return new AdapterItemHpFilterBinding((androidx.appcompat.widget.LinearLayoutCompat) rootView, titleText, subtitleText);
    }
}
