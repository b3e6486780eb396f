/*
 * Creates ConnectingLinkSnippetType1View holders for ConnectingLinkSnippetType1Data. It forwards
 * viewWidth, which defaults to 1, to the base renderer and gives the optional
 * ConnectingLinkInteraction to each view.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.data.connectingLink.ConnectingLinkSnippetType1Data
import com.zomato.ui.lib.data.connectingLink.ConnectingLinkSnippetType1View

class ZConnectingLinkSnippetType1VR(
    viewWidth: Int = 1,
    private val interaction: ConnectingLinkSnippetType1View.ConnectingLinkInteraction? = null
) : ViewWidthRenderer<ConnectingLinkSnippetType1Data>(
    ConnectingLinkSnippetType1Data::class.java,
    viewWidth
) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ConnectingLinkSnippetType1Data> {
        val context = parent.context
        // The interaction is passed by name as interactionListener; when none was given, null goes
        // through as is.
        val view = ConnectingLinkSnippetType1View(
            context,
            interactionListener = interaction
        )
        return DataViewHolder(view, view)
    }

}
