/*
 * Binds one ad campaign card in a RecyclerView: a header with title and status pill, a nested list
 * of statistics, an optional creation-status panel with reasons and up to two action buttons, and
 * footer links. createViewHolder runs once per holder. It wires the two nested lists to a view
 * pool shared by every holder this renderer creates, and attaches all click listeners. bind then
 * runs on every rebind and only sets text, styling and visibility from the AdsCampaignItemRvData.
 * Clicks and the success-animation position are reported through the AdsBannerActions passed in,
 * via listener classes that each get the holder and this renderer.
 */
package com.application.services.partner.ads.viewrenderers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.application.services.partner.ads.curator.AdsCampaignItemRvData
import com.application.services.partner.data.model.common.bindButtonConfigs
import com.application.services.partner.promos.databinding.AdsCampaignItemBinding
import com.application.services.partner.ui.viewrenderers.SimpleTextViewVR
import com.application.services.partner.ui.viewrenderers.SpaceVR
import com.application.services.uikit.snippet.TitleVR
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.IconData
import com.application.services.uikit.utils.applyBackgroundConfig
import com.application.services.uikit.utils.createIconDrawable
import com.application.services.uikit.utils.setCornerRadiusBackground
import com.application.services.uikit.utils.setCornerRadiiBackground
import com.application.services.uikit.utils.setDebouncedClick
import com.application.services.uikit.utils.setPaddingFromDimens
import com.application.services.uikit.utils.setTextOrHide
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.zomato.sushilib.atoms.buttons.SushiButton
import com.zomato.sushilib.atoms.drawables.IconDrawable
import com.application.services.partner.zmfeaturepromos.R as PromosR

