/*
 * Holds one row of a media preview list and passes the row's window attach and detach events to
 * its video player, if it has one.
 */
package com.zomato.chatsdk.activities.helpers

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.zomato.android.zmediakit.video.view.ZomatoVideoPlayerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.AttachAwareViewRenderer

class MediaPreviewViewHolder(
    itemView: View,
) : RecyclerView.ViewHolder(itemView),
    AttachAwareViewRenderer {
    /**
     * Both views are nullable because findViewById returns null when the inflated layout lacks
     * that id.
     */
    val imagePreview: ImageView? = itemView.findViewById(R.id.image_preview)
    val videoPlayer: ZomatoVideoPlayerView? = itemView.findViewById(R.id.video_preview)

    override fun onAttachToWindow() {
        videoPlayer?.onAttachToWindow()
    }

    override fun onDetachFromWindow() {
        videoPlayer?.onDetachFromWindow()
    }
}
