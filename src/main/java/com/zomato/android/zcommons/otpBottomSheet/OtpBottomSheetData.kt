/*
 * Gson-mapped sheet content, Serializable so BaseOTPBottomSheet can carry it in a Bundle under
 * "init_model". Every field is nullable and defaults to null. The sheet hides the title or
 * subtitle when it is null, configures OTP input from otpSnippetData, and uses dismissData on
 * dismiss for tracking and its click action.
 */
package com.zomato.android.zcommons.otpBottomSheet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

data class OtpBottomSheetData(
    @SerializedName("bottom_button") @Expose val bottomButton: BottomButtonData? = null,
    @SerializedName("otp_snippet_data") @Expose val otpSnippetData: OtpSnippetData? = null,
    @SerializedName("subtitle") @Expose val subtitle: TextData2? = null,
    @SerializedName("title") @Expose val title: TextData2? = null,
    @SerializedName("postback_params") @Expose val postParams: String? = null,
    @SerializedName("dismiss_data") @Expose val dismissData: ButtonData? = null
) : BaseTrackingData(), Serializable
