/*
 * Shows a Material TabLayout strip in which each tab is an inflated custom view with a title, a
 * subtitle, a tag and two hidden sizing texts, drawn as a rounded, bordered pill whose colors
 * follow the selected state. setData stores the data as currentData and sets gravity, ripple, mode
 * and indicator color. It then passes each item to bindTabItem, which inflates and styles the tab
 * through bindTabView and adds it through the overridden addTab, which pads the tab container and
 * sets its margins. Selection changes come back through updateTabState, which writes isSelected
 * into the item and rebinds its view. refreshData rebinds existing tabs in place when the item
 * count matches tabCount and otherwise falls back to setData.
 */
package com.zomato.ui.lib.organisms.snippets.tabsnippet.type6

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.application.services.partner.atomic.trackEvents
import com.facebook.internal.security.SharedAppState
import com.google.android.material.tabs.TabLayout
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextLayoutData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.getOrNull
import com.zomato.ui.atomiclib.utils.orEmptyString
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabConfig
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabMode
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetInteraction
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetItemData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class TabSnippetType6View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.style.Widget_ZSubTabLayoutStyle,
) : TabSnippetLayout(context, attrs, defStyleAttr), DataBindable<TabSnippetDataType6> {

    override var interaction: TabSnippetInteraction? = null

    // Spacing between tabs
    override var marginStart: Int =
        context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)
    override var marginEnd: Int =
        context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano)

    // Padding inside each tab
    val horizontalPadding: Int =
        context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)
    val verticalPadding: Int =
        context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)

    /**
     * A var because bindTabView overwrites it whenever tabConfig has a cornerRadius; otherwise the
     * last value is kept for later tabs.
     */
    private var cornerRadius: Float =
        ViewUtils.dimenToPixels(R.dimen.sushi_spacing_loose, context).toFloat()

    /**
     * Fallback background and border colors for tabs whose config gives no color: black when
     * selected, grey 200 otherwise.
     */
    private val selectedColorRes = R.color.sushi_black
    private val unselectedColorRes = R.color.sushi_grey_200

    init {
        attachTabListener(this)
        initViews()
        setSelectedTabIndicator(null)
    }

    override fun setData(data: TabSnippetDataType6?) {
        setupTabs(data)
    }

    private fun setupTabs(snippetData: TabSnippetDataType6?) {
        currentData = snippetData

        setBackgroundColor(
            ViewUtils.resolveColor(context, snippetData?.bgColor)
                ?: ContextCompat.getColor(context, R.color.sushi_white)
        )

        // Only the exact string "center" centers the tabs; any other value, or no config at all,
        // gives GRAVITY_FILL.
        tabGravity =
            if (snippetData?.tabConfig?.alignment == "center") {
                TabLayout.GRAVITY_CENTER
            } else {
                TabLayout.GRAVITY_FILL
            }

        // Neither branch leaves a colored ripple: the flag clears it, and otherwise a transparent
        // color is set.
        if (snippetData?.tabConfig?.shouldNotShowTabRippleColor == true) {
            tabRippleColor = null
        } else {
            setTabRippleColorResource(android.R.color.transparent)
        }

        updateTabLayoutDefaults()

        // Only TabMode.FIXED gives fixed mode; a null config or any other mode stays scrollable,
        // as initViews also set.
        tabMode = if (snippetData?.tabConfig?.tabMode == TabMode.FIXED) {
            TabLayout.MODE_FIXED
        } else {
            TabLayout.MODE_SCROLLABLE
        }

        setSelectedTabIndicatorColor(
            ViewUtils.resolveColor(
                context,
                snippetData?.tabConfig?.indicatorColor
            )
                ?: ContextCompat.getColor(context, R.color.sushi_black)
        )

        // Each item's index is passed on as its insert position to addTab.
        snippetData?.items?.forEachIndexed { index, item ->
            bindTabItem(index, item, snippetData.tabConfig)

            // The flag is kept on the item object, so binding the same item objects again sends no
            // second impression, while new item objects are tracked again.
            if (!item.isTracked) {
                item.isTracked = true

                SharedAppState.uiInitProvider?.let {
                    it.getTracker()
                    val trackingData = item.trackingDataList

                    if (trackingData != null) {
                        // The event is sent on the Default dispatcher in GlobalScope, so it runs
                        // off the main thread and is not tied to this view's lifecycle.
                        GlobalScope.launch(Dispatchers.Default) {
                            trackEvents(trackingData, "impression", null)
                        }
                    }
                }
            }
        }

        // This local value, not the horizontalPadding property, pads the whole strip at the sides.
        val horizontalPadding = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
        // Half of the configured padding goes to the top and half to the bottom
        val topPadding = (currentData as? TabSnippetDataType6)?.bottomPadding?.let { ViewUtils.toRoundedInt(it) / 2 }
            ?: resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
        val bottomPadding = (currentData as? TabSnippetDataType6)?.bottomPadding?.let { ViewUtils.toRoundedInt(it) / 2 }
            ?: resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)

        setPadding(
            horizontalPadding,
            topPadding,
            horizontalPadding,
            bottomPadding,
        )
    }

    override fun bindTabItem(position: Int, item: TabSnippetItemData?, config: TabConfig?) {
        // With isFullWidth the tab view matches its parent's width; otherwise it wraps its
        // content.
        val tabWidth = if (config?.isFullWidth == true) FrameLayout.LayoutParams.MATCH_PARENT
        else FrameLayout.LayoutParams.WRAP_CONTENT

        // The layout is inflated with no parent, so its XML layout params are dropped and must be
        // set by hand below.
        val view = LayoutInflater.from(context)
            .inflate(
                R.layout.layout_tab_snippet_type_6,
                null,
                false,
            )
            .apply {
                layoutParams = FrameLayout.LayoutParams(tabWidth, FrameLayout.LayoutParams.WRAP_CONTENT)
                ViewUtils.setLayerTypeCompat(View.LAYER_TYPE_SOFTWARE, this)

                val layoutConfig = (item as? TabSnippetItemDataType6)?.layoutConfig

                // layoutConfig paddings are dimen resource ids; missing ones fall back to extra
                // spacing at the sides and macro spacing at the top and bottom.
                ViewUtils.applyPadding(
                    this,
                    startDim = layoutConfig?.paddingStart ?: R.dimen.sushi_spacing_extra,
                    topDim = layoutConfig?.paddingTop ?: R.dimen.sushi_spacing_macro,
                    endDim = layoutConfig?.paddingEnd ?: R.dimen.sushi_spacing_extra,
                    bottomDim = layoutConfig?.paddingBottom ?: R.dimen.sushi_spacing_macro,
                )
            }

        // The view is styled before the tab exists, so it is added already in its selected or
        // unselected look.
        bindTabView(view, item as? TabSnippetItemDataType6)
        newTab().apply {
            customView = view
            // This calls the overridden addTab below, which pads the tab's parent container.
            addTab(this, position, item?.isSelected ?: false)
        }
    }

    /** The setup every snippet tab layout shares (ViewUtils.setupTabLayout). */
    private fun updateTabLayoutDefaults() = ViewUtils.setupTabLayout(this)

    override fun initViews() {
        isTabIndicatorFullWidth = false
        tabMode = TabLayout.MODE_SCROLLABLE
        clipToPadding = true
    }

    /**
     * Writes the new selection into the data item itself, so later binds and refreshes see it, and
     * returns early when the tab, its custom view or the matching item is missing.
     */
    override fun updateTabState(tab: TabLayout.Tab?, isSelected: Boolean) {
        val index = tab?.position ?: -1
        if (index == -1) return
        val view = tab?.customView ?: return
        val items = currentData?.items ?: return
        val tabDataType6 = getOrNull(index, items) ?: return

        tabDataType6.apply { this.isSelected = isSelected }
        bindTabView(view, tabDataType6 as? TabSnippetItemDataType6)
    }

    /**
     * Styles one tab view from its item and the state-specific colors in currentData's tabConfig;
     * a null item leaves the view untouched.
     */
    fun bindTabView(view: View, tabDataType6: TabSnippetItemDataType6?) {
        tabDataType6 ?: return

        val isSelected = tabDataType6.isSelected == true

        val tabConfig = currentData?.tabConfig
        val borderColor = ViewUtils.resolveColor(
            context,
            if (isSelected) tabConfig?.selectedBorderColor else tabConfig?.unselectedBorderColor,
        )
        val backgroundColor = ViewUtils.resolveColor(
            context,
            if (isSelected) tabConfig?.activePrimaryColor else tabConfig?.activeSecondaryColor,
        )

        // With no configured color, text is white on a selected tab and black otherwise, matching
        // the black or grey fallback background.
        val textColor =
            ViewUtils.resolveColor(
                context,
                if (isSelected) tabConfig?.selectedTextColor else tabConfig?.unselectedTextColor
            ) ?: ContextCompat.getColor(
                context,
                if (isSelected) R.color.sushi_white else R.color.sushi_black,
            )
        val subtitleColor = ViewUtils.resolveColor(
            context,
            if (isSelected) tabConfig?.selectedSubtitleTextColor else tabConfig?.unselectedSubtitleTextColor
        ) ?: ContextCompat.getColor(
            context,
            if (isSelected) R.color.sushi_white else R.color.sushi_black,
        )

        val title = view.findViewById<ZTextView>(R.id.title)
        val subtitle = view.findViewById<ZTextView>(R.id.subtitle)
        val dummyTitle = view.findViewById<ZTextView>(R.id.dummy_title)
        val dummySubtitle = view.findViewById<ZTextView>(R.id.dummy_subtitle)
        val tag = view.findViewById<ZTag>(R.id.tag)

        // The state's prefix icon is set onto titleData and its code is used as the prefix for
        // both the title and the subtitle.
        val icon =
            if (isSelected) tabDataType6.selectedPrefixIcon else tabDataType6.unselectedPrefixIcon

        if (title != null) {
            val titleData = tabDataType6.titleData?.apply { setIconData(icon) }
            ViewUtils.setTextData(
                title,
                TextData.fromTextModel(
                    type = 24,
                    textData = titleData,
                    prefixCode = icon?.code.orEmptyString(),
                    textSize = if (icon?.fontSize != null) {
                        // A font size on the icon picks the text size through
                        // ZTextView.textSizeResFor; without one the text uses dimen_14.
                        resources.getDimensionPixelSize(
                            ZTextView.textSizeResFor(
                                ViewUtils.fontSizeKey(icon),
                            ),
                        )
                    } else {
                        resources.getDimension(R.dimen.dimen_14).toInt()
                    },
                ),
            )
        }
        title?.setTextColor(textColor)

        val tagData = tabDataType6.tag
        // With no tag data the tag is hidden with GONE, so it takes no space.
        if (tagData != null) {
            tag?.setZTagDataWithVisibility(
                TextLayoutData.create(tagData, fontSizeUnit = 24),
            )
        } else {
            tag?.visibility = View.GONE
        }

        if (subtitle != null) {
            ViewUtils.setTextData(
                subtitle,
                TextData.fromTextModel(
                    type = 24,
                    textData = tabDataType6.subtitleData,
                    prefixCode = icon?.code.orEmptyString(),
                    textSize = if (icon?.fontSize != null) {
                        resources.getDimensionPixelSize(
                            ZTextView.textSizeResFor(
                                ViewUtils.fontSizeKey(icon),
                            ),
                        )
                    } else {
                        resources.getDimension(R.dimen.dimen_14).toInt()
                    },
                ),
            )
        }
        subtitle?.setTextColor(subtitleColor)
        // INVISIBLE keeps the secondary text's space in the layout while hiding it, which lets the
        // tab keep its size; empty text uses GONE so no space is reserved.
        dummyTitle.visibility = if (tabDataType6.secondaryTitleData?.text.isNullOrEmpty()) {
            View.GONE
        } else {
            ViewUtils.bindTextData(dummyTitle, tabDataType6.secondaryTitleData)
            View.INVISIBLE
        }

        dummySubtitle.visibility = if (tabDataType6.tertiaryTitleData?.text.isNullOrEmpty()) {
            View.GONE
        } else {
            ViewUtils.bindTextData(dummySubtitle, tabDataType6.tertiaryTitleData)
            View.INVISIBLE
        }

        // A parsed config radius replaces the stored value; otherwise the previous radius stays.
        cornerRadius = currentData?.tabConfig?.cornerRadius?.let { ViewUtils.toFloatValue(it) }
            ?: cornerRadius

        val defaultColorRes =
            if (isSelected) selectedColorRes else unselectedColorRes

        // Background and border both fall back to the same state color, so by default the border
        // blends into the fill; the border width is pico spacing.
        ViewUtils.applyTabBackground(
            view,
            backgroundColor
                ?: ContextCompat.getColor(context, defaultColorRes),
            cornerRadius,
            borderColor
                ?: ContextCompat.getColor(context, defaultColorRes),
            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico),
        )
    }

    /**
     * With a non-null model and as many items as tabs, for example 4 and 4, each tab's view is
     * rebound in place; a null model or another count, such as 5 items for 4 tabs, goes to
     * setData. During the loop bindTabView still reads tabConfig from the previous currentData,
     * because currentData is replaced only afterwards.
     */
    fun refreshData(tabSnippetType6Data: TabSnippetDataType6?) {
        if (tabSnippetType6Data != null && tabSnippetType6Data.items?.size == tabCount) {
            tabSnippetType6Data.items?.forEachIndexed { index, item ->
                updateSelectedIndex(index, item)

                val tab = getTabAt(index)
                val view = tab?.customView

                view?.let {
                    bindTabView(it, item)
                }
            }

            currentData = tabSnippetType6Data
            selectCurrentTabIndex()
        } else {
            setData(tabSnippetType6Data)
        }
    }

    /**
     * Pads the container that holds the custom view and sets its margins: by default, the first
     * tab gets mini start and nano end margins, and later tabs get only the nano end margin,
     * keeping whatever start margin they already have.
     */
    override fun addTab(
        selectedTab: TabLayout.Tab,
        position: Int,
        isSelected: Boolean,
    ) {
        super.addTab(selectedTab, position, isSelected)

        // If the custom view's parent is not a LinearLayout with LinearLayout params, only the
        // superclass behavior applies.
        val tabLayout = selectedTab.customView?.parent as? LinearLayout ?: return

        val param = tabLayout.layoutParams as? LinearLayout.LayoutParams ?: return

        // position indexes currentData's items; setupTabs sets currentData before adding tabs, so
        // during setData the index matches the item being added.
        val layoutConfig = (currentData?.items?.let { getOrNull(position, it) } as? TabSnippetItemDataType6)
            ?.layoutConfig

        tabLayout.setPadding(
            layoutConfig?.marginStart?.let { ViewUtils.dimenToPixels(it, context) } ?: horizontalPadding,
            verticalPadding,
            layoutConfig?.marginEnd?.let { ViewUtils.dimenToPixels(it, context) } ?: horizontalPadding,
            verticalPadding,
        )

        if (position == 0) {
            param.marginStart = marginStart
            param.marginEnd = marginEnd
        } else {
            param.marginEnd = marginEnd
        }
    }
}
