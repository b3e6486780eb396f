package com.zomato.ui.lib.data.video.timeDependant

import java.io.Serializable

/**
 * A section shown over a video for part of its run time, carried along with the video from the
 * network data to the video items; nothing reads its contents yet.
 */
class VideoTimeDependantSection : Serializable
