/*
 * Holds the state of one product card in a listing (the product, its add-to-cart stepper state,
 * error text, paging position and flags) and lets it travel through an Android Parcel and be
 * duplicated, compared and hashed. writeToParcel and createFromParcel must keep the same field
 * order, because the parcel carries no field names. Click handlers call copy to get a new
 * instance, change it, and send it on. isSameItem matches cards by product id, while equals
 * compares every constructor field.
 */
package com.elsavo.app.v2.widgets.hplistingproduct

import android.os.Parcel
import android.os.Parcelable
import com.elsavo.app.hpuikit.molecule.HPStepperView
import com.elsavo.app.v2.beans.ProductV2
import com.elsavo.app.v2.widgets.HPWidgetConfig

/**
 * type and typeInt default to this widget's name and the view type number 13. They are written to
 * and read from the parcel like the other fields, so a parcelled config keeps whatever values it
 * was built with.
 */
class HPListingProductWidgetConfig(
    var product: ProductV2? = null,
    var addingToCartStatus: HPStepperView.State2 = HPStepperView.State2.Active(0),
    var errorMessage: String? = null,
    var pageNo: Int? = null,
    var itemIndex: Int? = null,
    val isNotified: Boolean? = null,
    var isForceViewSimilarDisabled: Boolean? = null,
    var isFBTEnabledProduct: Boolean? = null,
    var inputType: String? = null,
    var referenceId: String? = null,
    var referenceType: String? = null,
    val type: String = "hp_listing_product_widget",
    val typeInt: Int = 13
) : HPWidgetConfig() {

    /**
     * Named CREATOR so that Android's Parcelable lookup finds it as the class's static CREATOR
     * field.
     */
    companion object CREATOR : Parcelable.Creator<HPListingProductWidgetConfig?> {
        override fun createFromParcel(parcel: Parcel): HPListingProductWidgetConfig? {
            // Each nullable value is preceded by a flag int. A flag of 0 means null and nothing
            // more follows, and any other flag means the value comes next.
            val product = if (parcel.readInt() == 0) null else ProductV2.CREATOR.createFromParcel(parcel)
            // readValue needs this class loader to rebuild the stepper state that writeValue
            // stored, and its result is then cast to State2.
            val addingToCartStatus =
                parcel.readValue(HPListingProductWidgetConfig::class.java.classLoader) as HPStepperView.State2
            val errorMessage = parcel.readString()
            // For pageNo = 3 the parcel holds 1 then 3, so this yields 3; for a null pageNo it
            // holds only 0, so this yields null without reading further.
            val pageNo = if (parcel.readInt() == 0) null else parcel.readInt()
            val index = if (parcel.readInt() == 0) null else parcel.readInt()
            // After a nonzero flag, the stored 1 or 0 becomes true or false; any nonzero value
            // counts as true.
            val isNotified = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val isForceViewSimilarDisabled = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val isFBTEnabledProduct = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            // The last five arguments are read here in constructor order: inputType, referenceId,
            // referenceType, type, then typeInt, which is the same order writeToParcel ends with.
            return HPListingProductWidgetConfig(
                product,
                addingToCartStatus,
                errorMessage,
                pageNo,
                index,
                isNotified,
                isForceViewSimilarDisabled,
                isFBTEnabledProduct,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<HPListingProductWidgetConfig?> = arrayOfNulls(size)
    }

    /**
     * Returns the instance's type rather than a constant, so an unparcelled config reports the
     * type it was written with.
     */
    override fun getTypeName(): String = type

    override fun getViewType(): Int = typeInt

    /**
     * Fields not passed here (inputType, referenceId, referenceType, type, typeInt) start at their
     * constructor defaults before copyFrom(this) runs on the new config.
     */
    override fun copy(): HPWidgetConfig {
        val newConfig = HPListingProductWidgetConfig(
            product = product?.copy(),
            addingToCartStatus = addingToCartStatus,
            errorMessage = errorMessage?.plus(""),
            pageNo = pageNo,
            itemIndex = itemIndex,
            isNotified = isNotified,
            isForceViewSimilarDisabled = isForceViewSimilarDisabled,
            isFBTEnabledProduct = isFBTEnabledProduct,
        )
        newConfig.copyFrom(this)
        return newConfig
    }

    /**
     * Only product ids are compared, so two configs for the same product match even if quantity or
     * status differ. A newItem of another type yields null on the right and matches only when this
     * product or its id is null.
     */
    override fun isSameItem(newItem: HPWidgetConfig): Boolean {
        return product?.id == (newItem as? HPListingProductWidgetConfig)?.product?.id
    }

    /**
     * Compares every constructor field in turn, and the first mismatch returns false. It must
     * cover the same fields as hashCode, so a field added to one must be added to the other.
     */
    override fun equals(other: Any?) = when {
        this === other -> true
        other !is HPListingProductWidgetConfig -> false
        product != other.product -> false
        addingToCartStatus != other.addingToCartStatus -> false
        errorMessage != other.errorMessage -> false
        pageNo != other.pageNo -> false
        itemIndex != other.itemIndex -> false
        isNotified != other.isNotified -> false
        isForceViewSimilarDisabled != other.isForceViewSimilarDisabled -> false
        isFBTEnabledProduct != other.isFBTEnabledProduct -> false
        inputType != other.inputType -> false
        referenceId != other.referenceId -> false
        referenceType != other.referenceType -> false
        type != other.type -> false
        typeInt != other.typeInt -> false
        else -> true
    }

    override fun hashCode(): Int {
        // Combines the same fields equals checks, with null contributing 0. For example, a running
        // result of 2 followed by a field hash of 5 gives 31 * 2 + 5 = 67.
        var result = product?.hashCode() ?: 0
        result = 31 * result + addingToCartStatus.hashCode()
        result = 31 * result + (errorMessage?.hashCode() ?: 0)
        result = 31 * result + (pageNo?.hashCode() ?: 0)
        result = 31 * result + (itemIndex?.hashCode() ?: 0)
        result = 31 * result + (isNotified?.hashCode() ?: 0)
        result = 31 * result + (isForceViewSimilarDisabled?.hashCode() ?: 0)
        result = 31 * result + (isFBTEnabledProduct?.hashCode() ?: 0)
        result = 31 * result + (inputType?.hashCode() ?: 0)
        result = 31 * result + (referenceId?.hashCode() ?: 0)
        result = 31 * result + (referenceType?.hashCode() ?: 0)
        result = 31 * result + type.hashCode()
        result = 31 * result + typeInt
        return result
    }

    /**
     * A missing price or unit contributes nothing to the text; with price 12.5 and unit "/kg" it
     * gives "12.5/kg".
     */
    fun getPriceDisplay(): String = "${product?.unitPrice?.price.orEmpty()}${product?.unitPrice?.unit.orEmpty()}"

    /**
     * itemIndex is labelled index in this text.
     */
    override fun toString(): String =
        "HPListingProductWidgetConfig(product=$product, addingToCartStatus=$addingToCartStatus, errorMessage=$errorMessage, pageNo=$pageNo, index=$itemIndex, isNotified=$isNotified, isForceViewSimilarDisabled=$isForceViewSimilarDisabled, isFBTEnabledProduct=$isFBTEnabledProduct, inputType=$inputType, referenceId=$referenceId, referenceType=$referenceType, type=$type, typeInt=$typeInt)"

    /**
     * 0 declares that the parcel holds no file descriptors.
     */
    override fun describeContents() = 0

    /**
     * Writes fields in the exact order createFromParcel reads them. Reordering or adding a field
     * here without the matching read shifts every later value.
     */
    override fun writeToParcel(parcel: Parcel, flag: Int) {
        // The flag int lets the reader tell a missing product from one whose data follows.
        if (product == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            product?.writeToParcel(parcel, flag)
        }
        parcel.writeValue(addingToCartStatus)
        parcel.writeString(errorMessage)
        // Copied into a local so the null check smart-casts, since a var property cannot be
        // smart-cast.
        val pageNo = this.pageNo
        if (pageNo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(pageNo)
        }
        val index = this.itemIndex
        if (index == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(index)
        }
        // isNotified is a val, so it smart-casts without a local copy.
        if (isNotified == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isNotified) 1 else 0)
        }
        val isForceViewSimilarDisabled = this.isForceViewSimilarDisabled
        if (isForceViewSimilarDisabled == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isForceViewSimilarDisabled) 1 else 0)
        }
        val isFBTEnabledProduct = this.isFBTEnabledProduct
        if (isFBTEnabledProduct == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isFBTEnabledProduct) 1 else 0)
        }
        // These five go last, matching the trailing reads in createFromParcel.
        parcel.writeString(inputType)
        parcel.writeString(referenceId)
        parcel.writeString(referenceType)
        parcel.writeString(type)
        parcel.writeInt(typeInt)
    }
}
