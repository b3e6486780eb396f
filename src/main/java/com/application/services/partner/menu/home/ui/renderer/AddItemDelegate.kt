/*
 * Draws the row that offers "add item" and "add sub-category" buttons in a RecyclerView.
 * createViewHolder inflates the row once per holder, sets both labels and attaches both click
 * listeners. onBindViewHolder only recolours the two buttons from the bound AddItemRVData. The
 * click listeners are built once with the holder and this delegate, not rebuilt on each bind.
 */
package com.application.services.partner.menu.home.ui.renderer

import android.view.LayoutInflater
import android.view.ViewGroup
import com.application.services.partner.R
import com.application.services.partner.menu.databinding.AddItemRowBinding
import com.application.services.partner.menu.home.ui.HomeActionListener
import com.application.services.partner.menu.home.ui.model.AddItemRVData
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.setDebouncedClick
import com.application.services.partner.zmfeaturemenu.R as MenuR

/**
 * listener is nullable, so callers may build the row without anyone receiving its actions.
 */
class AddItemDelegate(
    val listener: HomeActionListener?,
) : ItemViewBinder<AddItemRVData, ViewBindingViewHolder<AddItemRVData>>(
    AddItemRVData::class.java
) {
    override fun onBindViewHolder(
        item: AddItemRVData,
        holder: ViewBindingViewHolder<AddItemRVData>,
    ) {
        // If the holder's binding is not an AddItemRowBinding, the bind quietly does nothing.
        val binding = holder.binding as? AddItemRowBinding ?: return
        // Both buttons share one rule: blue when isAddItemAllowed is true, tertiary grey when it
        // is false; the colour is resolved against the app theme.
        binding.btnAddItem.setButtonColor(AppContextHolder.appContext.resources.getColor(
            if (item.isAddItemAllowed) R.color.sushi_blue_500 else R.color.colorTertiary,
            AppContextHolder.appContext.theme
        ))
        binding.btnAddSubCategoryItem.setButtonColor(AppContextHolder.appContext.resources.getColor(
            if (item.isAddItemAllowed) R.color.sushi_blue_500 else R.color.colorTertiary,
            AppContextHolder.appContext.theme
        ))
    }

    /**
     * The layout is inflated with attachToRoot false, because the RecyclerView attaches the view
     * itself.
     */
    override fun createViewHolder(parent: ViewGroup): ViewBindingViewHolder<AddItemRVData> {
        return AddItemRowBinding.bind(
            LayoutInflater.from(parent.context)
                .inflate(
                    MenuR.layout.view_subcategory_add_item, parent, false
                )
        ).let {
            ViewBindingViewHolder<AddItemRVData>(it).apply {
                // The label is the localized string with a "+ " prefix, e.g. "+ " followed by the
                // add_item text.
                it.btnAddItem.text = "+ %s".format(
                    AppContextHolder.appContext.resources.getString(
                        MenuR.string.add_item
                    )
                )
                // The listener gets the holder and this delegate, so one listener serves whatever
                // item the holder later binds.
                it.btnAddItem.setDebouncedClick(
                    ItemSelectClickListener(
                        this,
                        this@AddItemDelegate
                    )
                )
                it.btnAddSubCategoryItem.text = "+ %s".format(
                    AppContextHolder.appContext.resources.getString(
                        MenuR.string.add_sub_category
                    )
                )

                it.btnAddSubCategoryItem.setDebouncedClick(
                    AddSubCategoryClickListener(
                        this,
                        this@AddItemDelegate
                    )
                )
            }
        }
    }
}
