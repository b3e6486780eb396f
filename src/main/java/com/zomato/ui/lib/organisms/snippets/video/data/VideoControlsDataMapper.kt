package com.zomato.ui.lib.organisms.snippets.video.data

import com.zomato.ui.lib.data.video.NetworkVideoData

/**
 * Fills a player's video data from the video the server sent (as BaseVideoData's copier does).
 */
object VideoControlsDataMapper {
    fun mapFrom(videoData: BaseVideoData, networkVideoData: NetworkVideoData?) =
        BaseVideoData.VideoDataCopier.copyFromNetwork(videoData, networkVideoData)
}
