/*
 * Renders growth card list items, each a card with a title, subtitle, image, button and a
 * horizontal footer carousel of posters. createViewHolder inflates the card layout, adds debounced
 * click handlers to the card and its button, and sets up the footer with a horizontal layout
 * manager, a paging snap helper and the shared scroll listener. bind then fills that holder from
 * the item's main body and posters. The scroll listener treats half the footer's item count as one
 * copy of the list and jumps back into the first copy, so the carousel seems to loop without end.
 */
package com.application.services.partner.base.viewrenderers.growthcard

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.application.services.partner.promos.databinding.GrowthCardBinding
import com.application.services.partner.utils.ListUtils2
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.ColorUtils
import com.application.services.uikit.utils.applyLayoutMargins
import com.application.services.uikit.utils.loadRoundedImage
import com.application.services.uikit.utils.setDebouncedClick
import com.application.services.uikit.utils.setTextOrHide
import com.application.services.uikit.utils.recyclerview.adapter.list.CircularListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener

class GrowthCardViewRenderer(val listHelper: ItemActionListener?) :
    ItemViewBinder<ListItem, RecyclerView.ViewHolder>(GrowthCardData::class.java) {

    override fun bind(item: ListItem, holder: RecyclerView.ViewHolder) {
        // Both casts throw if the renderer receives another item type or a holder not built by
        // createViewHolder.
        val itemData = item as GrowthCardData
        val viewBindingHolder = holder as ViewBindingViewHolder<GrowthCardData>
        val binding = viewBindingHolder.binding
        // Any other binding type skips the whole bind, leaving the view untouched.
        if (binding is GrowthCardBinding) {
            viewBindingHolder.bind(itemData)
            binding.root.applyLayoutMargins(itemData.layoutConfig)

            with(binding) {
                growthCardTitle.setTextOrHide(itemData.mainBody?.title)
                growthCardSubtitle.setTextOrHide(itemData.mainBody?.subtitle)
                growthCardImage.loadRoundedImage(ListUtils2.nonNullString(itemData.mainBody?.imageUrl))
                growthCardButton.run {
                    setTextOrHide(itemData.mainBody?.button?.text)
                    // Transparent is the default passed to parseColorOrDefault, used when the
                    // button has no color or it cannot be parsed.
                    val colorTransparent = AppContextHolder.getColor(R.color.color_transparent)
                    setButtonColor(
                        ColorUtils.parseColorOrDefault(
                            colorTransparent,
                            itemData.mainBody?.button?.color
                        )
                    )
                }

                (growthCardFooterRv.adapter as? CircularListAdapter)?.let {
                    // The poster list is replaced as a whole on every bind, so a recycled holder
                    // never shows the previous card's posters; null posters leave the carousel
                    // empty.
                    it.items.clear()
                    it.items.addAll(itemData.posters.orEmpty())
                    it.notifyDataSetChanged()
                }

                // Without a gradient this is null, and assigning it clears any background left
                // from a recycled card.
                val gradientDrawable = itemData.mainBody?.bgGradient?.createDrawable(
                    AppContextHolder.getColor(R.color.colorPrimary),
                    null
                )
                growthCardContainer.background = gradientDrawable

                // Text is white over a gradient and uses the theme text colors on the plain
                // background.
                val primaryTextColor = when (itemData.mainBody?.bgGradient) {
                    null -> AppContextHolder.getColor(R.color.textColorPrimary)
                    else -> AppContextHolder.getColor(R.color.sushi_white)
                }
                growthCardTitle.setTextColor(primaryTextColor)

                val tintColor = when (itemData.mainBody?.bgGradient) {
                    null -> AppContextHolder.getColor(R.color.textColorSecondaryVariant)
                    else -> AppContextHolder.getColor(R.color.sushi_white)
                }
                growthCardSubtitle.setTextColor(tintColor)
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val viewHolder = ViewBindingViewHolder<GrowthCardData>(
            GrowthCardBinding.bind(
                LayoutInflater.from(parent.context).inflate(
                    com.application.services.partner.zmfeaturepromos.R.layout.layout_growth_card,
                    parent,
                    false
                )
            )
        )

        // A tap on the card itself and a tap on its button both report the card at its current
        // position.
        viewHolder.itemView.setDebouncedClick(ClickHandlerPrimary(this, viewHolder))
        (viewHolder.binding as GrowthCardBinding).growthCardButton.setDebouncedClick(
            ClickHandlerSecondary(this, viewHolder)
        )

        (viewHolder.binding as GrowthCardBinding).growthCardFooterRv.apply {
            layoutManager = LinearLayoutManager(
                parent.context,
                RecyclerView.HORIZONTAL,
                false
            )
            adapter = CircularListAdapter()
            // attachToRecyclerView throws IllegalStateException if a fling listener is already
            // set, so any existing one is cleared first.
            onFlingListener = null
            val snapHelper = PagerSnapHelper()
            snapHelper.attachToRecyclerView(this)
            // One listener instance serves every footer; it reads all its state from the
            // recyclerView argument.
            addOnScrollListener(scrollListener)
            scheduleNextScroll()
        }

        return viewHolder
    }

    /**
     * Keeps the carousel's visible position inside the first copy of the list after each scroll.
     */
    val scrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
            // With zero or one item there is nothing to loop.
            if (linearLayoutManager.itemCount <= 1) return

            // Example with six items: totalListSize is 3. Position 4 gives 4 % 3 = 1 and jumps to
            // 1; position 5 is past 3 with 5 % 3 = 2 and jumps to 2. Position 3 gives 0 and is
            // left alone.
            val totalListSize = linearLayoutManager.itemCount / 2
            // When no item is visible this is RecyclerView.NO_POSITION (-1), and -1 %
            // totalListSize stays -1, so no branch below scrolls.
            val currentPosition = linearLayoutManager.findFirstVisibleItemPosition()

            when {
                // Position 1 reached again in a later copy of the list
                currentPosition != 1 && currentPosition % totalListSize == 1 -> {
                    linearLayoutManager.scrollToPosition(1)
                }
                // Past the first copy, jump back to the matching position
                currentPosition != 1 && currentPosition > totalListSize && currentPosition % totalListSize > 1 -> {
                    linearLayoutManager.scrollToPosition(
                        currentPosition % totalListSize
                    )
                }
                // Position 0 moves on to position 1
                currentPosition == 0 -> {
                    // Position 0 is moved on to 1, so the first item at rest is position 1.
                    linearLayoutManager.scrollToPosition(1)
                }
                else -> {
                    // Do nothing
                }
            }
        }
    }
}
