/*
 * Holds the data for one image widget and carries it across copies and parcels. copy builds a new
 * config around a JSON-cloned image, then copyFrom brings over the base-class state from the
 * original. writeToParcel and CREATOR.createFromParcel share one field order: a presence int, the
 * image if present, the type name, then the view type id. Those two must always change together.
 */
package com.elsavo.app.v2.widgets.hpimage

import android.os.Parcel
import android.os.Parcelable
import com.elsavo.network.GsonHolder
import com.elsavo.app.v2.beans.HpImageData
import com.elsavo.app.v2.widgets.HPWidgetConfig

data class HpImageWidgetConfig(
    val imageData: HpImageData? = null,
    private val type: String = "hp_image_widget",
    private val typeInt: Int = 163,
) : HPWidgetConfig() {

  /**
   * Only the image data and the base-class state reach the clone; its type and typeInt come from
   * the constructor defaults, not from this instance.
   */
  override fun copy(): HPWidgetConfig {
      // Deep copy of the image data through a JSON round trip; a failure leaves it null
      val imageDataClone = imageData?.let {
          try{
              val gson = GsonHolder.gson
              val jsonData = gson.toJson(it)
              gson.fromJson(jsonData, HpImageData::class.java)
          }catch (e: Exception){
              null
          }
      }
      val config = HpImageWidgetConfig(imageDataClone as HpImageData?)
      config.copyFrom(this)
      return config
  }

  override fun getTypeName(): String = type

  override fun getViewType(): Int = typeInt

  override fun describeContents(): Int = 0

  override fun writeToParcel(out: Parcel, flags: Int) {
      val data = imageData
      if (data == null) {
          // A 0 here makes createFromParcel skip HpImageData and read the type string next.
          out.writeInt(0)
      } else {
          out.writeInt(1)
          data.writeToParcel(out, flags)
      }
      out.writeString(type)
      out.writeInt(typeInt)
  }

  companion object CREATOR : Parcelable.Creator<HpImageWidgetConfig> {
    override fun createFromParcel(parcel: Parcel): HpImageWidgetConfig = HpImageWidgetConfig(
        if (parcel.readInt() == 0) null
        else HpImageData.CREATOR.createFromParcel(parcel),
        parcel.readString()!!,
        parcel.readInt(),
    )

    override fun newArray(size: Int): Array<HpImageWidgetConfig?> {
        return arrayOfNulls<HpImageWidgetConfig?>(size)
    }
  }

}
