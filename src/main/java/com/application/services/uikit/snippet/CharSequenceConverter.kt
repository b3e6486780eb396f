/*
 * Declares a serializable contract for turning any char sequence into a string.
 */
package com.application.services.uikit.snippet

import java.io.Serializable

interface CharSequenceConverter : Serializable {
    fun convert(text: CharSequence): String
}
