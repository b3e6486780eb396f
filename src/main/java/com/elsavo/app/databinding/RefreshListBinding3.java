/*
 * Stores references to a placeholder image, a result list, an error image, a refresh view and an
 * included empty-state binding, all supplied by a subclass through the constructor.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.organism.HPRefreshView;

public abstract class RefreshListBinding3 extends ViewDataBinding {

    public final HPImageView errorImage;

    public final HPImageView placeholderImage;

    public final com.elsavo.app.hpuikit.databinding.AbstractLinearTextBinding includedEmptyState;

    public final RecyclerView resultsList;

    public final HPRefreshView refreshLayout;

    /**
     * placeholderImage comes first and errorImage third. Both are HPImageView, so only their
     * positions separate them.
     */
    public RefreshListBinding3(java.lang.Object _bindingComponent,
                               android.view.View _root,
                               HPImageView placeholderImage,
                               RecyclerView resultsList,
                               HPImageView errorImage,
                               HPRefreshView refreshLayout,
                               com.elsavo.app.hpuikit.databinding.AbstractLinearTextBinding includedEmptyState) {
        // The 1 is the base class's count of observable local fields.
        super(_bindingComponent, _root, 1);
        this.placeholderImage = placeholderImage;
        this.resultsList = resultsList;
        this.errorImage = errorImage;
        this.refreshLayout = refreshLayout;
        this.includedEmptyState = includedEmptyState;
    }
}
