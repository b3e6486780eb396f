/*
 * Renders one menu item row in a RecyclerView. createViewHolder inflates the layout,
 * onBindViewHolder fills the whole row from a MenuItemRVData, and bindWithPayloads refreshes only
 * the stock, recommended or info part when Int payloads arrive. Small listener classes turn taps
 * on the row, the details text, the recommended controls and each info message into actions for
 * the HomeActionListener passed in. Holders are recycled, so each full bind clears views it added
 * before and resets visibility and click handlers. The holder's stockObserver also follows the
 * item's progressEvent through the view's lifecycle owner.
 */
package com.application.services.partner.menu.home.ui.renderer

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.application.services.partner.menu.catalogue.ui.customview.FoodTypeView
import com.application.services.partner.menu.databinding.ItemDetailsBinding
import com.application.services.partner.menu.home.ui.HomeActionListener
import com.application.services.partner.menu.home.ui.model.MenuItemRVData
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.setTextOrHide
import com.application.services.uikit.utils.setDebouncedClick
import com.application.services.uikit.utils.setRoundedOutline
import com.application.services.uikit.utils.applyBackgroundConfig
import com.application.services.uikit.utils.setTextWithReadMore
import com.zomato.sushilib.atoms.textviews.SushiTextView
import com.application.services.partner.zmfeaturemenu.R as MenuR

