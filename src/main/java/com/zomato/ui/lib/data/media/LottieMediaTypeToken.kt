package com.zomato.ui.lib.data.media

import com.google.gson.reflect.TypeToken
import com.zomato.ui.atomiclib.data.image.AnimationData

/**
 * Token giving Gson the concrete AnimationData type for the "lottie" branch in Media.
 */
class LottieMediaTypeToken : TypeToken<AnimationData>()
