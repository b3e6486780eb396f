/*
 * Holds up to three texts, a nullable flag and start and end colours; as a plain class, instances
 * compare by identity.
 */
package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

class TextAndColorData(
    val primaryText: TextData?,
    val secondaryText: TextData? = null,
    val tertiaryText: TextData? = null,
    var flag: Boolean? = false,
    val startColor: ColorData? = null,
    val endColor: ColorData? = null,
    // Accepted but not stored.
    cornerRadius: Float? = null
) : Serializable
