package com.zomato.ui.lib.data.media

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.data.video.NetworkVideoData

/**
 * Token giving Gson the concrete NetworkVideoData type for the "video" branch in Media.
 */
class VideoMediaTypeToken : TypeToken<NetworkVideoData>()
