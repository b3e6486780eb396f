/*
 * Non-interactive card child type whose type tag defaults to "card" and is passed up to
 * ZiaInteractiveChildType.
 */
package com.zomato.chatsdk.chatuikit.data

import java.io.Serializable

data class ZiaCardNonInteractiveType(
    val type: String = "card",
    val cardType: String,
    val cardContent: ZiaCardItem,
) : ZiaInteractiveChildType(type), Serializable {
    companion object {

    }
}
