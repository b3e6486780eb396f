/*
 * Gson TypeToken subclass that captures PlayAudioAction for reflective deserialization.
 */
package com.application.services.partner.ui.snippet.model

import com.google.gson.reflect.TypeToken

class PlayAudioActionTypeToken : TypeToken<PlayAudioAction>()
