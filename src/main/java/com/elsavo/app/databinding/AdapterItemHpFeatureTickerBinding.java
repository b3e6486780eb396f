package com.elsavo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.application.services.partner.R;

/**
 * View binding of adapter_item_hp_feature_ticker: the list of feature tickers.
 */
public final class AdapterItemHpFeatureTickerBinding implements ViewBinding {

    @NonNull
    private final android.widget.LinearLayout rootView;

    /** tickers_rv. */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView listView;

    private AdapterItemHpFeatureTickerBinding(@NonNull android.widget.LinearLayout rootView, @NonNull androidx.recyclerview.widget.RecyclerView listView) {
        this.rootView = rootView;
        this.listView = listView;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterItemHpFeatureTickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** Inflates adapter_item_hp_feature_ticker into parent, attaching it when attachToParent. */
    @NonNull
    public static AdapterItemHpFeatureTickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.adapter_item_hp_feature_ticker, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds the views of an inflated adapter_item_hp_feature_ticker. */
    @NonNull
    public static AdapterItemHpFeatureTickerBinding bind(@NonNull View rootView) {
        androidx.recyclerview.widget.RecyclerView listView = rootView.findViewById(R.id.tickers_rv);
        return new AdapterItemHpFeatureTickerBinding((android.widget.LinearLayout) rootView, listView);
    }
}
