package com.zomato.ui.lib.data.media

import com.google.gson.reflect.TypeToken

/**
 * Token giving Gson the concrete AudioMediaData type for the "audio" branch in Media.
 */
class AudioMediaTypeToken : TypeToken<AudioMediaData>()
