package com.elsavo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Base binding of adapter_item_hp_search_header: a header text with its divider over the suggestion list.
 */
public abstract class SearchSuggestionListHeaderBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final com.elsavo.app.hpuikit.atom.HPIconTextView headerText;
    @NonNull
    public final View headerDivider;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    public SearchSuggestionListHeaderBinding(@Nullable final Object bindingComponent, @NonNull final View root
        , @NonNull final com.elsavo.app.hpuikit.atom.HPIconTextView headerText
        , @NonNull final View headerDivider
        , @NonNull final androidx.recyclerview.widget.RecyclerView recyclerView
    ) {
        // No observable fields are tracked.
        super(bindingComponent, root, 0);
        this.headerText = headerText;
        this.headerDivider = headerDivider;
        this.recyclerView = recyclerView;
    }

    /**
     * Inflates adapter_item_hp_search_header and binds it with the default binding component.
     */
    public static SearchSuggestionListHeaderBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.adapter_item_hp_search_header, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
