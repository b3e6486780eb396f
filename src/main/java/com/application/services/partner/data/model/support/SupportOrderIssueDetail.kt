/*
 * Holds the order, customer, rider and dish details shown for a support issue, and moves them
 * between Android components as a Parcelable. getFromOrderItem builds an instance from an
 * OrderItem and leaves riderImage, terminalMessage, terminalMessageColor, isSelfDelivery and
 * orderStatus null. writeToParcel and Creator.createFromParcel must handle the fields in the same
 * order and with the same encoding. Each nullable Int or Boolean is written as a presence flag (0
 * absent, 1 present) followed by its value. The food list is written as a flag, a count and then
 * each item, so adding or reordering a field means changing both methods together.
 */
package com.application.services.partner.data.model.support

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.application.services.partner.data.model.order.OrderItem
import com.application.services.partner.data.model.order.RiderRowData
import com.google.android.play.core.appupdate.OrderingStateAndCurlRecorder

data class SupportOrderIssueDetail(
    val orderId: String?,
    val customerName: String? = null,
    val customerNumber: String? = null,
    val tagStatus: String? = null,
    val tagColor: Int? = null,
    val dateText: String? = null,
    val paymentState: String? = null,
    val dishName: String? = null,
    val customerOrderCount: String? = null,
    val riderString: CharSequence? = null,
    val riderNumber: String? = null,
    val isDeliveryByZomato: Boolean? = null,
    val isRiderAssigned: Boolean? = null,
    val riderImage: String? = null,
    val riderParsedIcon: String? = null,
    val terminalMessage: String? = null,
    val terminalMessageColor: Int? = null,
    val isSelfDelivery: Boolean? = null,
    val orderStatus: String? = null,
    val foodItems: List<FoodItem>? = null,
    val shouldShowRider: Boolean? = null,
    val complaint : String? = null
) : Parcelable {

    /** The order info line of the support order card: the order's date. */
    val orderInfo: String?
        get() = dateText

    /**
     * Returns 0, so no CONTENTS_FILE_DESCRIPTOR bit is reported for this object.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.orderId)
        out.writeString(this.customerName)
        out.writeString(this.customerNumber)
        out.writeString(this.tagStatus)
        // A null Int takes one slot (0), while a set one takes two; for example, a tagColor of 5
        // writes 1 and then 5. The reader relies on this to know whether a second int follows.
        if (this.tagColor == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(this.tagColor)
        }

        out.writeString(this.dateText)
        out.writeString(this.paymentState)
        out.writeString(this.dishName)
        out.writeString(this.customerOrderCount)
        // TextUtils writes the CharSequence together with any supported spans, and
        // CHAR_SEQUENCE_CREATOR in the reader reverses it.
        TextUtils.writeToParcel(this.riderString, out, flags)
        out.writeString(this.riderNumber)
        // Booleans use the same flag-then-value layout: true writes 1,1, false writes 1,0 and null
        // writes only 0, so null and false stay distinct after a round trip.
        if (this.isDeliveryByZomato == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (this.isDeliveryByZomato) 1 else 0)
        }

        if (this.isRiderAssigned == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (this.isRiderAssigned) 1 else 0)
        }

        out.writeString(this.riderImage)
        out.writeString(this.riderParsedIcon)
        out.writeString(this.terminalMessage)
        if (this.terminalMessageColor == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(this.terminalMessageColor)
        }

        if (this.isSelfDelivery == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (this.isSelfDelivery) 1 else 0)
        }

        out.writeString(this.orderStatus)
        // A null list writes 0, while an empty list writes 1 then a count of 0, so the two cases
        // survive the round trip. Each item's own layout must match what FoodItem.CREATOR reads.
        if (this.foodItems == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(this.foodItems.size)
            val iterator = this.foodItems.iterator()

            while (iterator.hasNext()) {
                val foodItem = iterator.next()
                foodItem.writeToParcel(out, flags)
            }
        }

        if (this.shouldShowRider == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (this.shouldShowRider) 1 else 0)
        }

        out.writeString(this.complaint)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SupportOrderIssueDetail> = Creator()

        /**
         * With a null orderItem, every field comes out null except shouldShowRider, which is false
         * because the riderDetails null-check fails.
         */
        suspend fun getFromOrderItem(orderItem: OrderItem?): SupportOrderIssueDetail {

            val riderDetail = orderItem?.viewModel?.riderDetails
            // RiderRowData is built only when both the order item and its rider details exist;
            // otherwise riderString stays null.
            val riderRowData = riderDetail?.let { orderItem?.let { it1 -> RiderRowData(it1, it) } }

            // The arguments are positional and must follow the constructor order. dishName is the
            // first dish's name, or null when the dish list is empty. riderString is the built
            // status text converted with toString(), so any spans it had are dropped.
            return SupportOrderIssueDetail(
                orderItem?.id,
                orderItem?.creator?.name,
                orderItem?.creator?.phone,
                orderItem?.viewModel?.tagText,
                orderItem?.viewModel?.tagColor,
                orderItem?.viewModel?.dateText,
                orderItem?.paymentDetails?.paymentMethod,
                orderItem?.viewModel?.dishes?.getOrNull(0)?.name,
                orderItem?.creator?.orderCountDisplay,
                riderRowData?.buildStatusText()?.toString(),
                riderDetail?.phone,
                orderItem?.zomatoDelivered,
                riderDetail?.isRiderAssigned,
                null,
                riderDetail?.rowTitle?.icon?.let { OrderingStateAndCurlRecorder.iconFontGlyph(it) },
                null,
                null,
                null,
                null,
                orderItem?.viewModel?.dishes?.map { FoodItem(it.id, it.name) },
                orderItem?.viewModel?.riderDetails != null,
                orderItem?.serviceRecovery?.customerIssue?.ticketStatus?.descriptionShort
            )
        }
    }

    class Creator : Parcelable.Creator<SupportOrderIssueDetail> {
        override fun createFromParcel(parcel: Parcel): SupportOrderIssueDetail {
            val orderId = parcel.readString()
            val customerName = parcel.readString()
            val customerNumber = parcel.readString()
            val tagStatus = parcel.readString()
            // The flag is read in the condition before the value is read in the else branch,
            // matching the write order; swapping the two reads would shift every later field.
            val tagColor = if (parcel.readInt() == 0) null else parcel.readInt()
            val dateText = parcel.readString()
            val paymentState = parcel.readString()
            val dishName = parcel.readString()
            val customerOrderCount = parcel.readString()
            // This reads the CharSequence that TextUtils.writeToParcel stored, including its
            // spans.
            val riderString = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel)
            val riderNumber = parcel.readString()
            var isDeliveryByZomato: Boolean? = null
            // Only a nonzero flag is followed by a value int; any nonzero value int becomes true.
            if (parcel.readInt() != 0) {
                isDeliveryByZomato = parcel.readInt() != 0
            }

            var isRiderAssigned: Boolean? = null
            if (parcel.readInt() != 0) {
                isRiderAssigned = parcel.readInt() != 0
            }

            val riderImage = parcel.readString()
            val riderParsedIcon = parcel.readString()
            val terminalMessage = parcel.readString()
            val terminalMessageColor = if (parcel.readInt() == 0) null else parcel.readInt()
            var isSelfDelivery: Boolean? = null
            if (parcel.readInt() != 0) {
                isSelfDelivery = parcel.readInt() != 0
            }

            val orderStatus = parcel.readString()
            val foodItems: ArrayList<FoodItem>?
            if (parcel.readInt() == 0) {
                foodItems = null
            } else {
                // The list is presized to the count written by writeToParcel, and exactly that
                // many FoodItem records are read. A count that does not match the data would
                // misalign every field after it.
                val size = parcel.readInt()
                val list = ArrayList<FoodItem>(size)

                for (index in 0 until size) {
                    list.add(
                        FoodItem.CREATOR.createFromParcel(parcel)
                    )
                }

                foodItems = list
            }

            var shouldShowRider: Boolean? = null
            if (parcel.readInt() != 0) {
                shouldShowRider = parcel.readInt() != 0
            }

            val complaint = parcel.readString()
            // riderString is passed as the CharSequence read above, so spans written by
            // writeToParcel are kept here. Instances from getFromOrderItem carry only a plain
            // String in this field.
            return SupportOrderIssueDetail(
                orderId,
                customerName,
                customerNumber,
                tagStatus,
                tagColor,
                dateText,
                paymentState,
                dishName,
                customerOrderCount,
                riderString,
                riderNumber,
                isDeliveryByZomato,
                isRiderAssigned,
                riderImage,
                riderParsedIcon,
                terminalMessage,
                terminalMessageColor,
                isSelfDelivery,
                orderStatus,
                foodItems,
                shouldShowRider,
                complaint,
            )
        }

        /**
         * Used by Parcel when reading arrays of this type; every slot starts as null.
         */
        override fun newArray(size: Int): Array<SupportOrderIssueDetail?> {
            return arrayOfNulls(size)
        }
    }
}
