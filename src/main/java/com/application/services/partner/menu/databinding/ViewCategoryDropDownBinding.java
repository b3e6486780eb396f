package com.application.services.partner.menu.databinding;

import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.zomato.sushilib.atoms.buttons.SushiButton;

/**
 * View references of the view_category_drop_down layout (the category row of the item editor),
 * built by CategoryDropDownRenderer from the views it looks up.
 */
public final class ViewCategoryDropDownBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /** The editable category button. */
    public final SushiButton btnEditCategory;

    /** The read-only category title. */
    @NonNull
    public final CategoryTitleBinding incCategoryTitle;

    /** The on-hold container. */
    @NonNull
    public final EditItemContainerBinding llEditItemContainer;

    public ViewCategoryDropDownBinding(@NonNull LinearLayout rootView, SushiButton btnEditCategory,
            @NonNull CategoryTitleBinding incCategoryTitle, @NonNull EditItemContainerBinding llEditItemContainer) {
        this.rootView = rootView;
        this.btnEditCategory = btnEditCategory;
        this.incCategoryTitle = incCategoryTitle;
        this.llEditItemContainer = llEditItemContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
