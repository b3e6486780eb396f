/*
 * Groups interactive children under a visibility flag that can be changed in place.
 */
package com.zomato.chatsdk.chatuikit.data

import java.io.Serializable

data class ZiaInteractiveChildOptions(
        var visibility: Boolean,
        val children: List<ZiaInteractiveChildData>
) : Serializable
