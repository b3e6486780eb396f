/*
 * Renders one RecyclerView row that shows a horizontal list of snippet items over a background
 * layout, which can be a text card, an image, a Type3 or Type4 container, a Lottie view or a Type6
 * view, with an optional Type4 footer. The companion builds the row data, picking the
 * HorizontalOverlayRvData subclass from the background layout type, and creates one renderer for
 * each of those subclasses. createViewHolder inflates the layout that matches the renderer's clazz
 * and gives the inner list the shared pool set through setRecycledViewPool. bindView sets the left
 * and right spacing widths, fills the overlay views for the layout type and then loads the inner
 * adapter. rebindView applies partial payloads: it edits the inner adapter, copies its items back
 * into the row data, and pauses or resumes scrolling.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer.base

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ViewFlipper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.application.services.partner.atomic.PartnerAtomicTracker
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.image.ResolvedImageData
import com.zomato.ui.atomiclib.data.text.StyledTextData
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.TextIconSupportUtils
import com.zomato.ui.atomiclib.utils.applyForegroundColor
import com.zomato.ui.atomiclib.utils.applyAbsoluteTextSize
import com.zomato.ui.atomiclib.utils.getOrNull
import com.zomato.ui.atomiclib.utils.percentOf
import com.zomato.ui.atomiclib.utils.rv.data.CompletelyVisiblePayload
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.CommonViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.HorizontalListVR
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.RecycledViewPoolAware
import com.zomato.ui.lib.organisms.snippets.genericsheet.SnippetClickListener
import com.zomato.ui.lib.organisms.snippets.imagetext.type18.ImageTextSnippetDataType18
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type16.ZV2ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type19.V2ImageTextSnippetDataType19
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type69.V2ImageTextSnippetDataType69
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type6.ActionRunnable
import com.zomato.ui.lib.organisms.snippets.models.BGLayoutModel
import com.zomato.ui.lib.organisms.snippets.models.BGLayoutType1Data
import com.zomato.ui.lib.organisms.snippets.models.BGLayoutType2Data
import com.zomato.ui.lib.organisms.snippets.models.BGLayoutType3Data
import com.zomato.ui.lib.organisms.snippets.models.BGLayoutType4Data
import com.zomato.ui.lib.organisms.snippets.models.BGLayoutType5Data
import com.zomato.ui.lib.organisms.snippets.models.BGLayoutType6Data
import com.zomato.ui.lib.organisms.snippets.rescards.imagebottomcontainer.ImageBottomContainerView
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.lib.utils.ViewUtils
import com.zomato.ui.lib.utils.rv.data.HorizontalOverlayRvData
import com.zomato.ui.lib.utils.rv.data.HorizontalOverlayRvDataVariantA
import com.zomato.ui.lib.utils.rv.data.HorizontalOverlayRvDataVariantB
import com.zomato.ui.lib.utils.rv.data.HorizontalOverlayRvDataVariantC
import com.zomato.ui.lib.utils.rv.data.OverlayCardAltRvData
import com.zomato.ui.lib.utils.rv.data.OverlayCardRvData
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.BGActionClickListener
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.BGActionSpan
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.BGLayoutClickListener
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.BGLayoutViewHolder
import kotlin.math.roundToInt

/**
 * Each instance handles one data class, given as clazz. list is the set of renderers handed to
 * every view holder for its inner list, and holderFactory is passed to the holder as its listener.
 * The layout is chosen only from clazz; the type parameter C is not read in the body.
 */
