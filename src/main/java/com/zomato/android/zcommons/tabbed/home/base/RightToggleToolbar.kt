package com.zomato.android.zcommons.tabbed.home.base

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.molecules.toolbar.ToolbarInteraction
import com.zomato.ui.lib.molecules.toolbar.ZToolBar
import com.zomato.ui.lib.organisms.snippets.interactions.SnippetInteraction

/**
 * A ZToolBar with a row of toggle buttons and an optional icon at its end. The host fills
 * [toggleContainer] and [rightIconView] from [toolbarData] and hears the taps through
 * [zToolBarInteraction].
 */
class RightToggleToolbar @JvmOverloads constructor(
    val toolbarData: RightToggleActionsToolbarData?,
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ZToolBar(context, ToolbarType.SINGLE_TITLE_NO_ACTION), SnippetInteraction {

    /** The same data, under the name the toggle updater reads it by. */
    val toggleActionsData: RightToggleActionsToolbarData?
        get() = toolbarData

    private val endContainer = LinearLayout(context).apply {
        orientation = LinearLayout.HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
    }

    val toggleContainer: LinearLayout? = LinearLayout(context).apply {
        orientation = LinearLayout.HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
    }

    val rightIconView: StaticIconView? = StaticIconView(context)

    /** The back (left) icon. */
    val backIconView: View
        get() = leftIcon

    /** Told of the toggles and the icon; does nothing until the host sets one. */
    var zToolBarInteraction: ToolbarInteraction = object : ToolbarInteraction {
        override fun onToggleClick(toggleButtonData: ToggleButtonData?, toggleType: String?, toggleView: View?) {}
    }
        private set

    /** A tap on an end icon, handed to [zToolBarInteraction]. */
    fun interface IconClickListener {
        fun onIconClicked(view: StaticIconView, data: IconData)
    }

    val iconClickListener = IconClickListener { view, data -> zToolBarInteraction.onIconClick(view, data) }

    /** Gravity of the end row (the toggles and the icon). */
    var gravity: Int = Gravity.CENTER_VERTICAL
        set(value) {
            field = value
            endContainer.gravity = value
        }

    init {
        endContainer.addView(toggleContainer, LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        endContainer.addView(rightIconView, LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(endContainer, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END or Gravity.CENTER_VERTICAL))
    }

    fun setzToolBarInteraction(interaction: ToolbarInteraction?) {
        interaction?.let { zToolBarInteraction = it }
    }

    /** A toggle bound by ToggleButtonHelper was tapped: the toolbar's interaction hears it. */
    override fun onToggleInteracted(toggleButtonData: ToggleButtonData?, postBackParams: String, leftImage: View?) {
        zToolBarInteraction.onToggleClick(toggleButtonData, toggleButtonData?.toggleType, leftImage)
    }
}
