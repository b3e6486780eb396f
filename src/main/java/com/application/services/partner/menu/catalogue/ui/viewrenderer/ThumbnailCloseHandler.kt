/*
 * Reports a thumbnail close tap to the renderer's listener with the holder's bound item and
 * current adapter position. Nothing happens when there is no listener.
 */
package com.application.services.partner.menu.catalogue.ui.viewrenderer

import android.view.View
import com.application.services.partner.menu.catalogue.ui.viewholder.PhotoThumbnailViewHolder

internal class ThumbnailCloseHandler(
    private val renderer: PhotoThumbnailRenderer,
    private val holder: PhotoThumbnailViewHolder
) : Function2<View, View, Unit> {
    override fun invoke(p1: View, p2: View) {
        renderer.listener?.onThumbnailClose(holder.item, holder.adapterPosition)
    }
}
