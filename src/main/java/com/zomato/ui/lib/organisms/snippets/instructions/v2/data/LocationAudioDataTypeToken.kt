package com.zomato.ui.lib.organisms.snippets.instructions.v2.data

import com.google.gson.reflect.TypeToken

/**
 * Gson type token for [LocationAudioData].
 */
class LocationAudioDataTypeToken : TypeToken<LocationAudioData>()