class HorizontalOverlayVR<C : HorizontalOverlayRvData>(
    @JvmField val list: MutableList<in CommonViewRenderer<SnippetItem, RecyclerView.ViewHolder>>,
    @JvmField val holderFactory: BGLayoutViewHolder.BGLayoutListener?,
    @JvmField val clazz: Class<out HorizontalOverlayRvData> = HorizontalOverlayRvData::class.java
) : CommonViewRenderer<SnippetItem, RecyclerView.ViewHolder>(clazz), RecycledViewPoolAware {

    /**
     * Pool for the inner RecyclerView. It is read only when a holder is created, so holders made
     * before setRecycledViewPool is called keep whatever pool they had.
     */
    @JvmField
    var recycledViewPool: RecyclerView.RecycledViewPool? = null

    /**
     * Only stores the pool. Inner lists that already exist are not updated here.
     */
    override fun setRecycledViewPool(pool: RecyclerView.RecycledViewPool?) {
        recycledViewPool = pool
    }

    companion object Factory {
        /**
         * The main layout's bgLayoutData wins; the action (footer) model's data is used only when
         * the main model or its data is null. For example, bgLayoutInfo = null with Type4 data in
         * bgLayoutActionData gives HorizontalOverlayRvDataVariantB. Type5 and any other type fall
         * to the base class. The subclasses always get null radii and border. Paddings and the
         * safe-area flag come from response and are null when response is null.
         */
        fun createItemData(
            bgLayoutInfo: BGLayoutModel?,
            bgLayoutActionData: BGLayoutModel?,
            items: ArrayList<SnippetItem>?,
            bgColorData: ColorData?,
            bgGradient: GradientColorData?,
            response: SnippetResponseData?
        ): HorizontalOverlayRvData =
            run {
                val bgLayoutData = bgLayoutInfo?.bgLayoutData ?: bgLayoutActionData?.bgLayoutData
                // The subclasses returned here are the same classes that createRenderers
                // registers, so every result has a renderer with a matching layout.
                when (bgLayoutData) {
                    is BGLayoutType1Data -> OverlayCardRvData(
                        itemList = items,
                        topRadius = null,
                        bottomRadius = null,
                        border = null,
                        bgColor = bgColorData,
                        bgLayoutModel = bgLayoutInfo,
                        footerData = bgLayoutActionData,
                        gradientColorData = bgGradient,
                        topPadding = response?.layoutData?.topPadding,
                        bottomPadding = response?.layoutData?.bottomPadding,
                        shouldRespectSafeAreaMargins = response?.snippetConfig?.shouldRespectSafeAreaMargins
                    )

                    is BGLayoutType2Data -> OverlayCardAltRvData(
                        itemList = items,
                        topRadius = null,
                        bottomRadius = null,
                        border = null,
                        bgColor = bgColorData,
                        bgLayoutModel = bgLayoutInfo,
                        footerData = bgLayoutActionData,
                        gradientColorData = bgGradient,
                        topPadding = response?.layoutData?.topPadding,
                        bottomPadding = response?.layoutData?.bottomPadding,
                        shouldRespectSafeAreaMargins = response?.snippetConfig?.shouldRespectSafeAreaMargins
                    )

                    is BGLayoutType3Data -> HorizontalOverlayRvDataVariantA(
                        itemList = items,
                        topRadius = null,
                        bottomRadius = null,
                        border = null,
                        bgColor = bgColorData,
                        bgLayoutModel = bgLayoutInfo,
                        footerData = bgLayoutActionData,
                        gradientColorData = bgGradient,
                        topPadding = response?.layoutData?.topPadding,
                        bottomPadding = response?.layoutData?.bottomPadding,
                        shouldRespectSafeAreaMargins = response?.snippetConfig?.shouldRespectSafeAreaMargins
                    )

                    is BGLayoutType4Data -> HorizontalOverlayRvDataVariantB(
                        itemList = items,
                        topRadius = null,
                        bottomRadius = null,
                        border = null,
                        bgColor = bgColorData,
                        bgLayoutModel = bgLayoutInfo,
                        footerData = bgLayoutActionData,
                        gradientColorData = bgGradient,
                        topPadding = response?.layoutData?.topPadding,
                        bottomPadding = response?.layoutData?.bottomPadding,
                        shouldRespectSafeAreaMargins = response?.snippetConfig?.shouldRespectSafeAreaMargins
                    )

                    is BGLayoutType6Data -> HorizontalOverlayRvDataVariantC(
                        itemList = items,
                        topRadius = null,
                        bottomRadius = null,
                        border = null,
                        bgColor = bgColorData,
                        bgLayoutModel = bgLayoutInfo,
                        footerData = bgLayoutActionData,
                        gradientColorData = bgGradient,
                        topPadding = response?.layoutData?.topPadding,
                        bottomPadding = response?.layoutData?.bottomPadding,
                        shouldRespectSafeAreaMargins = response?.snippetConfig?.shouldRespectSafeAreaMargins
                    )

                    else -> HorizontalOverlayRvData(
                        bgLayoutModel = bgLayoutInfo,
                        footerData = bgLayoutActionData,
                        horizontalListItems = items,
                        bgColor = bgColorData,
                        gradientColorData = bgGradient,
                        topPadding = response?.layoutData?.topPadding,
                        bottomPadding = response?.layoutData?.bottomPadding,
                        shouldRespectSafeAreaMargins = response?.snippetConfig?.shouldRespectSafeAreaMargins
                    )
                }
            }

        /**
         * Builds six renderers that share one list and one holderFactory, one per data class that
         * createItemData can return. Each one inflates a different layout in createViewHolder.
         */
        fun createRenderers(
            list: ArrayList<in CommonViewRenderer<SnippetItem, RecyclerView.ViewHolder>>,
            holderFactory: BGLayoutViewHolder.BGLayoutListener?
        ): List<CommonViewRenderer<SnippetItem, RecyclerView.ViewHolder>> =
            listOf(
                HorizontalOverlayVR<OverlayCardRvData>(
                    list,
                    holderFactory,
                    OverlayCardRvData::class.java
                ),
                HorizontalOverlayVR<OverlayCardAltRvData>(
                    list,
                    holderFactory,
                    OverlayCardAltRvData::class.java
                ),
                HorizontalOverlayVR<HorizontalOverlayRvDataVariantA>(
                    list,
                    holderFactory,
                    HorizontalOverlayRvDataVariantA::class.java
                ),
                HorizontalOverlayVR<HorizontalOverlayRvDataVariantB>(
                    list,
                    holderFactory,
                    HorizontalOverlayRvDataVariantB::class.java
                ),
                HorizontalOverlayVR<HorizontalOverlayRvDataVariantC>(
                    list,
                    holderFactory,
                    HorizontalOverlayRvDataVariantC::class.java
                ),
                HorizontalOverlayVR<HorizontalOverlayRvData>(
                    list,
                    holderFactory,
                    HorizontalOverlayRvData::class.java
                )
            )
    }

    /**
     * Partial-update payloads that rebindView applies to the inner adapter instead of rebuilding
     * the whole row.
     */
    sealed class Payload {
        /**
         * Inserts data as a block at index in the inner list.
         */
        class InsertAllPayload(
            val data: List<SnippetItem>,
            val index: Int
        ) : Payload()

        /**
         * A null index appends the item after the last one in the inner adapter.
         */
        class InsertPayload(
            val data: SnippetItem,
            val index: Int? = null
        ) : Payload()

        /**
         * Removes the inner item at position. Item decorations are invalidated afterwards.
         */
        class RemovePayload(
            val position: Int
        ) : Payload()

        /**
         * Forwards payload unchanged to notifyItemChanged for the inner item at position.
         */
        class ChangePayload(
            val position: Int,
            val payload: Any? = null
        ) : Payload()

        /**
         * true resumes the holder's scrolling and false pauses it.
         */
        class VisibilityPayload(
            val visible: Boolean
        ) : Payload()
    }

    /**
     * The layout is chosen by comparing clazz with each known class. Any other class gets the
     * generic layout, which must contain all four container ids, because those lookups use
     * non-null types and a missing view throws.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Half of the display width, as computed by percentOf(50). All the container and title
        // widths below start from this value, and bindView may change them later.
        val maxUsableWidth =
            AtomicViewUtils.getDisplayWidth(parent.context).percentOf(50)

        val view = when (clazz) {
            OverlayCardRvData::class.java ->
                inflater.inflate(R.layout.item_horizontal_overlay_list_1, parent, false)

            OverlayCardAltRvData::class.java ->
                inflater.inflate(R.layout.item_horizontal_overlay_list_2, parent, false)

            HorizontalOverlayRvDataVariantA::class.java ->
                inflater.inflate(R.layout.item_horizontal_overlay_list_3, parent, false).apply {
                    // The safe-call lookup allows the Type3 layout to have no container with this
                    // id.
                    findViewById<ViewGroup?>(R.id.type_3_container)?.layoutParams?.width =
                        maxUsableWidth
                }

            HorizontalOverlayRvDataVariantB::class.java ->
                inflater.inflate(R.layout.item_horizontal_overlay_list_4, parent, false).apply {
                    findViewById<ViewGroup?>(R.id.type_4_container)?.layoutParams?.width =
                        maxUsableWidth
                    // This lookup has no null check, so the Type4 layout must contain the footer
                    // container.
                    findViewById<LinearLayout>(R.id.type_4_footer_container).layoutParams.width =
                        maxUsableWidth
                }

            HorizontalOverlayRvDataVariantC::class.java ->
                inflater.inflate(R.layout.item_horizontal_overlay_list_6, parent, false).apply {
                    findViewById<ViewGroup?>(R.id.type_6_container)?.layoutParams?.width =
                        maxUsableWidth
                    // The Type6 layout reuses the Type4 footer container id, and it must exist
                    // there because the lookup has no null check.
                    findViewById<LinearLayout>(R.id.type_4_footer_container).layoutParams.width =
                        maxUsableWidth
                }

            else ->
                inflater.inflate(R.layout.item_horizontal_overlay_list, parent, false).apply {
                    findViewById<ViewGroup>(R.id.type_3_container).layoutParams.width =
                        maxUsableWidth
                    findViewById<ViewGroup>(R.id.type_4_container).layoutParams.width =
                        maxUsableWidth
                    findViewById<ViewGroup>(R.id.type_4_footer_container).layoutParams.width =
                        maxUsableWidth
                    findViewById<ViewGroup>(R.id.type_6_container).layoutParams.width =
                        maxUsableWidth
                }
        }.also {
            // Runs for every layout, so each inflated layout must contain tv_feature_set.
            it.findViewById<ZTextView>(R.id.tv_feature_set).layoutParams.width =
                maxUsableWidth
        }

        (view.findViewById<RecyclerView?>(R.id.recyclerView))?.setRecycledViewPool(
            recycledViewPool
        )

        // The contravariant list is cast so the holder can read it as renderers. The cast is
        // unchecked, so every element put into list must be such a renderer.
        return BGLayoutViewHolder(view, list as List<CommonViewRenderer<SnippetItem, RecyclerView.ViewHolder>>, holderFactory)
    }

    /**
     * Order of work: store the row data, set the left spacing, then the right spacing, detach the
     * old touch interceptor, fill the overlay for the layout type, load the inner adapter, and
     * finally set the header and background margins. Later steps read state the earlier ones
     * write.
     */
    override fun bindView(
        item: SnippetItem,
        holder: RecyclerView.ViewHolder?,
    ) {
        // item must be a HorizontalOverlayRvData; any other SnippetItem throws ClassCastException
        // here. A null holder skips all the binding below.
        val layoutItem = item as HorizontalOverlayRvData
        val mHolder = holder as BGLayoutViewHolder?
        super.bindView(layoutItem, mHolder)

        mHolder?.let {
            // Stored first because the Type3, Type4 and Type6 branches read horizontalData rather
            // than layoutItem.
            mHolder.horizontalData = layoutItem
            //Handle Marginstart accordingly
            val marginstart = layoutItem.marginStart ?: run {
                val bgLayoutType6Data = layoutItem.bgLayoutModel?.bgLayoutData as? BGLayoutType6Data

                if (bgLayoutType6Data != null) {
                    // The width needs the first inner item to be of this type. An empty list or
                    // any other first item leaves marginstart null.
                    val firstItem = (layoutItem.itemList?.getOrNull(0) as? ZV2ImageTextSnippetDataType16)

                    firstItem?.let {
                        mHolder.itemView.context?.let { ctx ->
                            (AtomicViewUtils.getDisplayWidth(ctx)
                                .div(
                                    AtomicViewUtils.getDimenFloat(
                                        R.dimen.items_per_screen_image_text_v2_type_16,
                                        ctx
                                    )
                                )).toInt()
                        }
                    }

                } else {
                    val type2 = layoutItem.bgLayoutModel?.bgLayoutData as? BGLayoutType2Data

                    // Same display-width-divided-by-items-per-screen rule as Type6, but using the
                    // type18 dimen.
                    if (type2 != null) {
                        (layoutItem.itemList?.getOrNull(0) as? ImageTextSnippetDataType18)?.let {
                            mHolder.itemView.context?.let { ctx ->
                                val newWidth = (AtomicViewUtils.getDisplayWidth(ctx)
                                    .div(
                                        AtomicViewUtils.getDimenFloat(
                                            R.dimen.items_per_screen_image_text_type_18, ctx
                                        )
                                    )).toInt()
                                // Written into the shared layout data so the Type2 branch can size
                                // the overlay image to the same width. Int.MIN_VALUE there means
                                // the width was never set.
                                type2.newWidth = newWidth
                                newWidth
                            }
                        }
                    } else {
                        null
                    }
                }
            }

            val paddingViewLeft = mHolder.leftSpacing
            val titleView = mHolder.itemView.findViewById<ZTextView?>(R.id.tv_feature_set)
            // The explicit margin goes straight to the left spacing. mainWidth is left untouched
            // on this path.
            if (marginstart != null) {
                paddingViewLeft?.spacing = marginstart
            } else {
                var done = false
                // Example: widthFactor 0.35 becomes roundToInt(35.0) = 35, and that share of the
                // display width is taken. A null, zero or negative factor skips this block.
                val mainWidth = layoutItem.bgLayoutModel?.widthFactor
                if (mainWidth != null && mainWidth > 0f) {
                    val width = AtomicViewUtils.getDisplayWidth(mHolder.itemView.context)
                        .percentOf((mainWidth * 100).roundToInt())
                    // The title and containers are resized only when the width differs from the
                    // cached mainWidth. A recycled holder with the same width keeps its current
                    // layout params and spacing.
                    if (width != mHolder.mainWidth) {
                        mHolder.mainWidth = width
                        titleView?.layoutParams?.width = mHolder.mainWidth
                        mHolder.itemView.findViewById<LinearLayout?>(R.id.type_3_container)?.layoutParams?.width =
                            mHolder.mainWidth
                        mHolder.itemView.findViewById<LinearLayout?>(R.id.type_4_container)?.let {
                            it.layoutParams.width = mHolder.mainWidth
                        }
                        paddingViewLeft?.spacing = mHolder.mainWidth
                    }
                    // Marked done even when the width did not change, so the spacing from the
                    // earlier bind stays in place.
                    done = true
                }
                // With no explicit margin and no positive factor, the cache and the spacing are
                // reset to 0 so a recycled holder does not keep the previous row's width.
                if (!done) {
                    mHolder.mainWidth = 0
                    paddingViewLeft?.spacing = 0
                }
            }

            val paddingViewRight = mHolder.rightSpacing
            var done = false
            val fWidth = layoutItem.footerData?.widthFactor
            // Same caching pattern for the right side, using footerWidth. Unlike the main width, a
            // zero factor is accepted here.
            if (layoutItem.footerData != null &&
                fWidth != null
            ) {
                // Example: a footer widthFactor of 0.25 gives 25, passed to percentOf on the
                // display width.
                val width = AtomicViewUtils.getDisplayWidth(mHolder.itemView.context)
                    .percentOf((fWidth * 100).roundToInt())
                if (mHolder.footerWidth != width) {
                    mHolder.footerWidth = width
                    val footerContainer =
                        mHolder.itemView.findViewById<LinearLayout?>(R.id.type_4_footer_container)
                    footerContainer?.let { it.layoutParams.width = mHolder.footerWidth }
                    footerContainer?.findViewById<LinearLayout?>(R.id.type_4_footer_container)?.let {
                        it.layoutParams.width = mHolder.footerWidth
                    }
                    paddingViewRight?.spacing = mHolder.footerWidth
                }
                done = true
            }
            // A missing footer, or a footer with no widthFactor, resets the right spacing and the
            // cache to 0.
            if (!done) {
                mHolder.footerWidth = 0
                paddingViewRight?.spacing = 0
            }

            // Detaches any interceptor left from an earlier bind. The Type4 and Type6 branches may
            // install one again, so without this step a recycled holder could keep a stale one.
            mHolder.touchInterceptor?.let {
                mHolder.container.removeOnItemTouchListener(it)
            }

            // The main layout wins; the footer layout is used when the main one has no data.
            val bgType =
                layoutItem.bgLayoutModel?.bgLayoutData ?: layoutItem.footerData?.bgLayoutData
            val imageView = mHolder.itemView.findViewById<android.widget.ImageView?>(R.id.overlay_image)
            // footerView is used without a null check in the Type1 to Type4 branches, so layouts
            // that reach them must contain this id.
            val footerView = mHolder.itemView.findViewById<View>(R.id.type_4_footer_container)
            // A null or unmatched type runs no branch, so the overlay views keep the visibility
            // they had from the layout or from an earlier bind.
            when (bgType) {
                is BGLayoutType1Data -> {
                    // Builds one spannable text: each multiLineModel entry, with its icon
                    // prepended when present, is colored, sized and followed by a newline, and the
                    // action button text comes last. For example, subtitles "A" and "B" with
                    // action "More" give "A\nB\nMore". An empty or null list leaves the title text
                    // untouched.
                    val subtitles = bgType.multiLineModel
                    if (!subtitles.isNullOrEmpty()) {
                        val spb: SpannableStringBuilder? = titleView?.run {
                            val t = context
                            val actionText = bgType.actionButton

                            val span = BGActionSpan(mHolder, bgType)
                            var finalspb = SpannableStringBuilder("")
                            for (text2 in subtitles) {
                                val textdata = text2.textData
                                // A null text becomes an empty line, which still adds its newline.
                                val title = textdata?.text ?: ""
                                val icon = textdata?.iconData
                                var title1 = SpannableStringBuilder(title)
                                if (icon != null) {
                                    val iconCode = icon.trimmedCode
                                    // The title is prefixed with "$ " and passed to applyIconSpans
                                    // together with the trimmed icon code, at textsize_300 in
                                    // yellow_600.
                                    val titlecode = "$ $title"
                                    val iconSppannable =
                                        TextIconSupportUtils.applyIconSpans(
                                            t,
                                            titlecode,
                                            arrayListOf(iconCode).toTypedArray(),
                                            null,
                                            null,
                                            AtomicViewUtils.getDimenPixels(
                                                R.dimen.sushi_textsize_300,
                                                t
                                            ).toFloat(),
                                            ContextCompat.getColor(
                                                t,
                                                R.color.sushi_yellow_600
                                            ),
                                            false
                                        )
                                    title1 = SpannableStringBuilder(iconSppannable)
                                }
                                // Color and size are applied over the whole line, including the
                                // icon part.
                                title1.applyForegroundColor(t, textdata?.colorData)
                                title1.applyAbsoluteTextSize(t, textdata?.textSizeData)
                                // Every line ends with a newline, so without an action button the
                                // text ends with a trailing newline.
                                finalspb = finalspb.append(title1).append("\n")
                            }
                            actionText?.let {
                                val button = SpannableStringBuilder(it.text)
                                // The span covers all of the button text, and only that text is
                                // linked to BGActionSpan.
                                button.setSpan(
                                    span,
                                    0,
                                    button.length,
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                                finalspb = finalspb.append(button)
                            }
                            finalspb
                        }
                        // titleView being null makes spb null as well, which is passed on to
                        // setTextOrHide.
                        AtomicViewUtils.setTextOrHide(titleView, spb)
                    }
                    bgType.actionButton?.let {
                        // Spans only get taps through LinkMovementMethod. It is set whenever
                        // actionButton exists, even when no subtitles were added.
                        titleView?.movementMethod = LinkMovementMethod.getInstance()
                    }
                    titleView?.visibility = View.VISIBLE
                    imageView?.visibility = View.GONE
                    footerView.visibility = View.GONE
                    // Resets opacity so a recycled holder does not keep an alpha it had before.
                    titleView?.alpha = 1f
                }

                is BGLayoutType2Data -> {
                    val imageData = ResolvedImageData.create(bgType.image, android.R.attr.windowBackground)
                    AtomicViewUtils.bindImageDataWithDefaults(imageView, imageData)
                    // The width comes from type2.newWidth, set during the margin step. The image
                    // keeps its layout width when that step did not run, which leaves newWidth at
                    // Int.MIN_VALUE.
                    if (bgType.newWidth != Int.MIN_VALUE && imageView != null) {
                        imageView.apply {
                            val lParams = layoutParams
                            lParams.width = bgType.newWidth
                            // Reassigning layoutParams makes the view request a new layout, so the
                            // new width takes effect.
                            layoutParams = lParams
                        }
                    }
                    titleView?.visibility = View.GONE
                    imageView?.visibility = View.VISIBLE
                    footerView.visibility = View.GONE
                    imageView?.alpha = 1f
                }

                is BGLayoutType3Data -> {
                    mHolder.type3Container?.let { typeView ->
                        typeView.findViewById<ZRoundedImageView>(R.id.image)?.let {
                            AtomicViewUtils.loadImageOrHide(it, bgType.image, null)
                            // After loading, the image is hidden whenever the URL is blank.
                            it.setVisibility(if(bgType.image?.url.isNullOrBlank()) View.GONE else View.VISIBLE)
                        }
                        typeView.findViewById<ZTextView>(R.id.title)?.let {
                            AtomicViewUtils.setTextData(it, StyledTextData.create(12, bgType.title))
                        }
                        typeView.findViewById<ZTextView>(R.id.header_title)?.let {
                            AtomicViewUtils.setTextData(it, StyledTextData.create(22, bgType.preTitle))
                        }
                        typeView.findViewById<ZButton>(R.id.action_button)?.let {
                            it.setButtonData(bgType.actionButton)
                            it.setVisibility(if(bgType.actionButton?.text.isNullOrBlank()) View.GONE else View.VISIBLE)
                            // setOnClickListener makes the view clickable, so isClickable is set
                            // afterwards so that it depends only on whether a clickAction exists.
                            it.setOnClickListener(SnippetClickListener(22, mHolder, bgType))
                            it.isClickable = bgType.actionButton?.clickAction != null
                        }
                        typeView.findViewById<ImageBottomContainerView>(R.id.top_tag)?.let {
                            val topTag = bgType.topTag
                            if (topTag != null) {
                                it.visibility = View.VISIBLE
                                // These flags are set on the shared tag data on every bind, before
                                // it is passed to setData.
                                topTag.shouldFoldAtStart = true
                                topTag.isTracked = true
                                topTag.cornerRadius = 4
                                it.setData(topTag)
                            } else {
                                it.visibility = View.GONE
                            }
                        }
                    }
                    // The margins depend on the first inner item. A V2 type69 item gets a
                    // page-side top margin and no bottom margin, and every other item gets the
                    // reverse.
                    if (mHolder.horizontalData?.itemList?.firstOrNull() is V2ImageTextSnippetDataType69) {
                        (mHolder.type3Container?.layoutParams as? ConstraintLayout.LayoutParams)?.run {
                            topMargin =
                                mHolder.itemView.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
                        }
                        (mHolder.type3Container?.layoutParams as? ConstraintLayout.LayoutParams)?.run {
                            bottomMargin = 0
                        }
                    } else {
                        (mHolder.type3Container?.layoutParams as? ConstraintLayout.LayoutParams)?.run {
                            topMargin = 0
                        }
                        (mHolder.type3Container?.layoutParams as? ConstraintLayout.LayoutParams)?.run {
                            bottomMargin =
                                mHolder.itemView.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
                        }
                    }

                    val recyclerView = mHolder.container
                    // A V2 type19 first item gets extra vertical padding on the inner list. Other
                    // items get zero, which clears padding left by a recycled row.
                    if (mHolder.horizontalData?.itemList?.firstOrNull() is V2ImageTextSnippetDataType19) {
                        recyclerView.setPadding(
                            recyclerView.paddingLeft,
                            AtomicViewUtils.getDimenPixels(R.dimen.sushi_spacing_extra, recyclerView.context),
                            recyclerView.paddingRight,
                            AtomicViewUtils.getDimenPixels(R.dimen.sushi_spacing_extra, recyclerView.context)
                        )
                    } else {
                        recyclerView.setPadding(
                            recyclerView.paddingLeft,
                            0,
                            recyclerView.paddingRight,
                            0
                        )
                    }

                    titleView?.visibility = View.GONE
                    imageView?.visibility = View.GONE
                    footerView.visibility = View.GONE
                    mHolder.type3Container?.visibility = View.VISIBLE
                    mHolder.type3Container?.alpha = 1f
                }

                is BGLayoutType4Data -> {
                    // bgData is read only from the main model. When Type4 reached bgType through
                    // the footer fallback, bgData is null, so the container is hidden and only the
                    // footer is bound below.
                    val bgData =
                        layoutItem.bgLayoutModel?.bgLayoutData as? BGLayoutType4Data
                    val ctx = mHolder.itemView.context
                    val widthFactor = layoutItem.bgLayoutModel?.widthFactor
                    val v = mHolder.type4Container
                    var done = false
                    if (bgData != null) {
                        v?.visibility = View.VISIBLE
                        if (widthFactor != null) {
                            v?.let { type4 ->
                                type4.layoutParams = type4.layoutParams?.apply {
                                    // toInt truncates, so a factor of 0.405 gives 40 here.
                                    this.width = AtomicViewUtils.getDisplayWidth(ctx)
                                        .percentOf((widthFactor * 100).toInt())
                                }
                            }
                        }
                        // With no factor the container goes back to WRAP_CONTENT. Its params are
                        // reassigned only when they are not already set that way.
                        if (widthFactor == null && v != null &&
                            v.layoutParams?.width != ViewGroup.LayoutParams.WRAP_CONTENT
                        ) {
                            v.layoutParams = v.layoutParams?.apply {
                                this.width = ViewGroup.LayoutParams.WRAP_CONTENT
                            }
                        }

                        mHolder.itemView.findViewById<View?>(R.id.root_container)?.let {
                            it.setBackgroundColor(it.resources.getColor(R.color.color_transparent))
                        }
                        // The flipper is kept on the holder and passed to setupFlipper along with
                        // the vertical subtitles.
                        mHolder.viewFlipper = v?.findViewById<ViewFlipper>(R.id.viewFlipper)
                        mHolder.setupFlipper(
                            bgData.verticalSubtitles,
                            mHolder.viewFlipper,
                            ctx
                        )
                        v?.findViewById<ZRoundedImageView>(R.id.top_image)?.let {
                            AtomicViewUtils.applyImageAspectRatio(
                                it, bgData.topImage, 1.75f, R.dimen.size_35
                            )
                            AtomicViewUtils.loadImageOrHide(it, bgData.topImage, null)
                        }
                        v?.findViewById<ZRoundedImageView>(R.id.bottom_image1)?.let {
                            AtomicViewUtils.applyImageAspectRatio(
                                it, bgData.bottomImage, 1.75f, R.dimen.size_35
                            )
                            // A leadingOffset in dp is converted to pixels. Without one, the femto
                            // spacing dimen is used as the start margin.
                            val margin =
                                bgData.bottomImage?.leadingOffset?.let { pixel ->
                                    AtomicViewUtils.dpIntToPixels(pixel)
                                } ?: AtomicViewUtils.getDimenPixels(
                                    R.dimen.sushi_spacing_femto, ctx
                                )
                            AtomicViewUtils.setMarginsOnlyDefaults(it, start = margin)
                            AtomicViewUtils.loadImageOrHide(it, bgData.bottomImage, null)
                        }
                        v?.findViewById<ZTag>(R.id.bottom_tag)?.let {
                            it.bindTagIfTextPresent(bgData.bottomTag)
                            it.setBackgroundColorOrGradient(bgData.bottomTag)
                            val h = mHolder.miniSpacing
                            // This v is the micro spacing and shadows the container v for the rest
                            // of this block; the tag padding uses the mini spacing horizontally
                            // and the micro spacing vertically.
                            val v = mHolder.microSpacing
                            it.setPadding(h, v, h, v)
                        }
                        v?.findViewById<ZButton>(R.id.bottom_button)?.let {
                            mHolder.applyButtonElevation(ctx, it, bgData.button)
                            it.setButtonData(bgData.button)
                            // The button is hidden only when its data is null. It stays clickable
                            // only when it has a clickAction, set after the listener for the same
                            // reason as the Type3 button.
                            it.setVisibility(
                                if (bgData.button == null) View.GONE else View.VISIBLE
                            )
                            it.setOnClickListener(
                                BGLayoutClickListener(1, bgData, mHolder)
                            )
                            it.isClickable = bgData.button?.clickAction != null
                        }
                        v?.findViewById<ZTextView>(R.id.title)?.let { tv ->
                            AtomicViewUtils.setTextData(
                                tv,
                                StyledTextData.create(
                                    14,
                                    bgData.title,
                                    textColorAttr = R.attr.color_text_default
                                )
                            )
                            // The title is hidden when its text is blank.
                            tv.visibility =
                                if (bgData.title?.text.isNullOrBlank()) View.GONE else View.VISIBLE
                        }
                        val prefixImageView =
                            v?.findViewById<ZRoundedImageView>(R.id.subtitle_prefix_image)
                        // The prefix image is shown only when the subtitle and its prefixImage
                        // both exist. Otherwise it is hidden so a recycled view does not show a
                        // stale image.
                        if (bgData.subtitle != null && bgData.subtitle?.prefixImage != null) {
                            prefixImageView?.visibility = View.VISIBLE
                            AtomicViewUtils.applyImageAspectRatio(
                                prefixImageView, bgData.subtitle?.prefixImage, 1f, R.dimen.dimen_14
                            )
                            AtomicViewUtils.bindImageWithDefaults(
                                prefixImageView, bgData.subtitle?.prefixImage
                            )
                        } else {
                            prefixImageView?.visibility = View.GONE
                        }
                        v?.findViewById<ZTextView>(R.id.subtitle)?.let { tv ->
                            AtomicViewUtils.setTextData(
                                tv,
                                StyledTextData.create(
                                    36,
                                    bgData.subtitle,
                                    textColorAttr = R.attr.brandColor,
                                    textColorRes = R.color.sushi_zred
                                )
                            )
                            tv.visibility =
                                if (bgData.subtitle?.text.isNullOrBlank()) View.GONE else View.VISIBLE
                        }
                        // The whole container also takes clicks, through BGActionClickListener.
                        v?.setOnClickListener(
                            BGActionClickListener(1, bgData, mHolder)
                        )

                        titleView?.visibility = View.GONE
                        imageView?.visibility = View.GONE
                        footerView.visibility = View.GONE
                        v?.visibility = View.VISIBLE
                        // Runs ActionRunnable later on the view's message queue, after the current
                        // bind returns.
                        v?.post(ActionRunnable(mHolder, 11))
                        // isTracked is set on the data before tracking, so each data object is
                        // sent to the tracker at most once across rebinds. When providers is null
                        // the flag is still set and nothing is tracked.
                        if (!bgData.isTracked) {
                            bgData.isTracked = true
                            val tracker = AtomicLibUtils.providers?.let {
                                it.onDestroy()
                                it.getTracker()
                            }
                            tracker?.track(bgData, null)
                        }
                        done = true
                    }
                    if (!done)
                        // Reached only when the main model had no Type4 data.
                        v?.visibility = View.GONE

                    (bgType as? BGLayoutType4Data)?.let {
                        // The interceptor is installed when either the main Type4 button or the
                        // footer Type4 button has a click action. Each of them is passed on, and
                        // either may be null.
                        if (it.button?.clickAction != null ||
                            (layoutItem.footerData?.bgLayoutData as? BGLayoutType4Data)?.button?.clickAction != null
                        ) {
                            mHolder.setupTouchInterceptor(
                                mHolder.itemView.context,
                                (bgType as? BGLayoutType4Data)?.button,
                                (layoutItem.footerData?.bgLayoutData as? BGLayoutType4Data)?.button
                            )
                        }
                    }

                    // A hard cast: any footer layout data here must be BGLayoutType4Data, and any
                    // other type throws. Without a footer, the footer container is hidden.
                    if(mHolder.horizontalData?.footerData?.bgLayoutData != null){
                        mHolder.bindType4((mHolder.horizontalData?.footerData?.bgLayoutData as BGLayoutType4Data), mHolder.itemView.context)
                    } else {
                        mHolder.itemView.findViewById<LinearLayout>(R.id.type_4_footer_container)?.apply {
                            this.visibility = View.GONE
                        }
                    }

                }

                is BGLayoutType5Data -> {
                    mHolder.bindLottieType5(bgType)
                }
                is BGLayoutType6Data -> {
                    // The touch interceptor depends only on the footer's Type4 button having a
                    // click action.
                    mHolder.bindType6(bgType, mHolder.itemView.context)
                    if ((layoutItem.footerData?.bgLayoutData as? BGLayoutType4Data)?.button?.clickAction != null) {
                        mHolder.setupTouchInterceptor(
                            mHolder.itemView.context,
                            (bgType as? BGLayoutType4Data)?.button,
                            (layoutItem.footerData?.bgLayoutData as? BGLayoutType4Data)?.button
                        )
                    }

                    // Footer handling matches the Type4 branch. The non-null lookup on the else
                    // path requires the footer container id to exist.
                    if(mHolder.horizontalData?.footerData?.bgLayoutData != null){
                        mHolder.bindType4((mHolder.horizontalData?.footerData?.bgLayoutData as BGLayoutType4Data), mHolder.itemView.context)
                    } else {
                        mHolder.itemView.findViewById<LinearLayout>(R.id.type_4_footer_container).visibility =
                            View.GONE
                    }
                }
            }

            mHolder.itemAdapter.apply {
                // The adapter is attached before its items are replaced. A null itemList becomes
                // an empty list, so a recycled row drops the previous row's items.
                mHolder.container.adapter = this
                replaceItems(layoutItem.itemList ?: arrayListOf())
                AtomicViewUtils.setPaddingFromConfig(mHolder.itemView, layoutItem.layoutConfigData)
            }

            // The listener is added again on every bind.
            mHolder.container.addOnScrollListener(mHolder.scrollListener)
            // The header title is hidden before bindHeader, which may show it again. The margin
            // check below reads its visibility only after that call, so this order matters.
            mHolder.itemView.findViewById<View?>(R.id.list_header_title)?.visibility = View.GONE
            mHolder.bindHeader(layoutItem)

            mHolder.listBgImage.let {
                AtomicViewUtils.loadImageOrHide(it, layoutItem.imageData, null)
            }
            mHolder.bgLottie?.applyAnimationData(layoutItem.imageData?.animation)
            // This lookup has no null check, so every layout must contain list_header_title. A
            // visible header gives the background image and Lottie a negative_dimen_18 bottom
            // margin, and a hidden one gives them the macro negative spacing.
            if (mHolder.itemView.findViewById<View>(R.id.list_header_title).visibility == View.VISIBLE) {
                AtomicViewUtils.setMargins(
                    mHolder.bgLottie,
                    bottom = AtomicViewUtils.getDimenPixels(R.dimen.negative_dimen_18, AtomicLibUtils.context)
                )
                AtomicViewUtils.setMargins(
                    mHolder.listBgImage,
                    bottom = AtomicViewUtils.getDimenPixels(R.dimen.negative_dimen_18, AtomicLibUtils.context)
                )
            } else {
                AtomicViewUtils.setMargins(
                    mHolder.listBgImage,
                    bottom = AtomicViewUtils.getDimenPixels(R.dimen.sushi_spacing_macro_negative, AtomicLibUtils.context)
                )
                AtomicViewUtils.setMargins(
                    mHolder.bgLottie,
                    bottom = AtomicViewUtils.getDimenPixels(R.dimen.sushi_spacing_macro_negative, AtomicLibUtils.context)
                )
            }
        }
    }

    /**
     * The payloads are applied in order after super.rebindView. Payloads that match no branch are
     * ignored here.
     */
    override fun rebindView(
        item: SnippetItem,
        holder: RecyclerView.ViewHolder?,
        payloads: List<Any>
    ) {
        val layoutItem = item as HorizontalOverlayRvData
        val mHolder = holder as BGLayoutViewHolder?
        super.rebindView(layoutItem, mHolder, payloads)

        payloads.forEach { payload ->
            when (payload) {
                is HorizontalListVR.HorizontalVRPayload.ScrollToPositionPayload -> {
                    // Example: with 5 items, position 4 scrolls and position 5 or -1 is ignored.
                    // return@forEach skips only this payload and moves on to the next one.
                    val items = layoutItem.itemList
                    val recycler = mHolder?.itemView?.findViewById<RecyclerView?>(R.id.recyclerView)
                    val totalItems = items?.size ?: 0
                    if (totalItems == 0)
                        return@forEach

                    if (payload.position < 0 || payload.position >= totalItems)
                        return@forEach

                    if (payload.smooth)
                        recycler?.smoothScrollToPosition(payload.position)
                    else
                        recycler?.scrollToPosition(payload.position)
                }

                is HorizontalListVR.HorizontalVRPayload.StopScrollPayload -> {
                    // Jumps the inner list back to position 0 and marks the item's scroll data as
                    // not scrolling.
                    val recycler = mHolder?.itemView?.findViewById<RecyclerView?>(R.id.recyclerView)
                    recycler?.let { it.scrollToPosition(0) }
                    layoutItem.getScrollData().isScrolling = false
                }

                is Payload.InsertAllPayload -> {
                    // After inserting at index, the adapter's items are copied back into itemList
                    // so that a later full bind (which replaces items from itemList) shows the
                    // same list. On the JVM the MutableList cast passes for any non-null list, so
                    // itemList must support clear and addAll.
                    if (mHolder != null) {
                        val newItems = payload.data
                        val index = payload.index
                        val adapter = mHolder.itemAdapter
                        adapter.addAllItemsAt(
                            index
                                ?: adapter.items.size,
                            newItems
                        )
                        adapter.items?.let {
                            (layoutItem.itemList as? MutableList<SnippetItem>)?.clear()
                            (layoutItem.itemList as? MutableList<SnippetItem>)?.addAll(it)
                        }
                    }
                }

                is Payload.InsertPayload -> {
                    // Example: with 3 inner items and a null index, the item is added at position
                    // 3. The copy back into itemList follows the same rule as InsertAll.
                    if (mHolder != null) {
                        val newItem = payload.data
                        val adapter = mHolder.itemAdapter
                        val index = payload.index
                        adapter.addItemAt(
                            index
                                ?: adapter.items.size,
                            newItem
                        )
                        adapter.items?.let {
                            (layoutItem.itemList as? MutableList<SnippetItem>)?.clear()
                            (layoutItem.itemList as? MutableList<SnippetItem>)?.addAll(it)
                        }
                    }
                }

                is Payload.RemovePayload -> {
                    // After the removal the adapter items are copied into itemList.
                    // invalidateItemDecorations then marks the decorations dirty and requests a
                    // layout, so spacing is worked out again for the items that moved.
                    if (mHolder != null) {
                        val position = payload.position
                        val adapter = mHolder.itemAdapter
                        adapter.removeItem(position)
                        adapter.items?.let {
                            (layoutItem.itemList as? MutableList<SnippetItem>)?.clear()
                            (layoutItem.itemList as? MutableList<SnippetItem>)?.addAll(it)
                        }
                    }
                    mHolder?.container?.invalidateItemDecorations()
                }

                is Payload.ChangePayload -> {
                    // Only the adapter is notified; itemList is not changed by this payload.
                    if (mHolder != null) {
                        val position = payload.position
                        mHolder.itemAdapter.notifyItemChanged(position, payload.payload)
                    }
                }

                is Payload.VisibilityPayload -> {
                    if (payload.visible)
                        mHolder?.resumeScrolling()
                    else
                        mHolder?.pauseScrolling()
                }

                is CompletelyVisiblePayload -> {
                    // CompletelyVisiblePayload has the same effect as VisibilityPayload.
                    if (payload.visible)
                        mHolder?.resumeScrolling()
                    else
                        mHolder?.pauseScrolling()
                }

                is Lifecycle.State -> {
                    // RESUMED or higher resumes scrolling and STARTED pauses it. For example,
                    // STARTED fails isAtLeast(RESUMED) but passes isAtLeast(STARTED). CREATED and
                    // lower states change nothing.
                    if (payload.isAtLeast(Lifecycle.State.RESUMED))
                        mHolder?.resumeScrolling()
                    else if (payload.isAtLeast(Lifecycle.State.STARTED))
                        mHolder?.pauseScrolling()
                }
            }
        }
    }
}
