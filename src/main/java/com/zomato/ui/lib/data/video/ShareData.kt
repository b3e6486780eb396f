package com.zomato.ui.lib.data.video

import java.io.Serializable

/**
 * Share details of a video, carried along with it from the network data to the video items;
 * nothing reads its contents yet.
 */
class ShareData : Serializable
