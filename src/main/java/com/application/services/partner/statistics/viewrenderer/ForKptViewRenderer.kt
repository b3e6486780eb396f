/*
 * Renders one statistics card for a ForKpt item in a RecyclerView: a header title, a learn-more
 * link, an optional banner, a date range, a bold order total, and either a single no-orders image
 * or two panels, viewKPT and viewFOR, each with two order rows and an optional tip.
 * createViewHolder styles the panel backgrounds once for each holder, and bind fills every view
 * from the item each time it runs. bindWithPayloads sends ForKpt payloads back through bind. Taps
 * on learn more and the date range write a number into item.selectedOption and then call
 * interactionListener, while a tap on the FOR title goes to ForkptClickHandler.
 */
package com.application.services.partner.statistics.viewrenderer

import android.graphics.Typeface
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.application.services.partner.R
import com.application.services.partner.statistics.data.forkpt.ForKpt
import com.application.services.partner.statistics.databinding.ViewForKptBinding
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.IconData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.applyBackgroundConfig
import com.application.services.uikit.utils.applyLayoutMargins
import com.application.services.uikit.utils.applyPaddingConfig
import com.application.services.uikit.utils.bindTextView
import com.application.services.uikit.utils.setOnDebouncedClickListener
import com.application.services.uikit.utils.setTextOrHide
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.zmcommonskit.BasePreferenceManager
import com.zomato.sushilib.atoms.drawables.IconDrawable
import com.zomato.zimageloader.ZImageLoader

/**
 * Binds ForKpt items only, because that class is passed to the base binder; the renderer stores
 * nothing but the listener, so all view state comes from the item during bind.
 */
