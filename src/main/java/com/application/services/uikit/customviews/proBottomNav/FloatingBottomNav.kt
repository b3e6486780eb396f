/*
 * Builds a rounded black floating tab bar and moves its selection. populateFloatingNav posts
 * populate, which turns each tab's data into a FloatingBottomNavView with an icon, a hidden label,
 * a badge and a two-layer background. populate then chains the tabs across the bar with a
 * ConstraintSet and clicks a starting tab. A click reports the tab's position, toggles the new tab
 * and the previously selected one, and records selectedIndex. The two isAnimating flags are
 * cleared in the toggleExpanded callbacks and ignore clicks until both are clear. setItemID
 * selects a tab later, or keeps the index in pendingIndex for populate.
 */
package com.application.services.uikit.customviews.proBottomNav

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.TransitionDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.application.services.partner.R
import com.application.services.uikit.customviews.LottieImageView
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.ImageData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.bindTextView
import com.application.services.uikit.utils.setOnDebouncedClickListener
import com.zomato.sushilib.atoms.textviews.SushiTextView

/**
 * The constructor takes a non-null AttributeSet, so the bar cannot be built from a Context alone.
 * The companion sizes are read from AppContextHolder.mContext when the class is first used, so
 * that holder must already have a context.
 */
class FloatingBottomNav(ctx: Context, attr: AttributeSet) : ConstraintLayout(ctx, attr) {

    var navData: FloatingBottomNavData? = null
    /**
     * Tabs in bar order. A tab's index here is the position passed to onItemSelected and the index
     * that selectedIndex, pendingIndex and setItemID refer to. populate appends to this list.
     */
    val tabViews = ArrayList<FloatingBottomNavView>()
    /**
     * -1 means no tab is selected yet. The first accepted click therefore always counts as a
     * change, and nothing collapses because getOrNull(-1) gives null.
     */
    private var selectedIndex = -1
    /**
     * Set while the newly chosen tab runs toggleExpanded. While this or isAnimatingRight is true,
     * a click does nothing, not even the onItemSelected report.
     */
    private var isAnimatingLeft = false
    /**
     * Set while the previously selected tab runs toggleExpanded, and cleared by its callback.
     */
    private var isAnimatingRight = false

    /**
     * Called with the tab's position, before the tab expands and even
     * while the click is ignored for a redundant selection.
     */
    var onItemSelected : (Int) -> Unit = {}
    /**
     * Index that populate clicks once the tabs exist. At -1 or out of range, populate clicks the
     * first tab instead.
     */
    private var pendingIndex = -1

