/*
 * Holds the state that the concrete indicators share: the scroll position set by scrollTo, the
 * item count, the visible limit, the selected index, and three anti-aliased paints whose colours
 * callers set. Size overrides are passed to an optional provider, so isEnabled and getSizeOverride
 * return null while no provider is attached. Subclasses override the drawing and the hooks that
 * are left empty here.
 */
package com.zomato.ui.atomiclib.data.overflowindicator

import android.content.Context
import android.graphics.Paint
import com.application.services.partner.R
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import java.lang.ref.WeakReference

abstract class BaseOverflowIndicator(weakReference: WeakReference<Context>) : OverflowIndicator {

    /**
     * Subclasses read this value as a width or an offset in their drawing code, and the final
     * scrollTo sets it.
     */
    protected var position: Int = 0
    var provider: IndicatorSizeCallback? = null
    protected val inactivePaint: Paint = Paint().apply { isAntiAlias = true }
    protected val activePaint: Paint = Paint().apply { isAntiAlias = true }
    protected val strokePaint: Paint = Paint().apply { isAntiAlias = true }

    final override fun scrollTo(position: Int) {
        this.position = position
    }

    fun getScrollPosition(): Int {
        return position
    }

    override fun reset() {}

    override fun getIndexForPosition(index: Int):Int{
        // Each index takes two units and is shifted by the scroll position, so index 3 at position
        // 10 gives 16.
        return (index * 2) + position
    }

    fun setActiveColor(activeColor: Int) {
        activePaint.color = activeColor
    }

    final override val isEnabled: Boolean?
        get() = provider?.isSizeOverrideEnabled()

    final override fun getSizeOverride(state: Int): Int? {
        return provider?.getSize(state)
    }

    override fun isScrollable(): Boolean {
        return false
    }

    override fun update() {}

    fun setInactiveColor(inactiveColor: Int) {
        inactivePaint.color = inactiveColor
    }

    fun setStroke(strokeColor: Int) {
        strokePaint.color = strokeColor
    }

    override fun refresh() {}

    open fun getBackgroundColor(): Int {
        return AtomicLibUtils.getColor(R.color.sushi_grey_300)
    }

    private var itemCount: Int = 0
    private var maxVisibleCount: Int = 0
    private var selectedIndex: Int = 0

    override fun setItemCount(count: Int) {
        itemCount = count
    }

    override fun setMaxVisible(maxVisible: Int) {
        maxVisibleCount = maxVisible
    }

    override fun setSelectedPosition(position: Int) {
        selectedIndex = position
    }

    override fun getCount(): Int = itemCount

    override fun getSelectedPosition(): Int = selectedIndex

    override fun activeColor(): Int = activePaint.color

    override fun inactiveColor(): Int = inactivePaint.color
}