class ForKptViewRenderer(
    val interactionListener: ItemActionListener
) : ItemViewBinder<ForKpt, ViewBindingViewHolder<ForKpt>>(ForKpt::class.java) {
    /**
     * Runs once per holder, not once per item, so the panel styling set here lasts through
     * recycling and bind never repeats it; both panel roots get the same primary fill,
     * secondary-variant stroke, corner radius and corner mask.
     */
    override fun createViewHolder(parent: ViewGroup): ViewBindingViewHolder<ForKpt> {
        val inflater: LayoutInflater = LayoutInflater.from(parent.context)
        val binding = ViewForKptBinding.inflate(inflater, parent, false)
        val viewHolder = ViewBindingViewHolder<ForKpt>(binding);
        binding.viewKPT.root.applyBackgroundConfig(
            backgroundColor = AppContextHolder.getColor(R.color.colorPrimary),
            cornerRadius = R.dimen.sushi_spacing_micro,
            strokeColor = AppContextHolder.getColor(R.color.colorSecondaryVariant),
            strokeWidth = R.dimen.sushi_spacing_pico,
            cornerBitmask = 112
        )
        binding.viewFOR.root.applyBackgroundConfig(
            backgroundColor = AppContextHolder.getColor(R.color.colorPrimary),
            cornerRadius = R.dimen.sushi_spacing_micro,
            strokeColor = AppContextHolder.getColor(R.color.colorSecondaryVariant),
            strokeWidth = R.dimen.sushi_spacing_pico,
            cornerBitmask = 112
        )
        return viewHolder;
    }


    /**
     * Calls the base handling first, then rebinds in full for each payload that is itself a
     * ForKpt, using that payload rather than item; payloads of any other type cause no further
     * view changes here.
     */
    override fun bindWithPayloads(
        item: ForKpt,
        holder: ViewBindingViewHolder<ForKpt>,
        payloads: List<Any>
    ) {
        super.bindWithPayloads(item, holder, payloads)
        payloads.forEach { value ->
            when (value) {
                is ForKpt -> bind(value, holder)
            }
        }
    }

    /**
     * holder.bind(item) runs first; if the binding is not a ViewForKptBinding, the method stops
     * after that call and no view is filled.
     */
    override fun bind(item: ForKpt, holder: ViewBindingViewHolder<ForKpt>) {
        holder.bind(item)
        val viewBinding = holder.binding as? ViewForKptBinding
        if (viewBinding != null) {
            val orderImgUrl = item.noOrderImage.orEmpty()
            val viewFor = viewBinding.viewFOR
            val noOrder = viewBinding.imgNoOrders
            val viewKpt = viewBinding.viewKPT
            // Either the no-order image or both panels are shown, never both: a non-blank
            // noOrderImage hides the panels and skips all panel text, while a null or blank one
            // hides the image and fills both panels.
            if (!orderImgUrl.isNullOrBlank()) {
                noOrder.root.visibility = View.VISIBLE
                viewKpt.root.visibility = View.GONE
                viewFor.root.visibility = View.GONE
                // Loads item.noOrderImage, which is non-blank here because orderImgUrl was derived
                // from it.
                ZImageLoader.loadUrlWithKey(noOrder.ivNoOrders, null, item.noOrderImage, 2, null, null, null)
            } else {
                noOrder.root.visibility = View.GONE
                viewKpt.root.visibility = View.VISIBLE
                viewFor.root.visibility = View.VISIBLE

                viewKpt.tvTitle.text = item.forKptData?.kptDelay?.title
                viewKpt.tvPrimaryOrder.apply {
                    // The text comes from toString() on a nullable value, so a null subtitle is
                    // shown as the word null rather than left empty; the other three order rows
                    // follow the same pattern.
                    bindTextView(
                        this,
                        TextData(
                            item.forKptData?.kptDelay?.primarySubtitle.toString(),
                            textSize = AppContextHolder.getDimension(R.dimen.sushi_textsize_200),
                            textColor = AppContextHolder.getColor(R.color.textColorSecondaryVariant),
                            fontWeight = 400,
                            startIconData = IconData(
                                null,
                                iconSize = AppContextHolder.getDimensionPixelSize(R.dimen.sushi_textsize_200),
                                iconColor = AppContextHolder.getColor(R.color.sushi_green_500),
                                parsedIconChar = AppContextHolder.getString(R.string.iconfont_clock_on_time),
                            ),
                        ).apply {
                            layoutConfigData = LayoutConfigData(
                                marginStart = R.dimen.sushi_spacing_base,
                            )
                        }
                    )
                    // Set after bindTextView, so this spacing is the value left on the view
                    // whatever bindTextView applied.
                    compoundDrawablePadding =
                        AppContextHolder.getDimensionPixelSize(R.dimen.spacing_normal)

                }

                viewKpt.tvPrimaryOrderCount.text = item.forKptData?.kptDelay?.primarySubtitleCount
                viewKpt.tvSecondaryOrder.apply {
                    bindTextView(
                        this,
                        TextData(
                            item.forKptData?.kptDelay?.secondarySubtitle.toString(),
                            textSize = AppContextHolder.getDimension(R.dimen.sushi_textsize_200),
                            textColor = AppContextHolder.getColor(R.color.textColorSecondaryVariant),
                            fontWeight = 400,
                            startIconData = IconData(
                                null,
                                iconSize = AppContextHolder.getDimensionPixelSize(R.dimen.sushi_textsize_200),
                                iconColor = AppContextHolder.getColor(R.color.sushi_red_500),
                                parsedIconChar = AppContextHolder.getString(R.string.iconfont_clock_delay),
                            ),
                        ).apply {
                            layoutConfigData = LayoutConfigData(
                                paddingStart = R.dimen.sushi_spacing_base,
                            )
                        }
                    )
                    compoundDrawablePadding =
                        AppContextHolder.getDimensionPixelSize(R.dimen.spacing_normal)
                }
                viewKpt.tvSecondaryOrderCount.text =
                    item.forKptData?.kptDelay?.secondarySubtitleCount
                // All three tip views depend on the title alone: a null or blank title hides the
                // separator and the subtitle, even when a subtitle is present; when there is a
                // title, setTextOrHide below then runs on each text view.
                viewKpt.tipSeparator.visibility =
                    if (item.forKptData?.kptDelay?.tipInfo?.title.isNullOrBlank()) View.GONE else View.VISIBLE
                viewKpt.tvTipTitle.visibility =
                    if (item.forKptData?.kptDelay?.tipInfo?.title.isNullOrBlank()) View.GONE else View.VISIBLE
                viewKpt.tvTipSubtitle.visibility =
                    if (item.forKptData?.kptDelay?.tipInfo?.title.isNullOrBlank()) View.GONE else View.VISIBLE
                viewKpt.tvTipTitle.setTextOrHide(item.forKptData?.kptDelay?.tipInfo?.title)
                viewKpt.tvTipSubtitle.setTextOrHide(item.forKptData?.kptDelay?.tipInfo?.subtitle)
                // The same end padding is reapplied on every bind, so the result does not depend
                // on earlier binds.
                viewKpt.root.applyPaddingConfig(
                    LayoutConfigData(
                        paddingEnd = R.dimen.sushi_spacing_base
                    )
                )

                val fullTitle = item.forKptData?.forData?.title
                // The string template writes a null title as "null". Of the four trailing spaces,
                // the first stays as a gap and the last three are replaced by the icon span below;
                // for the title "FOR" (3 chars) the text is "FOR    " (7 chars) and the span
                // covers 4..7.
                val paddedText = "$fullTitle    "
                val dArrow = SpannableString(paddedText)

                holder.itemView.context?.let { ctx ->
                    val iconDrawable = IconDrawable.IconDrawableBuilder(ctx).apply {
                        setText(AppContextHolder.getString(R.string.icon_info_line))
                        // The icon takes the title's text size and current colour at bind time, so
                        // it matches the surrounding text.
                        setTextSize(viewFor.tvTitle.textSize.toInt())
                        setColor(viewFor.tvTitle.currentTextColor)
                    }.build()

                    // Info icon goes into the trailing padding after the title
                    if (fullTitle != null) {
                        // Only a non-null title gets the icon, so a null title leaves "null    "
                        // with no icon. ALIGN_BASELINE puts the icon on the text baseline, and
                        // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the span.
                        val start = fullTitle.length + 1
                        val end = dArrow.length
                        dArrow.setSpan(
                            ImageSpan(iconDrawable, ImageSpan.ALIGN_BASELINE),
                            start,
                            end,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }

                viewFor.tvTitle.apply {
                    text = dArrow
                    // The click is debounced, and the handler receives the item, this renderer and
                    // the holder.
                    setOnDebouncedClickListener(ForkptClickHandler(item, this@ForKptViewRenderer, holder))
                }

               viewFor.tvPrimaryOrder.apply {
                    bindTextView(
                        this,
                        TextData(
                            item.forKptData?.forData?.primarySubtitle.toString(),
                            textSize = AppContextHolder.getDimension(R.dimen.sushi_textsize_200),
                            textColor = AppContextHolder.getColor(R.color.textColorSecondaryVariant),
                            fontWeight = 400,
                            startIconData = IconData(
                                null,
                                iconSize = AppContextHolder.getDimensionPixelSize(R.dimen.sushi_textsize_200),
                                iconColor = AppContextHolder.getColor(R.color.sushi_green_500),
                                parsedIconChar = AppContextHolder.getString(R.string.iconfont_tick_circle_thick),
                            ),
                        ).apply {
                            layoutConfigData = LayoutConfigData(
                                marginStart = R.dimen.sushi_spacing_base,
                            )
                        }
                    )
                    compoundDrawablePadding =
                        AppContextHolder.getDimensionPixelSize(R.dimen.spacing_normal)

                }

                viewFor.tvPrimaryOrderCount.text =
                    item.forKptData?.forData?.primarySubtitleCount
                viewFor.tvSecondaryOrder.apply {
                    text = item.forKptData?.forData?.secondarySubtitle
                    bindTextView(
                        this,
                        TextData(
                            item.forKptData?.forData?.secondarySubtitle.toString(),
                            textSize = AppContextHolder.getDimension(R.dimen.sushi_textsize_200),
                            textColor = AppContextHolder.getColor(R.color.textColorSecondaryVariant),
                            fontWeight = 400,
                            startIconData = IconData(
                                null,
                                iconSize = AppContextHolder.getDimensionPixelSize(R.dimen.sushi_textsize_200),
                                iconColor = AppContextHolder.getColor(R.color.sushi_red_500),
                                parsedIconChar = AppContextHolder.getString(R.string.icon_cross_circle),
                            ),
                        ).apply {
                            layoutConfigData = LayoutConfigData(
                                paddingStart = R.dimen.sushi_spacing_base,
                            )
                        }
                    )
                    compoundDrawablePadding =
                        AppContextHolder.getDimensionPixelSize(R.dimen.spacing_normal)
                }

                viewFor.tvSecondaryOrderCount.text =
                    item.forKptData?.forData?.secondarySubtitleCount
                // Bolds the first case-insensitive match of boldText inside the tip title; for
                // example, the title "Mark food ready on time" with boldText "on time" gives start
                // 16 and a bold span over 16..23.
                val fullString = item.forKptData?.forData?.tipInfo?.boldText ?: ""
                val spannable = SpannableStringBuilder(item.forKptData?.forData?.tipInfo?.title ?: "")

                val start =
                    item.forKptData?.forData?.tipInfo?.title?.indexOf(fullString, 0, true)
                        ?.takeIf { it >= 0 }

                // If the bold text is not found or the title is null, start is null and the span
                // is 0..0, so nothing is bold; an empty boldText matches at 0 and also gives 0..0.
                spannable.setSpan(
                    StyleSpan(Typeface.BOLD),
                    start ?: 0,
                    start?.plus(fullString.length) ?: 0,
                    0
                )


                viewFor.tvTipTitle.setTextOrHide(spannable)
                viewFor.tvTipSubtitle.setTextOrHide(item.forKptData?.forData?.tipInfo?.subtitle)
                // Checked after setTextOrHide has run on the subtitle, so it reflects that result;
                // when the subtitle is not visible, the tip title gets end padding instead.
                if (viewFor.tvTipSubtitle.visibility != View.VISIBLE) {
                    viewFor.tvTipTitle.applyPaddingConfig(
                        LayoutConfigData(
                            paddingEnd = R.dimen.sushi_spacing_base
                        )
                    )
                }
            }
            // Everything from here down runs in both branches above, so the header, links, banner,
            // date range and total are filled even when only the no-order image is shown.
            viewBinding.tvTitle.text = item.title
            val learnMoreEt = AppContextHolder.getString(R.string.learn_more)
            viewBinding.tvLearnMore.apply {
                text = learnMoreEt
                setOnDebouncedClickListener {
                    // Stores 2 on the item before notifying the listener with the holder's current
                    // adapterPosition; the date-range tap stores 1, so the item passed to the
                    // listener records which control was tapped.
                    item.selectedOption = 2
                    interactionListener.onItemClicked(item, holder.adapterPosition)
                }
            }

            // The preference is read on every bind, and this class never writes the key; the
            // default of false means the banner is loaded.
            val isBannerShown = BasePreferenceManager.getBoolean(
                "for_kpt_banner_shown", false
            )
            viewBinding.ivBanner.apply {
                // Loading leaves visibility unchanged, so the banner keeps whatever visibility the
                // layout or an earlier bind gave it.
                if (!isBannerShown) {
                    ZImageLoader.loadUrlWithKey(this, null, item.banner, 2, null, null, null)
                } else {
                    visibility = View.GONE
                }
            }

            // Null parts are formatted as empty, with single spaces between all four parts.
            val subtextEt = String.format(
                "%s %s %s %s",
                item.subtitle.orEmpty(),
                item.startDate?.defaultText.orEmpty(),
                AppContextHolder.getString(R.string.to),
                item.endDate?.defaultText.orEmpty()
            );
            val subtext = SpannableStringBuilder(subtextEt).apply {
                val color = AppContextHolder.getColor(R.color.sushi_blue_500)
                // With no subtitle, the first span is skipped. Null parts count as empty, as in
                // the format above, so the spans line up with the text.
                if (item.subtitle != null) {
                    setSpan(
                        ForegroundColorSpan(color),
                        item.subtitle?.length ?: 0,
                        (item.subtitle + item.startDate?.defaultText.orEmpty()).length,
                        0
                    )
                }
                setSpan(
                    ForegroundColorSpan(color),
                    (item.subtitle.orEmpty() + item.startDate?.defaultText.orEmpty()).length,
                    subtextEt.length,
                    0
                )
            }
            viewBinding.tvDateRange.apply {
                text = subtext;
                setOnDebouncedClickListener {
                    // Same listener path as learn more, but it stores 1 in selectedOption.
                    item.selectedOption = 1
                    interactionListener.onItemClicked(item, holder.adapterPosition)
                }
                // Checked after the banner's visibility is settled above; the date range gets its
                // own start, end and top margins only when the banner is not visible.
                if (viewBinding.ivBanner.visibility != View.VISIBLE) {
                    this.applyLayoutMargins(
                        LayoutConfigData(
                            marginStart = R.dimen.sushi_spacing_micro,
                            marginEnd = R.dimen.sushi_spacing_base,
                            marginTop = R.dimen.sushi_spacing_base,
                        )
                    )
                }
            }

            // String.format prints a null title or a null count as "null".
            val totalEt = String.format(
                "%s %s",
                item.forKptData?.totalOrderTitle,
                item.forKptData?.totalOrderCount
            );
            val total = SpannableStringBuilder(totalEt)
            // The bold span starts at the end of the title and runs to the end, covering the space
            // and the count; "Total orders" (12 chars) and "45" give "Total orders 45" (15 chars),
            // bold over 12..15. With a null title the span starts at 0, so the whole text is bold.
            total.setSpan(
                StyleSpan(Typeface.BOLD),
                item.forKptData?.totalOrderTitle?.length ?: 0,
                totalEt.length,
                0
            )
            viewBinding.tvTotalOrder.text = total
        }
    }
}
