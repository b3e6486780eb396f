package com.zomato.android.zcommons.aerobar

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.application.services.partner.R
import java.lang.ref.WeakReference

/**
 * One aerobar card: the aerobar item layout in a frame that the pager and the multi card stack
 * size, move and swipe. Swipes move the card along X; resetSwipe puts it back.
 */
class V2AeroBarItemViewWrapper @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var item: AeroBarItem? = null
    private var interaction: WeakReference<AeroBarView>? = null
    private var parentChildInteraction: SwipeableAerobarInteraction? = null

    init {
        inflate(context, R.layout.layout_aerobar_item, this)
    }

    private val actionContainer: View? = findViewById(R.id.container_action_aerobar)

    fun setInteraction(interaction: WeakReference<AeroBarView>?) {
        this.interaction = interaction
    }

    fun setMultiCardAeroBarParentChildInteraction(interaction: SwipeableAerobarInteraction?) {
        parentChildInteraction = interaction
    }

    fun bindData(item: AeroBarItem) {
        this.item = item
        isSelected = item.isSelected == true
    }

    fun setActionVisible(visible: Boolean) {
        actionContainer?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setVisibility(visible: Boolean) {
        visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setSize(width: Int, height: Int) {
        val params = layoutParams ?: LayoutParams(width, height)
        params.width = width
        params.height = height
        layoutParams = params
    }

    /**
     * Moves a swiped card back into place; true when the card was swiped.
     */
    fun resetSwipe(): Boolean {
        if (translationX == 0f) return false
        translationX = 0f
        return true
    }
}
