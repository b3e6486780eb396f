/*
 * Shows a horizontally scrolling row of tip pills and keeps track of which one is selected.
 * renderPills builds one TipPillSnippet per data item inside the single LinearLayout child, stamps
 * each item's viewIndex with its position and colours each card as selected or default. Pill
 * events arrive through the TipPillListener overrides and most are passed straight on to
 * TipOptionListener. Taps and resets also change card colours, bottom-container visibility and the
 * two selection indices, which onPillTapped, selectPill and deselectCurrent all share, with -1
 * meaning none. viewIndex must equal the child position, so renderPills has to run before any tap
 * is handled.
 */
package com.zomato.ui.lib.organisms.snippets.tips

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import androidx.core.view.children
import androidx.core.view.isVisible
import com.application.services.partner.R
import com.zomato.ui.atomiclib.data.BucketData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.getOrNull
import com.zomato.ui.atomiclib.utils.isNonZero
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData
import com.zomato.ui.lib.molecules.TipPillSnippet
import com.zomato.ui.lib.organisms.snippets.couponsnippet.type1.ScrollRunnable

class TipOptionViewHolder @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet?,
    defStyle: Int = 0
) : HorizontalScrollView(context, attributeSet, defStyle),
    TipPillSnippet.TipPillListener {
    var listener: TipOptionListener? = null
    var currentData: List<ZTipPillViewData>? = null
    /**
     * Used only for delayed scroll runnables, and pending ones are removed before each new post
     * and on detach.
     */
    private val handler = Handler()
    /**
     * These four colours are passed to updateCardColors. They are public vars, so a caller can
     * swap them before renderPills runs.
     */
    var selectedBgColor = ColorData("theme", "050")
    var selectedBgBorderColour = ColorData("theme", "400")
    var defaultBgColor = ColorData("white", "500", bucket = BucketData(ColorToken.COLOR_SURFACE_PRIMARY))
    var defaultBorderColor = ColorData("grey", "200")
    /**
     * Set by renderPills. When true, tapping the already selected pill again leaves it selected
     * instead of clearing the selection.
     */
    private var keepSelection: Boolean = false
    /**
     * The scroll view's only child. Each pill's position here is the viewIndex stored on its data.
     */
    val container = LinearLayout(context)
    var lastSelectedChildIndex = -1
    /**
     * Holds the index that was selected before the latest change. selectPill compares it with the
     * tapped index to detect a repeat tap.
     */
    var previouslySelectedStateIndex = -1
    // TipPillSnippet's callbacks: a card tap is the pill tap, the right button the reset.
    override fun onTipToggled(data: ZTipPillViewData?, isSelected: Boolean) = onPillTapped(data)

    override fun onTipSubmitted(data: ZTipPillViewData?) = onPillReset(data)

    override fun onTipEdited(data: ZTipPillViewData?) {
        data?.let { onPillSelected(it) }
    }

    override fun onTipUpdated(data: ZTipPillViewData?, isEdited: Boolean) {
        data?.let { onPillStateChanged(it, isEdited) }
    }

    override fun onTipCleared(data: ZTipPillViewData?) {
        data?.let { onPillDeselected(it) }
    }

    override fun onTipFocused(data: ZTipPillViewData?) {
        data?.let { onPillToggled(it, true) }
    }

    fun onPillToggled(
        data: ZTipPillViewData,
        isToggled: Boolean
    ) {
        listener?.onPillToggled(data, isToggled)
    }

    fun onPillSelected(data: ZTipPillViewData) {
        listener?.onPillSelected(data)
    }

    fun onPillStateChanged(
        data: ZTipPillViewData,
        isChanged: Boolean
    ) {
        listener?.onPillStateChanged(data, isChanged)
    }

    fun onPillDeselected(data: ZTipPillViewData) {
        listener?.onPillDeselected(data)
    }

    fun onPillTapped(data: ZTipPillViewData?) {
        val pillData = data ?: return
        // The safe cast gives null for a missing index, so all pill-specific steps below are
        // skipped and only listener calls that take the data still run.
        val childPill = container.getChildAt(pillData.viewIndex) as? TipPillSnippet
        var isExpanded: Boolean

        if (pillData.textfield != null) {
            // Leaving this block early still scrolls to the tapped pill below
            run textFieldBranch@{
                when {
                    // For a custom tip card whose input is already showing, nothing changes except
                    // the scroll. Otherwise the previous selection is cleared, the input is
                    // prefilled with customTipAmount, and this pill becomes the selected index.
                    pillData.customTipCard == true -> {
                        val isVisible = childPill?.textFieldContainer?.isVisible == true
                        if (isVisible) return@textFieldBranch
                        deselectCurrent()
                        listener?.onPillEnlarged(pillData, true)
                        childPill?.getCustomView()?.apply {
                            listener?.onCustomViewToggled(this, true)
                        }

                        childPill?.setInputText(pillData.customTipAmount ?: "")
                        childPill?.setBottomContainerVisibility(true)

                        previouslySelectedStateIndex = lastSelectedChildIndex
                        lastSelectedChildIndex = pillData.viewIndex

                        listener?.onPillSelected(pillData)
                        isExpanded = true
                    }
                    else -> {
                        // Toggles the bottom container: it expands only if the child exists and
                        // its container is not visible now. For example, a visible container gives
                        // false and is hidden.
                        isExpanded = childPill != null && childPill.bottomContainer?.isVisible != true
                        childPill?.setBottomContainerVisibility(isExpanded)
                    }
                }
                if (isExpanded) {
                    childPill?.updateCardColors(selectedBgColor, selectedBgBorderColour)
                } else if (pillData.amount.isNonZero().not() && childPill != null) {
                    childPill.updateCardColors(defaultBgColor, defaultBorderColor)
                }
                childPill?.getFocusOnTextField()
                childPill?.let {
                    listener?.onCustomViewToggled(it, isExpanded)
                }
            }
        } else {
            // region Clear last selection
            childPill?.let {
                it.getCustomView()?.apply {
                    listener?.onCustomViewToggled(this, false)
                }
            }
            // Pills without a text field close every open bottom container before the selection
            // changes.
            clearChildStates()
            // endregion
            isExpanded = lastSelectedChildIndex == pillData.viewIndex && pillData.viewIndex != -1
            listener?.onPillEnlarged(pillData, isExpanded)
            selectPill(pillData)
        }

        // The pill's x and measured width are read inside the after-layout block. Earlier posts
        // are removed, so after rapid taps only the newest scroll runs, 100 ms later.
        ViewUtils2.runAfterLayout(this@TipOptionViewHolder) {
            val xToSend = (childPill?.x)?.toInt() ?: 0
            val widthToSend = childPill?.measuredWidth ?: 0
            val runnable = ScrollRunnable(this, xToSend, widthToSend, 2)

            handler.removeCallbacksAndMessages(null)
            handler.postDelayed(runnable, 100)
        }
    }

    fun onPillReset(data: ZTipPillViewData?) {
        // With null data, child 0 is the one looked up.
        val childPill = container.getChildAt(data?.viewIndex ?: 0) as? TipPillSnippet
        // A right button flagged dismiss only collapses the card. Any other reset passes the pill
        // to selectPill, closes all containers and notifies the listener with the whole row as the
        // view.
        val isCleanUpRequired = data?.textfield?.rightButton?.dismiss == true
        if (isCleanUpRequired && childPill != null) {
            childPill.setBottomContainerVisibility(false)
            if (data?.isSelected == false) {
                childPill.updateCardColors(defaultBgColor, defaultBorderColor)
            }
            listener?.onCustomViewToggled(childPill, false)
        } else {
            selectPill(data)
            clearChildStates()
            listener?.onPillTapped(data)
            listener?.onCustomViewToggled(this, false)
        }
    }

    /**
     * Only TipPillSnippet children are affected, and each one gets its bottom container hidden.
     */
    fun clearChildStates() {
        container.children.forEach {
            (it as? TipPillSnippet)?.setBottomContainerVisibility(false)
        }
    }

    /**
     * Only the card colours and the data flag change here. Callers update the indices themselves
     * right after.
     */
    fun deselectCurrent() {
        // Reset last clicked child to default state
        if (lastSelectedChildIndex != -1) {
            val view = container.getChildAt(lastSelectedChildIndex)
            (view as? TipPillSnippet)?.apply {
                updateCardColors(defaultBgColor, defaultBorderColor)
            }
            // Marks the data item at the same position in currentData as unselected, if one is
            // found.
            getOrNull(lastSelectedChildIndex, currentData)?.isSelected = false
        }
    }

    /**
     * Refreshes one pill from its data: suffix, inactive input prefilled with customTipAmount,
     * default colours when the amount is not non-zero, and a collapsed notice to the listener.
     */
    fun bindPill(data: ZTipPillViewData) {
        val childPill = container.getChildAt(data.viewIndex) as? TipPillSnippet
        childPill?.apply {
            setSuffixData(
                data.suffixIconData,
                TipPillSnippet.getSuffixText(data)
            )
            setInputActive(false)
            setInputText(data.customTipAmount ?: "")
        }
        if (data.amount.isNonZero().not()) {
            childPill?.updateCardColors(defaultBgColor, defaultBorderColor)
        }
        childPill?.let {
            listener?.onCustomViewToggled(it, false)
        }
    }

    fun selectPill(data: ZTipPillViewData?) {
        // With keepSelection, a repeat tap on the selected pill is ignored entirely.
        if (keepSelection && lastSelectedChildIndex != -1 && (lastSelectedChildIndex == data?.viewIndex)) {
            // Do not do anything
        } else {
            deselectCurrent()
            previouslySelectedStateIndex = lastSelectedChildIndex
            when {
                // A repeat tap or an index of -1 leaves nothing selected. Example: with selection
                // 3, tapping 3 resets pill 3 and sets the index to -1, while tapping 1 colours
                // pill 1 and sets the index to 1.
                previouslySelectedStateIndex == data?.viewIndex || data?.viewIndex == -1 -> {
                    lastSelectedChildIndex = -1
                }
                else -> {
                    val view = container.getChildAt(data?.viewIndex ?: 0)
                    (view as? TipPillSnippet)?.apply {
                        updateCardColors(selectedBgColor, selectedBgBorderColour)
                    }
                    data?.isSelected = true

                    lastSelectedChildIndex = data?.viewIndex ?: -1
                }
            }
        }
    }

    override fun onDetachedFromWindow() {
        // Drops any queued scroll, so none runs after the view leaves the window.
        handler.removeCallbacksAndMessages(null)
        super.onDetachedFromWindow()
    }

    /**
     * Receives pill events and selection changes. onCustomViewToggled may receive a single pill or
     * the whole row.
     */
    interface TipOptionListener {
        fun onPillToggled(
            data: ZTipPillViewData,
            isToggled: Boolean
        )
        fun onPillSelected(data: ZTipPillViewData)
        fun onPillStateChanged(
            data: ZTipPillViewData,
            isChanged: Boolean
        )
        fun onPillDeselected(data: ZTipPillViewData)
        fun onPillTapped(data: ZTipPillViewData?)
        fun onCustomViewToggled(
            view: View,
            isOn: Boolean
        )
        fun onPillEnlarged(
            data: ZTipPillViewData,
            isEnlarged: Boolean
        )
    }

    companion object {
        private const val DEFAULT_INDEX = 0

        @JvmStatic
        fun renderPills(
            pill: TipOptionViewHolder,
            list: List<ZTipPillViewData>,
            keepSelection: Boolean
        ) {
            val horizontalContainer = pill.container
            pill.keepSelection = keepSelection
            pill.currentData = list
            // Reset before the loop so the selection comes only from the new list's isSelected
            // flags, with the last selected item winning.
            pill.lastSelectedChildIndex = -1
            // Old pills are dropped, so each call rebuilds the whole row from the list.
            horizontalContainer.removeAllViews()
            if (list.isNotEmpty()) {
                list.forEachIndexed { index, data ->
                    data.viewIndex = index
                    // The first pill gets the page-side start margin, later pills the macro gap,
                    // and the last pill a page-side end margin. A single pill gets page-side
                    // margins on both sides.
                    val marginStart = if (index == 0) R.dimen.sushi_spacing_page_side else if (index > 0) R.dimen.sushi_spacing_macro else null
                    val marginEnd = if (index == list.size - 1) R.dimen.sushi_spacing_page_side else null
                    val item = TipPillSnippet(pill.context)
                    item.setData(data)
                    item.setTipToggleClickListener(pill)
                    item.setAsEnlarged(data.isEnlarged ?: false)
                    horizontalContainer.addView(item)
                    if (data.isSelected == true) {
                        pill.lastSelectedChildIndex = data.viewIndex
                        item.updateCardColors(pill.selectedBgColor, pill.selectedBgBorderColour)
                    } else {
                        // An unselected item keeps the index set by an earlier selected item. Only
                        // a matching index is reset to -1.
                        pill.lastSelectedChildIndex = if (pill.lastSelectedChildIndex == data.viewIndex) {
                            -1
                        } else {
                            pill.lastSelectedChildIndex
                        }
                        item.updateCardColors(pill.defaultBgColor, pill.defaultBorderColor)
                    }
                    ViewUtils2.setMargins(item, marginStart, end = marginEnd)
                }
            }
            // After layout, the list and row are handed to UpdatePillSelectionAction with -1.
            ViewUtils2.runAfterLayout(pill, UpdatePillSelectionAction(-1, list, pill))
        }
    }

    init {
        // Lays the pills out in a row and hides the horizontal scrollbar.
        container.orientation = LinearLayout.HORIZONTAL
        addView(container)
        isHorizontalScrollBarEnabled = false
    }
}
