/*
 * Renders a CustomOfferPreviewData item into the custom offer preview layout inside a RecyclerView
 * list. createViewHolder inflates and binds the layout once per holder, and bind later fills that
 * holder's views from each item. bind therefore relies on the holder carrying a
 * CustomOfferPreviewBinding; any other binding falls to the else branch and nothing is changed.
 */
package com.application.services.partner.offer.viewrenderer

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.application.services.partner.promos.databinding.CustomOfferPreviewBinding
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.applySizeConfig
import com.application.services.uikit.utils.bindIconTextView
import com.application.services.uikit.utils.bindTextView
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class CustomOfferPreviewVR : ItemViewBinder<CustomOfferPreviewData, RecyclerView.ViewHolder>(
    CustomOfferPreviewData::class.java,
) {
    override fun bind(
        item: CustomOfferPreviewData,
        holder: RecyclerView.ViewHolder,
    ) {
        (holder as ViewBindingViewHolder<*>).binding.let {
            when (it) {
                is CustomOfferPreviewBinding -> {
                    // The anonymous object only gathers the binding's views under short names for
                    // the apply block below; its properties hold the same view references as the
                    // binding.
                    object {
                        val root = it.root
                        val card = it.card
                        val container = it.cardContainer
                        val title = it.title
                        val tagIcon = it.tagIcon
                        val cardTitle = it.cardTitle
                        val cardSubtitle = it.cardSubtitle
                    }.apply {
                        root.applySizeConfig(item.layoutConfigData)
                        card.applySizeConfig(item.cardConfig)
                        title.bindTextView(item.title)
                        cardTitle.bindTextView(item.cardTitle)
                        cardSubtitle.bindTextView(item.cardSubtitle)
                        // Fallback color is resolved even when no gradient is configured
                        val primaryColor =
                            AppContextHolder.mContext.resources.getColor(
                                R.color.colorPrimary,
                                AppContextHolder.mContext.theme,
                            )
                        // With no gradient configured the background is set to null, which also
                        // clears a gradient left on a recycled holder by an earlier item.
                        root.background =
                            item.bgGradientConfig?.createDrawable(
                                primaryColor,
                                null,
                            )
                        tagIcon.bindIconTextView(item.tagIcon)
                        // tagIconBgColor goes straight to setBackgroundColor, so it has to be a
                        // resolved color int, not a color resource id.
                        container.setBackgroundColor(item.tagIconBgColor)
                    }
                }

                else -> null
            }
        }
    }

    /**
     * Inflates with attachToRoot false because RecyclerView attaches item views itself; the layout
     * comes from the zmfeaturepromos R class, not the partner R imported above.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        ViewBindingViewHolder<CustomOfferPreviewData>(
            CustomOfferPreviewBinding.bind(
                LayoutInflater.from(
                    parent.context,
                ).inflate(
                    com.application.services.partner.zmfeaturepromos.R.layout.layout_custom_offer_preview,
                    parent,
                    false,
                ),
            ),
        )
}