class AdsCampaignRenderer(val interactionListener: AdsBannerActions) :
    ItemViewBinder<AdsCampaignItemRvData,
            ViewBindingViewHolder<AdsCampaignItemRvData>>(AdsCampaignItemRvData::class.java) {

    /**
     * Resolved once, when the renderer is constructed, from the global context holder and
     * converted to float pixels. Later they are used as corner radii for the status panel's title
     * container.
     */
    private val macroSpacing = AppContextHolder.mContext.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro).toFloat()
    private val femtoSpacing = AppContextHolder.mContext.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto).toFloat()
    /**
     * One pool is shared by both nested RecyclerViews in every holder, so item views can be reused
     * across cards. Only view type 0 is raised to 20 cached views; other types keep RecyclerView's
     * default limit of 5.
     */
    private val recycledViewPool = RecyclerView.RecycledViewPool().apply {
        setMaxRecycledViews(0, 20)
    }

    /**
     * Every visible element is set in both branches (shown or hidden) so a recycled holder does
     * not keep state from a previous item. The exception is the status pill's background, which is
     * only restyled when bgData is present.
     */
    override fun bind(
        item: AdsCampaignItemRvData,
        holder: ViewBindingViewHolder<AdsCampaignItemRvData>
    ) {
        with(holder.binding) {
            // createViewHolder always inflates AdsCampaignItemBinding; if the holder carried any
            // other binding, this check makes bind do nothing.
            if (this is AdsCampaignItemBinding) {
                val uiData = item.adsHeader
                val multiLayoutView = adStatusView
                adsTitle.text = uiData.title
                adsStatus.text = uiData.status?.displayValue
                // Colours, stroke and mini padding on the status pill come only from bgData;
                // without it the pill keeps whatever styling it already had.
                item.bgData?.let { data ->
                    adsStatus.setCornerRadiusBackground(
                        normalColor = data.bgColor,
                        strokeColor = data.strokeColor,
                        strokeWidth = data.strokeWidth
                    )
                    adsStatus.setPaddingFromDimens(
                        R.dimen.sushi_spacing_mini,
                        R.dimen.sushi_spacing_mini,
                        R.dimen.sushi_spacing_mini,
                        R.dimen.sushi_spacing_mini
                    )
                    adsStatus.setTextColor(data.textColor)
                }

                // A null list hides the statistics list. An empty but non-null list still shows
                // it. The submit is skipped silently if the adapter is not a ListAdapter.
                item.adsStatisticsInfos?.let { data ->
                    (rvAdsBasicInfo.adapter as? ListAdapter)?.submitList(data)
                    rvAdsBasicInfo.visibility = View.VISIBLE
                } ?: run { rvAdsBasicInfo.visibility = View.GONE }

                val adsCreationData = item.adsCreationStatus
                // When there is no creation status, the whole status panel is hidden in the else
                // branch. None of the styling below runs in that case.
                if (adsCreationData != null) {
                    multiLayoutView.root.visibility = View.VISIBLE
                    // The icon glyph comes from the data, but its size and base colour are fixed
                    // resources; the drawable is then tinted with fontColor. With no icon, the
                    // icon view is hidden.
                    adsCreationData.icon?.let { iconData ->
                        IconData(
                            iconFont = iconData.iconFont,
                            textSize = AppContextHolder.mContext.resources.getDimensionPixelSize(
                                R.dimen.sushi_textsize_500
                            ),
                            color = AppContextHolder.mContext.resources.getColor(
                                R.color.sushi_green_500,
                                AppContextHolder.mContext.theme
                            )
                        ).let {
                            multiLayoutView.adsStatusIconTv.apply {
                                setCompoundDrawablesRelativeWithIntrinsicBounds(
                                    it.createIconDrawable(root.context),
                                    null,
                                    null,
                                    null
                                )
                                setCompoundDrawableColor(adsCreationData.fontColor)
                                visibility = View.VISIBLE
                            }
                        }
                    } ?: run { multiLayoutView.adsStatusIconTv.visibility = View.GONE }

                    multiLayoutView.adsStatusTv.apply {
                        setTextOrHide(adsCreationData.title)
                        setTextColor(adsCreationData.titleTextColor)
                    }

                    // Shown for any non-null subtitles list, including an empty one. The
                    // single-card branch below hides it again when both subtitles and buttons are
                    // empty.
                    multiLayoutView.adsStatusReasonRv.apply {
                        adsCreationData.subtitles?.let {
                            (adapter as? ListAdapter)?.submitList(it)
                            visibility = View.VISIBLE
                        } ?: run { visibility = View.GONE }
                    }

                    val actionButton1 = multiLayoutView.root.findViewById<SushiButton>(PromosR.id.actionButton1)
                    val actionButton2 = multiLayoutView.root.findViewById<SushiButton>(PromosR.id.actionButton2)
                    // Buttons map by index. A null or empty list hides both buttons. With one
                    // config, button 1 is shown and button 2 hidden. With two or more, both are
                    // shown, and configs after index 1 are ignored.
                    actionButton1.apply {
                        adsCreationData.statusButtons?.takeIf { it.isNotEmpty() }?.let { buttons ->
                            buttons.getOrNull(0)?.let { buttonConfig ->
                                visibility = View.VISIBLE
                                this.bindButtonConfigs(buttonConfig)
                            } ?: run { visibility = View.GONE }

                            actionButton2.apply {
                                buttons.getOrNull(1)?.let { data ->
                                    visibility = View.VISIBLE
                                    this.bindButtonConfigs(data)
                                } ?: run { visibility = View.GONE }
                            }
                        } ?: run {
                            visibility = View.GONE
                            actionButton2.visibility = View.GONE
                        }
                    }

                    val containerTitleBg = adsCreationData.titleBgColor
                    val containerTitleStroke = adsCreationData.titleStrokeColor
                    val btnLayout = multiLayoutView.btnLayout
                    val topContainer = multiLayoutView.topContainer
                    // With no reasons and no buttons, only the title remains. It is drawn as a
                    // single card rounded on all corners with a pico-width stroke, and the outer
                    // panel background is cleared so no second outline appears. Otherwise the
                    // title gets asymmetric radii (macro and femto), and the whole panel is
                    // outlined.
                    if (adsCreationData.subtitles.isNullOrEmpty() && adsCreationData.statusButtons.isNullOrEmpty()) {
                        topContainer.setCornerRadiusBackground(
                            bgColor = containerTitleBg,
                            cornerRadius = macroSpacing,
                            strokeWidth = AppContextHolder.mContext.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico),
                            strokeColor = containerTitleStroke
                        )
                        topContainer.visibility = View.VISIBLE
                        btnLayout.visibility = View.GONE
                        multiLayoutView.adsStatusReasonRv.visibility = View.GONE
                        multiLayoutView.root.background = null
                    } else {
                        // Only the top corners are fully rounded when content follows below
                        topContainer.setCornerRadiiBackground(
                            fillColor = containerTitleBg,
                            cornerRadii = floatArrayOf(
                                macroSpacing, macroSpacing,
                                macroSpacing, macroSpacing,
                                femtoSpacing, femtoSpacing,
                                femtoSpacing, femtoSpacing
                            ),
                            strokeWidth = AppContextHolder.getDimensionPixelOffset(R.dimen.sushi_spacing_pico),
                            strokeColor = containerTitleStroke
                        )
                        // Unlike the calls above, this helper is given dimen resource ids for the
                        // corner radius and stroke width, not pixel values.
                        multiLayoutView.root.applyBackgroundConfig(
                            bgColor = AppContextHolder.getColor(R.color.color_transparent),
                            cornerRadius = R.dimen.sushi_spacing_macro,
                            strokeColor = AppContextHolder.getColor(R.color.colorSecondaryVariant),
                            strokeWidth = R.dimen.sushi_spacing_pico
                        )
                        btnLayout.visibility = View.VISIBLE
                    }
                } else {
                    multiLayoutView.root.visibility = View.GONE
                }

                // The renderer does not play the animation itself. It only reports this holder's
                // adapter position to the listener, on every bind while the flag stays set.
                if (item.shouldShowSuccessAnim) {
                    interactionListener.onPositionChanged(holder.adapterPosition)
                }

                // The arrow drawable, padding and tint are rebuilt on every bind; only the
                // visibility depends on the item.
                viewDetailsTv.apply {
                    visibility = if (item.shouldShowViewDetails) View.VISIBLE else View.GONE
                    val icon = context.run {
                        IconDrawable.IconDrawableBuilder(this)
                            .setSizeRes(R.dimen.sushi_textsize_100)
                            .icon(AppContextHolder.getString(R.string.iconfont_right_arrow_filled))
                            .color(
                                AppContextHolder.getColor(R.color.sushi_blue_500)
                            )
                            .build()
                    }
                    compoundDrawablePadding =
                        AppContextHolder.getDimensionPixelSize(R.dimen.sushi_spacing_micro)
                    setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, icon, null)
                    setCompoundDrawableColor(AppContextHolder.getColor(R.color.sushi_blue_500))

                }
                viewPerformanceTv.apply {
                    // Shown only when the deeplink has a non-whitespace character. Null, "" or "
                    // " all hide the link.
                    visibility = if (item.viewPerformanceDeeplink.isNullOrBlank().not()) View.VISIBLE else View.GONE
                    val icon = context.run {
                        IconDrawable.IconDrawableBuilder(this)
                            .setSizeRes(R.dimen.sushi_textsize_100)
                            .icon(AppContextHolder.getString(R.string.iconfont_right_arrow_filled))
                            .color(
                                AppContextHolder.getColor(R.color.sushi_blue_500)
                            )
                            .build()
                    }
                    compoundDrawablePadding =
                        AppContextHolder.getDimensionPixelSize(R.dimen.sushi_spacing_micro)
                    setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, icon, null)
                    setCompoundDrawableColor(AppContextHolder.getColor(R.color.sushi_blue_500))
                }

                // labelView is the tips text view when clickableInfo exists and null otherwise,
                // and that null drives the fallback below.
                val labelView = item.clickableInfo?.let { labelData ->
                    val textColor = AppContextHolder.getColor(R.color.sushi_teal_600)
                    tvMenuOpenTips.apply {
                        setTextColor(textColor)
                        text = labelData.text
                        visibility = View.VISIBLE
                    }
                    // The container gets a filled rounded background, with a transparent
                    // nano-width stroke so no outline is visible.
                    menuOpenTipsContainer.apply {
                        visibility = View.VISIBLE
                        applyBackgroundConfig(
                            bgColor = AppContextHolder.getColor(PromosR.color.insights_text_bg_color),
                            cornerRadius = R.dimen.sushi_corner_radius,
                            strokeColor = AppContextHolder.getColor(R.color.color_transparent),
                            strokeWidth = R.dimen.sushi_spacing_nano
                        )
                    }

                    tvMenuOpenTips.apply {
                        val icon = context.run {
                            IconDrawable.IconDrawableBuilder(this)
                                .setSizeRes(R.dimen.sushi_textsize_100)
                                .icon(AppContextHolder.getString(R.string.iconfont_right_arrow_line))
                                .color(
                                    AppContextHolder.getColor(R.color.sushi_merchant_grey_600)
                                )
                                .build()
                        }
                        compoundDrawablePadding =
                            AppContextHolder.getDimensionPixelSize(R.dimen.sushi_spacing_micro)
                        setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, icon, null)
                        setCompoundDrawableColor(
                            AppContextHolder.getColor(R.color.sushi_merchant_grey_600)
                        )
                    }
                    tvMenuOpenTips
                }
                // With no clickable label, both tip views are hidden and the spacer fills the gap.
                // The spacer shows only when the view-details link is also hidden. Example: no
                // label and shouldShowViewDetails false shows the spacer; no label and
                // shouldShowViewDetails true hides it.
                labelView ?: spaceView.apply {
                    tvMenuOpenTips.visibility = View.GONE
                    menuOpenTipsContainer.visibility = View.GONE
                    visibility = if (!item.shouldShowViewDetails) View.VISIBLE else View.GONE
                }
            }
        }
    }

    /**
     * Layout managers, adapters and listeners are attached here once per holder rather than in
     * bind. The listeners receive the holder, so at click time they can look up which item it
     * currently shows.
     */
    override fun createViewHolder(parent: ViewGroup): ViewBindingViewHolder<AdsCampaignItemRvData> {
        val binding =
            AdsCampaignItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewBindingViewHolder<AdsCampaignItemRvData>(binding).apply {
            val btnsDebouncedClickLis = ActionButtonClickListener(this, this@AdsCampaignRenderer)
            binding.rvAdsBasicInfo.apply {
                layoutManager =
                    LinearLayoutManager(parent.context, RecyclerView.VERTICAL, false)
                // The set of binders decides which row models the statistics list can render. This
                // list accepts two more row types than the reasons list below.
                val adapterList = arrayListOf<ItemViewBinder<*, *>>(
                    SimpleTextViewVR(),
                    TitleVR(null),
                    SpaceVR(),
                    TextViewToolTipVR(),
                    AdsProgressInfoVR(),
                    AdsReachSnippetVR()
                )
                adapter = ListAdapter(adapterList)
                // Disabling the item animator means submitted lists redraw immediately, without
                // change animations between rebinds.
                setRecycledViewPool(recycledViewPool)
                itemAnimator = null
            }
            binding.adStatusView.adsStatusReasonRv.apply {
                layoutManager =
                    LinearLayoutManager(parent.context, RecyclerView.VERTICAL, false)
                val adapterList = arrayListOf<ItemViewBinder<*, *>>(
                    SimpleTextViewVR(),
                    TitleVR(null),
                    TextViewToolTipVR(),
                    SpaceVR()
                )
                adapter = ListAdapter(adapterList)
                setRecycledViewPool(recycledViewPool)
                itemAnimator = null
            }
            // One listener instance serves both action buttons, and it uses a plain click listener
            // rather than the debounced helper used for the other views.
            binding.adStatusView.actionButton1.setOnClickListener(btnsDebouncedClickLis)
            binding.adStatusView.actionButton2.setOnClickListener(btnsDebouncedClickLis)
            // The card body, the statistics list, the tips label and the performance link each get
            // their own debounced handler type.
            setDebouncedClick(binding.mainCL, DebouncedAdsClick(this, this@AdsCampaignRenderer))
            setDebouncedClick(binding.rvAdsBasicInfo, AdClickHandler(this, this@AdsCampaignRenderer))
            setDebouncedClick(binding.tvMenuOpenTips, BillingClickListener(this, this@AdsCampaignRenderer))
            setDebouncedClick(binding.viewPerformanceTv, TitleClickListener(this, this@AdsCampaignRenderer))
        }
    }
}
