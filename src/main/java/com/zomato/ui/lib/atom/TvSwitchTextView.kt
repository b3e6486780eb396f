/*
 * Two-tab switch with an end button, bound from TabSwitchData. setData stores the data as tabData
 * and renders it. renderTabs fills both tab titles and the end button from tabData, then
 * applyTextColors paints the switch, the selected tab and the other tab from the data's color
 * config, falling back to theme colors. A tap on the switch writes the new index into tabData,
 * re-renders, and then reports the change through the TabInteraction given to setClickInteraction.
 */
package com.zomato.ui.lib.atom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.ButtonProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.getOrNull
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.data.TabSwitchData

class TvSwitchTextView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: TabInteraction? = null,
) : LinearLayout(ctx, attrs, defStyleAttr),
    DataBindable<TabSwitchData> {

    /**
     * Shared mutable state: setData replaces it and a switch tap writes selectedIndex into it, so
     * the caller's TabSwitchData object changes too.
     */
    var tabData: TabSwitchData? = null
    private val switchView: ZTvSwitch
    private val endButton: ZButton
    private val leftButton: ZTextView
    private val rightButton: ZTextView

    init {

        View.inflate(context, R.layout.layout_tv_switch_text, this)

        switchView = findViewById(R.id.tv_switch)
        endButton = findViewById(R.id.tv_switch_end_button)
        // Both tab labels live inside the switch layout, not directly in this view.
        leftButton = switchView.findViewById(R.id.left_button)
        rightButton = switchView.findViewById(R.id.right_button)

        // Wires the constructor's interaction. With the default null, taps still re-render but
        // report nothing until setClickInteraction gets a listener.
        setClickInteraction(interaction)
    }

    fun applyTextColors(selectedIndex: Int) {
        switchView?.apply {

            // set background
            ViewUtils2.setRoundedBackground(
                resources.getDimension(R.dimen.sushi_corner_radius_large),
                ViewUtils2.getColorFromData(context, tabData?.switchColorConfig?.defaultBgColor)
                    ?: context.resources.getColor(R.color.sushi_grey_100),
                this
            )

            // Index 1 marks the right tab as selected; 0 or any other value selects the left tab,
            // so 2 highlights the left one.
            val selectedButton = if (selectedIndex == 1) {
                findViewById<ZTextView>(R.id.right_button)
            } else {
                findViewById<ZTextView>(R.id.left_button)
            }

            val unselectedButton = if (selectedIndex == 1) {
                findViewById<ZTextView>(R.id.left_button)
            } else {
                findViewById<ZTextView>(R.id.right_button)
            }

            // set title color for unselected tab
            unselectedButton?.setTextColor(
                ViewUtils2.getColorFromData(context, tabData?.switchColorConfig?.defaultTitleColor)
                    ?: context.resources.getColor(R.color.sushi_grey_500)
            )

            // set background for unselected tab
            unselectedButton?.let {
                ViewUtils2.setRoundedBackground(
                    resources.getDimension(R.dimen.sushi_corner_radius),
                    ViewUtils2.getColorFromData(context, tabData?.switchColorConfig?.defaultBgColor)
                        ?: context.resources.getColor(R.color.sushi_grey_100),
                    it
                )
            }

            // set title color for selected tab
            selectedButton?.setTextColor(
                ViewUtils2.getColorFromData(context, tabData?.switchColorConfig?.selectedTitleColor)
                    ?: context.resources.getColor(R.color.sushi_black)
            )

            // set background for selected tab
            selectedButton?.let {
                ViewUtils2.setRoundedBackground(
                    resources.getDimension(R.dimen.sushi_corner_radius),
                    ViewUtils2.getColorFromData(context, tabData?.switchColorConfig?.selectedBgColor)
                        ?: context.resources.getColor(R.color.sushi_white),
                    it
                )
            }
        }
    }

    fun renderTabs(data: TabSwitchData?) {
        // Only the selection flags come from the argument. Titles, end button and colors below are
        // read from tabData, so tabData must already hold the data; setData assigns it first.
        rightButton.isSelected = (data?.selectedIndex == 1)
        leftButton.isSelected = !rightButton.isSelected

        ViewUtils2.setTextData(
            leftButton, TextData3.TextDataFactory
                .fromTextModel(23, (tabData?.tabs?.let { getOrNull(0, it) } as? TitleProvider)?.titleData))

        ViewUtils2.setTextData(
            rightButton, TextData3.TextDataFactory
                .fromTextModel(23, (tabData?.tabs?.let { getOrNull(1, it) } as? TitleProvider)?.titleData))

        // End button follows the selected tab: with selectedIndex 1 it shows the second tab's
        // button data, and a tab that is not a ButtonProvider yields null.
        val buttonData: ButtonData? = (tabData?.tabs?.let { getOrNull(tabData?.selectedIndex ?: 0, it) } as? ButtonProvider)?.getButtonData()
        ZButton.setButtonData(endButton, buttonData)

        applyTextColors(tabData?.selectedIndex ?: DEFAULT_INDEX)
    }

    fun setClickInteraction(interaction: TabInteraction?) {
        this.interaction = interaction
        // The listener captures the interaction argument, so assigning the interaction property
        // later does not change who is notified unless this method runs again.
        switchView.setZTvSwitchInteraction(object : ZTvSwitch.Interaction {
            override fun onItemSelected(itemPos: Int) {
                tabData?.selectedIndex = itemPos
                renderTabs(tabData)
                tabData?.let {
                    // The deselected index is the other of the two tabs: position 0 reports 1, and
                    // any other position reports 0. Nothing is reported while tabData is null.
                    interaction?.onPositionSelected(
                        itemPos,
                        if (itemPos == 0) 1 else 0,
                        it,
                    )
                }

            }
        })
        val clickHandler = View.OnClickListener {
            (tabData?.tabs?.let { getOrNull(tabData?.selectedIndex ?: 0, it) } as? ButtonProvider)?.getButtonData()
        }

        endButton.setOnClickListener(clickHandler)
    }

    override fun setData(data: TabSwitchData?) {
        this.tabData = data
        // Null data is stored but returns early, leaving the previous titles, button and colors on
        // screen.
        if (data == null) return
        renderTabs(data)
        applyTextColors(data.selectedIndex)
    }

    companion object {
        /**
         * Selection used for colors when tabData is null.
         */
        const val DEFAULT_INDEX = 0
    }
}
