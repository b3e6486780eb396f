package com.zomato.ui.lib.organisms.snippets.rescards.v2type3

import com.zomato.ui.lib.data.video.NetworkVideoData
import java.io.Serializable

/**
 * Video card data of the v2 type-3 restaurant card: the card fields of [ZV2ResCardData3] plus the
 * video it plays; the mute button toggles sound only for videos whose config type is 1.
 */
class ZV2ResCardVideoData3(val videoData: NetworkVideoData? = null) : ZV2ResCardData3(), Serializable
