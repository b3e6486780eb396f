/*
 * Shows a sideways-scrolling row of tip pills and sends each pill callback to a handler that
 * enlarges, collapses or styles pills. Pills are read as TipPillSnippet children of the inner
 * LinearLayout and are looked up by the viewIndex in their ZTipPillViewData. Which pill is
 * selected is kept in lastSelectedChildIndex, and selectPill updates it only while increment tip
 * logic is off. After a tap, a ScrollRunnable is posted with a delay once layout has finished, and
 * pending posts are dropped before each new one and on detach.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.generic

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import androidx.core.view.children
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.isNonZero
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData
import com.zomato.ui.lib.molecules.TipPillSnippet
import com.zomato.ui.lib.organisms.snippets.couponsnippet.type1.ScrollRunnable

class CartRiderTipOptionView
@JvmOverloads
constructor(context: Context, attributeSet: AttributeSet?, defStyle: Int = 0) : HorizontalScrollView(context, attributeSet, defStyle),
    TipPillSnippet.TipPillListener {

    // Pills are looked up here by position, so a pill's viewIndex must equal its index in this
    // layout.
    private val container: LinearLayout = LinearLayout(context)

    // The listener is not kept; reading it always gives null
    var listener: CartRiderTipOptionListener?
        get() = null
        set(value) {}
    // Carries the delayed scroll posts; it is emptied before each new post and when the view is
    // detached.
    private val handler = Handler()
    // These two colours are what setSelectedStyle applies to the chosen pill.
    var selectedBgColor = ColorData("theme", "050")
    var selectedBgBorderColour = ColorData("theme", "400")
    // While this is true, selectPill does nothing; both setters below write this same flag.
    private var incrementTipLogicEnabled = true
    // Container index of the pill last styled by selectPill, or -1 when no pill is selected.
    var lastSelectedChildIndex = -1

    companion object {
        const val DEFAULT_INDEX: Int = 0
    }

    init {
        container.orientation = LinearLayout.HORIZONTAL
        // A HorizontalScrollView accepts only one direct child, so every pill goes into container.
        this.addView(container)
        isHorizontalScrollBarEnabled = false
    }

    interface CartRiderTipOptionListener {}

    fun setCartRiderTipOptionViewListener(listener: CartRiderTipOptionListener?) {
    }

    fun setIncrementLogicActive(status: Boolean) {
        incrementTipLogicEnabled = status
    }

    fun setIsIncrementTipLogicEnabled(isEnabled: Boolean) {
        incrementTipLogicEnabled = isEnabled
    }

    // TipPillSnippet's callbacks: a card tap selects the pill, the right button dismisses it.
    override fun onTipToggled(data: ZTipPillViewData?, isSelected: Boolean) = onPillSelected(data)

    override fun onTipSubmitted(data: ZTipPillViewData?) = onPillDismissed(data)

    override fun onTipEdited(data: ZTipPillViewData?) = onTipInputChanged(data, true)

    override fun onTipUpdated(data: ZTipPillViewData?, isEdited: Boolean) = onPillEnlargeChanged(data, isEdited)

    override fun onTipCleared(data: ZTipPillViewData?) = onCustomTipDismissed(data)

    override fun onTipFocused(data: ZTipPillViewData?) = onTipInputFocused(data)

    fun onPillEnlargeChanged(data: ZTipPillViewData?, enlarge: Boolean) {
    }

    fun onTipInputChanged(data: ZTipPillViewData?, enlarge: Boolean) {
    }

    // Null data returns at once. A pill with a text field toggles its input; any other pill
    // collapses every pill and then goes through selectPill. In both cases the row then scrolls
    // toward the pill.
    fun onPillSelected(data: ZTipPillViewData?) {
        if (data == null) {
            return
        }
        val child = container.getChildAt(data.viewIndex)
        val pill = child as? TipPillSnippet

        if (data.textfield != null) {
            // Pill with a tip input, so toggle the input
            if (pill != null) {
                // A hidden details view means the pill is collapsed, so this tap expands it; a
                // visible one collapses it.
                val enlarge = pill.detailsView?.visibility != View.VISIBLE
                pill.setEnlarged(enlarge)

                if (enlarge) {
                    pill.setSelectedStyle(selectedBgColor, selectedBgBorderColour)
                } else {
                    // When dismissed state we need to reset the amount
                    if (!data.amount.isNonZero()) {
                        pill.resetAmount()
                    }
                }
            }
        } else {
            deselectAllPills()
            selectPill(data)
        }
        // If the child at viewIndex is not a TipPillSnippet, the scroll is posted with position 0
        // and width 0.
        val pillCopy = pill
        ViewUtils2.runAfterLayout(this) {
            val pillPosition = pillCopy?.x?.toInt() ?: 0
            val pillWidth = pillCopy?.measuredWidth ?: 0
            // Drops any scroll still waiting, so a burst of taps leads to one scroll, 100 ms after
            // layout.
            handler.removeCallbacksAndMessages(null)
            handler.postDelayed(
                ScrollRunnable(
                    this,
                    pillPosition,
                    pillWidth,
                    1,
                ),
                100,
            )
        }
    }

    fun onPillDismissed(data: ZTipPillViewData?) {
        // Null data reads the pill at DEFAULT_INDEX, but the collapse-only branch below runs only
        // for non-null data.
        var child = container.getChildAt(data?.viewIndex ?: DEFAULT_INDEX)
        val pill = child as? TipPillSnippet

        if (data != null) {
            if (data.textfield != null && data.textfield?.rightButton != null && data.textfield?.rightButton?.dismiss == true && pill != null) {
                pill.setEnlarged(false)
                // When dismissed state we need to reset the amount
                if (!data.amount.isNonZero()) {
                    pill.resetAmount()
                }
                return
            }
        }

        // selectPill runs before deselectAllPills, so the index is recorded and the style applied
        // before every pill is collapsed.
        selectPill(data)
        deselectAllPills()
    }

    fun onCustomTipDismissed(data: ZTipPillViewData?) {
    }

    fun onTipInputFocused(data: ZTipPillViewData?) {
    }

    private fun deselectAllPills() {
        for (child in container.children) {
            val chip = child as? TipPillSnippet
            chip?.setEnlarged(false)
        }
    }

    // Example with lastSelectedChildIndex 2: viewIndex 2 resets pill 2's amount and sets the index
    // to -1, which toggles it off; viewIndex 1 resets pill 2, styles pill 1 and stores 1.
    private fun selectPill(data: ZTipPillViewData?) {
        if (!incrementTipLogicEnabled) {
            val i = lastSelectedChildIndex
            val chip: TipPillSnippet?
            if (i != -1) {
                val lastSelectedChip = container.getChildAt(i)
                (lastSelectedChip as? TipPillSnippet)?.resetAmount()
            }
            if (data != null) {
                // A viewIndex of -1 also clears the selection without styling any pill.
                if (lastSelectedChildIndex == data.viewIndex || data.viewIndex == -1) {
                    lastSelectedChildIndex = -1
                    return
                }
            }
            // Null data styles the pill at DEFAULT_INDEX but stores -1 as the index.
            val child = container.getChildAt(data?.viewIndex ?: DEFAULT_INDEX)
            if (child is TipPillSnippet) {
                chip = child
            } else {
                chip = null
            }
            chip?.setSelectedStyle(selectedBgColor, selectedBgBorderColour)
            lastSelectedChildIndex = data?.viewIndex ?: -1
        }
    }

    // Clears pending scroll posts so none of them runs after the view has left the window.
    override fun onDetachedFromWindow() {
        handler.removeCallbacksAndMessages(null)
        super.onDetachedFromWindow()
    }
}
