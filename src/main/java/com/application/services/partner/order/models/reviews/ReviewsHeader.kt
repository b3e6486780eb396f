/*
 * Holds a review header's profile image, customer details, context menu entries and context
 * action, parsed by Gson and carried as a Parcelable. writeToParcel and Creator.createFromParcel
 * must keep the same field order. ReviewItem writes this header inline and reads it straight back
 * through CREATOR, so a change here shifts every field that follows in ReviewItem's parcel.
 */
package com.application.services.partner.order.models.reviews

import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.ui.snippet.model.IconConfig
import com.application.services.partner.ui.snippet.model.ImageConfig
import com.application.services.partner.ui.snippet.model.ZMTextConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class ReviewsHeader(
    @Expose @SerializedName("profile_image")val profileImage: ImageConfig?,
    @Expose @SerializedName("customer_details")val customerDetails: CustomerDetails?,
    @Expose @SerializedName("context_menu")val contextMenu: List<ZMTextConfig>?,
    @Expose @SerializedName("context_action") val contextAction: IconConfig?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * customerDetails is written inline behind a 0/1 flag, and contextMenu is written as flag,
     * size, then each entry, so a null list and an empty list stay distinct.
     */
    override fun writeToParcel(parcel: Parcel, p1: Int) {
        parcel.writeParcelable(profileImage, p1)
        if (customerDetails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            customerDetails.writeToParcel(parcel,p1)
        }
        if (contextMenu == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(contextMenu.size)
            for (context in contextMenu) {
                parcel.writeParcelable(context, p1)
            }
        }
        parcel.writeParcelable(contextAction,p1)
    }

    class Creator : Parcelable.Creator<ReviewsHeader> {
        /**
         * Reads in write order: the image, then the customer-details flag and body, then the menu
         * flag, size and entries, and finally the context action.
         */
        override fun createFromParcel(parcel: Parcel): ReviewsHeader {
            val profile = parcel.readParcelable<ImageConfig>(ReviewsHeader::class.java.classLoader)
            val customerDetail = if(parcel.readInt() == 0) null else CustomerDetails.CREATOR.createFromParcel(parcel)
            var context  :ArrayList<ZMTextConfig>? = null

            if((parcel.readInt() != 0)){
                val size = parcel.readInt()
                // Sized from the count read just before, so a count of 0 gives an empty list
                // rather than null.
                context = ArrayList(size)
                for(i in 0 until size) {
                    val contextMenu = parcel.readParcelable<ZMTextConfig>(ReviewsHeader::class.java.classLoader)
                    context.add(contextMenu)
                }
            }
            val contextAction = parcel.readParcelable<IconConfig>(ReviewsHeader::class.java.classLoader)
            return ReviewsHeader(
                profile,
                customerDetail,
                context,
                contextAction
            )
        }

        override fun newArray(p0: Int): Array<ReviewsHeader?> {
            return arrayOfNulls(p0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReviewsHeader> = ReviewsHeader.Creator()

    }
}
