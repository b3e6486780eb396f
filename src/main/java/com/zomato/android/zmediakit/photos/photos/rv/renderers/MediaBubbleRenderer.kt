/*
 * Builds the RecyclerView holders for MediaBubble items. Each holder wraps a new CameraPreviewView
 * that is handed the listener given to this renderer, so every camera tile in the list shares that
 * one PreviewListener.
 */
package com.zomato.android.zmediakit.photos.photos.rv.renderers

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.android.zmediakit.photos.photos.model.MediaBubble
import com.zomato.android.zmediakit.photos.photos.view.CameraPreviewView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class MediaBubbleRenderer(
    private val interaction: CameraPreviewView.PreviewListener
) : ViewWidthRenderer<MediaBubble>(MediaBubble::class.java) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<MediaBubble> {
        val view = CameraPreviewView(parent.context, null, 0, 0, interaction)
        return DataViewHolder<MediaBubble>(view, view)
    }
}
