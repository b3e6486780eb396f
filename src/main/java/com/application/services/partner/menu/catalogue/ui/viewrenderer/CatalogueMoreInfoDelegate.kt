/*
 * Renders the "more info" row, which holds prep time, serving info and portion size controls, by
 * binding a MoreInfoItem into an inflated MoreInfoBinding. createViewHolder inflates the layout
 * and records the buttons' layout labels once. It also wires click handlers that read the holder's
 * current item and position when tapped. bind enables the controls from the item's editable flag
 * and fills in the labels, falling back to the recorded defaults. Each bind attaches a new
 * PortionSizeTextWatcher to the portion input and keeps it in the view tag, so the next bind can
 * detach it.
 */
package com.application.services.partner.menu.catalogue.ui.viewrenderer

import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.application.services.partner.R
import com.application.services.partner.menu.databinding.MoreInfoBinding
import com.application.services.partner.menu.home.ui.HomeAction
import com.application.services.partner.menu.home.ui.HomeActionListener
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.setOnDebouncedClickListener

class CatalogueMoreInfoDelegate(
    val presenter: HomeActionListener?
) : ItemViewBinder<MoreInfoItem, ViewBindingViewHolder<MoreInfoItem>>(MoreInfoItem::class.java) {

    private val paddingDefault = AppContextHolder.mContext.resources
        .getDimensionPixelSize(R.dimen.spacing_normal_mini)

    private val colorTertiary = AppContextHolder.mContext.resources
        .getColor(R.color.colorTertiary, AppContextHolder.mContext.theme)

    /**
     * These three defaults are shared by every row this delegate creates. createViewHolder fills
     * them from the first inflated layout, and they stay null until it does.
     */
    private var defaultPrepTimeText: CharSequence? = null

    private var defaultServingInfoText: CharSequence? = null

    private var defaultPortionSizeText: CharSequence? = null

    override fun bind(item: MoreInfoItem, holder: ViewBindingViewHolder<MoreInfoItem>) {
        (holder.binding as? MoreInfoBinding)?.apply {
            val prepTimeButton = this.btnPrepTime
            // A single flag, isAllFieldsEditable, enables or disables every button and the portion
            // input together.
            prepTimeButton.isEnabled = item.isAllFieldsEditable
            val servingButton = this.btnServingInfo
            servingButton.isEnabled = item.isAllFieldsEditable
            val portionSizeSection = this.portionSizell
            val portionSizeInput = this.txtPortionSize
            portionSizeInput.isEnabled = item.isAllFieldsEditable
            val portionButton = this.btnPortionSize
            portionButton.isEnabled = item.isAllFieldsEditable

            // Null or empty text shows the layout's default label.
            prepTimeButton.text = item.selectedPrepTime?.takeIf { it.isNotEmpty() } ?: defaultPrepTimeText
            // The prep time button and its title share one visibility. GONE, rather than
            // INVISIBLE, also frees their space when edit support is off.
            val visibility = if (item.isPrepTimeEditSupported) View.VISIBLE else View.GONE
            prepTimeButton.visibility = visibility
            this.titlePrepTime.visibility = visibility
            servingButton.text = item.selectedServingInfo?.takeIf { it.isNotEmpty() } ?: defaultServingInfoText

            // The watcher is built around the item being bound, so typed portion values go to that
            // item.
            val watcher = PortionSizeTextWatcher(item, this@CatalogueMoreInfoDelegate)
            portionButton.setStrokeColorResource(R.color.color_transparent)
            portionSizeInput.apply {
                // Detaching the previous watcher before setText stops the new value from firing
                // the old watcher. That watcher belongs to a previously bound item, and recycled
                // views would otherwise build up watchers.
                removeTextChangedListener(tag as? TextWatcher)
                setText(item.selectedPortionSize?.value)
                addTextChangedListener(watcher)
                // The tag is how the next bind of this recycled view finds the watcher to remove.
                tag = watcher
            }

            // A portion size whose displayString is "" or null shows the layout's own label, the
            // same as having no portion size.
            portionButton.text = item.selectedPortionSize?.displayString?.takeIf { it.isNotEmpty() } ?: defaultPortionSizeText
        }
    }

    override fun createViewHolder(parent: ViewGroup): ViewBindingViewHolder<MoreInfoItem> {
        val binding = MoreInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val holder = ViewBindingViewHolder<MoreInfoItem>(binding)
        // The null checks mean only the first inflation's texts are kept, and later holders reuse
        // them.
        if (defaultPrepTimeText == null) defaultPrepTimeText = binding.btnPrepTime.text
        if (defaultServingInfoText == null) defaultServingInfoText = binding.btnServingInfo.text
        if (defaultPortionSizeText == null) defaultPortionSizeText = binding.btnPortionSize.text

        // The listeners get the holder rather than an item, so they act on whatever item the
        // holder has when it is clicked.
        binding.btnServingInfo.setOnDebouncedClickListener(ServingInfoClickListener(this, holder))

        binding.btnPrepTime.setOnDebouncedClickListener(PrepTimeClickHandler(this, holder))

        binding.portionSizell.apply {
            // On click, the presenter receives the current portion slug, the fixed meta type
            // "menu_portion_size_slug" and the holder's adapterPosition at click time.
            // RecyclerView reports NO_POSITION (-1) for a holder that is no longer bound.
            binding.btnPortionSize.setOnDebouncedClickListener {
                presenter?.dispatch(
                    HomeAction.MetaInfo(
                        CatalogueMetaInfoItem(
                            selectedText = holder.item?.selectedPortionSize?.typeSlug,
                            selectedMenuMetaType = "menu_portion_size_slug",
                            pos = holder.adapterPosition
                        )
                    )
                )
            }
        }
        return holder

    }
}
