/*
 * Shows one kind of rating view inside a FrameLayout and binds rating data to it, picking the kind
 * from a type string such as "stars", "bar", "text", "tag", "tag_v2", "block" or the solo star
 * types. The type first comes from styled attributes in init, and later from the ratingType of the
 * first bound item. inflateRatingView swaps in a new child view when the type changes, reading the
 * item list field for how many row children to build. bindRatingSnippetItems and
 * setRatingSnippetItem then grow or shrink the row to the list size and push each item's
 * ratingData into the matching child.
 */
package com.zomato.ui.atomiclib.snippets

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.application.services.partner.R
import com.zomato.ui.atomiclib.AtomicStyleable
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.data.BarRatingData
import com.zomato.ui.atomiclib.data.RatingData
import com.zomato.ui.atomiclib.data.StarRatingViewData
import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.getOrNull
import java.lang.ref.WeakReference

/**
 * FrameLayout that holds exactly one inflated rating child at a time, tracked through
 * inflatedRatingView. The attrs and style values are kept as properties because inflateRatingView
 * passes them on to StarsRatingView, and the "tag" bind passes them on to new ZTag children.
 */
class RatingSnippetItem @JvmOverloads constructor(
    context: Context,
    val attrs: AttributeSet? = null,
    val defStyleAttr: Int = 0,
    val defStyleRes: Int = 0,
    interaction: BlockRatingView.Interaction? = null
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * Held weakly, but once addView has run the view is also reachable through this FrameLayout's
     * own child list. Every bind path starts from get() on this reference and casts the result to
     * the view class that its type branch expects.
     */
    var inflatedRatingView: WeakReference<View>? = null
    /**
     * Read by inflateRatingView to decide how many row children to build and whether a solo star
     * becomes a single view or a row. It is only replaced right before a re-inflation. Plain binds
     * that reuse the current view leave it pointing at whatever list was stored last.
     */
    var ratingSnippetItemDataList: WeakReference<List<RatingSnippetItemData>>? = null
    /**
     * Current type string. Each when branch in inflation and binding keys on it, so it must always
     * match the kind of view in inflatedRatingView.
     */
    var ratingViewType: String = "stars"
    /**
     * Read once from the styled attributes in init. It is passed to StarsRatingView and to the
     * tag_v2 children each time they are built.
     */
    var dimenConfig: String = RATING_DIMEN_TYPES.DEFAULT

    var interaction: BlockRatingView.Interaction?
        get() = null
        set(value) {}

    init {
        // The theme's styled attributes supply the starting type and dimen config, and a view is
        // inflated for that type before any data arrives.
        val typedArray = context.theme?.obtainStyledAttributes(
            attrs,
            AtomicStyleable.RatingSnippetItem,
            defStyleAttr,
            defStyleRes
        )

        typedArray?.let {
            // Attribute index 1 holds the rating type, index 0 the dimen config
            ratingViewType = it.getString(1)
                ?: "stars"
            dimenConfig = it.getString(0)
                ?: RATING_DIMEN_TYPES.DEFAULT
            // No item list is stored yet, so row types such as "tag" or "text" inflate an empty
            // LinearLayout here. Its childCount of 0 later forces the first bind of the same type
            // to re-inflate with the real list.
            inflateRatingView(ratingViewType = ratingViewType)
        }
    }

    fun setBlockRatingViewInteraction(zBlockRatingViewInteraction: BlockRatingView.Interaction) {
    }

    /**
     * Chooses which view class to build for item index of a tag_v2 list. The class is decided by
     * that item alone, and both classes are built with the same dimenConfig.
     */
    private fun createChildView(
        index: Int,
        dataList: List<RatingSnippetItemData>?
    ): ViewGroup {
        // The condition is true when no item is found at index, when its ratingData is not
        // V2TagRatingData, or when subtitleData is null. All of those give RatingTypeTagView. Only
        // a V2TagRatingData item with non-null subtitleData gives SubtitleRatingView.
        return if ((dataList?.let { getOrNull(index, it) }?.ratingData as? V2TagRatingData)?.subtitleData
                ?.let { true } != true) {
            RatingTypeTagView(context, dimenConfig = dimenConfig)
        } else {
            SubtitleRatingView(context, dimenConfig = dimenConfig)
        }
    }

    /**
     * Builds the child view for ratingViewType, sized from ratingSnippetItemDataList. Callers that
     * need a given child count must store the list in that field before calling.
     */
    private fun inflateRatingView(ratingViewType: String) {
        context ?: return
        // Removing the old child first keeps at most one inflated view inside the FrameLayout.
        if (inflatedRatingView?.get() != null) {
            removeView(inflatedRatingView?.get())
        }
        // If no branch matches the type, inflatedRatingView still refers to the view removed just
        // above, so the add at the end puts that same view back.
        when (ratingViewType) {
            "stars" -> {
                inflatedRatingView = WeakReference<View>(
                    StarsRatingView(context, attrs, defStyleAttr, defStyleRes, dimenConfig)
                ).apply { this.get()?.id = R.id.rating_snippet_child_stars }
            }
            "solo_star", "solo_star_v2" -> {
                // Exactly one item gives a bare CircularStarRatingView. Any other count, including
                // no stored list, gives a horizontal row with one star view per item, which is
                // empty when there is no list.
                if (ratingSnippetItemDataList?.get()?.size == 1) {
                    inflatedRatingView = WeakReference<View>(
                        CircularStarRatingView(context)
                    ).apply { this.get()?.id = R.id.rating_snippet_child_circular_star }
                } else {
                    // Each star view is created with no margins of its own here. The bind path
                    // assigns fresh LinearLayout params with margins to every child.
                    inflatedRatingView = WeakReference(
                        LinearLayout(context).apply {
                            orientation = LinearLayout.HORIZONTAL
                            id = R.id.rating_snippet_child_circular_star
                            ratingSnippetItemDataList?.get()?.forEachIndexed { index, _ ->
                                addView(
                                    CircularStarRatingView(context).apply {
                                        (layoutParams as? LinearLayout.LayoutParams)?.apply {
                                            val rightMargin =
                                                if (index == (ratingSnippetItemDataList?.get()?.size
                                                        ?: 0) - 1
                                                ) {
                                                    0
                                                } else {
                                                    ViewUtils2.getDimensionPixelOffset(R.dimen.sushi_spacing_base, context)
                                                }
                                            setMargins(0, 0, rightMargin, 0)
                                        }
                                    }
                                )
                            }
                        }
                    )
                }
            }
            "bar" -> {
                // The bar view reuses the id given to the stars view, so a lookup by that id finds
                // whichever of the two is inflated.
                inflatedRatingView = WeakReference<View>(
                    ZMenuRating(context)
                ).apply { this.get()?.id = R.id.rating_snippet_child_stars }
            }
            "text" -> {
                // Builds one TextRatingView per stored item. Each one has a right margin of
                // sushi_spacing_extra, including the last, unlike the other row types.
                inflatedRatingView = WeakReference(
                    LinearLayout(context).apply {
                        orientation = LinearLayout.HORIZONTAL
                        id = R.id.rating_snippet_child_text
                        ratingSnippetItemDataList?.get()?.forEach { _ ->
                            val lp = LinearLayout.LayoutParams(
                                WRAP_CONTENT,
                                WRAP_CONTENT
                            )
                            // The same margin value is used again in the bind path whenever more
                            // text children are appended.
                            lp.setMargins(0, 0, ViewUtils2.getDimensionPixelOffset(R.dimen.sushi_spacing_extra, context), 0)
                            addView(
                                TextRatingView(context).apply {
                                    layoutParams = lp
                                }
                            )
                        }
                    }
                )
            }
            "tag" -> {
                // Builds one ZTag per stored item, with nano padding on all sides and base spacing
                // between tags.
                inflatedRatingView = WeakReference(
                    LinearLayout(context).apply {
                        orientation = LinearLayout.HORIZONTAL
                        id = R.id.rating_snippet_child_tag
                        ratingSnippetItemDataList?.get()?.forEachIndexed { index, _ ->
                            addView(
                                ZTag(context).apply {
                                    // The params object is attached first and its margins are set
                                    // afterwards. Because the ZTag holds this same object, those
                                    // margins still apply.
                                    val lp = LinearLayout.LayoutParams(
                                        WRAP_CONTENT,
                                        WRAP_CONTENT
                                    )
                                    this.layoutParams = lp
                                    val padding = ViewUtils2.getDimensionPixelOffset(R.dimen.sushi_spacing_nano, context)
                                    setPadding(padding, padding, padding, padding)
                                    // The last tag gets no right margin. With three items the
                                    // right margins are base, base, 0.
                                    val rightMargin =
                                        if (index == (ratingSnippetItemDataList?.get()?.size ?: 0) - 1
                                        ) {
                                            0
                                        } else {
                                            ViewUtils2.getDimensionPixelOffset(R.dimen.sushi_spacing_base, context)
                                        }
                                    lp.setMargins(0, 0, rightMargin, 0)
                                }
                            )
                        }
                    }
                )
            }
            "tag_v2" -> {
                // For a single item, the createChildView result becomes the inflated view itself,
                // with no row around it. The bind path detects this case through the
                // RatingDataReceiver check.
                if ((ratingSnippetItemDataList?.get()?.size ?: 0) == 1) {
                    inflatedRatingView = WeakReference<View>(
                        createChildView(0, ratingSnippetItemDataList?.get())
                    ).apply {
                        this.get()?.id = R.id.rating_snippet_child_tag
                    }
                } else {
                    // For zero or several items, each child's class is chosen per index by
                    // createChildView and laid out in a horizontal row.
                    inflatedRatingView = WeakReference(
                        LinearLayout(context).apply {
                            orientation = LinearLayout.HORIZONTAL
                            id = R.id.rating_snippet_child_tag
                            ratingSnippetItemDataList?.get()?.forEachIndexed { index, _ ->
                                val currentChild = createChildView(index, ratingSnippetItemDataList?.get())
                                (currentChild.layoutParams as? LinearLayout.LayoutParams)?.apply {
                                    val rightMargin =
                                        if (index == (ratingSnippetItemDataList?.get()?.size
                                                ?: 0) - 1
                                        ) {
                                            0
                                        } else {
                                            ViewUtils2.getDimensionPixelOffset(R.dimen.sushi_spacing_base, context)
                                        }
                                    setMargins(0, 0, rightMargin, 0)
                                }
                                addView(currentChild)
                            }
                        }
                    )
                }
            }
            "block" -> {
                // Builds one BlockRatingView per stored item, each with WRAP_CONTENT params and a
                // base-spacing right margin except on the last.
                inflatedRatingView = WeakReference(
                    LinearLayout(context).apply {
                        orientation = LinearLayout.HORIZONTAL
                        id = R.id.rating_snippet_child_block
                        ratingSnippetItemDataList?.get()?.forEachIndexed { index, _ ->
                            val lp = LinearLayout.LayoutParams(
                                WRAP_CONTENT,
                                WRAP_CONTENT
                            )
                            val rightMargin =
                                if (index == (ratingSnippetItemDataList?.get()?.size ?: 0) - 1) {
                                    0
                                } else {
                                    ViewUtils2.getDimensionPixelOffset(R.dimen.sushi_spacing_base, context)
                                }
                            lp.setMargins(0, 0, rightMargin, 0)
                            addView(
                                BlockRatingView(context, null, 0, 0, null).apply {
                                    layoutParams = lp
                                }
                            )
                        }
                    }
                )
            }
        }
        // Attaches whatever view is now referenced. This also gives the weakly held view a strong
        // owner in the view hierarchy.
        if (inflatedRatingView?.get() != null) {
            addView(inflatedRatingView?.get())
        }
    }

    /**
     * Binds a whole list to the rating view, re-inflating when needed, then reconciles the row's
     * child count with the list and binds each child. The type is taken only from the first item.
     * ratingWidth fills in a size on stars and tag_v2 data that has none.
     */
    fun bindRatingSnippetItems(ratingWidth: String?, ratingSnippetItemDataList: List<RatingSnippetItemData>) {
        try {
            // An empty list, or a first item with no ratingType, skips re-inflation. The current
            // view is then bound as it is.
            val ratingType = getOrNull(0, ratingSnippetItemDataList)?.ratingType
            ratingType?.let {
                // Re-inflation is skipped only when the type is unchanged and the current view is
                // present and not an empty LinearLayout. A non-LinearLayout view gives a null
                // childCount, and null != 0 holds, so it is reused. An empty row, such as the one
                // built in init, is rebuilt.
                if (!(ratingViewType == it && (inflatedRatingView?.get() != null && (inflatedRatingView?.get() as? LinearLayout)?.childCount != 0))) {
                    this.ratingSnippetItemDataList = WeakReference(ratingSnippetItemDataList)
                    ratingViewType = ratingType
                    inflateRatingView(ratingViewType = ratingViewType)
                }
            }
            val inflatedView = inflatedRatingView?.get()
            // Makes the child visible on every bind, undoing any hidden state. When there is no
            // child, the safe call does nothing.
            if (inflatedView == null || inflatedView.visibility != VISIBLE) {
                inflatedRatingView?.get()?.visibility = VISIBLE
            }
            when (ratingViewType) {
                "stars" -> {
                    val ratingData = getOrNull(0, ratingSnippetItemDataList)?.ratingData as? RatingData
                    ratingData?.apply {
                        // This writes ratingWidth into the caller's RatingData object itself, and
                        // only when that object has no size and ratingWidth is non-empty.
                        if (this.size == null && !ratingWidth.isNullOrEmpty()) {
                            this.size = ratingWidth
                        }
                    }
                    (inflatedRatingView?.get() as? StarsRatingView)?.setRatingData(getOrNull(0, ratingSnippetItemDataList)?.ratingData as? RatingData)
                }
                "solo_star", "solo_star_v2" -> {
                    // A solo star view reused from a one-item bind falls into the row branch when
                    // the list grows, where it is re-inflated as a row before binding.
                    if (inflatedRatingView?.get() is CircularStarRatingView && ratingSnippetItemDataList.size == 1) {
                        val ratingDataSolo = getOrNull(0, ratingSnippetItemDataList)?.ratingData as? StarRatingViewData
                        (inflatedRatingView?.get() as? CircularStarRatingView)?.setRating(ratingDataSolo)
                    } else {
                        // The list must be stored before inflation because inflateRatingView reads
                        // the field to decide single view or row. With two items, a lone star view
                        // is replaced by a two-child row here.
                        if (inflatedRatingView?.get() is CircularStarRatingView) {
                            this.ratingSnippetItemDataList = WeakReference(ratingSnippetItemDataList)
                            inflateRatingView(ratingViewType = ratingViewType)
                        }
                        // Appends star views until the child count equals the list size. Three
                        // items against one child gives diff 2, so two views are appended.
                        if (ratingSnippetItemDataList.size > ((inflatedRatingView?.get() as? LinearLayout)?.childCount ?: 0)) {
                            val diff = ratingSnippetItemDataList.size - ((inflatedRatingView?.get() as? LinearLayout)?.childCount
                                ?: 0)
                            for (i in 0 until diff) {
                                (inflatedRatingView?.get() as? LinearLayout)?.addView(
                                    CircularStarRatingView(context)
                                )
                            }
                        } else if (ratingSnippetItemDataList.size < ((inflatedRatingView?.get() as? LinearLayout)?.childCount ?: 0)) {
                            val diff = ((inflatedRatingView?.get() as? LinearLayout)?.childCount
                                ?: 0) - ratingSnippetItemDataList.size
                            // Removing at the first surplus index each time drops the trailing
                            // views: removing 2 of 4 children removes the ones at index 2 and then
                            // the original index 3.
                            for (i in 0 until diff) {
                                (inflatedRatingView?.get() as? LinearLayout)?.removeViewAt(ratingSnippetItemDataList.size)
                            }
                        }

                        // Every child gets new params on each bind, so margins follow the current
                        // list. Three items give right margins of base, base and 0.
                        ratingSnippetItemDataList.forEachIndexed { index, data ->
                            val lp = LinearLayout.LayoutParams(
                                WRAP_CONTENT,
                                WRAP_CONTENT
                            )
                            val rightMargin =
                                if (index == ratingSnippetItemDataList.size - 1) {
                                    0
                                } else {
                                    ViewUtils2.getDimensionPixelOffset(R.dimen.sushi_spacing_base, context)
                                }
                            lp.setMargins(0, 0, rightMargin, 0)
                            (inflatedRatingView?.get() as? LinearLayout)?.getChildAt(index)
                                ?.let { child ->
                                    (child as? CircularStarRatingView)?.apply {
                                        child.layoutParams = lp
                                        setRating(data.ratingData as? StarRatingViewData)
                                    }
                                }
                        }
                    }
                }
                "bar" -> {
                    val ratingData = getOrNull(0, ratingSnippetItemDataList)?.ratingData as? BarRatingData
                    (inflatedRatingView?.get() as? ZMenuRating)?.setRatingData(ratingData)
                }
                "text" -> {
                    // The same grow-or-shrink step as the other row types keeps one TextRatingView
                    // per item. Appended views get the same extra-spacing margin as those built at
                    // inflation.
                    if (ratingSnippetItemDataList.size > ((inflatedRatingView?.get() as? LinearLayout)?.childCount ?: 0)) {
                        val diff = ratingSnippetItemDataList.size - ((inflatedRatingView?.get() as? LinearLayout)?.childCount
                            ?: 0)
                        for (i in 0 until diff) {
                            val lp = LinearLayout.LayoutParams(
                                WRAP_CONTENT,
                                WRAP_CONTENT
                            )
                            lp.setMargins(0, 0, ViewUtils2.getDimensionPixelOffset(R.dimen.sushi_spacing_extra, context), 0)
                            (inflatedRatingView?.get() as? LinearLayout)?.addView(
                                TextRatingView(context).apply { layoutParams = lp }
                            )
                        }
                    } else if (ratingSnippetItemDataList.size < ((inflatedRatingView?.get() as? LinearLayout)?.childCount ?: 0)) {
                        val diff = ((inflatedRatingView?.get() as? LinearLayout)?.childCount
                            ?: 0) - ratingSnippetItemDataList.size
                        for (i in 0 until diff) {
                            (inflatedRatingView?.get() as? LinearLayout)?.removeViewAt(ratingSnippetItemDataList.size)
                        }
                    }

                    // A child that is not a TextRatingView, or data that is not
                    // TextRatingItemData, is passed over or bound with null through the safe
                    // casts.
                    ratingSnippetItemDataList.forEachIndexed { index, data ->
                        (inflatedRatingView?.get() as? LinearLayout)?.getChildAt(index)
                            ?.let { child ->
                                (child as? TextRatingView)?.setRatingSnippetData(data.ratingData as? TextRatingItemData)
                            }
                    }
                }
                "tag" -> {
                    // Appended tags use this FrameLayout's own attrs and style values, unlike
                    // those built at inflation, which use the two-argument-free ZTag constructor.
                    if (ratingSnippetItemDataList.size > ((inflatedRatingView?.get() as? LinearLayout)?.childCount ?: 0)) {
                        val diff = ratingSnippetItemDataList.size - ((inflatedRatingView?.get() as? LinearLayout)?.childCount
                            ?: 0)
                        for (i in 0 until diff) {
                            (inflatedRatingView?.get() as? LinearLayout)?.addView(
                                ZTag(context, attrs, defStyleAttr, defStyleRes)
                            )
                        }
                    } else if (ratingSnippetItemDataList.size < ((inflatedRatingView?.get() as? LinearLayout)?.childCount ?: 0)) {
                        val diff = ((inflatedRatingView?.get() as? LinearLayout)?.childCount
                            ?: 0) - ratingSnippetItemDataList.size
                        for (i in 0 until diff) {
                            (inflatedRatingView?.get() as? LinearLayout)?.removeViewAt(ratingSnippetItemDataList.size)
                        }
                    }

                    // Padding, params and style are set again for every tag on every bind. That
                    // lets reused tags take new margins when the list length changes.
                    ratingSnippetItemDataList.forEachIndexed { index, data ->
                        val lp = LinearLayout.LayoutParams(
                            WRAP_CONTENT,
                            WRAP_CONTENT
                        )
                        val rightMargin =
                            if (index == ratingSnippetItemDataList.size - 1) {
                                0
                            } else {
                                ViewUtils2.getDimensionPixelOffset(R.dimen.sushi_spacing_base, context)
                            }
                        lp.setMargins(0, 0, rightMargin, 0)
                        (inflatedRatingView?.get() as? LinearLayout)?.getChildAt(index)
                            ?.let { child ->
                                (child as? ZTag)?.apply {
                                    val padding = ViewUtils2.getDimensionPixelOffset(R.dimen.sushi_spacing_nano, context)
                                    setPadding(padding, padding, padding, padding)
                                    layoutParams = lp
                                    ZTag.bindTagWithStyle(
                                        this,
                                        data.ratingData as? TagSnippetData
                                    )
                                }
                            }
                    }
                    (inflatedRatingView?.get() as? LinearLayout)?.gravity =
                        (getOrNull(0, ratingSnippetItemDataList)?.ratingData as? TagSnippetData)
                            ?.alignment?.let {
                                // The row's gravity comes from the first item's alignment only.
                                // With no alignment it falls back to Gravity.START.
                                ViewUtils2.getGravityFromAlignment(it)
                            } ?: Gravity.START
                }
                "tag_v2" -> {
                    // The direct path is taken only when the inflated view itself receives data,
                    // as the one-item inflation arranges, and the list still has one item.
                    // Otherwise the row logic runs.
                    if (inflatedRatingView?.get() is RatingDataReceiver && ratingSnippetItemDataList.size == 1) {
                        val ratingData = getOrNull(0, ratingSnippetItemDataList)?.ratingData as? V2TagRatingData
                        ratingData?.apply {
                            // As with stars, ratingWidth is written into the caller's data only
                            // when it has no size of its own.
                            if (this.size == null && !ratingWidth.isNullOrEmpty()) {
                                this.size = ratingWidth
                            }
                        }
                        (inflatedRatingView?.get() as? RatingDataReceiver)?.setRatingData(
                            ratingData
                        )
                    } else {
                        if (ratingSnippetItemDataList.size > ((inflatedRatingView?.get() as? LinearLayout)?.childCount ?: 0)) {
                            val diff =
                                ratingSnippetItemDataList.size - ((inflatedRatingView?.get() as? LinearLayout)?.childCount
                                    ?: 0)
                            // New children are chosen from their own list positions. A list of 3
                            // with 1 existing child gives diff 2, building children for indices 1
                            // and 2. Existing children keep the class they were created with.
                            for (i in 0 until diff) {
                                (inflatedRatingView?.get() as? LinearLayout)?.addView(
                                    createChildView(ratingSnippetItemDataList.size - diff + i, ratingSnippetItemDataList)
                                )
                            }
                        } else if (ratingSnippetItemDataList.size < ((inflatedRatingView?.get() as? LinearLayout)?.childCount
                                ?: 0)
                        ) {
                            // Surplus children are removed from the end, as in the other row
                            // types.
                            val diff = ((inflatedRatingView?.get() as? LinearLayout)?.childCount
                                ?: 0) - ratingSnippetItemDataList.size
                            for (i in 0 until diff) {
                                (inflatedRatingView?.get() as? LinearLayout)?.removeViewAt(ratingSnippetItemDataList.size)
                            }
                        }

                        // Only children that are RatingDataReceiver are bound and given new
                        // margins. Other children keep their old params.
                        ratingSnippetItemDataList.forEachIndexed { index, data ->
                            val lp = LinearLayout.LayoutParams(
                                WRAP_CONTENT,
                                WRAP_CONTENT
                            )
                            val rightMargin =
                                if (index == ratingSnippetItemDataList.size - 1) {
                                    0
                                } else {
                                    ViewUtils2.getDimensionPixelOffset(R.dimen.sushi_spacing_base, context)
                                }
                            lp.setMargins(0, 0, rightMargin, 0)
                            (inflatedRatingView?.get() as? LinearLayout)?.getChildAt(index)
                                ?.let { child ->
                                    (child as? RatingDataReceiver)?.apply {
                                        // Params set through child here are the same object the
                                        // receiver holds, since child and this are the same view.
                                        child.layoutParams = lp
                                        val ratingData = data.ratingData as? V2TagRatingData
                                        ratingData?.apply {
                                            if (this.size == null && !ratingWidth.isNullOrEmpty()) {
                                                this.size = ratingWidth
                                            }
                                        }
                                        setRatingData(ratingData)
                                    }
                                }
                        }
                    }
                }
                "block" -> {
                    // New block views are appended with no params. The loop below gives each of
                    // them WRAP_CONTENT params with margins.
                    if (ratingSnippetItemDataList.size > ((inflatedRatingView?.get() as? LinearLayout)?.childCount ?: 0)) {
                        val diff = ratingSnippetItemDataList.size - ((inflatedRatingView?.get() as? LinearLayout)?.childCount
                            ?: 0)
                        for (i in 0 until diff) {
                            (inflatedRatingView?.get() as? LinearLayout)?.addView(
                                BlockRatingView(context, null, 0, 0, null)
                            )
                        }
                    } else if (ratingSnippetItemDataList.size < ((inflatedRatingView?.get() as? LinearLayout)?.childCount ?: 0)) {
                        val diff = ((inflatedRatingView?.get() as? LinearLayout)?.childCount
                            ?: 0) - ratingSnippetItemDataList.size
                        for (i in 0 until diff) {
                            (inflatedRatingView?.get() as? LinearLayout)?.removeViewAt(ratingSnippetItemDataList.size)
                        }
                    }

                    // Sets params and binds each BlockRatingView. The last one in a three-item
                    // list gets a right margin of 0 and the others get base spacing.
                    ratingSnippetItemDataList.forEachIndexed { index, data ->
                        val lp = LinearLayout.LayoutParams(
                            WRAP_CONTENT,
                            WRAP_CONTENT
                        )
                        val rightMargin =
                            if (index == ratingSnippetItemDataList.size - 1) {
                                0
                            } else {
                                ViewUtils2.getDimensionPixelOffset(R.dimen.sushi_spacing_base, context)
                            }
                        lp.setMargins(0, 0, rightMargin, 0)
                        (inflatedRatingView?.get() as? LinearLayout)?.getChildAt(index)
                            ?.let { child ->
                                (child as? BlockRatingView)?.apply {
                                    layoutParams = lp
                                    setRatingSnippetData(data.ratingData as? BlockRatingItemData)
                                }
                            }
                    }

                    (inflatedRatingView?.get() as? LinearLayout)?.gravity =
                        (getOrNull(0, ratingSnippetItemDataList)?.ratingData as? BlockRatingItemData)
                            ?.alignment?.let {
                                // As in the tag branch, the first item's alignment sets the row
                                // gravity, with START as the default.
                                ViewUtils2.getGravityFromAlignment(it)
                            } ?: Gravity.START
                }
            }
        } catch (e: Exception) {
            // Binding errors are ignored.
        }
    }

    /**
     * Binds a single item. The type check and re-inflation match the list bind, except that the
     * list stored for inflation holds just this item. After that, only the single view, or child 0
     * of a row, is bound. Any other children left from an earlier list bind keep their old
     * content.
     */
    fun setRatingSnippetItem(ratingSnippetItemData: RatingSnippetItemData) {
        try {
            ratingSnippetItemData.ratingType?.let {
                // The same reuse test as in bindRatingSnippetItems. An unchanged type with a
                // non-empty row keeps the old children, however many there are.
                if (!(ratingViewType == it && (inflatedRatingView?.get() != null && (inflatedRatingView?.get() as? LinearLayout)?.childCount != 0))) {
                    // The new one-item list is held only weakly, so it is reclaimable right after
                    // this call returns; holding its lock keeps it reachable until inflation has
                    // read it.
                    val itemList = arrayListOf(ratingSnippetItemData)
                    ratingSnippetItemDataList = WeakReference(itemList)
                    ratingViewType = it
                    synchronized(itemList) {
                        inflateRatingView(ratingViewType = ratingViewType)
                    }
                }
            }
            // No visibility change and no ratingWidth handling take place here, unlike the list
            // bind.
            when (ratingViewType) {
                "stars" -> {
                    (inflatedRatingView?.get() as? StarsRatingView)?.setRatingData(
                        ratingSnippetItemData.ratingData as? RatingData
                    )
                }
                "solo_star", "solo_star_v2" -> {
                    // A solo star type may hold either a bare star view or a row, depending on how
                    // many items were last inflated, so both shapes are handled.
                    if ((inflatedRatingView?.get() is CircularStarRatingView)) {
                        (inflatedRatingView?.get() as? CircularStarRatingView)?.setRating(
                            ratingSnippetItemData.ratingData as? StarRatingViewData
                        )
                    } else {
                        (inflatedRatingView?.get() as? LinearLayout)?.getChildAt(0)
                            ?.let { child ->
                                (child as? CircularStarRatingView)?.setRating(
                                    ratingSnippetItemData.ratingData as? StarRatingViewData
                                )
                            }
                    }
                }
                "bar" -> {
                    (inflatedRatingView?.get() as? ZMenuRating)?.setRatingData(
                        ratingSnippetItemData.ratingData as? BarRatingData
                    )
                }
                "text" -> {
                    (inflatedRatingView?.get() as? LinearLayout)?.getChildAt(0)
                        ?.let { child ->
                            (child as? TextRatingView)?.setRatingSnippetData(ratingSnippetItemData.ratingData as? TextRatingItemData)
                        }
                }
                "tag" -> {
                    // Zero margins are used because a single tag has no neighbour to space from.
                    val lp = LinearLayout.LayoutParams(
                        WRAP_CONTENT,
                        WRAP_CONTENT
                    )
                    lp.setMargins(0, 0, 0, 0)
                    (inflatedRatingView?.get() as? LinearLayout)?.getChildAt(0)
                        ?.let { child ->
                            (child as? ZTag)?.apply {
                                val padding = ViewUtils2.getDimensionPixelOffset(R.dimen.sushi_spacing_nano, context)
                                setPadding(padding, padding, padding, padding)
                                layoutParams = lp
                                ZTag.bindTagWithStyle(
                                    this,
                                    ratingSnippetItemData.ratingData as? TagSnippetData
                                )
                            }
                        }
                    (inflatedRatingView?.get() as? LinearLayout)?.gravity =
                        (ratingSnippetItemData.ratingData as? TagSnippetData)?.alignment
                            ?.let {
                                ViewUtils2.getGravityFromAlignment(it)
                            } ?: Gravity.START
                }
                "tag_v2" -> {
                    // A tag_v2 view inflated for one item receives data directly. A row built
                    // earlier for several items gets the data on its first child.
                    if (inflatedRatingView?.get() is RatingDataReceiver) {
                        (inflatedRatingView?.get() as? RatingDataReceiver)?.setRatingData(
                            ratingSnippetItemData.ratingData as? V2TagRatingData
                        )
                    } else {
                        (inflatedRatingView?.get() as? LinearLayout)?.getChildAt(0)
                            ?.let { child ->
                                (child as? RatingDataReceiver)?.setRatingData(ratingSnippetItemData.ratingData as? V2TagRatingData)
                            }
                    }
                }
                "block" -> {
                    (inflatedRatingView?.get() as? LinearLayout)?.getChildAt(0)
                        ?.let { child ->
                            (child as? BlockRatingView)?.setRatingSnippetData(ratingSnippetItemData.ratingData as? BlockRatingItemData)
                        }
                }
            }
        } catch (e: Exception) {
            // Binding errors are ignored.
        }
    }

    /**
     * A null item hides this whole view and skips binding, so the previous content stays in place
     * for when it is shown again.
     */
    fun setRatingSnippetItemWithVisibility(ratingSnippetItemData: RatingSnippetItemData?) {
        if (ratingSnippetItemData != null) {
            visibility = VISIBLE
            setRatingSnippetItem(ratingSnippetItemData)
        } else {
            // GONE also removes the view from layout, so it takes up no space.
            visibility = GONE
        }
    }

    companion object {
        const val UNSET = 0
    }
}
