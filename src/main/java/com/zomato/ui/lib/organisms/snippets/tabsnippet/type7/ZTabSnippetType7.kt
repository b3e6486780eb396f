/*
 * Renders a horizontal strip of tabs from a TabSnippetType7Data, where each tab shows a title, a
 * tag picked by its selection state and an optional animation. setData clears the old tabs, paints
 * the strip background and the selected-tab indicator from tabConfig, binds each item through
 * bindTabItem and bindTabView, and then selects the flagged item. updateTabsData rebinds the
 * existing tab views in place when the item count matches, and otherwise falls back to setData.
 * Selection changes arrive through the listener registered in initViews; it writes isSelected back
 * into the item data, notifies interaction and fires tap tracking. currentData and
 * currentSelectedIdx are shared by most methods, and the selection callbacks return early while
 * currentData is null.
 */
package com.zomato.ui.lib.organisms.snippets.tabsnippet.type7

import android.content.Context
import android.util.AttributeSet
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.google.android.material.tabs.TabLayout
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.tooltip.TooltipActionData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.getOrNull
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabConfig
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetInteraction
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetItemData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetLayout
import com.zomato.ui.lib.data.TooltipHandler
import com.zomato.ui.lib.utils.resizeAnimationView
import com.application.services.partner.R
import com.application.services.partner.atomic.TapTrackingEvent
import com.facebook.internal.security.SharedAppState
import com.zomato.ui.atomiclib.data.text.TextDataFactory
import androidx.core.content.ContextCompat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.GlobalScope

/**
 * Acts as its own tab-selected listener and as a DataBindable, so callers drive it through setData
 * or updateTabsData rather than adding tabs directly.
 */
