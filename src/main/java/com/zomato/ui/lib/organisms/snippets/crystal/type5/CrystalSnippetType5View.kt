/*
 * Shows a card with a left image, title, subtitle and optional right icon, above a vertical list
 * of rows. Each row can hold an image, a title, a subtitle with a tag, and a strip of thumbnails.
 * setData binds the header views and then calls bindVerticalSubtitles, which redraws the list from
 * data.isExpanded. Row views are built in code by getHorizontalRowView and filled by bindRow. Rows
 * are reused across binds and hidden when not needed; new rows are appended only when the existing
 * ones run out, and rowCount tracks how many exist. The row handlers read data and call
 * updateExpandState, so data must be set first.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.type5

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.application.services.partner.R
import com.zomato.chatsdk.activities.fragments.ClickDispatcher
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.getOrNull
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.utils.ViewUtils2 as LibViewUtils2
import com.zomato.ui.lib.utils.ClickableViewUtils
import com.zomato.ui.lib.utils.ImageUtils

class CrystalSnippetType5View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: CrystalSnippetType5Interaction? = null,
) : LinearLayoutCompat(context, attrs, defStyleAttr),
    DataBindable<CrystalSnippetDataType5> {

    /**
     * Written only by setData; bindVerticalSubtitles reads it on every redraw, so it must be set
     * before any expand or collapse handler fires.
     */
    var data: CrystalSnippetDataType5? = null
        private set

    /**
     * Number of row children in verticalSubtitlesContainer; every addView of a row below is paired
     * with an increment, so indices 0 until rowCount are valid children.
     */
    private var rowCount = 0

    /**
     * Bottom gap given to every row, and restored on each bindRow; bindVerticalSubtitles sets it
     * to zero on the last visible row.
     */
    private val bottomPadding = resources.getDimensionPixelOffset(R.dimen.dimen_10)
    private val macroSpacing = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
    private val strokeWidth = resources.getDimensionPixelSize(R.dimen.sushi_spacing_micro).toFloat()
    private val tagBorderWidth = resources.getDimensionPixelSize(R.dimen.dimen_point_seven)
    private val microSpacing = resources.getDimensionPixelSize(R.dimen.sushi_spacing_micro)
    private val nanoSpacing = resources.getDimensionPixelSize(R.dimen.sushi_spacing_nano)
    private val imageSize = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
    private val trailingPadding = resources.getDimensionPixelSize(R.dimen.sushi_spacing_alone)
    /**
     * Rows built up front in init, so the first binds of a short list reuse views instead of
     * creating them.
     */
    private val initialRowCount = 4
    private val femtoSpacing = resources.getDimensionPixelSize(R.dimen.sushi_spacing_femto)
    private val iconTextSize = resources.getDimension(R.dimen.size_5)
    private val iconSpacing = resources.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
    private val iconSize = resources.getDimensionPixelSize(R.dimen.size_38)

    /**
     * Chosen in setData by whether the right icon has a border, then applied to all four sides.
     */
    private var iconPadding: Int = resources.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
    /**
     * Index of the row bound most recently; kept across calls, and the expanded branch uses it to
     * decide whether a spare row exists for the expanded-state button.
     */
    private var lastIndex = -1

    //
    // Views
    //
    private val leftImage: ZRoundedImageView
    private val leftImageContainer: FrameLayout
    private val titleView: ZTextView
    private val subtitle1View: ZTextView
    private val verticalSubtitlesContainer: LinearLayout
    private val rightIconView: ZIconFontTextView

    /**
     * Builds one unbound row as a ConstraintLayout. The image is centred on the title, the
     * subtitle container sits under the title, and the thumbnail strip sits under that and pins
     * the row's bottom. Children get fixed resource ids, unique within a row, so bindRow can find
     * them with findViewById on the row itself.
     */
    private fun getHorizontalRowView(): ViewGroup {
        val root = ConstraintLayout(context)
        root.id = View.generateViewId()

        val rootConstraintSet = ConstraintSet()

        val titleView = with(ZTextView(context)) {
            id = R.id.title

            root.addView(this, ConstraintLayout.LayoutParams(0, ConstraintLayout.LayoutParams.WRAP_CONTENT))
            setPadding(0, 0, trailingPadding, 0)

            this
        }.also {
            // The set is re-cloned after each addView so it includes the child just added and the
            // constraints applied so far; applyTo then writes the whole set back.
            rootConstraintSet.clone(root)
            rootConstraintSet.connect(it.id, ConstraintSet.TOP, root.id, ConstraintSet.TOP)
            rootConstraintSet.connect(it.id, ConstraintSet.END, root.id, ConstraintSet.END)
            rootConstraintSet.applyTo(root)
        }

        // Top and bottom are both tied to the title, so the image stays vertically centred on the
        // first text line; the title's start then moves to the image's end.
        val leftImageVew = with(ZRoundedImageView(context)) {
            id = R.id.left_image
            root.addView(this, ConstraintLayout.LayoutParams(imageSize, imageSize))
            this
        }.also {
            rootConstraintSet.clone(root)
            rootConstraintSet.connect(it.id, ConstraintSet.START, root.id, ConstraintSet.START)
            rootConstraintSet.connect(it.id, ConstraintSet.TOP, titleView.id, ConstraintSet.TOP)
            rootConstraintSet.connect(it.id, ConstraintSet.BOTTOM, titleView.id, ConstraintSet.BOTTOM)
            rootConstraintSet.connect(titleView.id, ConstraintSet.START, it.id, ConstraintSet.END)
            rootConstraintSet.applyTo(root)
        }

        // Width 0 with start tied to the title and end to the parent makes it span from the
        // title's start edge to the row's end.
        val subtitle1Container = with(LinearLayout(context)) {
            id = R.id.subtitle1_container
            orientation = HORIZONTAL
            gravity = Gravity.CENTER
            root.addView(this, ConstraintLayout.LayoutParams(0, ConstraintLayout.LayoutParams.WRAP_CONTENT))
            setPadding(0, 0, trailingPadding, 0)
            this
        }.also {
            rootConstraintSet.clone(root)
            rootConstraintSet.connect(it.id, ConstraintSet.TOP, titleView.id, ConstraintSet.BOTTOM, microSpacing)
            rootConstraintSet.connect(it.id, ConstraintSet.START, titleView.id, ConstraintSet.START)
            rootConstraintSet.connect(it.id, ConstraintSet.END, root.id, ConstraintSet.END)
            rootConstraintSet.applyTo(root)
        }

        // Weight 1 with width 0 lets the subtitle take the space left after the tag, which keeps
        // its natural width at the end.
        val subtitle1View = with(ZTextView(context)) {
            id = R.id.subtitle
            subtitle1Container.addView(this,
                LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f).apply {
                rightMargin = macroSpacing
            })
            this
        }

        val subtitle1Tag = with(ZTag(context)) {
            id = R.id.subtitle_tag
            subtitle1Container.addView(this, LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT))
            setPadding(microSpacing, nanoSpacing, microSpacing, nanoSpacing)
            this
        }

        // The only child tied to the row's bottom, so it fixes the row's height below the stacked
        // title and subtitle.
        val imageListContainer = with(LinearLayout(context)) {
            id = R.id.image_container
            root.addView(this, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT))
            orientation = HORIZONTAL
            this
        }.also {
            rootConstraintSet.clone(root)
            rootConstraintSet.connect(it.id, ConstraintSet.TOP, subtitle1Container.id, ConstraintSet.BOTTOM, microSpacing)
            rootConstraintSet.connect(it.id, ConstraintSet.BOTTOM, root.id, ConstraintSet.BOTTOM)
            rootConstraintSet.connect(it.id, ConstraintSet.START, titleView.id, ConstraintSet.START)
            rootConstraintSet.connect(it.id, ConstraintSet.END, root.id, ConstraintSet.END)
            rootConstraintSet.applyTo(root)
        }

        root.setPadding(0, 0, 0, bottomPadding)

        return root
    }

    /**
     * Fills a row from getHorizontalRowView with one item. It does nothing if the data is null or
     * the view is not a ConstraintLayout. Every section shows or hides its views, so a reused row
     * keeps nothing from its last item, except title visibility when the new item has no title.
     */
    private fun bindRow(view: View?, data: CrystalSnippetDataType1?) {
        data?.let { rowData ->
            (view as? ConstraintLayout)?.let { rowContainerView ->
                val itemLeftImage = rowContainerView.findViewById<ZRoundedImageView>(R.id.left_image)
                val itemTitleView = rowContainerView.findViewById<ZTextView>(R.id.title)
                val itemSubtitle1View = rowContainerView.findViewById<ZTextView>(R.id.subtitle)
                val itemSubtitle1ViewContainer = rowContainerView.findViewById<LinearLayout>(R.id.subtitle1_container)
                val itemSubtitle1Tag = rowContainerView.findViewById<ZTag>(R.id.subtitle_tag)
                val itemImageList = rowContainerView.findViewById<LinearLayout>(R.id.image_container)

                // Cloned from the row's current state, so applyTo below writes back every existing
                // constraint plus the changes made here.
                val constraintSet = ConstraintSet()
                constraintSet.clone(rowContainerView)

                // With an image, the title is pushed macroSpacing past the image's end.
                rowData.leftImage?.also {
                    itemTitleView?.let { itemTitleView ->
                        itemLeftImage?.let { itemLeftImage ->
                            constraintSet.connect(
                                itemTitleView.id,
                                ConstraintSet.START,
                                itemLeftImage.id,
                                ConstraintSet.END,
                                macroSpacing
                            )
                            ViewUtils.loadImageOrHide(
                                itemLeftImage,
                                it,
                                null
                            )
                            // Size comes from the data in dp, converted to pixels, and falls back
                            // to size_12 for each side on its own; for example, a height of 20
                            // with no width gives 20dp by size_12.
                            val imageHeight = it.height?.let { height -> ViewUtils.dpIntToPixels(height) }
                                ?: itemLeftImage.resources.getDimensionPixelOffset(R.dimen.size_12)
                            val imageWidth = it.width?.let { width -> ViewUtils.dpIntToPixels(width) }
                                ?: itemLeftImage.resources.getDimensionPixelOffset(R.dimen.size_12)

                            // New LayoutParams carry no constraints; the applyTo that follows
                            // writes the cloned constraints back onto them.
                            itemLeftImage.layoutParams =
                                ConstraintLayout.LayoutParams(imageWidth, imageHeight)
                            // applyTo sets child visibility from the set, so the set must say
                            // VISIBLE or it would restore whatever visibility was cloned.
                            constraintSet.getConstraint(itemLeftImage.id).propertySet.visibility =
                                View.VISIBLE
                            constraintSet.applyTo(rowContainerView)
                        }
                    }
                } ?: kotlin.run {
                    // Without an image, the title moves to the row's start. The image is marked
                    // GONE in the set too, because applyTo would otherwise reset the view's own
                    // GONE to the cloned value.
                    constraintSet.apply {
                        itemLeftImage?.visibility = View.GONE
                        itemTitleView?.let {
                            connect(it.id, ConstraintSet.START, rowContainerView.id, ConstraintSet.START)
                        }
                        itemLeftImage?.let {
                            constraintSet.getConstraint(itemLeftImage.id).propertySet.visibility =
                                View.GONE
                        }
                        applyTo(rowContainerView)
                    }
                }

                rowData.title?.let { titleData ->
                    itemTitleView?.let { itemTitleView ->
                        ViewUtils.bindTextData(itemTitleView, TextData.Companion.fromTextModel(23, titleData, textColorRes = R.color.sushi_grey_900))
                    }
                } ?: kotlin.run {
                    itemTitleView?.visibility = View.VISIBLE
                }

                // The container holds both the subtitle and the tag, so hiding it when there is no
                // subtitle also hides any tag.
                rowData.subtitle1?.let { subtitle1Data ->
                    itemSubtitle1ViewContainer?.visibility = View.VISIBLE
                    itemSubtitle1View?.let { subtitle1View ->
                        ViewUtils.bindTextData(subtitle1View, TextData.Companion.fromTextModel(23, subtitle1Data, textColorRes = R.color.sushi_grey_900))
                    }
                }  ?: kotlin.run {
                    itemSubtitle1View?.visibility = View.GONE
                    itemSubtitle1ViewContainer?.visibility = View.GONE
                }

                rowData.subtitle1Tag?.let { subtitle1TagData ->
                    itemSubtitle1Tag?.let { subtitle1TagView ->
                        subtitle1TagView.bindTagIfTextPresent(subtitle1TagData)

                        // Both colours fall back to white when the colour data can't be resolved;
                        // the corner radius reuses the micro-spacing value held in strokeWidth.
                        val backgroundColorRes = ViewUtils.resolveColorData(subtitle1TagView.context, subtitle1TagData.bgColor) ?: subtitle1TagView.resources.getColor(R.color.sushi_white)
                        val borderColorRes = ViewUtils.resolveColorData(subtitle1TagView.context, subtitle1TagData.borderColor) ?: subtitle1TagView.resources.getColor(R.color.sushi_white)

                        ViewUtils.setSolidBackgroundWithDefaults(
                            view = subtitle1TagView,
                            bgColor = backgroundColorRes,
                            radius = strokeWidth,
                            strokeColor = borderColorRes,
                            strokeWidth = tagBorderWidth
                        )
                    }
                }  ?: kotlin.run {
                    itemSubtitle1Tag?.visibility = View.GONE
                }

                // Cleared first so a reused row never keeps thumbnails from its previous item.
                itemImageList?.removeAllViews()

                rowData.imageList?.takeIf { it.isNotEmpty() }?.forEachIndexed { index, imageData ->
                    itemImageList?.apply {
                        val imageView = ZRoundedImageView(context).apply {
                            id = View.generateViewId()
                            layoutParams = LinearLayout.LayoutParams(resources.getDimensionPixelOffset(R.dimen.size_46),
                                resources.getDimensionPixelOffset(R.dimen.size_46))
                            ViewUtils.setRoundedOutline(iconSpacing.toFloat(), 0, view = this)


                            // Only thumbnails after the first get a start margin, so the strip
                            // lines up with the title's start edge.
                            if (index > 0) {
                                ViewUtils.setMarginsDefaults(this, start = R.dimen.size_8)
                            }

                            ViewUtils.loadImageOrHide(this, imageData, null)
                            // Each thumbnail is its own click target with its own image data,
                            // apart from the row's listener.
                            this.setOnClickListener(SnippetClickDispatcher(1,this@CrystalSnippetType5View, imageData))
                        }
                        addView(imageView)
                    }
                    itemImageList?.visibility = View.VISIBLE
                } ?: kotlin.run {
                    itemImageList?.visibility = View.GONE
                }

                // Reset on every bind because bindVerticalSubtitles may have zeroed it when this
                // row was last visible.
                rowContainerView.setPadding(0, 0, 0,bottomPadding)
            }
        }
    }

    /**
     * Redraws the subtitle rows from data.isExpanded (the chat ClickDispatcher's collapse, case 25,
     * calls it after clearing the flag, as CrystalSnippetType5ExpandListener does after setting it).
     */
    fun updateExpandState() = bindVerticalSubtitles()

    /**
     * Redraws the row list from data.verticalSubtitles. When expanded, it shows every item and
     * then the expanded-state button; when collapsed, it shows at most collapsedStateCount items
     * and then the collapsed-state button. It reuses existing rows, hides leftovers, and appends
     * rows only when more are needed. It ends by dropping the bottom padding of the last visible
     * row. It hides the whole container when there are no vertical subtitles.
     */
    fun bindVerticalSubtitles() {
        data?.verticalSubtitles?.also { verticalSubtitles ->
            verticalSubtitlesContainer.visibility = VISIBLE

            if (data?.isExpanded == true) {

                data?.verticalSubtitles?.items?.forEachIndexed { index: Int, type1Data: CrystalSnippetDataType1 ->
                    if (index < rowCount) {
                        verticalSubtitlesContainer.getChildAt(index).apply {
                            this.setOnClickListener(CrystalSnippetType5ExpandListener(this@CrystalSnippetType5View, 0))
                            visibility = View.VISIBLE
                            bindRow(this, type1Data)
                            lastIndex = index
                        }
                    } else {
                        getHorizontalRowView().apply {
                            visibility = View.VISIBLE
                            layoutParams = ViewGroup.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                            lastIndex = verticalSubtitlesContainer.childCount
                            bindRow(this, type1Data)
                            verticalSubtitlesContainer.addView(this)
                            rowCount++
                        }
                    }
                }

                if(verticalSubtitles.expandedStateButton != null) {
                    // After the loop, lastIndex is items.size - 1, so this asks whether a spare
                    // row follows the items. With 4 rows and 2 items, row 2 takes the button; with
                    // 4 rows and 4 items, a fifth row is appended.
                    if(lastIndex < rowCount -1) {

                        val index = data?.verticalSubtitles?.items?.size?:0
                        // The button sits right after the items, at index items.size.
                        verticalSubtitlesContainer.getChildAt(index).apply {
                            visibility = View.VISIBLE
                            setOnClickListener(CrystalSnippetType5CollapseListener(this@CrystalSnippetType5View, 0))
                            bindRow(this, data?.verticalSubtitles?.expandedStateButton)
                            lastIndex = index
                        }

                        ((data?.verticalSubtitles?.items?.size?.plus(1)?:0)..rowCount - 1).forEach {
                            // Rows after the button, from items.size + 1 up to rowCount - 1, are
                            // left from longer lists and get hidden.
                            val view = verticalSubtitlesContainer.getChildAt(it)
                            view?.visibility = View.GONE
                        }

                    } else {
                        // With no spare row, a new row is appended for the button, and rowCount
                        // grows by one.
                        getHorizontalRowView().apply {
                            visibility = View.VISIBLE
                            layoutParams = ViewGroup.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                            bindRow(this, data?.verticalSubtitles?.expandedStateButton)
                            lastIndex = verticalSubtitlesContainer.childCount
                            this.setOnClickListener(ClickDispatcher(this@CrystalSnippetType5View, 25))
                            verticalSubtitlesContainer.addView(this)
                            rowCount++
                        }
                    }
                } else {
                    ((data?.verticalSubtitles?.items?.size?.plus(0)?:0)..rowCount - 1).forEach {
                        // With no button, every row from items.size onward is hidden.
                        val view = verticalSubtitlesContainer.getChildAt(it)
                        view?.visibility = View.GONE
                    }
                }
            } else {
                // Collapsed state: the first rowCountToDraw rows show items and then, in the last
                // slot, the collapsed-state button if there is one.
                var extraRowCount = 0
                if(data?.verticalSubtitles?.collapsedStateButton != null) {
                    extraRowCount = 1
                }
                // With no collapsedStateCount, every item is drawn, plus one slot for the button.
                // Otherwise the count is capped at the item count, plus one slot for the button.
                // For example, a count of 2 with 5 items and a button gives 3 rows: items 0 and 1,
                // then the button.
                val rowCountToDraw = if (data?.verticalSubtitles?.collapsedStateCount == null) {
                    (data?.verticalSubtitles?.items?.size ?: 0) + extraRowCount
                } else {
                    extraRowCount + minOf(data?.verticalSubtitles?.collapsedStateCount?:0,
                        data?.verticalSubtitles?.items?.size?:0)
                }
                var drawnRowCount = 0

                (0..rowCount - 1).forEach {
                    val view = verticalSubtitlesContainer.getChildAt(it)
                    // Every existing row gets the row listener first; a row that ends up holding
                    // the button has it replaced just below.
                    view.setOnClickListener(CrystalSnippetType5ClickListener(this, 1))
                    // Rows at or past rowCountToDraw are left over from earlier binds and are
                    // hidden rather than removed.
                    if ( it >= rowCountToDraw) {
                        view.visibility = View.GONE
                    } else {
                        view.visibility = View.VISIBLE
                        drawnRowCount++
                        val isButtonStateItem: Boolean
                        // Slots before rowCountToDraw - extraRowCount hold items; the slot after
                        // them holds the button.
                        val itemData =  if (it < (rowCountToDraw - extraRowCount)) {
                            isButtonStateItem = false
                            data?.verticalSubtitles?.items?.let { items -> getOrNull(it, items) }
                        } else if (data?.verticalSubtitles?.collapsedStateButton != null) {
                            isButtonStateItem = true
                            data?.verticalSubtitles?.collapsedStateButton
                        } else {
                            isButtonStateItem = false
                            null
                        }

                        if(itemData != null) {
                            bindRow(view, itemData)
                            lastIndex = it
                            if(isButtonStateItem) {
                                view.setOnClickListener(CrystalSnippetType5ExpandListener(this@CrystalSnippetType5View, 1))
                            }
                        }
                    }
                }
                // Runs when the existing rows were too few. For example, with 4 rows, 5 items, no
                // count and a button, rowCountToDraw is 6. Rows 0 to 3 take items 0 to 3; this
                // loop then appends item 4 and then the button.
                if(drawnRowCount != rowCountToDraw) {
                    (0..(rowCountToDraw - drawnRowCount - 1)).forEach {
                        // Only the last appended slot can be the button; earlier slots map to item
                        // index it + drawnRowCount.
                        var isButtonStateItem = data?.verticalSubtitles?.collapsedStateButton != null
                        if(isButtonStateItem){
                            isButtonStateItem = it == (rowCountToDraw - drawnRowCount - 1)
                        }
                        getHorizontalRowView().apply {
                            visibility = View.VISIBLE
                            layoutParams = ViewGroup.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                            val itemData =  if (!isButtonStateItem) {
                                data?.verticalSubtitles?.items?.let { items -> getOrNull(it + drawnRowCount, items) }
                            } else if (data?.verticalSubtitles?.collapsedStateButton != null) {
                                data?.verticalSubtitles?.collapsedStateButton
                            } else {
                                null
                            }
                            // A row is only added, and counted in rowCount, when there is data for
                            // it; otherwise the new view is dropped.
                            if(itemData != null) {
                                bindRow(this, itemData)
                                lastIndex = verticalSubtitlesContainer.childCount
                                verticalSubtitlesContainer.addView(this)
                                rowCount++
                                if(isButtonStateItem) {
                                    this.setOnClickListener(CrystalSnippetType5ExpandListener(this@CrystalSnippetType5View, 1))
                                }

                            }
                        }
                    }
                }
            }

            // Scans from the top and stops at the first row that isn't visible, so this finds the
            // end of the leading run of visible rows.
            var lastVisibleItemIndex = -1
            for(i in 0..(rowCount -1) ){
                if(verticalSubtitlesContainer.getChildAt(i).visibility != View.VISIBLE) {
                    break
                }
                lastVisibleItemIndex =i
            }

            // If no row is visible the index stays -1, and getChildAt returns null, so nothing
            // changes.
            verticalSubtitlesContainer.getChildAt(lastVisibleItemIndex)?.setPadding(0, 0, 0,0)

        } ?: kotlin.run {
            // With no vertical subtitles the container is hidden, but its rows and rowCount are
            // kept for later binds.
            verticalSubtitlesContainer.visibility = GONE
        }
    }

    /**
     * Inflates the fixed layout, looks up its views, sets the card's click handler, then
     * pre-builds initialRowCount empty rows.
     */
    init {
        inflate(context, R.layout.layout_crystal_snippet_type_5, this)

        //
        // Init views
        //
        leftImage = findViewById(R.id.left_image)
        // These lookups run before any row is added, so the ids shared with row children, such as
        // title and left_image, still resolve to the inflated views.
        leftImageContainer = findViewById(R.id.left_image_container)
        verticalSubtitlesContainer = findViewById(R.id.ll_vertical_subtitles_container)
        subtitle1View = findViewById(R.id.subtitle1)
        titleView = findViewById(R.id.title)
        resources.getDimension(R.dimen.sushi_textsize_090)
        resources.getDimensionPixelSize(R.dimen.size_48)
        rightIconView = findViewById(R.id.right_icon)

        // Card-level clicks; rows and the right icon set their own listeners.
        setOnClickListener(CrystalSnippetType5ClickListener(this, 0))

        (0..initialRowCount - 1).forEach {
            // Empty rows, filled later by bindRow; each one is counted in rowCount.
            verticalSubtitlesContainer.addView(getHorizontalRowView())
            rowCount++
        }
    }

    /**
     * Binds the header views and then redraws the row list. A null item is ignored, so the view
     * keeps showing the previous data.
     */
    override fun setData(item: CrystalSnippetDataType5?) {
        item ?: return

        // Stored before bindVerticalSubtitles runs, since that method and the row handlers read
        // this field.
        data = item

        ImageUtils.setImage(item.leftImage, leftImage, R.dimen.size_48)

        item.title?.let {
            ViewUtils.bindTextData(titleView, TextData.fromTextModel(23, it, textColorRes = R.color.sushi_grey_900))
        } ?: kotlin.run {
            titleView.visibility = GONE
        }

        item.rightIconData?.also {
            rightIconView.apply {
                visibility = View.VISIBLE
                text = it.trimmedCode
                // An unresolved colour or a null context gives 0 as the text colour.
                setTextColor(context?.run { ViewUtils.resolveColorData(this, it.color) } ?: 0)
                setOnClickListener(SnippetClickDispatcher(0, this@CrystalSnippetType5View, it))

            // With a border, the icon gets a rounded background, a fixed iconSize square,
            // iconTextSize text and iconSpacing padding. The stroke width comes from the border's
            // dp value or falls back to femto spacing. The stroke colour is the first border
            // colour, or white if that can't be resolved.
            it.border?.let {_ ->
                val backgroundColorRes = ViewUtils.resolveColorData(context, it.bgColor) ?: ViewUtils.getColorForToken(context, ColorToken.COLOR_SURFACE_PRIMARY)

                ViewUtils.setBackgroundWithRadius(
                    radius = femtoSpacing.toFloat(),
                    color = backgroundColorRes,
                    strokeWidth = it.border?.width?.toInt()?.let { width -> ViewUtils.dpIntToPixels(width) } ?: femtoSpacing,
                    strokeColor = ViewUtils.resolveColorData(context, it.border?.colors?.let { colors -> getOrNull(0, colors) }) ?: resources.getColor(R.color.sushi_white),
                    view = this
                )

                    val params = this.layoutParams
                    params.width = iconSize
                    params.height = iconSize
                    this.layoutParams = params
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, iconTextSize)
                    iconPadding = iconSpacing
                } ?: kotlin.run {
                    // Without a border, the background is cleared and the size reverts to wrap
                    // content, undoing any border styling left from a previous bind.
                    background = null
                    val params = this.layoutParams
                    params.width = LayoutParams.WRAP_CONTENT
                    params.height = LayoutParams.WRAP_CONTENT
                    this.layoutParams = params
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(R.dimen.sushi_spacing_macro).toFloat())
                    iconPadding = femtoSpacing
                }
                // Applied after either branch, since both only set iconPadding.
                setPadding(iconPadding, iconPadding, iconPadding, iconPadding)
            }
        } ?: kotlin.run {
            rightIconView.visibility = GONE
        }


        // Runs after data is set and the header is bound, so the rows reflect the current
        // isExpanded flag.
        bindVerticalSubtitles()


        item.subtitle1?.let {
            subtitle1View.visibility = VISIBLE
            ViewUtils.bindTextData(subtitle1View, TextData.fromTextModel(23, it, textColorRes = R.color.sushi_grey_900))
        } ?: kotlin.run {
            subtitle1View.visibility = GONE
        }

        // Click feedback is shown only when the item has a click action; the click listener from
        // init stays set either way.
        item.clickAction?.let {
            ClickableViewUtils.enableClickFeedback(this@CrystalSnippetType5View)
        } ?: kotlin.run {
            ClickableViewUtils.disableClickFeedback(this@CrystalSnippetType5View)
        }
    }
}
