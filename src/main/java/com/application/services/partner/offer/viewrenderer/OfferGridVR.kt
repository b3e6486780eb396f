/*
 * Renders a multi-restaurant selector in a recycler list as a title, a bottom text, a tappable
 * selector row and a chip for each chosen restaurant. createViewHolder inflates the layout and
 * wires the selector click once per holder. bind applies styling and text each time a row is
 * bound, then renderRestaurants rebuilds the chips. Chip and toggle clicks change the item's
 * selectedRestaurants and isExpanded in place and redraw only the chip area, without notifying the
 * adapter.
 */
package com.application.services.partner.offer.viewrenderer

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.application.services.partner.R
import com.application.services.partner.promos.databinding.LayoutMultiResSelectorBinding
import com.application.services.partner.utils.AppPreferences2
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.IconData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.applyBackgroundConfig
import com.application.services.uikit.utils.applySizeConfig
import com.application.services.uikit.utils.bindTextView
import com.application.services.uikit.utils.createIconDrawable
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.setOnDebouncedClickListener
import com.zomato.sushilib.atoms.textviews.SushiTextView

class OfferGridVR(
    val listener: ItemActionListener?
) : ItemViewBinder<FormElementMultiResSelectorData, ViewBindingViewHolder<FormElementMultiResSelectorData>>(
    FormElementMultiResSelectorData::class.java
) {

    companion object {
        /**
         * Used as the id in a chip label when a restaurant's resId is null, so the label shows 0
         * there.
         */
        const val DEFAULT_FLAG = 0
    }

    override fun bind(
        item: FormElementMultiResSelectorData, holder: ViewBindingViewHolder<FormElementMultiResSelectorData>
    ) {
        // Rows whose binding is of any other type are left untouched.
        val binding = holder.binding as? LayoutMultiResSelectorBinding ?: return
        val context = binding.root.context

        binding.root.apply {
            applySizeConfig(item.layoutConfigData)
            applyBackgroundConfig(item.bgConfigData)
        }

        with(binding) {
            title.bindTextView(item.title)
            bottomText.bindTextView(item.bottomText)

            selector.apply {
                text = item.placeholder
                // The icon goes in the right-hand compound drawable slot; a null icon leaves the
                // selector without one.
                setCompoundDrawablesWithIntrinsicBounds(null,null,item.icon?.createIconDrawable(context), null)
            }

            renderRestaurants(item, binding)
        }
    }

    override fun createViewHolder(parent: ViewGroup):  ViewBindingViewHolder<FormElementMultiResSelectorData> {
        val binding = LayoutMultiResSelectorBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val holder = ViewBindingViewHolder<FormElementMultiResSelectorData>(binding)

        binding.apply {
            // The handler is set once per holder and reads holder.item and adapterPosition at
            // click time. It therefore reports whichever item the recycled holder shows at that
            // moment.
            binding.selector.setOnDebouncedClickListener {
                listener?.onItemClicked(holder.item, holder.adapterPosition)
            }
        }

        return holder
    }

    fun renderRestaurants(item: FormElementMultiResSelectorData, binding: LayoutMultiResSelectorBinding) {
        binding.selectedResToggle.apply {
            // The toggle appears only with two or more selections, since the collapsed view
            // already shows one chip.
            isVisible = item.selectedRestaurants.size > 1
            text = if (item.isExpanded) {
                AppContextHolder.mContext.resources.getString(R.string.view_less)
            } else {
                AppContextHolder.mContext.resources.getString(R.string.view_more)
            }
            // The flag is kept on the item itself, and the redraw covers only the toggle and
            // chips.
            setOnDebouncedClickListener {
                item.isExpanded = !item.isExpanded
                renderRestaurants(item, binding)
            }
        }

        binding.selectedResContainer.apply {
            // Every call adds a fresh chip per shown restaurant, so without clearing first the
            // chips would pile up on each toggle or removal.
            this.removeAllViews()
            AppPreferences2.getResId()
            val selectedRestaurants = item.selectedRestaurants
            // When collapsed, only one chip is shown: with three selections just the first
            // appears, and with none, take yields nothing.
            val selectedResCount = if (item.isExpanded) selectedRestaurants.size else 1
            selectedRestaurants.take(selectedResCount).forEachIndexed { index, restaurant ->
                SushiTextView(binding.root.context).apply {
                    setOnDebouncedClickListener {
                        // The shown chips are a prefix of the list, so index is the restaurant's
                        // real position in selectedRestaurants. searchPairs sees the removal on
                        // its next read. Removing down to one selection hides the toggle on the
                        // redraw.
                        item.selectedRestaurants.removeAt(index)
                        renderRestaurants(item, binding)
                    }
                    binding.selectedResContainer.addView(this, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                    // this@apply names the innermost apply, which is the new chip, so the label is
                    // bound to the chip.
                    this@apply.bindTextView(
                        TextData(
                            textColor = AppContextHolder.getColor(R.color.sushi_black),
                            textSize = AppContextHolder.getDimension(R.dimen.sushi_textsize_200),
                            fontWeight = 500,
                            text = StringBuilder().apply {
                                // The label is the name, then ", locality" if the locality is not
                                // blank, then the formatted res_id text in parentheses. For name
                                // A, locality B and resId 5, the label is "A, B (" plus the res_id
                                // text for 5 and ")".
                                append(restaurant.name)
                                restaurant.locality?.takeIf { it.isNotBlank() }?.let {
                                    append(", $it")
                                }
                                append(" (${AppContextHolder.getStringFormatted(R.string.res_id, (restaurant.resId ?: DEFAULT_FLAG.toLong()))})")
                            }.toString(),
                            bgConfigData = BgConfigData(
                                bckColor = AppContextHolder.getColor(R.color.sushi_blue_300),
                                strokeColor = AppContextHolder.getColor(R.color.sushi_blue_100),
                                cornerRadius = R.dimen.sushi_spacing_micro
                            ),
                            layoutConfigData = LayoutConfigData.Presets.createBasePaddings().apply {
                                marginTop = R.dimen.sushi_spacing_macro
                            },
                            startIconData = IconData(
                                parsedIconChar = AppContextHolder.getString(R.string.iconfont_cross),
                                iconSize = AppContextHolder.getDimensionPixelSize(R.dimen.sushi_textsize_400),
                                iconColor = AppContextHolder.getColor(R.color.sushi_black)
                            ),
                            drawablePadding = AppContextHolder.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                        )
                    )
                }
            }
        }

    }

}
