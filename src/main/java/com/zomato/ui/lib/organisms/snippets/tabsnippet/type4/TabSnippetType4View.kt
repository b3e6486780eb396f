/*
 * Renders a row of tabs where each tab is an inflated item view with a title, an optional icon, a
 * subtitle and a top image, and the selected tab is marked by its own rounded, bordered background
 * rather than a tab indicator. setData resets the tabs, records which item is selected, builds one
 * tab per item through bindTabItem and sends each item's impression events once. bindTabItem sizes
 * the whole layout and the item view from the tab config and data alignment before binding the
 * item. On a tab change, onTabSelected notifies the interaction and updateTabState flips the
 * item's isSelected flag and rebinds its view, so bindItemViews always draws from the model's
 * current flag.
 */
package com.zomato.ui.lib.organisms.snippets.tabsnippet.type4

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.updatePadding
import com.application.services.partner.R
import com.application.services.partner.atomic.sendTrackingEvents
import com.facebook.internal.security.SharedAppState
import com.google.android.material.tabs.TabLayout
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.getOrNull
import com.zomato.ui.atomiclib.utils.orEmptyString
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabConfig
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetInteraction
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetItemData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetLayout
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class TabSnippetType4View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.tabStyle,
    override var interaction: TabSnippetInteraction? = null,
    tabConfig: TabConfig? = null
) : TabSnippetLayout(context, attrs, defStyleAttr, interaction, tabConfig), DataBindable<TabSnippetDataType4> {

    /**
     * Fallback colours and sizes are resolved once at construction; later methods use them when
     * the config or data leaves a value unset.
     */
    private val defaultBgColor = ViewUtils.getColorFromToken(context, ColorToken.COLOR_BACKGROUND_PRIMARY)
    private val defaultBorderWidth = context.resources.getDimensionPixelOffset(R.dimen.dimen_point_five)
    private val defaultCornerRadius = context.resources.getDimension(R.dimen.size_8)
    private val whiteColor = ContextCompat.getColor(context, R.color.sushi_white)
    private val blackColor = ContextCompat.getColor(context, R.color.sushi_black)
    private val strokeColor = ContextCompat.getColor(context, R.color.sushi_black)

    private fun setUpTabHeightAndPadding(view: View) {
        val linearLayout: LinearLayout = view.findViewById(R.id.container)
        val params = linearLayout.layoutParams
        // Set the tab height, 48dp by default
        params.height = tabConfig?.indicatorHeight?.let { ViewUtils.dpToPx(it) } ?: ViewUtils.getDimenPx(R.dimen.size_48, context)
        linearLayout.layoutParams = params

        // Horizontal padding uses the extra spacing dimension and vertical padding the size_7
        // dimension, giving a compact pill inside the centred, wrap-content layout.
        ViewUtils.setLayoutGravity(1, linearLayout)
        val padding = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
        val vertialPadding = resources.getDimensionPixelOffset(R.dimen.size_7)
        linearLayout.setPadding(padding, vertialPadding, padding, vertialPadding)
    }

    private fun setUpPaddingBetweenText(view: View) {
        // This sets the height of the whole tab layout, not of the passed item view, to the
        // size_37 dimension; only the container's left and right padding is taken from the view.
        val params = layoutParams
        params.height = ViewUtils.getDimenPx(R.dimen.size_37, context)
        layoutParams = params

        val linearLayout: LinearLayout = view.findViewById(R.id.container)
        val paddingStart = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
        val paddingEnd =
            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
        linearLayout.updatePadding(
            left = paddingStart,
            right = paddingEnd
        )
    }

    private fun setUpParams(view: View) {
        // Three layouts result: centred, scrollable and wrap-content when the config is not full
        // width and asks for "center"; scrollable and wrap-content with tighter item padding for
        // data alignment "left"; otherwise fixed mode at full width.
        when {
            tabConfig?.isFullWidth != true && tabConfig?.alignment == "center" -> {
                tabMode = TabLayout.MODE_SCROLLABLE
                (layoutParams as? LinearLayout.LayoutParams)?.run {
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                    // Center the tab layout
                    gravity = Gravity.CENTER
                    this@TabSnippetType4View.layoutParams = layoutParams
                }
                // Set the tab height, 48dp by default
                layoutParams.run {
                    height = tabConfig?.indicatorHeight?.let { ViewUtils.dpToPx(it) } ?: ViewUtils.getDimenPx(R.dimen.size_48, context)
                    this@TabSnippetType4View.layoutParams = layoutParams
                }
            }
            else -> {
                (currentData as? TabSnippetDataType4)?.alignment?.let {
                    when (it) {
                        "left" -> {
                            tabMode = TabLayout.MODE_SCROLLABLE
                            layoutParams?.run {
                                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                                this@TabSnippetType4View.layoutParams = layoutParams
                            }
                            setUpPaddingBetweenText(view)

                        }
                        else -> {
                            layoutParams?.run {
                                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                                this@TabSnippetType4View.layoutParams = layoutParams
                            }
                            tabMode = TabLayout.MODE_FIXED
                        }
                    }
                } ?: run {
                    layoutParams?.run {
                        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                        this@TabSnippetType4View.layoutParams = layoutParams
                    }
                    tabMode = TabLayout.MODE_FIXED
                }
            }
        }
    }

    override fun bindTabItem(position: Int, data: TabSnippetItemData?, tabConfig: TabConfig?) {
        val inflater = LayoutInflater.from(context)
        val itemData = data as? TabSnippetItemDataType4


        // A fresh item view is inflated for each tab, with no parent, so its size comes from the
        // container params set next.
        val view = inflater.inflate( R.layout.tab_snippet_item_type_4, null, false)

        // This runs for every tab, and each run rewrites the layout's own params and tab mode from
        // the same config and data.
        setUpParams(view)
        // The check uses the passed config, while setUpParams reads the layout's tabConfig
        // property.
        if(tabConfig?.isFullWidth != true && tabConfig?.alignment == "center") {
            setUpTabHeightAndPadding(view)
        }
        bindItemViews(view, itemData)


        // Create the tab with its custom view
        val tab = newTab().apply {
            customView = view
        }

        // The item's own isSelected flag decides the initial selected state passed here.
        adjustTabClipping(tab, position, data?.isSelected ?: false)
        selectCurrentTabIndex()
    }

    override fun initViews() {

        // Fixed mode with fill gravity is the starting state; setUpParams may switch to scrollable
        // once items are bound.
        tabMode = TabLayout.MODE_FIXED
        ViewUtils.setupTabLayout(this)
        tabGravity = TabLayout.GRAVITY_FILL
        addOnTabSelectedListener(this)
        setSelectedTabIndicatorGravity(TabLayout.INDICATOR_GRAVITY_STRETCH)

        // When the config gives no active primary colour, black is used.
        val activePrimaryColor =
            ViewUtils.getColorFromData(context, tabConfig?.activePrimaryColor) ?: ContextCompat.getColor(
            context, R.color.sushi_black)
        setSelectedTabIndicatorColor(activePrimaryColor)

        val selectedBorderColor =
            ViewUtils.getColorFromData(context, tabConfig?.activePrimaryColor) ?: blackColor

        // A configured corner radius is in dp and converted to pixels; otherwise the size_8
        // dimension is used.
        val cornerRadius = tabConfig?.cornerRadius?.let { ViewUtils.dpToPx(it).toFloat() } ?: defaultCornerRadius

        val borderColor = ViewUtils.getColorFromData(context, tabConfig?.selectedBorderColor) ?: strokeColor
        val borderWidth = tabConfig?.border?.width?.let { ViewUtils.floatDpToPx(it) } ?: defaultBorderWidth

        setSelectedTabIndicator(
            ViewUtils.getRoundedRectDrawable(
                colorFalseState = selectedBorderColor,
                cornerRadius = cornerRadius,
                strokeColor = borderColor,
                strokeWidth = borderWidth
            )
        )
        // These final calls leave the layout with a transparent colour, no indicator drawable and
        // no ripple, so the per-tab background drawn in bindItemViews is the visible selection
        // mark.
        setSelectedTabIndicatorColor(ContextCompat.getColor(context, R.color.color_transparent))
        setSelectedTabIndicator(null)
        setTabRippleColorResource(android.R.color.transparent)
    }

    override fun updateTabState(tab: TabLayout.Tab?, selected: Boolean) {
        // A tab with no position or no custom view is ignored.
        val tabPosition = tab?.position ?: -1
        if (tabPosition == -1) return
        val view = tab?.customView ?: return
        // An index past the end of the item list yields null and the update is skipped.
        currentData?.items?.getOrNull(tabPosition)?.let { itemData ->
            itemData.isSelected = selected
            updateSelectedIndex(tabPosition, itemData)
            bindItemViews(view, itemData as? TabSnippetItemDataType4)
        }
    }

    fun bindItemViews(view: View, itemData: TabSnippetItemDataType4?) {
        // A null item leaves the view as inflated.
        itemData ?: return

        val tabSnippetData = currentData as? TabSnippetDataType4

        val titleView = view.findViewById<ZTextView>(R.id.title)
        // Selected and unselected tabs can show different icons; a null icon gives an empty start
        // icon.
        val iconData =
            if (itemData.isSelected == true) itemData.selectedIconData else itemData.unSelectedIconData

        if (titleView != null) {
            ViewUtils.setTextData(
                titleView,
                ZTextData.create(
                    type = 24,
                    textData = itemData.titleData,
                    textString = null,
                    secondText = null,
                    thirdText = null,
                    textColor = null,
                    text = null,
                    textColorAttr = 0,
                    iconStart = iconData?.trimmedCode.orEmptyString(),
                    iconStartSize = iconData?.let { icon ->
                        icon.fontSize?.let {
                            val textStyle = ViewUtils.getTextStyle(icon)
                            resources.getDimensionPixelSize(ZTextView.TextStyleHelper.textSizeResFor(textStyle))
                        }
                    } ?: resources.getDimension(R.dimen.dimen_14).toInt()
                )
            )
        }

        val isSelectedBindedChecked = itemData.isSelected == true
        val textColor = if (isSelectedBindedChecked) {
            // Selected titles default to white and unselected ones to grey 500 when the config has
            // no colour.
            ViewUtils.getColorFromData(context, currentData?.tabConfig?.selectedTextColor) ?: ContextCompat.getColor(
                context, R.color.sushi_white)
        } else {
            ViewUtils.getColorFromData(context, currentData?.tabConfig?.unselectedTextColor) ?: ContextCompat.getColor(
                context, R.color.sushi_grey_500)
        }
        titleView?.setTextColor(textColor)
        // Titles without their own letter spacing get 0.1.
        titleView.letterSpacing =  itemData.titleData?.letterSpacing ?: 0.1f

        val subData = itemData.subtitleData

        // The subtitle is a little lighter when unselected, grey 400 against grey 300.
        ViewUtils.setTextData(
            view.findViewById<ZTextView>(R.id.subtitle),
            ZTextData.create(
                type = 21,
                textData = subData,
                textColorRes = if (isSelectedBindedChecked)
                    R.color.sushi_grey_300
                else R.color.sushi_grey_400
            )
        )

        ViewUtils.setImageData(view.findViewById<ZRoundedImageView>(R.id.tab_top_image), itemData.topImage, null)


        if (itemData.isSelected == true) {
            // The selected fill uses the active primary colour, falling back to black, and the
            // stroke uses the selected border colour.
            val strokeColor = ViewUtils.getColorFromData(context, currentData?.tabConfig?.selectedBorderColor)
                ?: this.strokeColor

            val backdropColor = ViewUtils.getColorFromData(context, currentData?.tabConfig?.activePrimaryColor)
                ?: blackColor

            // Border width comes first from the data's border, then the config's, in dp; otherwise
            // the half-point dimension is used.
            val borderWidth = (tabSnippetData?.border?.width
                ?: tabConfig?.border
                    ?.width)?.let { ViewUtils.floatDpToPx(it) }
                ?: defaultBorderWidth

            val cornerRadius = currentData?.tabConfig?.cornerRadius
                ?.let { ViewUtils.dpToPx(it).toFloat() } ?: defaultCornerRadius
            val border: Border? = itemData.border
            val borderConfig = border?.config
            // The eight radii are four corner pairs. A left config rounds the first, second,
            // seventh and eighth entries, a right config rounds the middle four, and otherwise all
            // eight are rounded; left is checked first, so it wins if both flags are set.
            val count = if (borderConfig?.left == true) {
                floatArrayOf(cornerRadius, cornerRadius, 0f, 0f, 0f, 0f, cornerRadius, cornerRadius)
            }else if (borderConfig?.right == true){
                floatArrayOf(0f, 0f, cornerRadius, cornerRadius, cornerRadius, cornerRadius, 0f, 0f)

            }else
                floatArrayOf(
                    cornerRadius, cornerRadius,
                    cornerRadius, cornerRadius,
                    cornerRadius, cornerRadius,
                    cornerRadius, cornerRadius
                )
            ViewUtils.setRoundedRectBackground(
                view,
                backdropColor,
                count,
                strokeColor,
                borderWidth.toInt(), // px; the helper takes an Int width
                null,
                null
            )

        } else {
            // Unselected tabs drop the background so only the layout's own rounded background
            // shows behind them.
            view.background = null
        }
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        tab ?: return
        currentData?.let {
            // Selection fires the click and rebinding only when it differs from the stored index,
            // so selecting the already selected tab does nothing.
            if (selectedTabPosition != currentSelectedIdx) {
                if (interaction != null) {
                    // The tapped item is looked up by position and may be null if the item list is
                    // shorter than the tabs.
                    interaction?.onTabSnippetItemClicked(
                        data = it,
                        item = it.items?.getOrNull(tab.position),
                        index = tab.position
                    )
                }
                updateTabState(tab, true)
            }
        }
    }

    /**
     * Reselection is ignored, so no extra click reaches the interaction.
     */
    override fun onTabReselected(tab: TabLayout.Tab?) {
        //No op
    }

    override fun adjustTabClipping(tab: TabLayout.Tab, index: Int, selected: Boolean) {
        super.adjustTabClipping(tab, index, selected)
        val customView = tab.customView

        (customView?.parent as? ViewGroup)?.run {
            // Clearing the padding of the tab's parent lets the item background fill the tab.
            setPadding(0, 0, 0, 0)
        }
        (getChildAt(0) as? ViewGroup)?.let { tabStrip ->
            tabStrip.clipToPadding = false
            // Turning off clipping on the strip and on this tab lets the item's rounded border
            // draw past its bounds without being cut.
            tabStrip.clipChildren = false

            // Also modify the tab view at this index
            (tabStrip.getChildAt(index) as? ViewGroup)?.run {
                clipToPadding = false
                clipChildren = false
            }
        }
    }

    override fun setData(data: TabSnippetDataType4?) {
        // The data is stored before the tabs are built because the binding methods read
        // currentData.
        currentData = data
        clearTabs()
        // The index is reset before items are scanned, so with no selected item it stays -1; if
        // several items are selected, the last one wins.
        currentSelectedIdx = -1
        // Null data leaves an empty layout with the index at -1.
        data ?: return
        data.items?.forEachIndexed { index, itemData ->
            if (itemData.isSelected == true) {
                currentSelectedIdx = index
            }
            bindTabItem(index, itemData, data.tabConfig)
            // The isTracked flag on the item prevents a second impression when the same data is
            // bound again. It is set before the provider check, so an item bound while no provider
            // exists is marked without an event.
            if (!itemData.isTracked) {
                itemData.isTracked = true
                val trackingProvider = SharedAppState.uiInitProvider
                if (trackingProvider != null) {
                    trackingProvider.initTracking()
                    itemData.trackingDataList?.let { trackingDataList ->
                        GlobalScope.launch(Dispatchers.Default) {
                            sendTrackingEvents(trackingDataList, "impression", null)
                        }
                    }
                }
            }
        }

        (layoutParams as? ViewGroup.MarginLayoutParams)?.run {
            // A data offsetPadding sets the same start and end margins in dp; otherwise both use
            // the base spacing dimension.
            val start = (currentData as? TabSnippetDataType4)?.offsetPadding?.let { ViewUtils.dpToPx(it) }
                ?: resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
            val end = (currentData as? TabSnippetDataType4)?.offsetPadding?.let { ViewUtils.dpToPx(it) }
                ?: resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
            setMargins(start, topMargin, end, bottomMargin)
            layoutParams = this
        }

        // The background colour falls back from the data's bgColor, to the config's active
        // secondary colour, to the primary background token.
        val bgColor = ViewUtils.getColorFromData(context, (currentData as? TabSnippetDataType4)?.bgColor)
            ?: ViewUtils.getColorFromData(context, (currentData as? TabSnippetDataType4)?.tabConfig?.activeSecondaryColor)
            ?: defaultBgColor

        val cornerRadius = (currentData as? TabSnippetDataType4)?.tabConfig?.cornerRadius
            ?.let { ViewUtils.dpToPx(it).toFloat() } ?: defaultCornerRadius
        // The outer stroke uses the unselected border colour, defaulting to white, so it differs
        // from the selected tab's stroke.
        val strokeColor = ViewUtils.getColorFromData(context, (currentData as? TabSnippetDataType4)?.tabConfig?.unselectedBorderColor)
            ?: whiteColor
        // As in bindItemViews, the data's border width comes before the config's, and the result
        // is truncated when passed as an Int.
        val strokeWidth = ((currentData as? TabSnippetDataType4)?.border?.width
            ?: tabConfig?.border?.width)
            ?.let { ViewUtils.floatDpToPx(it) }
            ?: defaultBorderWidth
        ViewUtils.setRoundedBackground(
            view = this,
            bgColor = bgColor,
            cornerRadius = cornerRadius,
            borderColor = strokeColor,
            borderWidth = strokeWidth.toInt()
        )
    }
}
