/*
 * Creates recycler view rows for InfoRailType9Data as InfoRailType9View instances that fill the
 * parent's width, wrap their height and receive the optional interaction. There is no rebind
 * override, so payload updates go only through the base renderer.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.inforail.type9.InfoRailType9Data
import com.zomato.ui.lib.organisms.snippets.inforail.type9.InfoRailType9View

class InfoRailSnippetType9VR(
    val interaction: InfoRailType9View.InfoRailType9Interaction? = null,
    viewWidth: Int = 1
) : ViewWidthRenderer<InfoRailType9Data>(InfoRailType9Data::class.java, viewWidth) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<InfoRailType9Data> {
        val infoRailSnippet = InfoRailType9View(parent.context, interaction = interaction)
        infoRailSnippet.layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // The same view instance fills both holder arguments.
        return DataViewHolder(infoRailSnippet, infoRailSnippet)
    }

}
