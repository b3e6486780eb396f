/*
 * Renders one past order card in a RecyclerView list. createViewHolder inflates the card, checks
 * that every expected view exists and builds the binding. It also gives the nested RecyclerView
 * its own vertical ListAdapter for info rows and attaches the touch and click listeners once. bind
 * then fills the card from PastOrderCardRvData each time it is shown or reused: the date and tags,
 * the nested info list, an optional title snippet with left and right icons, and finally the
 * card's background and size settings. Because views are reused, bind first hides the optional
 * parts and shows them again only when the data has them.
 */
package com.application.services.partner.order.ui.viewrenderers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.application.services.partner.order.databinding.PastOrderItemCardBinding
import com.application.services.partner.ui.viewrenderers.SpaceVR
import com.application.services.partner.zmfeatureorder.R as FeatureR
import com.application.services.uikit.customviews.rating.ResRatingView
import com.application.services.uikit.snippet.TwoTextHorizontalVR
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.applyBackgroundConfig
import com.application.services.uikit.utils.applyRoundedBackground
import com.application.services.uikit.utils.applySizeConfig
import com.application.services.uikit.utils.bindIconTextView
import com.application.services.uikit.utils.bindImageIcon
import com.application.services.uikit.utils.bindTextView
import com.application.services.uikit.utils.setDebouncedClick
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.google.android.material.card.MaterialCardView
import com.google.android.play.core.splitinstall.l0
import com.zomato.sushilib.atoms.imageviews.SushiCircleImageView
import com.zomato.sushilib.atoms.textviews.SushiIconTextView
import com.zomato.sushilib.atoms.textviews.SushiTextView
import com.zomato.sushilib.molecules.tags.SushiTag
import com.zomato.zimageloader.ZImageLoader