class MenuItemDelegate(
    private val listener: HomeActionListener,
) :
    ItemViewBinder<MenuItemRVData, MenuItemViewHolder>(MenuItemRVData::class.java) {


    /**
     * Payload codes read by bindWithPayloads: 0 rebinds stock, 2 rebinds recommended, and any
     * other Int rebinds info.
     */
    companion object {
        // Payload types
        private const val PAYLOAD_STOCK = 0
        private const val PAYLOAD_IS_RECOMMENDED = 2
    }


    override fun createViewHolder(parent: ViewGroup): MenuItemViewHolder {
        val binding = ItemDetailsBinding.bind(
            LayoutInflater.from(parent.context)
                .inflate(
                    MenuR.layout.view_menu_item_detail_row,
                    parent, false
                )
        )
        return MenuItemViewHolder(binding,listener = listener).apply {
            // The image area gets rounded corners once per holder, since the outline does not
            // depend on the bound item.
            binding.imageHoldeCommentLayout.setRoundedOutline(
                AppContextHolder.appContext.resources.getDimension(
                    R.dimen.sushi_spacing_macro
                )
            )
        }
    }


    override fun onBindViewHolder(data: MenuItemRVData, holder: MenuItemViewHolder) {

        // Runs before the lines below that read holder.menuItem and pass the holder to click
        // listeners.
        holder.bindItem(data)
        holder.itemBinding.itemLoader.isVisible = data.isVisible
        holder.itemBinding.menuActionsBinding.root.isVisible = data.isLoaded
        holder.itemBinding.tvProductName.text = data.shortName
        // A null isHalal counts as false and hides the label.
        holder.itemBinding.tvCustomisable.isVisible = data.isHalal == true
        holder.itemBinding.tvProductPrice.text = data.barcode
        holder.itemBinding.tvProductPriceModerationInfo.apply {
            // The colours below are red when moderationStatus is exactly "STATUS_ON_HOLD". Any
            // other status, null included, gets orange.
            setTextOrHide(data.imageUrl)
            setTextColor(
                AppContextHolder.getColor(
                    if (data.moderationStatus == "STATUS_ON_HOLD") R.color.sushi_red_500 else R.color.sushi_orange_500
                )
            )
            applyBackgroundConfig(
                backgroundColor = AppContextHolder.getColor(
                    if (data.moderationStatus == "STATUS_ON_HOLD") R.color.sushi_red_100 else R.color.sushi_orange_100
                ),
                cornerRadiusResId = R.dimen.sushi_spacing_macro,
                strokeColor = AppContextHolder.getColor(
                    if (data.moderationStatus == "STATUS_ON_HOLD") R.color.sushi_red_500 else R.color.sushi_orange_500
                ),
                strokeWidthResId = R.dimen.sushi_spacing_pico
            )
        }


        holder.itemBinding.tvProductDesc.apply {
            // A null or empty summary hides the view and skips setting text. The hidden view may
            // keep text from an earlier item.
            isVisible = data.summary?.isNotEmpty() == true
            if (data.summary?.isNotEmpty() == true)
                setTextWithReadMore(data.summary, holder.readMoreConfig)
        }

        // The same section binders run here and in bindWithPayloads, so a full bind and a partial
        // refresh give the same result.
        holder.bindStock(data)
        holder.bindRecommended(data)

        // Null entries are dropped, and a list left empty becomes null, which hides the flipper.
        // For example, [null, m] becomes [m], while [null] becomes null.
        val messages = data.descriptions?.asSequence()?.filterNotNull()?.toList()
            ?.takeIf { it.isNotEmpty() }

        with(holder.itemBinding.itemInfoMsgFlipper) {
            if (messages != null) {
                // Clears message views left from the item this recycled holder showed before.
                removeAllViews()

                messages.forEach { message ->
                    SushiTextView(holder.itemBinding.root.context).apply {
                        layoutParams = RecyclerView.LayoutParams(
                            RecyclerView.LayoutParams.MATCH_PARENT,
                            RecyclerView.LayoutParams.WRAP_CONTENT,
                        )
                        setTextOrHide(message)
                        // Each message view gets its own listener, so a tap reports that message.
                        setDebouncedClick(TagClickListener(holder, message))
                    }.also { addView(it) }
                }

                inAnimation = holder.slideInAnimation
                outAnimation = holder.slideOutAnimation
                // Flips every 3 seconds only when there are two or more messages. With one message
                // the interval is Int.MAX_VALUE, so it stays put.
                flipInterval = if (childCount > 1) 3_000 else Int.MAX_VALUE
                isAutoStart = true
                isVisible = true
            } else {
                isVisible = false
            }
        }
        (if (data.titles.isNullOrEmpty()) null else data.titles)?.let { items ->
            holder.itemBinding.topTagsLL.apply {
                // Drops tag views left from a previous item before adding this item's titles. Null
                // or empty titles hide the row instead.
                removeAllViews()
                items.forEach { title ->
                    SushiTextView(holder.itemBinding.root.context).apply {
                        layoutParams = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        )
                        setTextOrHide(title)
                        // Inside apply, `this` is the new text view. addView resolves to the
                        // enclosing tag LinearLayout, which appends that view.
                        addView(this)
                    }
                }
                isVisible = true
            }

        } ?: run {
            holder.itemBinding.topTagsLL.isVisible = false
        }
        holder.bindInfo(data)

        holder.itemBinding.menuActionsBinding.viewItemText.setDebouncedClick(
            ItemDetailClickListener(
                holder
            )
        )

        holder.itemBinding.tvPickRes.setTextColor(
            if (data.foodType == FoodTypeView.FoodType.VEG.type) {
                AppContextHolder.appContext.resources.getColor(
                    R.color.sushi_green_500,
                    AppContextHolder.appContext.theme
                )
            } else if (data.foodType == FoodTypeView.FoodType.EGG.type) {
                AppContextHolder.appContext.resources.getColor(
                    R.color.sushi_yellow_400,
                    AppContextHolder.appContext.theme
                )
            } else {
                AppContextHolder.appContext.resources.getColor(
                    R.color.sushi_red_400,
                    AppContextHolder.appContext.theme
                )
            }
        )

        val isRecommended = data.isRecommended == true
        holder.itemBinding.menuActionsBinding.apply {
            // Real handlers are set only for recommended items. Otherwise empty handlers replace
            // any left from a previous bind, so taps on a non-recommended row do nothing.
            if (isRecommended) {
                recommendedIcon.setDebouncedClick(ItemActionClickListener(holder))
                recommendedText.setDebouncedClick(ItemActionClickListenerAlt(holder))
            } else {
                recommendedIcon.setDebouncedClick(EmptyDebouncedClickListener)
                recommendedText.setDebouncedClick(EmptyDebouncedClickHandler)
            }
        }

        holder.itemView.setDebouncedClick(MenuItemClickListener(holder))
        val stockObserver = holder.stockObserver
        // Without a lifecycle owner (e.g. the view is not yet attached to one) nothing is
        // observed, and only the direct call below updates the row.
        holder.itemBinding.root.findViewTreeLifecycleOwner()?.let { lifecycleOwner ->
            holder.menuItem?.progressEvent?.observe(lifecycleOwner, stockObserver)
        }


        // Pushes the current value at once, so the row shows the right state without waiting for
        // the next change, even when no observation was set up.
        stockObserver.onChanged(holder.menuItem?.progressEvent?.value)

    }

    override fun bindWithPayloads(
        data: MenuItemRVData,
        holder: MenuItemViewHolder,
        payloads: List<Any>,
    ) {
        // The base handling runs first. The loop then applies the partial updates for each
        // payload.
        super.bindWithPayloads(data, holder, payloads)
        payloads.forEach {
            // Non-Int payloads are skipped. Each Int triggers one rebind, so a list such as [0, 0,
            // 5] rebinds stock twice and info once.
            if (it is Int) {
                when (it) {
                    PAYLOAD_STOCK -> {
                        holder.bindStock(data)
                    }
                    PAYLOAD_IS_RECOMMENDED -> {
                        holder.bindRecommended(data)
                    }
                    else -> {
                        holder.bindInfo(data)
                    }
                }
            }
        }

    }

}
