/*
 * Holds the data for the checkout delivery package widget, including its nested item configs, and
 * can be parcelled and copied. writeToParcel and CREATOR.createFromParcel must use one field
 * order: heading, gradient, tag, item list, plus container, type, typeInt. Each nullable object or
 * list is preceded by an int flag, where 0 means null and 1 means present. copy builds a new
 * instance from per-field copies and then calls copyFrom on it.
 */
package com.elsavo.app.v2.widgets.hpcheckoutdeliverypackage

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.elsavo.network.GsonHolder
import com.elsavo.app.v2.beans.PlusContainer
import com.elsavo.app.v2.beans.Tag
import com.elsavo.app.v2.utilities.extractWidgetConfigs
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.text.TextData2

/**
 * type and typeInt default to TYPE and TYPE_INT, but both are parcelled, so a restored instance
 * keeps whatever values were written.
 */
data class HPCheckoutDeliveryPackageWidgetConfig(
    val heading: TextData2? = null,
    val gradientData: GradientColorData? = null,
    val tag: Tag? = null,
    val checkoutItemConfigList: List<HPWidgetConfig>? = null,
    val plusContainer: PlusContainer?,
    val type: String = TYPE,
    val typeInt: Int = TYPE_INT,
) : HPWidgetConfig() {

    override fun getTypeName(): String = type
    override fun getViewType(): Int = typeInt

    companion object {

        @Keep
        const val TYPE = "HP_CHECKOUT_DELIVERY_PACKAGE_WIDGET"

        @Keep
        const val TYPE_INT = 113

        /**
         * JvmField exposes CREATOR as a static field, which is where Android's Parcelable lookup
         * expects it.
         */
        @JvmField
        @Keep
        val CREATOR: Parcelable.Creator<HPCheckoutDeliveryPackageWidgetConfig?> =
            object : Parcelable.Creator<HPCheckoutDeliveryPackageWidgetConfig?> {

                override fun createFromParcel(parcel: Parcel): HPCheckoutDeliveryPackageWidgetConfig? =
                    HPCheckoutDeliveryPackageWidgetConfig(
                        parcel.readSerializable() as TextData2?,
                        parcel.readSerializable() as GradientColorData?,
                        if (parcel.readInt() == 0) null else Tag.CREATOR.createFromParcel(
                            parcel
                        ), if (parcel.readInt() == 0) null else ArrayList<HPWidgetConfig>().also {
                            // readInt runs once to fix the range. Example: two items are written
                            // as 1, 2, item, item, and read back as flag 1, then count 2, then two
                            // items. Items that read back as null are dropped.
                            for (i in 0 until parcel.readInt()) {
                                // This class's class loader resolves the concrete HPWidgetConfig
                                // subclasses stored in the parcel.
                                parcel.readParcelable<HPWidgetConfig>(
                                    HPCheckoutDeliveryPackageWidgetConfig::class.java.classLoader
                                )?.let { item -> it.add(item) }
                            }
                        }, if (parcel.readInt() == 0) null else PlusContainer.CREATOR.createFromParcel(parcel), parcel.readString()!!, parcel.readInt()
                    )

                override fun newArray(size: Int): Array<HPCheckoutDeliveryPackageWidgetConfig?> =
                    arrayOfNulls(size)
            }
    }

    override fun copy(): HPWidgetConfig {
        // type and typeInt are not passed here, so the copy takes the defaults TYPE and TYPE_INT.
        return HPCheckoutDeliveryPackageWidgetConfig(
            // deep copy of the heading through a JSON round trip; null if it fails
            heading = heading?.let {
                try {
                    val gson = GsonHolder.gson
                    gson.fromJson(gson.toJson(it), TextData2::class.java)
                } catch (e: Exception) {
                    null
                }
            },
            gradientData = gradientData?.copy(),
            tag = tag?.copy(),
            checkoutItemConfigList = checkoutItemConfigList?.extractWidgetConfigs(),
            plusContainer = plusContainer?.copy()
        ).also {
            // Runs on the new instance after construction, with this as the source.
            it.copyFrom(this)
        }
    }

    fun typeName(): String {
        return type
    }

    fun viewType(): Int {
        return typeInt
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // writeSerializable needs TextData2 and GradientColorData to be Serializable at
            // runtime; createFromParcel casts them back.
            writeSerializable(heading)
            writeSerializable(gradientData)
            if (tag == null) writeInt(0)
            else {
                writeInt(1)
                tag.writeToParcel(parcel, flags)
            }
            if (checkoutItemConfigList == null) writeInt(0)
            else {
                writeInt(1)
                // The size goes before the items so the reader knows how many readParcelable calls
                // to make.
                writeInt(checkoutItemConfigList.size)
                checkoutItemConfigList.forEach { writeParcelable(it, flags) }
            }
            if (plusContainer == null) writeInt(0)
            else {
                writeInt(1)
                plusContainer.writeToParcel(parcel, flags)
            }
            // type and typeInt come last, matching the final two constructor arguments in
            // createFromParcel.
            writeString(type)
            writeInt(typeInt)
        }
    }


}
