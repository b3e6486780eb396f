/*
 * Renders a stock row for an item with several variants: a header with a summary checkbox, plus
 * one inflated sub-row per variant that shows its name, stock state and price. Full binds and
 * payload binds both recompute the header checkbox and rebind the variant rows, and they reuse the
 * existing rows when the count matches. Tapping a sub-row flips that variant's selection,
 * refreshes the header checkbox and reports the tap to the listener. createViewHolder must run
 * before any binding, because it stores the inflater that sub-rows need.
 */
package com.application.services.partner.menu.home.ui.renderer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.application.services.partner.menu.databinding.ViewMultiVariantStockBinding
import com.application.services.partner.menu.databinding.ViewSingleVariantStockBinding
import com.application.services.partner.menu.home.ui.model.MenuItemGroup
import com.application.services.partner.menu.home.ui.model.MultiVariantRVData
import com.application.services.partner.zmfeaturemenu.R
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.setOnDebouncedClickListener
import com.application.services.partner.R as PartnerR

class MultiVariantStockRenderer(val listener: ItemActionListener) : ItemViewBinder<MultiVariantRVData, ViewBindingViewHolder<MultiVariantRVData>>(MultiVariantRVData::class.java) {
    /**
     * Set in createViewHolder from the parent's context; sub-rows can only be inflated once it is
     * set.
     */
    private var inflater: LayoutInflater? = null

    override fun onBindViewHolder(
        item: MultiVariantRVData,
        holder: ViewBindingViewHolder<MultiVariantRVData>,
    ) {
        (holder.binding as? ViewMultiVariantStockBinding)?.apply {
            cbPrimaryItem.text = item.propertyValueName
            // Display-only checkbox that shows whether every variant is selected.
            cbPrimaryItemCheckbox.apply {
                isClickable = false
                isEnabled = false
                isChecked = allVariantsSelected(item)
            }
            bindVariants(item, holder)
        }
    }

    /**
     * Compares the count of selected variants with the count of all variants: with 3 variants and
     * 2 selected, 2 != 3 gives false. An empty list gives 0 == 0 and a null list gives null ==
     * null, so both return true.
     */
    private fun allVariantsSelected(item: MultiVariantRVData): Boolean {
        return item.associatedPropertyValueData?.filter { it.isSelected == true }?.size == item.associatedPropertyValueData?.size
    }

    override fun bindWithPayloads(
        item: MultiVariantRVData,
        holder: ViewBindingViewHolder<MultiVariantRVData>,
        payloads: List<Any>,
    ) {
        // After the base handling, only the header checkbox and the variant rows are refreshed;
        // the header text keeps its last bound value.
        super.bindWithPayloads(item, holder, payloads)
        (holder.binding as? ViewMultiVariantStockBinding)?.apply {
            cbPrimaryItemCheckbox.isChecked = allVariantsSelected(item)
        }
        bindVariants(item, holder)
    }

    override fun createViewHolder(parent: ViewGroup): ViewBindingViewHolder<MultiVariantRVData> {
        val multiVariantStockBinding = ViewMultiVariantStockBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        inflater = LayoutInflater.from(parent.context)
        val holder = ViewBindingViewHolder<MultiVariantRVData>(multiVariantStockBinding)
        multiVariantStockBinding.llHeader.setOnDebouncedClickListener(
            HeaderClickListener(holder, this, multiVariantStockBinding)
        )
        return holder
    }

    // Inflates one row per variant when the row count does not match, otherwise rebinds the
    // existing rows in place.
    private fun bindVariants(
        item: MultiVariantRVData,
        holder: ViewBindingViewHolder<MultiVariantRVData>,
    ) {
        (holder.binding as? ViewMultiVariantStockBinding)?.apply {
            // Rows are inflated again when their count does not match the variant list; a
            // recycled holder with the same count reuses its rows by index.
            if (this.llAssociatedItemContainer.childCount != (item.associatedPropertyValueData?.size ?: 0)) {
                // Example: a recycled holder with 2 rows that is bound to 3 variants drops both
                // rows and inflates 3 new ones.
                this.llAssociatedItemContainer.removeAllViews()
                // Each row is inflated without a parent and gets default layout params when it is
                // added to the container.
                item.associatedPropertyValueData?.forEach { property ->
                    val variantView = inflater?.inflate(R.layout.view_single_variant_stock, null)
                    bindVariantView(variantView, property, item, holder)
                    this.llAssociatedItemContainer.addView(variantView)
                }
            } else {
                // The counts match here, so child i is rebound to variant i.
                item.associatedPropertyValueData?.forEachIndexed { index, property ->
                    val view = llAssociatedItemContainer.getChildAt(index)
                    bindVariantView(view, property, item, holder)
                }
            }
        }
    }


    private fun bindVariantView(
        variantView: View?,
        property: MenuItemGroup,
        item: MultiVariantRVData,
        holder: ViewBindingViewHolder<MultiVariantRVData>,
    ) {
        // Clears any listener left from an earlier binding of this reused row before the new one
        // is attached below.
        variantView?.setOnClickListener(null)
        if (variantView != null) {
            // Binds over the existing row view instead of inflating a new one, so the same code
            // serves new rows and reused rows.
            val variantBinding = ViewSingleVariantStockBinding.bind(variantView)
            variantBinding.apply {
                checkBox.apply {
                    isClickable = false
                    isEnabled = false
                    isChecked = property.isSelected == true
                }
                nameText.text = property.variantName

                // A null inStock takes the out-of-stock branch: red text with the variant's
                // autoTurnOnText.
                if (property.inStock == true) {
                    stockText.setTextColor(AppContextHolder.mContext.resources.getColor(PartnerR.color.sushi_green_600, AppContextHolder.mContext.theme))
                    stockText.text = AppContextHolder.mContext.resources.getString(PartnerR.string.in_stock_text)
                } else {
                    stockText.setTextColor(AppContextHolder.mContext.resources.getColor(PartnerR.color.sushi_red_500, AppContextHolder.mContext.theme))
                    stockText.text = property.autoTurnOnText
                }

                // Shows the displayPrice of the first price; a null or empty price list, or a null
                // displayPrice, shows "-".
                costText.text = property.prices?.getOrNull(0)?.displayPrice ?: "-"
                // The tap inverts the variant's selection based on the checkbox's current state
                // and updates the header checkbox; the row's own checkbox changes only when
                // bindVariantView runs again.
                variantView.setOnDebouncedClickListener { _ ->
                    property.isSelected = checkBox.isChecked.not()
                    (holder.binding as? ViewMultiVariantStockBinding)?.cbPrimaryItemCheckbox?.isChecked =
                        allVariantsSelected(item)
                    // Reports the whole multi-variant item, not the tapped variant, at the
                    // holder's current adapter position.
                    listener.onItemClicked(item, holder.adapterPosition)
                }
                // Hides the separator for the row that matches the last variant; the match uses
                // ==, so any entry equal to the last one also hides its separator.
                separator.visibility =
                    if (property == item.associatedPropertyValueData?.last()) View.GONE else View.VISIBLE
            }
        }
    }
}
