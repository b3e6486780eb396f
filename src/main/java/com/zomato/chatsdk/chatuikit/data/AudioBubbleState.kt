/*
 * Audio-specific bubble fields on top of KeyedChatData; only isDownloading is writable.
 */
package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.data.ColorData

interface AudioBubbleState : KeyedChatData {
    var isDownloading: Boolean
    val controlsColorData: ColorData?
    val audioMetaData: MediaMetaData?
}
