/*
 * Add-snippet payload extended with a success action, a delay and a page type. The parent is built
 * with no arguments, so its fields get values only when Gson fills them.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData

open class AddBounceBackSnippetActionData(
    @Expose @SerializedName("success_action") private val successAction: ActionItemData? = null,
    @Expose @SerializedName("delay") private val delay: Float? = null,
    @Expose @SerializedName("page_type") private val pageType: String? = null
) : AddSnippetItemActionData()
