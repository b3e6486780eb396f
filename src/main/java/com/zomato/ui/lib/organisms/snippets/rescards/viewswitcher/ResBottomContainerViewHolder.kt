/*
 * Wraps a switcher row in a RecyclerView view holder and hands every contract call to one
 * SwitcherContract implementation. By default that is a ResBottomSwitcherController built over
 * circular_views_switcher, with no separator, a LongValueHolder of 3300 and the parent holder.
 * Window attach and detach events go to the view renderer the implementation returns. The parent
 * holder is kept so PositionChangeListener can report position changes upward through
 * getParentHolder.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ViewSwitcher
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.zomato.ui.atomiclib.data.LongValueHolder
import com.zomato.ui.atomiclib.uitracking.UiTrackingData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.AttachAwareViewRenderer
import com.zomato.ui.lib.molecules.ItemTracker
import com.zomato.ui.lib.organisms.snippets.models.BottomImageSubtitleRendererData
import com.zomato.ui.lib.organisms.snippets.rescards.ResBottomContainer
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.SwitcherViewHolder

/**
 * interImpl can be passed in through the constructor. The default is built only when none is
 * given, and it looks up its layout in rootView, so rootView must contain circular_views_switcher
 * in that case.
 */
class ResBottomContainerViewHolder(
    val rootView: View,
    private val parentHolder: SwitcherViewHolder?,
    val interImpl: SwitcherContract<ResBottomContainer?> = ResBottomSwitcherController(
        rootView.findViewById<LinearLayout>(R.id.circular_views_switcher),
        null,
        LongValueHolder(3300L),
        parentHolder
    )
) : RecyclerView.ViewHolder(rootView), SwitcherContract<ResBottomContainer?>,
    SwitcherBinder<BottomImageSubtitleRendererData?>, AttachAwareViewRenderer {
    /**
     * Read by PositionChangeListener. Returns null when the holder was built without a parent, and
     * position changes are then dropped.
     */
    fun getParentHolder(): SwitcherViewHolder? {
        return parentHolder
    }

    override fun onPositionSelected(position: Int) {
        interImpl.onPositionSelected(position)
    }

    override fun bindItemView(view: View?, data: Any?, viewSwitcher: ViewGroup) {
        interImpl.bindItemView(view, data, viewSwitcher)
    }

    override fun onViewSwitched(viewSwitcher: ViewSwitcher, data: Any?) {
        interImpl.onViewSwitched(viewSwitcher, data)
    }

    override fun setCallback(positionListener: PositionChangeListener?) {
        interImpl.setCallback(positionListener)
    }

    override fun setProgress(progress: Float) {
        interImpl.setProgress(progress)
    }

    override fun setData(data: SwitcherState<ResBottomContainer?>) {
        interImpl.setData(data)
    }

    /**
     * Each attach or detach asks interImpl for its renderer again instead of keeping a reference.
     */
    override fun onAttachToWindow() {
        interImpl.getViewRenderer().onAttachToWindow()
    }

    override fun onDetachFromWindow() {
        interImpl.getViewRenderer().onDetachFromWindow()
    }

    override fun getViewRenderer(): AttachAwareViewRenderer {
        return interImpl.getViewRenderer()
    }

    override fun getSnippetRenderer(): ItemTracker {
        return interImpl.getSnippetRenderer()
    }

    override fun onItemTracked(uiTrackingData: UiTrackingData?) {
        interImpl.onItemTracked(uiTrackingData)
    }
}
