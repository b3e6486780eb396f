package com.zomato.ui.lib.organisms.snippets.inforail.type3

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.UiTrackingData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.organisms.snippets.genericsheet.SnippetClickListener

/**
 * The info rail type 3: one tappable cell per item of the rail, in a horizontal row. A tap tracks
 * the item and hands its click action, with the item, to [interaction].
 */
class InfoRailType3View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: InfoRailType3Interaction? = null,
) : LinearLayout(context, attrs, defStyleAttr), DataBindable<InfoRailType3Data> {

    @JvmField
    var data: InfoRailType3Data? = null

    init {
        orientation = HORIZONTAL
    }

    override fun setData(data: InfoRailType3Data?) {
        this.data = data
        removeAllViews()
        data?.items?.forEach { item ->
            val cell = FrameLayout(context)
            cell.setOnClickListener(SnippetClickListener(11, item, this))
            addView(cell, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
    }

    interface InfoRailType3Interaction {
        fun onInfoRailType3Clicked(actionItemData: ActionItemData?, uiTrackingData: UiTrackingData?)
    }
}
