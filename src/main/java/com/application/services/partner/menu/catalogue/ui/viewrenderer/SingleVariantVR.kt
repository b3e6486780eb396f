/*
 * Binds one variant row of a menu item: a title with the variant's position, an editable name and
 * price, a delete control and, on the last row, an add-more control. Each bind restyles those
 * controls from the MenuItemGroup and rewrites the name and price text. It also replaces the row's
 * VariantNameWatcher and PriceWatcher with new ones bound to this item. The delete and add-more
 * click handlers are attached once per holder at creation, and they and the watchers all receive
 * this renderer.
 */
package com.application.services.partner.menu.catalogue.ui.viewrenderer

import com.application.services.partner.menu.home.network.response.VariantModifyErrorMessage
import android.widget.TextView
import android.graphics.Typeface
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import com.application.services.partner.menu.catalogue.ui.fragment.MenuListCallbacks
import com.application.services.partner.menu.databinding.VariantNameBinding
import com.application.services.partner.menu.home.helper.MenuSlugStore
import com.application.services.partner.menu.home.ui.model.MenuItemGroup
import com.application.services.partner.zmfeaturemenu.R
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.setDebouncedClick

class SingleVariantVR(
    val variantModificationListener: MenuListCallbacks? = null
) : ItemViewBinder<MenuItemGroup, ViewBindingViewHolder<MenuItemGroup>>(MenuItemGroup::class.java) {
    /** Provides the menu helper lazily. */
    val helperLazy = lazy { MenuSlugStore }

    /** The listener the variant rows report to ([variantModificationListener]). */
    val variantListener: MenuListCallbacks?
        get() = variantModificationListener

    /** The server's variant messages (price and name errors) as last cached. */
    val helper: Lazy<VariantModifyErrorMessage?>
        get() = lazyOf(MenuSlugStore.cachedResponse)

    override fun onBindViewHolder(item: MenuItemGroup, holder: ViewBindingViewHolder<MenuItemGroup>) {
        val binding = holder.binding
        if (binding is VariantNameBinding) {
            val item = item as MenuItemGroup
            binding.apply {
                // A missing index shows as 0; index 2, for example, renders the variant_count
                // string formatted with "2".
                val count = item.variantCount ?: 0
                // Rows without a currency symbol fall back to "₹".
                val currencySymbol: String = item.currencySymbol ?: "₹"
                title.text = AppContextHolder.getStringFormatted(R.string.variant_count, count.toString())

                // The error text is hidden on every bind, so a reused holder does not keep an
                // error shown for its earlier item.
                errorTxt.visibility = View.GONE
                txtAddMore.apply {
                    visibility =
                        if (item.showAddMore) View.VISIBLE else View.GONE
                    isEnabled = item.isAddMoreEnabled
                    setTextColor(if (isEnabled) AppContextHolder.getColor(com.application.services.partner.R.color.sushi_blue_500) else AppContextHolder.getColor(
                        com.application.services.partner.R.color.textColorDisabled))
                }
                // Delete is enabled and red only when removalBlockReason is non-empty; otherwise
                // it is disabled and grey.
                delVariant.apply {
                    isEnabled =
                        item.removalBlockReason.isNullOrEmpty().not()
                    setTextColor(
                        if (item.removalBlockReason != null && item.removalBlockReason!!.isNotEmpty()) AppContextHolder.getColor(com.application.services.partner.R.color.sushi_red_500) else AppContextHolder.getColor(
                            com.application.services.partner.R.color.textColorDisabled
                        )
                    )
                }

                // Only the first price entry is shown. A null list, an empty list or a null price
                // leaves price null, and the price box is then emptied.
                val price = item.prices?.firstOrNull()?.price
                // Both text boxes get okra_medium, loaded from the row's own context.
                val font: Typeface? = ResourcesCompat.getFont(holder.itemView.context, com.application.services.partner.R.font.okra_medium)
                txtPrice.apply{
                    typeface = font
                    isEnabled = item.isPriceEditable
                    setTextColor(if (isEnabled) AppContextHolder.getColor(com.application.services.partner.R.color.textColorPrimary) else  AppContextHolder.getColor(com.application.services.partner.R.color.textColorDisabled))
                }
                val font1: Typeface? = ResourcesCompat.getFont(holder.itemView.context, com.application.services.partner.R.font.okra_medium)
                ( txtVariant).apply {
                    typeface = font1
                }


                binding.apply {
                   // The watchers are created on each bind with this item, so edits are tied to
                   // the item now shown. The price watcher also gets the unformatted price and the
                   // currency symbol.
                   val nameWatcher = VariantNameWatcher(this@SingleVariantVR, item, binding)
                    val priceWatcher = PriceWatcher(this@SingleVariantVR, price, binding, item, currencySymbol)
                    // Detach the watchers from a previous bind before setting the text.
                    binding.txtVariant.removeTextChangedListener(txtVariant.tag as? TextWatcher)
                    binding.txtPrice.removeTextChangedListener(txtPrice.tag as? TextWatcher)
                    binding.txtVariant.setText(item.removalBlockReason?.takeIf { it.isNotBlank() }.orEmpty())
                    // Currency "₹" with price "250", for example, gives "₹250". The watchers are
                    // added only after these writes, so the bind's own text is not reported to
                    // them.
                    if (!price.isNullOrBlank()) binding.txtPrice.setText(String.format("%s%s", currencySymbol, price)) else {
                        binding.txtPrice.setText("")
                    }
                    binding.txtVariant.addTextChangedListener(nameWatcher)
                    // The tag keeps each watcher so the next bind can detach it.
                    binding.txtVariant.tag = nameWatcher;
                    binding.txtPrice.addTextChangedListener(priceWatcher)
                    binding.txtPrice.tag = priceWatcher;
                }

            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): ViewBindingViewHolder<MenuItemGroup> {
        val binding = VariantNameBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val holder = ViewBindingViewHolder<MenuItemGroup>(binding).apply {
            // These are set once per holder, so SingleVariantClick and AddMoreClick get the
            // holder, not an item.
            binding.delVariant.setDebouncedClick(SingleVariantClick(this@SingleVariantVR, this@apply))
            binding.txtAddMore.setDebouncedClick(AddMoreClick(this@SingleVariantVR, this@apply))
        }
        return holder
    }
}

// The variant row's names for what the variant holds: its position, whether it is the last row (which
// offers "add more"), its name and whether its price may be edited.
private val MenuItemGroup.variantCount: Int?
    get() = index

private val MenuItemGroup.showAddMore: Boolean
    get() = isLastItem

private val MenuItemGroup.isAddMoreEnabled: Boolean
    get() = shouldEnableAddMoreVariant

/**
 * removalBlockReason returns variantName, so the same value fills the name box and decides whether
 * delete is enabled.
 */
private val MenuItemGroup.removalBlockReason: String?
    get() = variantName

private val MenuItemGroup.isPriceEditable: Boolean
    get() = shouldEnablePriceEditing

/** The text colour of a row view that is a text view. */
private fun View.setTextColor(color: Int) {
    (this as? TextView)?.setTextColor(color)
}

