/*
 * Holds the content of the screen used to call a customer: image, titles, a negative button and
 * the texts and button shown after the call action. Gson fills it from the serialized names, and
 * it moves between Android components as a Parcel. writeToParcel and the private Parcel
 * constructor must agree on field order and encoding, and CREATOR rebuilds instances through that
 * constructor. Most optional fields go through writeParcelable, but the post-action button and the
 * second-subtitle list are each written with their own presence int.
 */
package com.application.services.partner.order.models

import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.data.model.order.AppMessage
import com.application.services.partner.ui.snippet.model.ZMButtonConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CallCustomerScreenInfo(   //page to call customer
    @SerializedName("image_url") @Expose val imageUrl: String?,
    @SerializedName("title") @Expose val title: AppMessage?,
    @SerializedName("subtitle") @Expose val subtitle: AppMessage?,
    @SerializedName("negative_button") @Expose val negativeBtnData: ZMButtonConfig? = null,
    @SerializedName("call_customer_post_action_title") @Expose val callCustomerPostActionTitle: AppMessage? = null,
    @SerializedName("call_customer_post_action_subtitle") @Expose val callCustomerPostActionSubTitle: AppMessage? = null,
    @SerializedName("call_customer_post_action_btn") @Expose val callCustomerPostActionBtn: CallCustomerPostActionBtn? = null,
    @SerializedName("call_customer_post_action_subtitle_2_list") @Expose val callCustomerPostActionSubTitle2List: List<AppMessage>? = null,
) : Parcelable {
    /**
     * Reads in exactly the order writeToParcel writes: the image URL string, five parcelables,
     * then the flagged button and the flagged list. Changing one side without the other makes
     * every later field read from the wrong position.
     */
    private constructor(source: Parcel) : this(
        source.readString(),
        source.readParcelable(CallCustomerScreenInfo::class.java.classLoader),
        source.readParcelable(CallCustomerScreenInfo::class.java.classLoader),
        source.readParcelable(CallCustomerScreenInfo::class.java.classLoader),
        source.readParcelable(CallCustomerScreenInfo::class.java.classLoader),
        source.readParcelable(CallCustomerScreenInfo::class.java.classLoader),
        when (val isCallCustomerPostActionBtnNotNull = source.readInt()) {
            // A zero flag means no button was written. Any other value means the button's fields
            // follow inline, and they are read through its CREATOR because they were written
            // without a class name.
            0 -> null
            else -> CallCustomerPostActionBtn.CREATOR.createFromParcel(source)
        },
        if (source.readInt() != 0) {
            // After a non-zero presence flag comes the element count, e.g. flag 1, count 2, then
            // two parcelled messages.
            val size = source.readInt()
            val list = ArrayList<AppMessage>(size)
            for (idx in 0 until size) {
                // The non-null assertion throws if a stored element reads back as null.
                list.add(source.readParcelable(CallCustomerScreenInfo::class.java.classLoader)!!)
            }
            list
        } else null
    )


    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(imageUrl)
        writeParcelable(title, flags)
        writeParcelable(subtitle, flags)
        writeParcelable(negativeBtnData, flags)
        writeParcelable(callCustomerPostActionTitle, flags)
        writeParcelable(callCustomerPostActionSubTitle, flags)
        // Writes 1 and then the button's fields directly, with no class header, which the reading
        // constructor pairs with CallCustomerPostActionBtn.CREATOR.
        if(callCustomerPostActionBtn != null) {
            writeInt(1)
            callCustomerPostActionBtn.writeToParcel(this, flags)
        } else {
            writeInt(0)
        }
        // A null list writes only 0, while an empty list writes 1 and then size 0, so null and
        // empty each read back as they were.
        if(callCustomerPostActionSubTitle2List!= null) {
            writeInt(1)
            val listSize = callCustomerPostActionSubTitle2List.size
            writeInt(listSize)
            for (idx in callCustomerPostActionSubTitle2List) {
                writeParcelable(idx, flags)
            }
        } else {
            writeInt(0)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CallCustomerScreenInfo> =
            object : Parcelable.Creator<CallCustomerScreenInfo> {
                override fun createFromParcel(source: Parcel): CallCustomerScreenInfo =
                    CallCustomerScreenInfo(source)

                override fun newArray(size: Int): Array<CallCustomerScreenInfo?> =
                    arrayOfNulls(size)
            }
    }
}
