package com.application.services.uikit.video

import android.net.Uri
import com.application.services.uikit.databinding.VideoViewBinding
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

/** Holder of a video row; [videoUri] is the video the row plays. */
class VideoViewHolder(binding: VideoViewBinding) : ViewBindingViewHolder<VideoData>(binding) {
    var videoUri: Uri? = null
}
