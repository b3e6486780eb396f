/*
 * Extends BaseResponse with an optional ClickActionData, mapped from action_data, that stays null
 * when the key is absent.
 */
package com.application.services.partner.data.model

import com.application.services.partner.ui.snippet.model.ClickActionData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GenericApiResponse(
    @Expose
    @SerializedName("action_data")
    val actionData: ClickActionData? = null
) : BaseResponse()
