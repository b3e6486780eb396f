/*
 * Draws a selectable ad card in a RecyclerView. createViewHolder inflates the card once, gives it
 * a nested vertical list with a TitleVR renderer, forwards touches from that list and sets a
 * debounced click on the card. bind fills the image, texts, corner radius, elevation and size
 * config. bindWithPayloads repaints only the selection look when a CheckedChange event names this
 * item. Both paths share applySelectionState, which reads colours and icon strings through
 * AppContextHolder.
 */
package com.application.services.partner.ads.viewrenderers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.R
import com.application.services.partner.promos.databinding.AdsCardSelectionBinding
import com.application.services.partner.utils.nullToEmpty
import com.application.services.uikit.snippet.TitleVR
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.applySizeConfig
import com.application.services.uikit.utils.loadRoundedImage
import com.application.services.uikit.utils.recyclerview.adapter.list.ListItemAdapter
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.setDebouncedClick
import com.application.services.uikit.utils.setTextOrHide

class AdsCardSelectionVR(
    val listHelper: ItemActionListener,
) : ItemViewBinder<AdsCardSelectorData, ViewBindingViewHolder<*>>(AdsCardSelectorData::class.java) {

    companion object {
        /**
         * A null binding makes this do nothing. Each colour and the header icon glyph depend on
         * isSelected alone: true gives the filled tick in white, a blue_600 header and a blue_400
         * card. The info rows are then resubmitted from item.infoSection, a step that is skipped
         * when the nested adapter is not a ListItemAdapter.
         */
        private fun applySelectionState(
            binding: AdsCardSelectionBinding?,
            isSelected: Boolean,
            item: AdsCardSelectorData
        ) {
            binding ?: return

            val iconRes = if (isSelected) R.string.iconfont_tick_circle_fill else R.string.iconfont_circle_empty
            with(binding.headerIcon) {
                text = AppContextHolder.getString(iconRes)
                setTextColor(AppContextHolder.getColor(if (isSelected) R.color.sushi_white else R.color.textColorDisabled))
                // Visibility follows showSelectionIcon only, so a selected card still hides the
                // icon when that flag is false.
                visibility = if (item.showSelectionIcon) View.VISIBLE else View.GONE
            }

            binding.headerLayout.setBackgroundColor(
                AppContextHolder.getColor(if (isSelected) R.color.sushi_blue_600 else R.color.sushi_blue_100)
            )
            binding.root.setCardBackgroundColor(
                AppContextHolder.getColor(if (isSelected) R.color.sushi_blue_400 else R.color.colorPrimary)
            )
            binding.headerText.setTextColor(AppContextHolder.getColor(if (isSelected) R.color.sushi_white else R.color.sushi_black))
            binding.title.setTextColor(AppContextHolder.getColor(if (isSelected) R.color.sushi_white else R.color.textColorPrimary))

            (binding.recyclerView.adapter as? ListItemAdapter)?.submitList(item.infoSection)
        }
    }

    override fun bind(
        item: AdsCardSelectorData,
        holder: ViewBindingViewHolder<*>
    ) {
        // A holder with any other binding type is left untouched.
        val binding = holder.binding as? AdsCardSelectionBinding ?: return
        applySelectionState(binding, item.isSelected, item)
        // A null URL is passed on as an empty string.
        loadRoundedImage(binding.headerImage, nullToEmpty(item.headerImageUrl))
        binding.headerText.setTextOrHide(item.headerText)
        binding.title.setTextOrHide(item.title)
        binding.tag.setTextOrHide(item.tag)
        binding.root.run {
            // The corner radius is converted to Float for the card's radius property.
            radius = item.cornerRadius.toFloat()
            cardElevation = item.cardElevation
            applySizeConfig(this, item.configHolder.layoutConfig)
        }
    }

    override fun createViewHolder(parent: ViewGroup): ViewBindingViewHolder<*> {
        return ViewBindingViewHolder<AdsCardSelectorData>(
            AdsCardSelectionBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        ).also {
            it.binding.apply {
                if (this is AdsCardSelectionBinding) {
                    val binding = this
                    recyclerView.apply {
                        layoutManager = LinearLayoutManager(context)
                        // The nested adapter is registered with TitleVR as its only renderer.
                        adapter = ListItemAdapter(arrayListOf(TitleVR(null)))
                        // Touches on the nested list go to a listener built with the outer card's
                        // binding.
                        addOnItemTouchListener(GestureForwardingTouchListener(binding))
                    }
                    // The click action receives this renderer, and with it listHelper, along with
                    // the holder it was created for.
                    root.setDebouncedClick(AdsHistoryClickAction(this@AdsCardSelectionVR, it))
                }
            }
        }

    }

    /**
     * Only ChangeEvent payloads that match this item's itemId are handled. Any other payload, or
     * an empty list, changes nothing here.
     */
    override fun bindWithPayloads(
        item: AdsCardSelectorData,
        holder: ViewBindingViewHolder<*>,
        payloads: List<Any>
    ) {
        payloads.forEach {
            when (it) {
                is ChangeEvent -> {
                    if (it.id == item.itemId) {
                        when (it) {
                            is ChangeEvent.CheckedChange -> {
                                // The event's isChecked decides the new state instead of
                                // item.isSelected, and the rest of the card keeps its bound
                                // content.
                                applySelectionState(holder.binding as? AdsCardSelectionBinding, it.isChecked, item)
                            }
                        }
                    }
                }
            }
        }
    }

}
