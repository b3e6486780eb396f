/*
 * Serializable character-count bounds; defaults leave either side effectively unbounded.
 */
package com.application.services.partner.menu.utils

import java.io.Serializable

data class InputDataLimiter (val lowerLimit: Int = Int.MIN_VALUE, val upperLimit: Int = Int.MAX_VALUE) : Serializable
