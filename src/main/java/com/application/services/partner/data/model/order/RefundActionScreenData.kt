/*
 * Describes a refund action screen as Gson reads it: a header title, a title, an image, an action
 * button and a wait time. The JSON "time" key fills timeToWaitInSec. No property has a default, so
 * building one in Kotlin needs all five passed, even as null.
 */
package com.application.services.partner.data.model.order

import android.os.Parcelable
import com.application.services.partner.ui.snippet.model.ZMButtonConfig
import com.application.services.partner.ui.snippet.model.ZMImageConfig
import com.application.services.partner.ui.snippet.model.ZMTextConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class RefundActionScreenData (
    @SerializedName("headerTitle") @Expose val headerTitle: ZMTextConfig?,
    @SerializedName("title") @Expose val title : ZMTextConfig?,
    @SerializedName("image") @Expose val image: ZMImageConfig?,
    @SerializedName("time") @Expose val timeToWaitInSec: Long?,
    @SerializedName("actionButton") @Expose val actionBtn: ZMButtonConfig?
) : Parcelable
