/*
 * Holds the cart screen's payload, which Gson fills from the keys named in @SerializedName, and
 * lets it travel between Android components as a Parcelable. writeToParcel flattens the fourteen
 * properties in declaration order, and the private Parcel constructor reads them back in that same
 * order, so any change to one must be mirrored in the other. Most nested objects and lists are
 * preceded by a 0/1 presence flag. CREATOR is what Android calls to rebuild an instance. equals,
 * hashCode and toString are hand-written over all fourteen properties because this is not a data
 * class.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTA

/**
 * Every property defaults to null, so a key missing from the JSON leaves that property null, and
 * every reader of this class has to handle null.
 */
class CartPageData(
    @SerializedName("CartData")
    val cartData: List<WidgetSection>? = null,
    @SerializedName("CartIssues")
    val cartIssues: List<AlternateProductSuggestion>? = null,
    @SerializedName("CartSummary")
    val cartSummary: CartSummary? = null,
    @SerializedName("CartHeading")
    val cartHeading: CartHeading? = null,
    @SerializedName("NudgeInfoBottom")
    val nudgeInfoBottom: Nudge? = null,
    @SerializedName("NudgeInfoTop")
    val nudgeInfoTop: Nudge? = null,
    @SerializedName("CheckoutParams")
    val checkoutParams: String? = null,
    @SerializedName("EmptyCartState")
    val emptyCartState: EmptyCartState? = null,
    @SerializedName("AppModeInfo")
    val appModeInfo: AppModeInfo? = null,
    @SerializedName("MoveItemsCartCta")
    val moveItemsCartCTA: CTA? = null,
    @SerializedName("DeleteCartPopup")
    val deleteCartPopupData: PopupResponse? = null,
    @SerializedName("CheckoutContainer")
    val checkoutContainer: CheckoutContainerData? = null,
    @SerializedName("AppBarContainer")
    val appBarContainer: AppBarContainer? = null,
    @SerializedName("SuccessPopupData")
    val successPopupData: PopupResponse? = null
) : Parcelable {

    /**
     * Returning 0 declares that no file descriptors are carried in the flattened form.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes fields strictly in declaration order, because the Parcel constructor consumes them
     * positionally. Inserting, removing or reordering a write shifts every later read onto the
     * wrong bytes.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null list is written as the single int 0. A list of two sections is written as 1, 2,
        // then each section's fields. An empty list is written as 1, 0, so after a round trip it
        // comes back as an empty list rather than null.
        if (cartData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(cartData.size)
            val parcelList = cartData.iterator()
            while (parcelList.hasNext()) {
                // Each element writes its fields inline with no class name, so the reader has to
                // know the concrete type and call that type's CREATOR directly.
                parcelList.next().writeToParcel(parcel, flags)
            }
        }
        if (cartIssues == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(cartIssues.size)
            val parcelList2 = cartIssues.iterator()
            while (parcelList2.hasNext()) {
                parcelList2.next().writeToParcel(parcel, flags)
            }
        }
        if (cartSummary == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            cartSummary.writeToParcel(parcel, flags)
        }
        if (cartHeading == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            cartHeading.writeToParcel(parcel, flags)
        }
        if (nudgeInfoBottom == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            nudgeInfoBottom.writeToParcel(parcel, flags)
        }
        if (nudgeInfoTop == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            nudgeInfoTop.writeToParcel(parcel, flags)
        }
        // writeString encodes null by itself, so this property needs no presence flag; readString
        // on the other side returns that null.
        parcel.writeString(checkoutParams)
        if (emptyCartState == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            emptyCartState.writeToParcel(parcel, flags)
        }
        if (appModeInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            appModeInfo.writeToParcel(parcel, flags)
        }
        // writeParcelable records the class name, or a null marker, before the contents, so it
        // needs no separate flag; it is matched by readParcelable with this class's loader.
        parcel.writeParcelable(moveItemsCartCTA, flags)
        if (deleteCartPopupData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            deleteCartPopupData.writeToParcel(parcel, flags)
        }
        if (checkoutContainer == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            checkoutContainer.writeToParcel(parcel, flags)
        }
        if (appBarContainer == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            appBarContainer.writeToParcel(parcel, flags)
        }
        // The early return leaves the same layout as the if/else branches above: a lone 0 when
        // null, otherwise 1 followed by the object.
        if (successPopupData == null) {
            parcel.writeInt(0)
            return
        }
        parcel.writeInt(1)
        successPopupData.writeToParcel(parcel, flags)
    }

    /**
     * Compares all fourteen properties with their own equals; for the lists this means
     * element-by-element comparison in order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CartPageData) return false

        if (cartData != other.cartData) return false
        if (cartIssues != other.cartIssues) return false
        if (cartSummary != other.cartSummary) return false
        if (cartHeading != other.cartHeading) return false
        if (nudgeInfoBottom != other.nudgeInfoBottom) return false
        if (nudgeInfoTop != other.nudgeInfoTop) return false
        if (checkoutParams != other.checkoutParams) return false
        if (emptyCartState != other.emptyCartState) return false
        if (appModeInfo != other.appModeInfo) return false
        if (moveItemsCartCTA != other.moveItemsCartCTA) return false
        if (deleteCartPopupData != other.deleteCartPopupData) return false
        if (checkoutContainer != other.checkoutContainer) return false
        if (appBarContainer != other.appBarContainer) return false
        if (successPopupData != other.successPopupData) return false

        return true
    }

    /**
     * Folds each property's hash with the usual 31 multiplier, counting null as 0. If every
     * property is null the result is 0; if only cartIssues has hash 5, the result is 31 * 0 + 5 =
     * 5, and each later null step multiplies it by 31 again.
     */
    override fun hashCode(): Int {
        var result = cartData?.hashCode() ?: 0
        result = 31 * result + (cartIssues?.hashCode() ?: 0)
        result = 31 * result + (cartSummary?.hashCode() ?: 0)
        result = 31 * result + (cartHeading?.hashCode() ?: 0)
        result = 31 * result + (nudgeInfoBottom?.hashCode() ?: 0)
        result = 31 * result + (nudgeInfoTop?.hashCode() ?: 0)
        result = 31 * result + (checkoutParams?.hashCode() ?: 0)
        result = 31 * result + (emptyCartState?.hashCode() ?: 0)
        result = 31 * result + (appModeInfo?.hashCode() ?: 0)
        result = 31 * result + (moveItemsCartCTA?.hashCode() ?: 0)
        result = 31 * result + (deleteCartPopupData?.hashCode() ?: 0)
        result = 31 * result + (checkoutContainer?.hashCode() ?: 0)
        result = 31 * result + (appBarContainer?.hashCode() ?: 0)
        result = 31 * result + (successPopupData?.hashCode() ?: 0)
        return result
    }

    /**
     * Builds a debugging string that embeds each property's own toString, including the full list
     * contents.
     */
    override fun toString(): String {
        return "CartPageData(cartData=$cartData, cartIssues=$cartIssues, cartSummary=$cartSummary, " +
                "cartHeading=$cartHeading, nudgeInfoBottom=$nudgeInfoBottom, nudgeInfoTop=$nudgeInfoTop, " +
                "checkoutParams=$checkoutParams, emptyCartState=$emptyCartState, appModeInfo=$appModeInfo, " +
                "moveItemsCartCTA=$moveItemsCartCTA, deleteCartPopupData=$deleteCartPopupData, " +
                "checkoutContainer=$checkoutContainer, appBarContainer=$appBarContainer, " +
                "successPopupData=$successPopupData)"
    }

    /**
     * Consumes the parcel in exactly the order writeToParcel produced it. The two Nudge reads
     * yield nudgeInfoBottom first and nudgeInfoTop second, and the two PopupResponse reads yield
     * deleteCartPopupData before successPopupData, purely by position.
     */
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null
        else {
            // The size written before the elements both presizes the ArrayList and bounds the
            // loop; a stored size of 0 yields an empty list.
            val sizeG = parcel.readInt()
            ArrayList<WidgetSection>(sizeG).apply {
                for (x in 0 until sizeG) {
                    add(WidgetSection.CREATOR.createFromParcel(parcel))
                }
            }
        },
        if (parcel.readInt() == 0) null
        else {
            val sizeP = parcel.readInt()
            ArrayList<AlternateProductSuggestion>(sizeP).apply {
                for (x in 0 until sizeP) {
                    add(AlternateProductSuggestion.CREATOR.createFromParcel(parcel))
                }
            }
        },
        if (parcel.readInt() == 0) null else CartSummary.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else CartHeading.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else Nudge.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else Nudge.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        if (parcel.readInt() == 0) null else EmptyCartState.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else AppModeInfo.CREATOR.createFromParcel(parcel),
        parcel.readParcelable(CartPageData::class.java.classLoader),
        if (parcel.readInt() == 0) null else PopupResponse.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else CheckoutContainerData.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else AppBarContainer.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else PopupResponse.CREATOR.createFromParcel(parcel)
    )

    /**
     * Android looks up this static CREATOR to rebuild instances when reading a parcel.
     */
    companion object CREATOR : Parcelable.Creator<CartPageData> {
        override fun createFromParcel(parcel: Parcel): CartPageData {
            return CartPageData(parcel)
        }
        // Supplies an all-null array of the requested size, for example size 3 gives [null, null,
        // null].
        override fun newArray(size: Int): Array<CartPageData?> {
            return arrayOfNulls(size)
        }
    }
}
