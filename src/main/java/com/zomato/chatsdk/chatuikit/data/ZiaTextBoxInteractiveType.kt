/*
 * Data-class interactive child type defaulting to "textBox"; equality compares only that string.
 */
package com.zomato.chatsdk.chatuikit.data

import java.io.Serializable

data class ZiaTextBoxInteractiveType(val type: String = "textBox") : ZiaInteractiveChildType(type),
    Serializable
