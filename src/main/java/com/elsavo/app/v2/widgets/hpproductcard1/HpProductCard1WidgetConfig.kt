/*
 * Holds the product data, nested widget configs, input type and two cart states for one product
 * card widget. It gives the widget framework a type name, a view type, a copy, item identity,
 * equality and a parcel form. copy() rebuilds the instance with the product data taken through a
 * Gson round trip and the nested list run through extractWidgetConfigs. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in the same order: presence flags for
 * productData and list, then inputType, stepper state, binary state, type and typeInt.
 */
package com.elsavo.app.v2.widgets.hpproductcard1

import android.os.Parcel
import android.os.Parcelable

import com.elsavo.network.GsonHolder
import com.elsavo.app.hpuikit.molecule.HPAddToCartViewV3
import com.elsavo.app.hpuikit.molecule.HPStepperView
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.v2.beans.HPWidgetProductCard1Data
import com.elsavo.app.v2.utilities.extractWidgetConfigs
import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.parcelableCreator

class HpProductCard1WidgetConfig(
    val productData: HPWidgetProductCard1Data? = null,
    val list: List<HPWidgetConfig>? = null,
    var inputType: String? = null,
    var addingToCartStatus: HPStepperView.State2 = HPStepperView.State2.Active(0),
    var binaryAddToCartStatus: HPAddToCartViewV3.State? = null,
    val type: String = "hp_product_card_1_widget",
    val typeInt: Int = 176
) : HPWidgetConfig() {

    /** The card's data, under the names the parchi cart reads it by. */
    val cardData: HPWidgetProductCard1Data?
        get() = productData

    /**
     * Returns the same object as productData and cardData, so all three accessors always agree.
     */
    val productCardData: HPWidgetProductCard1Data?
        get() = productData

    override val data: HPWidgetProductCard1Data?
        get() = productData

    override fun getTypeName(): String = type
    override fun getViewType(): Int = typeInt

    /**
     * The two cart states are passed on as the same references, not rebuilt; copyFrom is then
     * called on the new instance with this config as its source.
     */
    override fun copy(): HPWidgetConfig =
        HpProductCard1WidgetConfig(
            // Deep copy of the product data through a Gson round trip
            productData?.let { data ->
                try {
                    val gson = GsonHolder.gson
                    val jsonElement = gson.toJson(data)
                    val productData = gson.fromJson(jsonElement, HPWidgetProductCard1Data::class.java)
                    productData
                } catch (e: Exception) {
                    // If Gson throws while writing or reading, the copy gets null productData
                    // instead of the whole copy failing.
                    null
                }
            },
            list?.extractWidgetConfigs(),
            JsonUtils.copyString(inputType),
            addingToCartStatus = addingToCartStatus,
            binaryAddToCartStatus = binaryAddToCartStatus,
            type = type,
            typeInt = typeInt
        ).apply { copyFrom(this@HpProductCard1WidgetConfig) }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading 0 or 1 tells the reader whether product bytes follow; createFromParcel reads
        // this flag first, so the order here must not change.
        if (productData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            productData.writeToParcel(parcel, flags)
        }
        if (list == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size goes before the items. For example, a two-item list writes 1, then 2, then
            // two parcelables.
            parcel.writeInt(list.size)
            list.forEach { parcel.writeParcelable(it, flags) }
        }
        parcel.writeString(inputType)
        // writeValue records the value's kind, so readValue can rebuild it; the reader casts the
        // result to State2 and throws ClassCastException if something else comes back.
        parcel.writeValue(addingToCartStatus)
        parcel.writeParcelable(binaryAddToCartStatus, flags)
        parcel.writeString(type)
        parcel.writeInt(typeInt)
    }

    override fun describeContents(): Int = 0

    /**
     * Identity depends on productId alone. When newItem is another class, the right side is null,
     * so the result is true only if this card's productId is also null.
     */
    override fun isSameItem(newItem: HPWidgetConfig): Boolean {
        return productData?.productId == (newItem as? HpProductCard1WidgetConfig)?.productData?.productId
    }

    /**
     * Compares all seven constructor fields; cardData, productCardData and data are left out
     * because they only return productData.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HpProductCard1WidgetConfig) return false
        return productData == other.productData &&
            list == other.list &&
            inputType == other.inputType &&
            addingToCartStatus == other.addingToCartStatus &&
            binaryAddToCartStatus == other.binaryAddToCartStatus &&
            type == other.type &&
            typeInt == other.typeInt
    }

    override fun hashCode(): Int {
        // Folds the same fields that equals uses, with a factor of 31 and 0 for nulls, so equal
        // configs always hash equal.
        var result = productData?.hashCode() ?: 0
        result = result * 31 + (list?.hashCode() ?: 0)
        result = result * 31 + (inputType?.hashCode() ?: 0)
        result = result * 31 + addingToCartStatus.hashCode()
        result = result * 31 + (binaryAddToCartStatus?.hashCode() ?: 0)
        result = result * 31 + type.hashCode()
        result = result * 31 + typeInt
        return result
    }

    override fun toString(): String {
        return "HpProductCard1WidgetConfig(productData=$productData, list=$list, inputType=$inputType, " +
            "addingToCartStatus=$addingToCartStatus, binaryAddToCartStatus=$binaryAddToCartStatus, " +
            "type=$type, typeInt=$typeInt)"
    }

    companion object CREATOR : Parcelable.Creator<HpProductCard1WidgetConfig> {
        override fun createFromParcel(parcel: Parcel): HpProductCard1WidgetConfig {
            // Reads the fields in exactly the order writeToParcel writes them.
            val productData = if (parcel.readInt() == 0) null
            else parcelableCreator<HPWidgetProductCard1Data>().createFromParcel(parcel)
            var list: ArrayList<HPWidgetConfig?>? = null
            if (parcel.readInt() != 0) {
                // Size prefix followed by the parcelable items
                val size = parcel.readInt()
                // The element type is nullable because readParcelable may return null; the list is
                // then cast unchecked to List<HPWidgetConfig>.
                val items = ArrayList<HPWidgetConfig?>(size)
                repeat(size) {
                    items.add(parcel.readParcelable(HpProductCard1WidgetConfig::class.java.classLoader))
                }
                list = items
            }
            val inputType = parcel.readString()
            val addingToCartStatus = parcel.readValue(HpProductCard1WidgetConfig::class.java.classLoader) as HPStepperView.State2
            val binaryAddToCartStatus = parcel.readParcelable<HPAddToCartViewV3.State>(HpProductCard1WidgetConfig::class.java.classLoader)
            // The !! throws if a null string sits at this position; writeToParcel always writes
            // the non-null type.
            val type = parcel.readString()!!
            val typeInt = parcel.readInt()
            @Suppress("UNCHECKED_CAST")
            return HpProductCard1WidgetConfig(
                productData,
                list as List<HPWidgetConfig>?,
                inputType,
                addingToCartStatus,
                binaryAddToCartStatus,
                type,
                typeInt
            )
        }

        /**
         * Returns an array of the requested size, filled with nulls.
         */
        override fun newArray(size: Int): Array<HpProductCard1WidgetConfig?> {
            return arrayOfNulls(size)
        }
    }

}
