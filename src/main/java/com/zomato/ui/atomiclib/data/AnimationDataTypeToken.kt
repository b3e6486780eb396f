/*
 * Wraps AnimationData in a Gson TypeToken so its full type survives for parsing.
 */
package com.zomato.ui.atomiclib.data

import com.google.gson.reflect.TypeToken
import com.zomato.ui.atomiclib.data.image.AnimationData

class AnimationDataTypeToken: TypeToken<AnimationData>()
