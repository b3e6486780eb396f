/*
 * Holds the server's reply to a cart change, which Gson fills from the JSON keys in the
 * SerializedName annotations, and carries it between Android components as a Parcelable. The
 * accessor properties re-expose some fields under other names, so both names always read the same
 * value. writeToParcel and createFromParcel share one wire layout: fields go in declaration order,
 * most nested values behind a 0 or 1 presence int, so the two must change together.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.HPToastPOJO
import com.elsavo.app.hpuikit.models.CTA

data class CartUpdateResponse(
   @SerializedName("CombinedCartCount")
   val cartCount: Int? = null,
   @SerializedName("Product")
   val product: ProductV2? = null,
   @SerializedName("CartSummary")
   val cartSummary: Cart? = null,
   @SerializedName("Message")
   val message: String? = null,
   @SerializedName("CartDiscount")
   val cartDiscount: CartDiscount? = null,
   @SerializedName("SamplingData")
   val sampling: CartDiscount? = null,
   @SerializedName("AppModeInfo")
   val appModeInfo: AppModeInfo? = null,
   @SerializedName("MoveItemsCartCta")
   val moveItemsCartCta: CTA? = null,
   @SerializedName("ToastMessage")
   val toastMessage: String? = null,
   @SerializedName("InfoBottomSheet")
   val infoBottomSheet: UniversalListPopupData? = null,
   @SerializedName("ToastMessageV2")
   val toastMessageV2: HPToastPOJO? = null,
   @SerializedName("InfoTag")
   val infoTag: InfoTag? = null,
) : Parcelable {
   /** The updated cart ([cartSummary]), under the name the cart screens rebuild their widgets from. */
   val cart: Cart?
      get() = cartSummary

   /** The product as the server left it after the update ([product]). */
   val updatedProduct: ProductV2?
      get() = product

   /** The cart discount ([cartDiscount]). */
   val discount: CartDiscount?
      get() = cartDiscount

   /** The cart discount ([cartDiscount]), under the name the cart item stepper reads it by. */
   val cartInfo: CartDiscount?
      get() = cartDiscount

   /** The sampling offer, the cart's second discount ([sampling]). */
   val secondaryDiscount: CartDiscount?
      get() = sampling

   /** The move-items CTA ([moveItemsCartCta]). */
   val cta: CTA?
      get() = moveItemsCartCta

   companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<CartUpdateResponse> =
         object : Parcelable.Creator<CartUpdateResponse> {
            // Reads fields in exactly the order writeToParcel wrote them; for each marked field a
            // 0 yields null and any other value makes the nested CREATOR read the body, so one
            // misordered read shifts every later field. Nested types come from their own CREATOR
            // because no class name was written for them.
            override fun createFromParcel(parcel: Parcel): CartUpdateResponse {
               return CartUpdateResponse(
                  cartCount = if (parcel.readInt() == 0) null else parcel.readInt(),
                  product = if (parcel.readInt() == 0) null else ProductV2.CREATOR.createFromParcel(parcel),
                  cartSummary = if (parcel.readInt() == 0) null else Cart.CREATOR.createFromParcel(parcel),
                  message = parcel.readString(),
                  cartDiscount = if (parcel.readInt() == 0) null else CartDiscount.CREATOR.createFromParcel(
                     parcel
                  ),
                  sampling = if (parcel.readInt() == 0) null else CartDiscount.CREATOR.createFromParcel(
                     parcel
                  ),
                  appModeInfo = if (parcel.readInt() == 0) null else AppModeInfo.CREATOR.createFromParcel(
                     parcel
                  ),
                  moveItemsCartCta = parcel.readParcelable(
                     CartUpdateResponse::class.java.classLoader),
                  toastMessage = parcel.readString(),
                  infoBottomSheet = if (parcel.readInt() == 0) null else UniversalListPopupData.CREATOR.createFromParcel(
                     parcel
                  ),
                  toastMessageV2 = parcel.readParcelable(CartUpdateResponse::class.java.classLoader),
                  infoTag = if (parcel.readInt() == 0) null else InfoTag.CREATOR.createFromParcel(parcel)
               )
            }

            override fun newArray(size: Int): Array<CartUpdateResponse?> {
               return arrayOfNulls(size)
            }
         }
   }

   /**
    * Reports no special contents, such as file descriptors, in the flattened data.
    */
   override fun describeContents(): Int {
      return 0
   }

   override fun writeToParcel(parcel: Parcel, flags: Int) {
      // Each nullable value gets a presence int, 0 for null or 1 followed by the value, matching
      // createFromParcel; the smart cast lets the else branch use the value as non-null.
      if (cartCount == null) parcel.writeInt(0)
      else {
         parcel.writeInt(1)
         parcel.writeInt(cartCount)
      }
      if (product == null) parcel.writeInt(0)
      else {
         parcel.writeInt(1)
         product.writeToParcel(parcel, flags)
      }
      if (cartSummary == null) parcel.writeInt(0)
      else {
         parcel.writeInt(1)
         cartSummary.writeToParcel(parcel, flags)
      }
      // Strings need no marker because writeString already encodes null.
      parcel.writeString(message)
      if (cartDiscount == null) parcel.writeInt(0)
      else {
         parcel.writeInt(1)
         cartDiscount.writeToParcel(parcel, flags)
      }
      if (sampling == null) parcel.writeInt(0)
      else {
         parcel.writeInt(1)
         sampling.writeToParcel(parcel, flags)
      }
      if (appModeInfo == null) parcel.writeInt(0)
      else {
         parcel.writeInt(1)
         appModeInfo.writeToParcel(parcel, flags)
      }
      // Here and for toastMessageV2 the platform call writes the class name with the value,
      // matching the readParcelable calls on the read side.
      parcel.writeParcelable(moveItemsCartCta, flags)
      parcel.writeString(toastMessage)
      if (infoBottomSheet == null) parcel.writeInt(0)
      else {
         parcel.writeInt(1)
         infoBottomSheet.writeToParcel(parcel, flags)
      }
      parcel.writeParcelable(toastMessageV2, flags)
      if (infoTag == null) parcel.writeInt(0)
      else {
         parcel.writeInt(1)
         infoTag.writeToParcel(parcel, flags)
      }
   }
}