class PastOrderItemVR(val interaction: ItemActionListener)
    : ItemViewBinder<PastOrderCardRvData, ViewBindingViewHolder<PastOrderCardRvData>>(
    PastOrderCardRvData::class.java
) {
    override fun bind(
        data: PastOrderCardRvData,
        holder: ViewBindingViewHolder<PastOrderCardRvData>
    ) {
        with(holder.binding as PastOrderItemCardBinding) {
            // Both tags are hidden before binding so a reused card does not keep the last item's
            // tags; they stay hidden unless bindTextView shows them.
            statusTag.isVisible = false
            statusTagSecondary.isVisible = false
            tvDate.bindTextView(data.topRightText)
            statusTag.bindTextView(data.primaryTag)
            statusTagSecondary.bindTextView(data.secondaryTag)

            // This reuses the adapter set in createViewHolder; if the RecyclerView holds any other
            // adapter type, the safe cast gives null and no list is submitted.
            val adapter: ListAdapter? = recyclerview.adapter as? ListAdapter
            data.infoListRvData?.let{
                // A null list submits nothing, so the adapter keeps whatever list it already
                // holds.
                adapter?.submitList(it)
            }
            // The snippet is hidden by default and shown again only when titleWithIconsSnippet
            // data is present.
            titleWithIconsSnippet.isVisible = false
            data.titleWithIconsSnippet?.let { itemConfig ->
                ivRight.isVisible = false
                // The right icon is shown only when it has a non-blank code or iconName. For
                // example, with code null and iconName blank, takeIf yields null, the return
                // leaves this lambda, and ivRight stays hidden.
                itemConfig.rightIcon?.let { iconData ->
                    val rightIconData = iconData
                        .takeIf { data -> !data.code.isNullOrBlank() || !data.iconName.isNullOrBlank() }
                        ?.toIconData()
                        ?.apply {
                            // Base paddings from the preset replace whatever layout config the
                            // converted icon carried.
                            layoutConfigData =
                                LayoutConfigData.Presets.createBasePaddings()
                        } ?: return@let
                    ivRight.bindImageIcon(
                        rightIconData
                    )
                    ivRight.isVisible = true
                }
                // A null title passes null to bindTextView; otherwise the text gets base margins,
                // with the start margin set to the macro spacing dimension.
                tvTitle.bindTextView(itemConfig.title?.let { titleData ->
                    titleData.toTextData().apply {
                        layoutConfigData =
                            LayoutConfigData.Presets.createBaseMargins().let {
                                it.startMargin = R.dimen.sushi_spacing_macro
                                it
                            }
                    }
                })
                titleWithIconsSnippet.isVisible = true
                val imageData = itemConfig.leftIcon
                with(ivLeft) {
                    // This is true when leftIcon is null or its url is null or blank. For example,
                    // a null url with a non-blank code shows icLeft and hides ivLeft; a non-blank
                    // url hides icLeft and loads ivLeft; no leftIcon at all hides both.
                    if (imageData?.let { it.url.isNullOrBlank() } != false) {
                        icLeft.isVisible = !imageData?.code.isNullOrBlank()
                        isVisible = false
                        imageData?.let {
                            // Without a non-blank code, icLeft stays hidden and is not rebound
                            // for this item.
                            if (!it.code.isNullOrBlank()) {
                                icLeft.bindIconTextView(
                                    it.toIconData().apply {
                                        // The margins are given as dimension resource ids.
                                        layoutConfigData = LayoutConfigData(
                                            marginStart = R.dimen.spacing_normal,
                                            marginEnd = R.dimen.sushi_spacing_mini
                                        )
                                    })
                            }
                        }
                    } else {
                        icLeft.isVisible = false
                        isVisible = true
                        // The profile icon is passed for both drawable arguments.
                        ZImageLoader.loadUrlWithDimensions(
                            this,
                            imageData?.url,
                            R.drawable.icon_profile,
                            R.drawable.icon_profile
                        )
                    }
                }
            }

            // Background and size are applied to the whole card on every bind, so a reused card
            // takes this item's settings.
            val rootVIew = holder.itemView
            rootVIew.applyBackgroundConfig(data.bgConfigData)
            rootVIew.applySizeConfig(data.layoutConfigData)
        }
    }

    override fun createViewHolder(parent: ViewGroup): ViewBindingViewHolder<PastOrderCardRvData> {
        val inflatedView = LayoutInflater.from(parent.context)
            .inflate(FeatureR.layout.past_order_item_card, parent, false)

        // Every view of the layout has to be present, else the id of the missing one is reported
        fun <T : View> requireView(id: Int): T =
            l0.N(id, inflatedView) as T?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + inflatedView.resources.getResourceName(id)
                )

        val icLeft = requireView<SushiIconTextView>(FeatureR.id.icLeft)
        val ivLeft = requireView<SushiCircleImageView>(FeatureR.id.ivLeft)
        val ivRight = requireView<AppCompatImageView>(FeatureR.id.ivRight)
        // The rating view and both barriers are only checked for presence here; the binding does
        // not receive them.
        requireView<ResRatingView>(FeatureR.id.ratingView)
        val recyclerview = requireView<RecyclerView>(FeatureR.id.recyclerview)
        requireView<Barrier>(FeatureR.id.startIconsBarrier)
        val statusTag = requireView<SushiTag>(FeatureR.id.statusTag)
        val statusTagSecondary = requireView<SushiTag>(FeatureR.id.statusTagSecondary)
        val titleWithIconsSnippet = requireView<ConstraintLayout>(FeatureR.id.titleWithIconsSnippet)
        requireView<Barrier>(FeatureR.id.topSectionBarrier)
        val tvDate = requireView<SushiTextView>(FeatureR.id.tvDate)
        val tvTitle = requireView<SushiTextView>(FeatureR.id.tvTitle)
        // The root must be a MaterialCardView, or the cast throws ClassCastException.
        val binding = PastOrderItemCardBinding(
            inflatedView as MaterialCardView,
            icLeft,
            ivLeft,
            ivRight,
            recyclerview,
            statusTag,
            statusTagSecondary,
            titleWithIconsSnippet,
            tvDate,
            tvTitle
        )
        val holder = ViewBindingViewHolder<PastOrderCardRvData>(binding)
        with(binding) {
            recyclerview.layoutManager =
                LinearLayoutManager(
                    recyclerview.context,
                    LinearLayoutManager.VERTICAL,
                    false
                )
            // This nested adapter is built once per card, and bind reaches it again through
            // recyclerview.adapter.
            recyclerview.adapter = ListAdapter(
                listOf(
                    TwoTextHorizontalVR(interaction),
                    SpaceVR()
                )
            )
            // With no item animator, resubmitted info rows change without animation.
            recyclerview.itemAnimator = null
            // The touch listener is given the whole binding rather than the holder.
            recyclerview.setOnTouchListener(PastOrderTouchListener(binding))
            // The card and the right icon get separate debounced listeners; the card's listener
            // also receives this renderer, while the icon's receives only the holder.
            inflatedView.setDebouncedClick(PastOrderClickListener(this@PastOrderItemVR, holder))
            ivRight.setDebouncedClick(PastOrderImageClickListener(holder))
            // Both colours are resolved from the application context with its theme and passed
            // alongside the two dimension ids.
            titleWithIconsSnippet.applyRoundedBackground(
                AppContextHolder.mContext.resources.getColor(R.color.colorPrimary, AppContextHolder.mContext.theme),
                R.dimen.sushi_spacing_micro,
                AppContextHolder.mContext.resources.getColor(R.color.colorSecondaryVariant, AppContextHolder.mContext.theme),
                R.dimen.sushi_spacing_pico)
        }
        return holder
    }
}
