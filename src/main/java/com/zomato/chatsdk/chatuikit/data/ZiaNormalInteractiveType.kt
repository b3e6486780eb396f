/*
 * Data-class interactive child type defaulting to "normal"; equality compares only that string.
 */
package com.zomato.chatsdk.chatuikit.data

import java.io.Serializable

data class ZiaNormalInteractiveType(val type: String = "normal") : ZiaInteractiveChildType(type),
    Serializable