class ZTabSnippetType7
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.tabStyleWithIndicatorAnimation,
    override var interaction: TabSnippetInteraction? = null,
    var layoutConfig: LayoutConfigData? = null,
    tabConfig: TabConfig? = null
) : TabSnippetLayout(context, attrs, defStyleAttr, interaction, tabConfig),
    TooltipHandler, DataBindable<TabSnippetType7Data> {

    // Pixel size of R.dimen.size_3. styleTab uses it as the vertical padding on the strip and as
    // the horizontal padding on each tab's view.
    var size4: Int = context.resources.getDimensionPixelSize(R.dimen.size_3)
    // When true, onInterceptTouchEvent claims every touch event, so the tab views beneath never
    // receive taps.
    var disableTouch: Boolean = false

    // Does nothing when layoutParams is still null, because apply runs on a null receiver. Width
    // is MATCH_PARENT only when isFullWidth is true; a null tabConfig gives WRAP_CONTENT.
    private fun setUpParams(tabConfig: TabConfig?) {
        layoutParams?.apply {
            width =
                if (tabConfig?.isFullWidth == true) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
            // Height follows a fixed order of checks: wrapHeight true gives WRAP_CONTENT, then
            // tabHeight converted from dp, then the size_34 dimension as the default.
            this.height =
                if (tabConfig?.wrapHeight == true) ViewGroup.LayoutParams.WRAP_CONTENT
                else tabConfig?.tabHeight?.let { ViewUtils2.dpIntToPixels(it) }
                    ?: context.resources.getDimensionPixelOffset(R.dimen.size_34)
            // Assigning layoutParams back is what makes the view apply the changed width and
            // height; editing the object alone is not enough.
            this@ZTabSnippetType7.layoutParams = this
        }
    }

    // Builds one tab for one item, but it also calls setUpParams on every call, so the strip's
    // width and height are reset for each tab bound.
    override fun bindTabItem(
        position: Int,
        tabItemData: TabSnippetItemData?,
        tabConfig: TabConfig?
    ) {
        // The view is inflated with no parent, so its root gets no layout params from a container.
        // Padding comes from currentData's layoutConfigData, else the layoutConfig field, else
        // macro spacing on all four sides.
        val view = LayoutInflater.from(context)
            .inflate(R.layout.layout_tab_snippet_type_7, null, false)

        // Setup tab params
        setUpParams(tabConfig)

        (currentData as? TabSnippetType7Data)?.layoutConfigData?.let { layoutConfig ->
            view?.let { ViewUtils2.setPaddingFromConfig(it, layoutConfig) }

        } ?: run {
            // This branch runs only when currentData is not a TabSnippetType7Data or has no
            // layoutConfigData.
            view?.let {
                ViewUtils2.setPaddingFromConfig(
                    it,
                    this.layoutConfig
                        ?: LayoutConfigData(
                            paddingStart = R.dimen.sushi_spacing_macro, paddingEnd = R.dimen.sushi_spacing_macro,
                            paddingTop = R.dimen.sushi_spacing_macro, paddingBottom = R.dimen.sushi_spacing_macro
                        )
                )
            }
        }

        // Render the tab UI
        bindTabView(view!!, tabItemData as? TabSnippetItemDataType7)

        // The custom view must be fully bound before it is attached here.
        val tab = newTab().apply {
            setCustomView(view)
        }

        // Setting the id also sets it on the tab's view
        val id = View.generateViewId()
        tab.setId(id)

        // A null isSelected counts as not selected.
        val isTabSelected = tabItemData?.isSelected ?: false
        // The base class's open add-and-space hook (TabSnippetLayout.styleTab).
        styleTab(tab, position, isTabSelected)
        selectCurrentTabIndex()

        (tabItemData as? TabSnippetItemDataType7)?.tooltipData?.let {
            // The tooltip is anchored by the generated tab id, so the id has to be set before this
            // call.
            interaction?.showTooltip(it, tab.id, null)
        }
    }

    // Sets up the strip in fixed mode with fill gravity, so tabs share the width. Registering this
    // as its own listener is what routes taps to onTabSelected and onTabUnselected.
    override fun initViews() {
        tabMode = TabLayout.MODE_FIXED
        tabGravity = TabLayout.GRAVITY_FILL
        addOnTabSelectedListener(this)
        // With the STRETCH gravity the indicator drawable fills the full tab height, which acts as
        // the pill-shaped selected background.
        setSelectedTabIndicatorGravity(TabLayout.INDICATOR_GRAVITY_STRETCH);
        setTabIndicatorAnimationMode(TabLayout.INDICATOR_ANIMATION_MODE_LINEAR);
    }

    // Syncs one tab with a new selection state. It returns without changes if the tab has no
    // position, has no custom view, the data is null, or the index is outside items.
    override fun updateTabState(
        tab: TabLayout.Tab?,
        isSelected: Boolean
    ) {
        val tabIndex = tab?.position
        if (tabIndex == null || tabIndex == TabLayout.Tab.INVALID_POSITION) return
        val view = tab?.customView ?: return
        val data = currentData ?: return
        val itemData = data.items?.let { getOrNull(tabIndex, it) }
        if (itemData != null) {
            // This changes the shared item object, so later rebinds (such as the tag choice in
            // bindTabView) see the new state.
            itemData.isSelected = isSelected
            updateSelectedIndex(tabIndex, itemData)
            postTabUpdate(view, itemData as? TabSnippetItemDataType7)
        }
    }

    // Fills one tab's views from an item. For example, when isSelected is true it shows
    // selectedTagData; when it is false or null it shows unSelectedTagData.
    fun bindTabView(
        view: View,
        tabItemData: TabSnippetItemDataType7?
    ) {
        // A null item leaves the view untouched, including the visibility of the image.
        if (tabItemData == null) return

        view.findViewById<ZTextView>(R.id.title)?.let { textView ->

            ViewUtils2.bindTextData(
                textView, TextDataFactory.fromTextModel(
                    type = 22,
                    textModel = tabItemData.titleData,
                    colorInt = R.attr.color_text_inverse
                )
            )
       }

        // Tag View
        val tagView = view.findViewById<ZTag>(R.id.tag)

        // Set Tag
        val tagData: TagData? = if (tabItemData.isSelected == true) {
            tabItemData.selectedTagData
        } else {
            tabItemData.unSelectedTagData
        }

        tagView?.apply {
            setTagStyle(
                data = tagData,
                color = R.color.sushi_grey_200
            )
        }

        // When the tag title has no size, the text size falls back to 31.
        tagView?.setTextSize(
            tagData?.title?.size?.let { ViewUtils2.getTextSizeForStyle(it) } ?: 31
        )

        // The color falls back to green_600 when the tag title color is missing or cannot be
        // resolved.
        tagView?.setTextColor(
            ViewUtils2.resolveColorData(context, tagData?.title?.color) ?:
            ContextCompat.getColor(context, R.color.sushi_green_600)
        )

        tagView?.setCompoundDrawablePadding(ViewUtils2.getDimenPixels(R.dimen.sushi_spacing_pico, context))

        // Image View
        val imageView = view.findViewById<ZLottieAnimationView>(R.id.left_image)

        // With an animation present, the image is resized to the size_44 by size_20 dimensions
        // before the animation data is applied.
        val animData = tabItemData.imageData?.animation
        if (animData != null) {
            imageView?.resizeAnimationView(
                animationData = animData,
                desiredWidthDimenId = R.dimen.size_44,
                desiredHeightDimenId = R.dimen.size_20
            )
            imageView?.applyAnimationData(animData)
        } else {
            // This branch hides the image but never shows it again; nothing here sets it back to
            // visible.
            imageView.visibility = View.GONE
        }

        // Post tab update
        postTabUpdate(view, tabItemData)
    }

    fun postTabUpdate(view: View, tabItemData: TabSnippetItemDataType7?) {
        // A removeDelay of true gives 0 ms, while false or null gives 250 ms.
        val delay = (currentData as? TabSnippetType7Data)?.removeDelay?.let {
            if (it) 0L else 250L
        } ?: 250L

        postDelayed(
            {

            },
            delay
        )
    }

    // Fully rebuilds the strip. It removes every tab and resets currentSelectedIdx to -1 before
    // the null check, so passing null leaves an empty strip.
    override fun setData(data: TabSnippetType7Data?) {
        currentData = data

        // Clear Previous Views
        removeAllTabs()
        currentSelectedIdx = -1

        data ?: return

        setSelectedTabIndicatorColor(resources.getColor(R.color.color_transparent))

        // Root Properties
        if ((currentData as? TabSnippetType7Data)?.isStandalone == false) {

            // This branch runs only when isStandalone is exactly false; a null value takes the
            // standalone branch below.
            val radius =
                currentData?.tabConfig?.cornerRadius?.let { ViewUtils2.dpIntToPixels(it) }
                    ?.toFloat() ?: context.resources.getDimension(R.dimen.size_40)

            // Only the first two and last two entries carry the radius, so only one side of the
            // strip is rounded.
            val rootRadius = floatArrayOf(radius, radius, 0f, 0f, 0f, 0f, radius, radius)

            val bgColor =
                ViewUtils2.resolveColorData(context, (currentData as? TabSnippetType7Data)?.tabConfig?.bgColor)
                    ?: context.resources.getColor(R.color.sushi_grey_100)

            val borderColor =
                ViewUtils2.resolveColorData(context, currentData?.tabConfig?.borderColor) ?: ContextCompat.getColor(
                    context,
                    R.color.color_transparent
                )

            // The border width is read from tabConfig.maxWidth in dp; when that is missing it
            // defaults to dimen_0.
            val borderStroke =
                currentData?.tabConfig?.maxWidth?.let { ViewUtils2.dpIntToPixels(it) }
                    ?: context.resources.getDimensionPixelOffset(R.dimen.dimen_0)

            ViewUtils2.setRoundedBackground(
                view = this,
                bgColor = bgColor,
                cornerRadii = rootRadius,
                borderColor = borderColor,
                borderWidth = borderStroke,
                null,
                null
            )

            // Width
            layoutParams?.apply {
                // This MATCH_PARENT is later replaced, because each bindTabItem call runs
                // setUpParams with tabConfig.
                width = ViewGroup.LayoutParams.MATCH_PARENT
                this@ZTabSnippetType7.layoutParams = this
            }

            // Root Clip Props
            ViewUtils2.clipToRoundedOutline(this, radius)

        } else {
            // Adjust tab bar height per config
            clipToOutline = false
            // Unlike the other branch, this one sets the size from tabConfig before the background
            // is drawn.
            setUpParams(currentData?.tabConfig)

            val bgColor =
                ViewUtils2.resolveColorData(context, (currentData as? TabSnippetType7Data)?.tabConfig?.bgColor)
                    ?: context.resources.getColor(R.color.sushi_grey_100)

            val radius =
                currentData?.tabConfig?.cornerRadius?.let { ViewUtils2.dpIntToPixels(it) }
                    ?.toFloat() ?: context.resources.getDimension(R.dimen.size_40)

            val borderColor =
                ViewUtils2.resolveColorData(context, currentData?.tabConfig?.borderColor) ?: ContextCompat.getColor(
                    context,
                    R.color.color_transparent
                )

            val borderStroke =
                currentData?.tabConfig?.maxWidth?.let { ViewUtils2.dpIntToPixels(it) }
                    ?: context.resources.getDimensionPixelOffset(R.dimen.dimen_0)

            ViewUtils2.setSolidBackgroundWithDefaults(
                view = this,
                bgColor = bgColor,
                radius = radius,
                strokeColor = borderColor,
                strokeWidth = borderStroke
            )
        }

        // Indicator Properties
        val resolvedIndicatorColor = ViewUtils2.resolveColorData(context, currentData?.tabConfig?.indicatorColor)
            ?: context.resources.getColor(R.color.sushi_red_500)
        // The indicator reuses tabConfig.cornerRadius, so its corners match the strip background.
        // Both fall back to the size_40 dimension.
        val indicatorRadius = currentData?.tabConfig?.cornerRadius?.let {
            ViewUtils2.dpIntToPixels(it).toFloat()
        } ?: context.resources.getDimension(R.dimen.size_40)
        val indicatorStrokeColor =
            ViewUtils2.resolveColorData(context, currentData?.tabConfig?.indicatorBorderColor) ?: ContextCompat.getColor(
                context,
                R.color.sushi_red_500
            )
        // Indicator color and border color both fall back to red_500, and the border width falls
        // back to the femto spacing.
        val indicatorStroke =
            currentData?.tabConfig?.indicatorBorderWidth?.let { ViewUtils2.dpIntToPixels(it) }
                ?: context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)

       val indicator = ViewUtils2.createRoundedDrawable(
            resolvedIndicatorColor,
            indicatorRadius,
            borderColor = indicatorStrokeColor,
            borderWidth = indicatorStroke
        )
        // The indicator is set before any tabs are added, so the first tab drawn already uses it.
        setSelectedTabIndicator(indicator)

        // If several items are selected, the last one wins. If none is, no tab is selected.
        data.items?.forEachIndexed { index, item ->
            val tabItemData = item

            // If Tab item is selected
            if (tabItemData.isSelected == true) {
                currentSelectedIdx = index
            }

            // render tabs
            bindTabItem(index, tabItemData, data.tabConfig)
        }

        // Selects the flagged tab. With no item flagged, currentSelectedIdx stays -1 and getTabAt
        // gives null, so onTabSelected returns at its guard.
        onTabSelected(getTabAt(currentSelectedIdx))

        // As with the background, a null isStandalone uses the femto margins and keeps
        // clipToPadding on.
        if ((currentData as? TabSnippetType7Data)?.isStandalone == false) {
            clipToPadding = false
            ViewUtils2.setMarginsDefaults(
                this,
                start = R.dimen.sushi_spacing_micro,
                end = R.dimen.sushi_spacing_micro
            )
        } else {
            ViewUtils2.setMarginsDefaults(
                this,
                start = R.dimen.sushi_spacing_femto,
                end = R.dimen.sushi_spacing_femto
            )
            clipToPadding = true
        }
    }

    // Rebinds in place only when the item count equals the tab count. For example, 3 items against
    // 4 tabs, or null items against 0 tabs, both go through a full setData.
    fun updateTabsData(tabData: TabSnippetType7Data?) {
        if (tabData == null || tabData.items?.size != tabCount) {
            setData(tabData)
            return
        }

        // The new data replaces the old only after the count check. Rebinding then reuses each
        // tab's existing custom view.
        currentData = tabData

        tabData.items?.forEachIndexed { index, item ->
            val tabItemData = item

            // The selected index is updated before the view is rebound.
            updateSelectedIndex(index, tabItemData)

            // Render the tab UI
            getTabAt(index)?.customView?.apply {
                // Views are rebound with the new item data.
                bindTabView(this, tabItemData)
            }
        }

        // Runs once after all rebinds, so selection reflects the final item states.
        selectCurrentTabIndex()
    }

    // Runs for user taps and for the call at the end of setData. It applies the selected state,
    // notifies interaction with the item at the tab position, and then queues tracking.
    override fun onTabSelected(tab: TabLayout.Tab?) {
        if (tab == null || currentData == null) return
        // Skips all side effects when the tab is already the recorded selection, so selecting it
        // again gives no repeat haptic, callback or tracking.
        if (selectedTabPosition == currentSelectedIdx) return

        // VIRTUAL_KEY haptics fire before the state update.
        performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
        updateTabState(tab, true)

        interaction?.onTabSnippetItemClicked(
            data = currentData,
            item = currentData?.items?.let { getOrNull(tab.position, it) },
            index = tab.position,
        )

        // Tracking
        val atomicLibProvider = SharedAppState.uiInitProvider
        // Tracking runs only when a UI provider is set and the selected item has a
        // trackingDataList.
        if (atomicLibProvider != null) {
            atomicLibProvider.getUiTracker()
            val uiTrackingData = currentData?.items?.let { getOrNull(tab.position, it) }
            uiTrackingData?.trackingDataList?.let {
                // The event is built on the Default dispatcher, off the main thread.
                GlobalScope.launch(Dispatchers.Default) {
                    TapTrackingEvent(it, "tap")
                }
            }
        }
    }

    // Unlike onTabSelected, this updates the tab state before checking currentData, but
    // updateTabState makes its own null check.
    override fun onTabUnselected(tab: TabLayout.Tab) {
        updateTabState(tab, false)
        if (currentData == null) return
        interaction?.onTabSnippetItemUnSelected(
            data = currentData,
            item = currentData?.items?.let { getOrNull(tab!!.position, it) }
        )
    }

    // Has no body: tapping the tab that is already selected does nothing.
    override fun onTabReselected(tab: TabLayout.Tab?) {

    }

    // Runs the base styling first and then adjusts padding. The custom view's parent is the tab's
    // own view, and that view has its minimum width removed and wraps its content.
    override fun styleTab(
        tab: TabLayout.Tab,
        position: Int,
        isSelected: Boolean
    ) {
        super.styleTab(tab, position, isSelected)
        // The vertical padding goes on the whole tab layout (the tab's parent); the tab's own view
        // gets the horizontal padding below.
        tab?.parent?.setPadding(0, size4, 0, size4)
        // Only a LinearLayout parent is adjusted; any other parent type is left as the base class
        // set it.
        tab?.customView?.parent?.let { parent ->
            if (parent is LinearLayout) {
                parent.minimumWidth = 0
                parent.layoutParams = (parent.layoutParams as? LinearLayout.LayoutParams)?.apply {
                    width = LinearLayout.LayoutParams.WRAP_CONTENT
                    parent.setPadding(size4, 0, size4, 0)
                }
            }
        }
    }

    // Returning true takes every touch event from the child tab views while disableTouch is set.
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        if (disableTouch) return true
        return super.onInterceptTouchEvent(ev)
    }

    // Has no body. Tab tooltips are sent through interaction.showTooltip in bindTabItem instead.
    override fun showTooltip(data: TooltipActionData, position: Int, view: View?) {
    }
}
