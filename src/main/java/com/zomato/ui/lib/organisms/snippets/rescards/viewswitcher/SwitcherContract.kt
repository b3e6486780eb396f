/*
 * Declares what a switcher exposes: a position listener, a progress value, data given as a
 * SwitcherState, and its carousel seen both as a view renderer and as an item tracker.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher

import com.zomato.ui.atomiclib.utils.rv.viewrenderer.AttachAwareViewRenderer
import com.zomato.ui.lib.molecules.ItemTracker
import com.zomato.ui.lib.molecules.SwitcherCommunicator

interface SwitcherContract<T> : SwitcherCommunicator<T> {
    fun setCallback(callback: PositionChangeListener?)
    fun setProgress(progress: Float)
    fun setData(data: SwitcherState<T>)
    fun getViewRenderer(): AttachAwareViewRenderer
    fun getSnippetRenderer(): ItemTracker
}
