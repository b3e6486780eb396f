/*
 * Wraps one PillView in a FrameLayout, giving the pill an equal micro margin on each side. Bound
 * data goes to the inner pill first, and then the data's layout config is applied to this
 * container. setPillInteraction passes its listener straight to the inner pill.
 */
package com.zomato.android.zcommons.filters.pills.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.application.services.partner.R
import com.zomato.android.zcommons.filters.pills.data.LayoutPillData
import com.zomato.android.zcommons.filters.pills.view.PillView.PillListener
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

class PillContainerView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle), DataBindable<LayoutPillData> {

    private val pillView = PillView(context)

    var interaction: PillListener? = null

    // The margins go on the pill's own params, not the container's. The spacing therefore sits
    // inside this frame, around the wrapped pill.
    init {
        val layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        layoutParams.leftMargin =
            context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_micro)
        layoutParams.bottomMargin =
            context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_micro)
        layoutParams.rightMargin =
            context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_micro)
        layoutParams.topMargin =
            context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_micro)
        pillView.layoutParams = layoutParams
        addView(pillView)
    }

    fun setPillInteraction(interaction: PillListener) {
        pillView.pillListener = interaction
    }

    // Null data is still forwarded, so the pill's setData and applyLayoutConfig both receive
    // nulls.
    override fun setData(data: LayoutPillData?) {
        pillView.setData(data)
        ViewUtils2.applyLayoutConfig(this, data?.layoutConfigData)
    }
}
