/*
 * A video-controls data variant whose isEnabled override always returns false.
 */
package com.zomato.ui.lib.organisms.snippets.media

import com.zomato.ui.lib.organisms.snippets.video.data.VideoAllControlsType1Data

class MediaSnippetType1VideoData : VideoAllControlsType1Data() {
    override fun isEnabled() = false
}
