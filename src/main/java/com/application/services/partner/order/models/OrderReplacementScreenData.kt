/*
 * Holds the server-described content of an order replacement screen (title, image, subtitle, an
 * info message and two buttons), filled by Gson from the JSON keys in each @SerializedName and
 * passed between Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel
 * must handle the seven values in the same order, and the nullable Boolean takes one or two ints.
 */
package com.application.services.partner.order.models

import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.ui.snippet.model.ZMButtonConfig
import com.application.services.partner.ui.snippet.model.ZMImageConfig
import com.application.services.partner.ui.snippet.model.ZMTextConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class OrderReplacementScreenData(
    @Expose
    @SerializedName("page_title")
    val pageTitle: String?,
    @Expose
    @SerializedName("top_image")
    val topImage: ZMImageConfig?,
    @Expose
    @SerializedName("subtitle")
    val subtitle: ZMTextConfig?,
    @Expose
    @SerializedName("auto_closable")
    val autoClosable: Boolean?,
    @Expose
    @SerializedName("action_btn_info_msg")
    val actionBtnInfoMsg: ZMTextConfig?,
    @Expose
    @SerializedName("positive_btn")
    val positiveBtn: ZMButtonConfig?,
    @Expose
    @SerializedName("negative_btn")
    val negativeBtn: ZMButtonConfig?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderReplacementScreenData> = object :
            Parcelable.Creator<OrderReplacementScreenData> {
            // Constructor arguments are evaluated left to right, so each read takes the next value
            // from the parcel in the order writeToParcel wrote it. Reordering either side shifts
            // every later value.
            override fun createFromParcel(source: Parcel): OrderReplacementScreenData =
                OrderReplacementScreenData(
                    source.readString(),
                    source.readParcelable(OrderReplacementScreenData::class.java.classLoader),
                    source.readParcelable(OrderReplacementScreenData::class.java.classLoader),
                    if (source.readInt() == 0) null else (source.readInt() != 0),
                    source.readParcelable(OrderReplacementScreenData::class.java.classLoader),
                    source.readParcelable(OrderReplacementScreenData::class.java.classLoader),
                    source.readParcelable(OrderReplacementScreenData::class.java.classLoader)
                )

            override fun newArray(size: Int): Array<OrderReplacementScreenData?> =
                arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int): Unit = with(dest) {
        writeString(pageTitle)
        writeParcelable(topImage, flags)
        writeParcelable(subtitle, flags)
        // autoClosable is written as a presence flag, followed by its value only when it is
        // non-null: null writes 0, false writes 1 then 0, and true writes 1 then 1.
        // createFromParcel reads the second int only after a nonzero flag, so a null uses up a
        // single int and the next read moves on to actionBtnInfoMsg.
        writeInt((if (autoClosable == null) 0 else 1).toInt())
        autoClosable?.apply {
            writeInt((if (autoClosable) 1 else 0).toInt())
        }
        writeParcelable(actionBtnInfoMsg, flags)
        writeParcelable(positiveBtn, flags)
        writeParcelable(negativeBtn, flags)
    }
}
