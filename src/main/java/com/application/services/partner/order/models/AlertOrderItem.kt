package com.application.services.partner.order.models

import com.application.services.partner.data.model.order.DialogData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Model for the raw response data.
 */
class AlertOrderItem(

    @Expose
    @SerializedName("title")
    val title: String?,

    @Expose
    @SerializedName("imageUrl", alternate = ["imageurl"])
    val imageUrl: String?,

    @Expose
    @SerializedName("imageRatio")
    val imageRatio: String?,

    @Expose
    @SerializedName("itemDescription")
    val itemDescription: String?,

    @Expose
    @SerializedName("dismissable")
    val dismissable: Boolean,

    @Expose
    @SerializedName("timeoutMilliSeconds")
    val timeoutMilliSeconds: Int,

    @Expose
    @SerializedName("kptSection")
    val kptSection: KptSection?,

    @Expose
    @SerializedName("buttonTitle")
    val buttonTitle: String?,

    @Expose
    @SerializedName("question")
    val question: OrderQuestion?,

    @Expose
    @SerializedName("timeoutDialogData")
    val timeoutDialogData: DialogData?
)
