/*
 * Holds the data for one delivery timeline step: its status, its last-item, returned and
 * next-step-complete flags, and its widget type name and view type. copy deep-copies the delivery
 * status, and the Parcelable methods write each nullable field behind a presence flag.
 * createFromParcel reads the values back in exactly the order writeToParcel writes them.
 */
package com.elsavo.app.v2.widgets.hpdeliveryprogressitem

import android.os.Parcel
import android.os.Parcelable
import com.elsavo.app.v2.beans.DeliveryStatus
import com.elsavo.app.v2.widgets.HPWidgetConfig
import android.view.View
import com.elsavo.app.hpuikit.databinding.OrderTrackingBinding

data class HPDeliveryStatusWidgetConfig(
    val deliveryStatus: DeliveryStatus? = null,
    val isLastItem: Boolean? = false,
    val isReturned: Boolean? = false,
    val nextStepIsComplete: Boolean? = false,
    val type: String = "hp_delivery_status_widget",
    val typeInt: Int = 67
) : HPWidgetConfig(), Parcelable {

    override fun getTypeName(): String = type
    override fun getViewType(): Int = typeInt

    /** Places the step at [position] of the timeline ([index]), which its spacing follows. */
    fun setVerticalSpacing(position: Int) {
        index = position
    }

    /**
     * type and typeInt are not passed, so the copy takes their default values. copyFrom is then
     * called with the original.
     */
    override fun copy(): HPWidgetConfig =
        HPDeliveryStatusWidgetConfig(deliveryStatus?.copy(), isLastItem, isReturned,nextStepIsComplete).apply {
            copyFrom(this@HPDeliveryStatusWidgetConfig)
        }

    /**
     * A colour int and a font resource id, which the view applies together to one text view.
     */
    data class FontStyle(val fontColor: Int, val fontFamily: Int)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each nullable value is preceded by a presence flag
        if (deliveryStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // DeliveryStatus writes its own format here, and DeliveryStatus.CREATOR must read it
            // back at the same position.
            deliveryStatus.writeToParcel(parcel, flags)
        }
        if (isLastItem == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Example: isReturned = false writes 1 and then 0, while null writes a single 0.
            parcel.writeInt(if (isLastItem) 1 else 0)
        }
        if (isReturned == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isReturned) 1 else 0)
        }
        if (nextStepIsComplete == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (nextStepIsComplete) 1 else 0)
        }
        parcel.writeString(type)
        parcel.writeInt(typeInt)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HPDeliveryStatusWidgetConfig> {
        override fun createFromParcel(parcel: Parcel): HPDeliveryStatusWidgetConfig {
            // Arguments are evaluated in order, so each readInt pairs a presence flag with the
            // value written right after it.
            return HPDeliveryStatusWidgetConfig(
                if (parcel.readInt() == 0) null else DeliveryStatus.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString() as String,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<HPDeliveryStatusWidgetConfig?> {
            return arrayOfNulls(size)
        }
    }
}

/** The CTA row's leading icon (cta_hiv, the binding's leadingImageView). */
val OrderTrackingBinding.leadingContainer: View
    get() = leadingImageView

/** The space that joins this step to the following one (space, the binding's bottomSpacer). */
val OrderTrackingBinding.firstConnectorView: View
    get() = bottomSpacer