    /**
     * Paints the bar as a black rounded rectangle and insets the tabs by edgeInset on every side.
     * populate subtracts that padding again when it works out the label room.
     */
    init {
        val bgDrawable = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            setColor(AppContextHolder.mContext.resources.getColor(R.color.sushi_black, AppContextHolder.mContext.theme))
            cornerRadius = cornerRadiusPx.toFloat()
        }
        background = bgDrawable
        val pad = edgeInset.toInt()
        setPadding(pad, pad, pad, pad)
    }

    companion object {
        /**
         * A Float, since it is scaled by dpScale, so it is truncated with toInt() wherever it is
         * used as padding.
         */
        private val edgeInset =
            AppContextHolder.mContext.resources.getDimensionPixelSize(R.dimen.sushi_spacing_macro) * FloatingBottomNavView.dpScale
        private val navHeight = FloatingBottomNavView.itemSize + edgeInset * 2
        private val navRadius = navHeight / 2
        private val baseSpacing =
            AppContextHolder.mContext.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)

        private val cornerRadiusPx =
            AppContextHolder.mContext.resources.getDimensionPixelSize(R.dimen.spacing_extra_big)

        /** The corner radius of the nav and its tab backgrounds, in px. */
        val cornerRadius: Float
            get() = cornerRadiusPx.toFloat()

        /**
         * Must run after nav has been measured, because label widths come from measuredWidth. The
         * steps run in order: build and add the tab views, attach the click handlers, apply the
         * constraints, then click the starting tab.
         */
        fun populate(nav: FloatingBottomNav, data: FloatingBottomNavData) {
            val itemsData = data.tabs
            val collapsedSize = FloatingBottomNavView.spacingLarge + 2 * FloatingBottomNavView.normalSpacing
            val collapsedWidth = collapsedSize

            // Width left for a tab's label once every other tab is collapsed
            val width = nav.measuredWidth - nav.paddingLeft - nav.paddingRight
            val totalCollapsedWidth = (itemsData.size - 1) * collapsedWidth
            // Room for the one expanded tab's label. For example, a content width of 1000 px, 4
            // tabs and a collapsedSize of 100 give 1000 − 3 × 100 − 100 = 600 px.
            val startOffset = width - totalCollapsedWidth - collapsedSize

            itemsData.forEachIndexed { index, data ->
                val view = FloatingBottomNavView(nav.context).apply {
                    itemData = data
                    // progress is the label's full width, since TabAnimatorUpdateListener sets the
                    // label width to progress × ratio. A tab whose icon hides when active gets
                    // spacingLarge more, which is the room that icon gives up.
                    progress = startOffset + when {
                        data.shouldShowIconInActiveState -> 0F
                        else -> FloatingBottomNavView.spacingLarge
                    }
                    itemId = data.id
                    clipChildren = false
                    clipToPadding = false
                    activeTextColor = data.activeTextColor
                    inactiveTextColor = data.inactiveTextColor
                }

                val iconView = LottieImageView(view.context)
                view.itemData?.let { itemData ->
                    iconView.id = View.generateViewId()
                    val lottieData = itemData.lottieData
                    // Lottie tabs use their animation. Otherwise the same icon is drawn twice, in
                    // the active and the inactive text colour, and the active one is shown first.
                    if (lottieData != null) {
                        iconView.setImageData(ImageData(lottieData = lottieData))
                    } else {
                        val activeDrawable = view.createIconDrawable(view.activeTextColor, itemData.icon.orEmpty())
                        iconView.setImageDrawable(activeDrawable)
                        view.activeIcon = activeDrawable
                        view.inactiveIcon = view.createIconDrawable(view.inactiveTextColor, itemData.icon.orEmpty())
                    }
                    val iconPadding = FloatingBottomNavView.spacingNano.toInt()
                    iconView.setPadding(iconPadding, iconPadding, iconPadding, iconPadding)
                    val iconSize = FloatingBottomNavView.spacingLarge.toInt()
                    val iconParams = RelativeLayout.LayoutParams(iconSize, iconSize)
                    iconParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE)
                    iconView.layoutParams = iconParams
                    view.addView(iconView)
                }
                view.iconView = iconView

                val labelView = SushiTextView(view.context)
                // The label starts in the inactive colour, on one line and GONE, so a newly built
                // tab shows only its icon.
                view.itemData?.let { itemData ->
                    labelView.bindTextView(
                        TextData(
                            itemData.label ?: "",
                            FloatingBottomNavView.labelTextSize,
                            itemData.inactiveTextColor,
                            fontWeight = 500,
                            endIconData = itemData.rightIcon,
                            maxLines = 1
                        )
                    )
                    val labelPadding = FloatingBottomNavView.spacingMicro.toInt()
                    labelView.setPadding(labelPadding, 0, labelPadding, 0)
                    val labelParams = RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT
                    )
                    labelParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE)
                    // Places the label after the icon, relying on the icon id generated above.
                    view.iconView?.let { labelParams.addRule(RelativeLayout.END_OF, it.id) }
                    labelView.layoutParams = labelParams
                    labelView.visibility = View.GONE
                    view.addView(labelView)
                }
                view.labelView = labelView

                view.addBadge()

                view.itemData?.let { itemData ->
                    val bgConfig = itemData.activeBgConfigData
                    val unselectedBg = GradientDrawable().apply {
                        setColor(FloatingBottomNavView.transparentColor)
                    }
                    val selectedBg = GradientDrawable().apply {
                        setColor(bgConfig.bckColor)
                        shape = GradientDrawable.RECTANGLE
                        cornerRadius = FloatingBottomNavView.itemRadius
                        val strokeWidthRes = bgConfig.strokeWidth ?: R.dimen.sushi_spacing_femto
                        setStroke(
                            AppContextHolder.mContext.resources.getDimensionPixelSize(strokeWidthRes),
                            bgConfig.strokeColor
                        )
                    }
                    // Layer 0 is transparent and layer 1 is the selected fill and stroke. The
                    // stroke width is a dimension resource id and defaults to sushi_spacing_femto.
                    view.background = TransitionDrawable(arrayOf(unselectedBg, selectedBg))
                }
                // Each tab takes a generated id, which the click handler and the constraint chain
                // rely on; the tab's position is its index in tabViews.
                view.id = View.generateViewId()
                nav.tabViews.add(view)
                nav.addView(view)
            }

            // Set click listeners after all views are created
            nav.tabViews.forEach { view ->
                view.setOnDebouncedClickListener {
                    if (!nav.isAnimatingLeft && !nav.isAnimatingRight) {
                        nav.onItemSelected(nav.tabViews.indexOf(view))
                        // The position is found again by generated id. A click on the
                        // already-selected tab stops here, after onItemSelected, without toggling
                        // anything.
                        val newIndex = nav.tabViews.indexOfFirst { it.id == view.id }.takeIf { it >= 0 }
                        if (newIndex != null && newIndex != nav.selectedIndex) {
                            val newView = nav.tabViews.getOrNull(newIndex)
                            val prevView = nav.tabViews.getOrNull(nav.selectedIndex)

                            if (newView != null) {
                                nav.isAnimatingLeft = true
                                newView.toggleExpanded(callback = {
                                    nav.isAnimatingLeft = false
                                })
                            }

                            if (prevView != null) {
                                nav.isAnimatingRight = true
                                prevView.toggleExpanded(callback = {
                                    nav.isAnimatingRight = false
                                })
                            }

                            // selectedIndex moves at once rather than when the animations end,
                            // while the flags keep blocking clicks until both callbacks fire.
                            nav.selectedIndex = newIndex
                        }
                    }
                }
            }

            if (nav.tabViews.isNotEmpty()) {
                val constraintSet = ConstraintSet().apply {
                    clone(nav)
                    // Two or more tabs form a spread chain across the bar, each tied to the bar's
                    // top and bottom. A single tab is only centred horizontally, because
                    // quickCreateChain rejects fewer than two widgets.
                    if (nav.tabViews.size>1) {
                        val widgetIds = ArrayList<Int>()
                        val weightList = ArrayList<Float>()
                        for (view in nav.tabViews) {
                            val widgetId = view.id
                            widgetIds.add(widgetId)
                            weightList.add(0F)
                            connect(
                                widgetId,
                                ConstraintSet.TOP,
                                ConstraintSet.PARENT_ID,
                                ConstraintSet.TOP,
                                0
                            )
                            connect(
                                widgetId,
                                ConstraintSet.BOTTOM,
                                nav.id,
                                ConstraintSet.BOTTOM,
                                0
                            )
                        }

                        quickCreateChain(
                            nav.id,
                            nav.id,
                            widgetIds.toIntArray(),
                            weightList.toFloatArray(),
                            ConstraintSet.CHAIN_SPREAD,
                            ConstraintSet.LEFT, ConstraintSet.RIGHT
                        )
                    }else {
                        nav.tabViews.getOrNull(0)?.let { view ->
                            connect(view.id, ConstraintSet.LEFT, nav.id, ConstraintSet.LEFT)
                            connect(view.id, ConstraintSet.RIGHT, nav.id, ConstraintSet.RIGHT)
                        }
                    }
                }
                constraintSet.applyTo(nav)
            }

            // Clicks the tab asked for by setItemID before the tabs existed, otherwise the first
            // tab. With no tabs, nothing is clicked.
            nav.tabViews.getOrNull(nav.pendingIndex)?.performClick() ?: nav.tabViews.getOrNull(0)?.performClick()
        }

        /**
         * Links widgets into a horizontal chain. The head carries the chain style and weight and
         * is tied to widget's start side, each neighbouring pair is linked both ways, and the tail
         * is tied to parentId's end side. All margins are -1. weights must be non-null and the
         * same length as widgets.
         */
        private fun ConstraintSet.quickCreateChain(
            parentId: Int,
            widget: Int,
            widgets: IntArray?,
            weights: FloatArray?,
            chainStyle: Int,
            startSide: Int,
            endSide: Int
        ) {
            if (widgets == null || widgets.size < 2) {
                throw IllegalArgumentException("must have 2 or more widgets in a chain")
            }
            if (weights != null && weights.size != widgets.size) {
                throw IllegalArgumentException("must have 2 or more widgets in a chain")
            }
            getConstraint(widgets[0]).layout.horizontalWeight = weights!![0]
            getConstraint(widgets[0]).layout.horizontalChainStyle = chainStyle
            connect(widgets[0], startSide, widget, startSide, -1)
            // For example, with ids a, b, c this links b.start→a.end and a.end→b.start, then
            // c.start→b.end and b.end→c.start.
            for (i in 1..<widgets.size) {
                val widget = widgets[i]
                connect(widget, startSide, widgets[i - 1], endSide, -1)
                connect(widgets[i - 1], endSide, widget, startSide, -1)
                getConstraint(widget).layout.horizontalWeight = weights[i]
            }
            connect(widgets[widgets.size - 1], endSide, parentId, endSide, -1)
        }
    }

    /**
     * Shows the tabs of [data] once this bar is measured, and reports a tab's position to
     * [onSelected] when it is chosen.
     */
    fun populateFloatingNav(data: FloatingBottomNavData, onSelected: (Int) -> Unit) {
        onItemSelected = onSelected
        navData = data
        // onItemSelected and navData are set before the posted populate runs, so the starting
        // click that populate makes already reports through onSelected.
        post { populate(this, data) }
    }

    /**
     * performClick returns a Boolean, so the run block runs only when index has no tab, either
     * before populate has built the tabs or because it is out of range. In that case the index is
     * kept for populate.
     */
    fun setItemID(index: Int) {
        tabViews.getOrNull(index)?.performClick()?: run {
            pendingIndex = index
        }
    }



}
