/*
 * Carries an ApiCallActionData from api_object plus two optional flags,
 * should_open_in_v2_container and disable_dismiss; the second is exposed as shouldDisableDismiss
 * and defaults to false, the first to null.
 */
package com.application.services.partner.ui.snippet.model.clickaction

import android.os.Parcelable
import com.application.services.uikit.utils.ApiCallActionData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class OpenOrderInstructionBottomSheetAction(
    @Expose @SerializedName("api_object") val apiObject: ApiCallActionData? = null,
    @Expose @SerializedName("should_open_in_v2_container") val shouldOpenInV2Container: Boolean? = null,
    @Expose @SerializedName("disable_dismiss") val shouldDisableDismiss: Boolean? = false
) : Parcelable
