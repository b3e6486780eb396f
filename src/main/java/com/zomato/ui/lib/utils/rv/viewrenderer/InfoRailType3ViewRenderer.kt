/*
 * Builds recycler view rows for InfoRailType3Data by creating an InfoRailType3View that receives
 * the optional interaction, with no layout params set here.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.inforail.type3.InfoRailType3Data
import com.zomato.ui.lib.organisms.snippets.inforail.type3.InfoRailType3View

class InfoRailType3ViewRenderer(
    val interaction: InfoRailType3View.InfoRailType3Interaction? = null,
    ) : ViewWidthRenderer<InfoRailType3Data>(InfoRailType3Data::class.java) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<InfoRailType3Data> {
        val view = InfoRailType3View(parent.context, interaction = interaction)
        return DataViewHolder(view, view)
    }
}
