/*
 * Serializable data class holding one flag, isSoundEnabled, with equality by value.
 */
package com.zomato.ui.atomiclib.utils.rv.data

import java.io.Serializable

data class SoundChangedPayload(val isSoundEnabled: Boolean) : Serializable
