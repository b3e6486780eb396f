/*
 * Renders one carousel card in a RecyclerView, in two phases. createViewHolder runs once per
 * holder: it inflates the card, sets its width from the screen width, gives both bullet views a
 * dot icon and attaches the button click listener. bindViewHolder runs for each position: it fills
 * the image and the four text views from a CarouselItemData. The click listener gets this renderer
 * and the holder rather than any item, so the one listener serves every item the holder is later
 * bound to.
 */
package com.application.services.partner.support.ui.viewrenderers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.support.databinding.LayoutCarouselItemBinding
import com.application.services.partner.utils.ListUtils2
import com.application.services.partner.zmfeaturesupport.R
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.loadRoundedImage
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.setDebouncedClick
import com.zomato.sushilib.atoms.drawables.IconDrawable
import kotlin.math.roundToInt

/**
 * Public so the button listener, which is handed this renderer, can reach it; it may be null.
 */
class CarouselItemViewRenderer(
    val interactionListener: ItemActionListener?
) : ItemViewBinder<ListItem, RecyclerView.ViewHolder>(CarouselItemData::class.java) {

    override fun bindViewHolder(data: ListItem, holder: RecyclerView.ViewHolder) {
        // Both casts throw if the adapter routes another type here; this binder is registered for
        // CarouselItemData, so only those items are expected. The holder cast checks only
        // ViewBindingViewHolder, since the type argument is erased.
        data as CarouselItemData
        holder as ViewBindingViewHolder<CarouselItemData>
        // With any other binding type the method returns early and leaves the views showing the
        // previous item's content.
        val binding = holder.binding as? LayoutCarouselItemBinding ?: return
        holder.bind(data)

        binding.carouselItemIcon.loadRoundedImage(ListUtils2.nullToEmpty(data.imageUrl))

        fun bindTextOrHide(view: TextView, text: String?) {
            // INVISIBLE keeps the view's space, so a card with missing text keeps the same layout
            // as its neighbours. Null, empty and whitespace-only text are all hidden.
            view.visibility = if (text.isNullOrBlank()) View.INVISIBLE else View.VISIBLE
            view.text = text
        }

        bindTextOrHide(view = binding.carouselItemTitle, text = data.title)
        bindTextOrHide(view = binding.carouselItemSubtitle1 as TextView, text = data.subtitle1)
        bindTextOrHide(view = binding.carouselItemSubtitle2 as TextView, text = data.subtitle2)
        // The label is supportText.textVal when present, else action.value; with no action both
        // are null, so the button is hidden but keeps its space.
        bindTextOrHide(view = binding.carouselItemButton, text = data.action?.supportText?.textVal ?: data.action?.value)

    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.layout_carousel_item,
            parent,
            false
        )

        val binding = LayoutCarouselItemBinding.bind(view)
        return ViewBindingViewHolder<CarouselItemData>(binding).also {
            with(binding) {
                with(binding.root.layoutParams) {
                    // Card spans 88% of the screen width
                    width = (AppContextHolder.mContext.resources.displayMetrics.widthPixels * 0.88f).roundToInt()
                    // Because the root was inflated with a parent, it already has layout params,
                    // so they are edited in place and then set back so the view takes the new
                    // width.
                    binding.root.layoutParams = this
                }
                // One drawable is built per holder and shared by both bullet views, so it is not
                // rebuilt on every bind.
                with(
                    IconDrawable.Builder(parent.context)
                        .setIconText(
                            text = AppContextHolder.mContext.resources.getString(com.application.services.partner.R.string.iconfont_dot),
                        )
                        .setIconSizeRes(
                            res = com.application.services.partner.R.dimen.sushi_spacing_micro,
                        )
                        .setIconColorRes(
                            res = com.application.services.partner.R.color.textColorTertiary,
                        )
                        .build()
                ) {
                    carouselItemBullet1.setImageDrawable(this)
                    carouselItemBullet2.setImageDrawable(this)
                }
                carouselItemButton.setDebouncedClick(CarouselButtonClickListener(this@CarouselItemViewRenderer, it))
            }
        }
    }

}
