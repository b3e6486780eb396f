/*
 * Describes one interactive child: a type, numeric and string ids, its content, an untyped action,
 * and optional buttons, option payload and secondary click actions. The type and option payload
 * can be reassigned after creation.
 */
package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

data class ZiaInteractiveChildData(
        var type: ZiaInteractiveChildType,
        val id: Long,
        val valueId: String,
        val content: ZiaInteractiveChildContent,
        val action: Any?,
        val buttonsData: List<ButtonData>? = null,
        var optionPayLoad: ActionItemData? = null,
        val secondaryClickActions: List<ActionItemData>? = null
) : Serializable {
    companion object
}
