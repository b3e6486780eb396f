/*
 * Adapts InfoRailType4View to a recycler list through ViewWidthRenderer. createViewHolder gives
 * each view the shared interaction. rebindView first runs the base rebind, then handles
 * ToggleButtonProvider payloads by updating only the toggle button state and the title in place.
 */
package com.zomato.ui.lib.organisms.snippets.inforail.type4

import android.view.ViewGroup
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.helper.ToggleButtonHelper
import com.zomato.ui.lib.organisms.snippets.rescards.ToggleButtonProvider

class InfoRailType4ViewRenderer(
    val interaction: InfoRailType4View.InfoRailType4Interaction,
    width: Int = 1
) : ViewWidthRenderer<InfoRailType4Data>(InfoRailType4Data::class.java, width) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<InfoRailType4Data> {
        val context = parent.context
        val view = InfoRailType4View(
            ctx = context,
            interaction = interaction
        ).apply {
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )
        }
        // The same view is passed as both arguments, since it is itself the DataBindable.
        return DataViewHolder(view, view)
    }
    override fun rebindView(
        item: InfoRailType4Data,
        holder: DataViewHolder<InfoRailType4Data>?,
        payloads: List<Any>
    ) {
        super.rebindView(item, holder, payloads)
        // return@forEach skips only the current payload when it has no toggle or the holder isn't
        // an InfoRailType4View. A null toggleType is sent as an empty string.
        payloads.forEach { payload ->
            if (payload is ToggleButtonProvider) {
                val data = payload.toggleButton ?: return@forEach
                val infoRailView = holder?.itemView as? InfoRailType4View ?: return@forEach
                ToggleButtonHelper.applyButtonStateOrDefault(
                    button = infoRailView.button,
                    isSelected = data.isSelected,
                    toggleType = data.toggleType ?: ""
                )
                // The title follows the toggle on the view's currentData, not the payload's.
                infoRailView.updateTitle()
            }
        }
    }
}
