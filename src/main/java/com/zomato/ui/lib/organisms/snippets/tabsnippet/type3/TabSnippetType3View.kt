/*
 * Renders a row of tabs on the Material TabLayout, where each tab is a custom view whose title is
 * coloured and styled from the item's selection state and the snippet's tab config. setData sets
 * the background and indicator colour, passes the data to setupTabs, and then sizes the view. All
 * later steps read currentData, which is shared by binding, selection callbacks and sizing. On
 * each selection change the matching item's isSelected flag is rewritten and its title is
 * re-bound, and the change is reported to listener rather than to interaction.
 */
package com.zomato.ui.lib.organisms.snippets.tabsnippet.type3

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.application.services.partner.R
import com.facebook.internal.security.GsonProvider
import com.google.android.material.tabs.TabLayout
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.getOrNull
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabConfig
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabMode
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetInteraction
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetItemData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetLayout
import androidx.core.content.ContextCompat

/**
 * defStyleAttr defaults to a style resource, not an attribute, and is passed unchanged to the base
 * layout.
 */
class TabSnippetType3View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.style.Widget_ZSubTabLayoutStyle,
    interaction: TabSnippetInteraction? = null,
    config: TabConfig? = null
) : TabSnippetLayout(context, attrs, defStyleAttr, interaction, config),
    DataBindable<TabSnippetType3Data> {

    override var interaction: TabSnippetInteraction? = interaction
    override var marginStart: Int =
        context.resources.getDimensionPixelOffset(R.dimen.dimen_10)
    override var marginEnd: Int =
        context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
    override var currentData: TabSnippetData? = null

    private val horizontalPadding =
        context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)
    private val verticalPadding =
        context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)

    /**
     * Selection and unselection callbacks go to this field only, so a caller that sets just
     * interaction gets no callbacks from this view.
     */
    var listener: TabSnippetInteraction? = null

    /**
     * The indicator colour here comes from the constructor's tabConfig; setData later replaces it
     * from the data's own config, and black is the fallback in both places.
     */
    override fun initViews() {
        isTabIndicatorFullWidth = false
        tabMode = MODE_SCROLLABLE
        clipToPadding = true
        elevation = context.resources.getDimension(R.dimen.sushi_spacing_pico)
        setBackgroundColor(
            ViewUtils.getColorInt(
                context,
                ColorToken.COLOR_BACKGROUND_PRIMARY
            )
        )
        setTabRippleColorResource(android.R.color.transparent)
        val color = ViewUtils.resolveColor(context, tabConfig?.indicatorColor)
        setSelectedTabIndicatorColor(
            color ?: ContextCompat.getColor(context, R.color.sushi_black)
        )
    }

    override fun bindTabItem(position: Int, item: TabSnippetItemData?, config: TabConfig?) {
        // Inflated with no parent, so the tab view that hosts this custom view supplies its layout
        // params.
        val view = LayoutInflater.from(context).inflate(R.layout.tab_snippet_type_3_item, null, false)

        item?.let {
            // An item that is not TabSnippetType3ItemData reaches bindItemViews as null, and its
            // title is left as inflated.
            bindItemViews(view, item as? TabSnippetType3ItemData)
        }
        val tab = newTab().apply { customView = view }
        // A null item, or a null isSelected, is styled as unselected.
        val isSelected = item?.isSelected ?: false
        styleTab(tab = tab, position = position, isSelected = isSelected)
    }

    override fun updateTabState(tab: TabLayout.Tab?, isSelected: Boolean) {
        val position = tab?.position ?: -1
        // A null tab gives -1 here, so nothing is updated.
        if (position == -1) return
        tab?.customView?.let { view ->
            currentData?.items?.let { getOrNull(position, it) }?.let { item ->
                item.isSelected = isSelected
                // Runs before the rebind, so the base layout records the new selection even when
                // the item is not of the type-3 kind.
                updateSelectedIndex(position, item)
                val updatedType3Item = item as? TabSnippetType3ItemData
                bindItemViews(view, updatedType3Item)
            }
        }
    }

    fun bindItemViews(view: View, data: TabSnippetType3ItemData?) {
        // Later reads compare isSelected with true, so a null flag is treated as unselected.
        data ?: return
        val title = view.findViewById<ZTextView?>(R.id.title)
        val titleTextData =
            TextData3.fromTextModel(
                type = 24,
                titleData = data.title,
                textColorRes = if (data.isSelected == true) {
                    R.color.sushi_black
                } else {
                    R.color.sushi_grey_500
                }
            )
        title?.let { ViewUtils.setTextData(it, titleTextData) }
        // Applied after setTextData so the config colour overrides the colour resource given
        // above; when resolveColor returns null, black (selected) or grey 500 (unselected) is
        // used.
        title?.setTextColor(
            if (data.isSelected == true) {
                context?.let {
                    ViewUtils.resolveColor(
                        it,
                        currentData?.tabConfig?.activePrimaryColor
                    )
                } ?: ContextCompat.getColor(context, R.color.sushi_black)
            } else {
                context?.let {
                    ViewUtils.resolveColor(
                        it,
                        currentData?.tabConfig?.activeSecondaryColor
                    )
                } ?: ContextCompat.getColor(context, R.color.sushi_grey_500)
            }
        )

        // A font is set only when the config gives one; otherwise the title keeps whatever text
        // type it already had.
        if (data.isSelected == true) {
            currentData?.tabConfig?.selectedTextFont?.let {
                title?.setTextViewType(ViewUtils.toTextViewType(it))
            }
        } else {
            currentData?.tabConfig?.unselectedTextFont?.let {
                title?.setTextViewType(ViewUtils.toTextViewType(it))
            }
        }
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // A null tab gives -1, which finds no item, so no tracking event fires and the listener
        // gets a null item.
        val position = tab?.position ?: -1
        val data = currentData ?: return

        // Report the tap on the selected item
        GsonProvider.atomicLibProvider?.let { provider ->
            val trackingHelper = provider.getTrackingHelper()
            currentData?.items?.let { getOrNull(position, it) }?.trackingDataList?.let {
                trackingHelper.trackEvents(it, "tap")
            }
        }

        // The listener is called before updateTabState, so the item it receives still carries its
        // old isSelected value.
        listener?.onTabSnippetItemClicked(
            data,
            (data.items?.let { getOrNull(position, it) } as? TabSnippetItemData),
            position
        )
        updateTabState(tab, true)
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        // Unlike onTabSelected, the state is updated first, so the listener sees the item already
        // marked unselected.
        updateTabState(tab, false)
        val position = tab.position
        val data = currentData ?: return
        listener?.onTabSnippetItemUnSelected(
            data,
            (data.items?.let { getOrNull(position, it) } as? TabSnippetItemData)
        )
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
        // No action needed on reselected
    }

    override fun styleTab(tab: TabLayout.Tab, position: Int, isSelected: Boolean) {
        super.styleTab(tab, position, isSelected)
        // The custom view's parent is the tab's own container; if it is not a LinearLayout, only
        // the base styling applies.
        val linearLayout = (tab.customView?.parent as? LinearLayout) ?: return
        // Clearing the minimum width lets each tab shrink to its title plus the mini padding.
        linearLayout.minimumWidth = 0
        val params = linearLayout.layoutParams as? LinearLayout.LayoutParams ?: return

        linearLayout.setPadding(
            horizontalPadding,
            verticalPadding,
            horizontalPadding,
            verticalPadding
        )
        // Only the first tab gets the leading gap, and every tab gets marginEnd. With three tabs,
        // that gives one start margin and three end margins.
        if (position == 0) {
            params.setMarginStart(marginStart)
            params.setMarginEnd(marginEnd)
        } else {
            params.setMarginEnd(marginEnd)
        }
    }

    override fun setData(data: TabSnippetType3Data?) {
        val bgColro = context?.let {
            ViewUtils.resolveColor(it, data?.bgColor)
        }
        if (bgColro != null) {
            setBackgroundColor(bgColro)
        } else {
            // When no bgColor resolves, the background is removed instead of keeping the colour
            // set in initViews.
            background = null // fallback to transparent
        }
        val color = ViewUtils.resolveColor(
            context,
            data?.tabConfig?.indicatorColor
        )
        setSelectedTabIndicatorColor(
            color ?: ContextCompat.getColor(context, R.color.sushi_black)
        )
        setupTabs(data)
        // Set after setupTabs; any value other than FIXED, including a null config, gives a
        // scrollable strip.
        tabMode = when (data?.tabConfig?.tabMode) {
            TabMode.FIXED -> MODE_FIXED
            else -> MODE_SCROLLABLE
        }

        // Sizing from here reads currentData, not the data argument, so it reflects whatever
        // currentData holds once setupTabs returns.
        val bottomMargin = if ((currentData as? TabSnippetType3Data)?.shouldShowBottomSeparator == true || (currentData as? TabSnippetType3Data)?.hideElevation == true) {
            0
        } else {
            context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano)
        }

        // Before the view is attached it has no params, so WRAP_CONTENT FrameLayout params are
        // created and then overwritten below.
        val layoutParams = layoutParams ?: FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        // A tabHeight from the config is used as the height as is; otherwise the type-3 height
        // dimension is used.
        layoutParams.height = currentData?.tabConfig?.tabHeight
            ?: context.resources.getDimensionPixelOffset(R.dimen.tab_snippet_type_3_height)
        layoutParams.width = if (currentData?.tabConfig?.isFullWidth == true) {
            ViewGroup.LayoutParams.MATCH_PARENT
        } else {
            ViewGroup.LayoutParams.WRAP_CONTENT
        }
        (layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin =
            bottomMargin
        this.layoutParams = layoutParams

        if ((currentData as? TabSnippetType3Data)?.hideElevation == true) {
            // Clearing elevation here also undoes the pico elevation set in initViews.
            this.elevation = 0f
        } else {
            this.elevation = (context.resources.getDimension(R.dimen.sushi_spacing_pico))
        }
    }
}
