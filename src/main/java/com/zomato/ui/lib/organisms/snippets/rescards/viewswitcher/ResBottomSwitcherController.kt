package com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ViewSwitcher
import com.application.services.partner.R
import com.zomato.android.zcommons.baseinterface.SnippetInteractionListener
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.LongValueHolder
import com.zomato.ui.atomiclib.uitracking.UiTrackingData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.AttachAwareViewRenderer
import com.zomato.ui.lib.molecules.ItemTracker
import com.zomato.ui.lib.molecules.LinearBottomSwitcher
import com.zomato.ui.lib.organisms.snippets.crystal.type5.SnippetClickDispatcher
import com.zomato.ui.lib.organisms.snippets.rescards.ResBottomContainer
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.SwitcherViewHolder

/**
 * Drives a res card's bottom switcher row: a LinearBottomSwitcher lays out the bottom containers
 * in [switcher] and this controller binds each one (title, background, click). A tap fires the
 * container's click action through the parent holder when that holder handles snippet actions;
 * position changes go to the callback set by the holder.
 */
class ResBottomSwitcherController<T>(
    val switcher: LinearLayout?,
    val separator: View?,
    val animDuration: LongValueHolder,
    private val parentHolder: SwitcherViewHolder?
) : SwitcherContract<T> {

    /**
     * Lazy so the switcher is built only on first use, after the constructor has set every field
     * it reads.
     */
    val renderer: LinearBottomSwitcher<T> by lazy { LinearBottomSwitcher(animDuration, switcher, separator, this) }

    /**
     * Handles the click actions of the bound containers; null when the parent holder does not.
     */
    val actionHandler: SnippetInteractionListener?
        get() = parentHolder as? SnippetInteractionListener

    private var callback: PositionChangeListener? = null

    override fun onPositionSelected(position: Int) {
        callback?.onPositionChanged(position)
    }

    /**
     * Binds one inflated row to its container and adds it to [parent]; the title keeps the
     * visibility the switcher gave it (only the expanded row shows its title).
     */
    override fun bindItemView(view: View?, item: Any?, parent: ViewGroup) {
        if (view == null) return
        val container = item as? ResBottomContainer ?: return
        val title = view.findViewById<ZTextView>(R.id.bottom_container_title)
        val titleVisibility = title?.visibility
        ViewUtils2.setTextData(title, container.titleData)
        titleVisibility?.let { title.visibility = it }
        ViewUtils2.resolveColorData(view.context, container.bgColor)?.let { view.setBackgroundColor(it) }
        view.setOnClickListener(SnippetClickDispatcher(20, this, container))
        parent.addView(view)
    }

    override fun onViewSwitched(view: ViewSwitcher, item: Any?) = Unit

    override fun onItemTracked(item: UiTrackingData?) = Unit

    override fun setCallback(callback: PositionChangeListener?) {
        this.callback = callback
    }

    override fun setProgress(progress: Float) = Unit

    override fun setData(data: SwitcherState<T>) {
        renderer.bindData(data)
    }

    override fun getViewRenderer(): AttachAwareViewRenderer = renderer

    override fun getSnippetRenderer(): ItemTracker = renderer
}
