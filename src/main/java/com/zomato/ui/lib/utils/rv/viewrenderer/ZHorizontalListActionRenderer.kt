/*
 * Renders ZHorizontalListActionData with a HorizontalListActionView that receives the optional
 * listener. The base renderer gets a fixed view width of 2. The view's R.id.icon child is reported
 * as the click target.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.typeListAction.HorizontalListActionView
import com.zomato.ui.lib.organisms.snippets.imagetext.typeListAction.ZHorizontalListActionData

class ZHorizontalListActionRenderer(
    private val interaction: HorizontalListActionView.HorizontalListActionListener? = null
) : ViewWidthRenderer<ZHorizontalListActionData>(ZHorizontalListActionData::class.java, 2) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ZHorizontalListActionData> {
        val context: Context = parent.context
        val view = HorizontalListActionView(context, listener = interaction)
        return DataViewHolder(view, view)
    }

    /**
     * findViewById searches the view and its descendants. The result is null when view is null or
     * no child carries R.id.icon.
     */
    override fun getClickView(view: View?): View? =
        view?.findViewById(R.id.icon)
}
