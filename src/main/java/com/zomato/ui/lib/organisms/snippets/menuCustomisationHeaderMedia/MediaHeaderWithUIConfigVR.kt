/*
 * Registers MediaHeaderWithUIConfigData with the recycler rendering framework and builds one
 * MediaHeaderWithUIConfigView per view holder, handing each the same interaction.
 */
package com.zomato.ui.lib.organisms.snippets.menuCustomisationHeaderMedia

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class MediaHeaderWithUIConfigVR(val interaction: MediaHeaderWithUIConfigView.MediaHeaderWithUIConfigInteraction? = null) : ViewWidthRenderer<MediaHeaderWithUIConfigData>(
    MediaHeaderWithUIConfigData::class.java) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<MediaHeaderWithUIConfigData> {
        val view = MediaHeaderWithUIConfigView(parent.context, interaction = interaction)
        // The same view is passed as both the item view and its binder, since it implements
        // DataBindable for this data type.
        return DataViewHolder(view, view)
    }
}
