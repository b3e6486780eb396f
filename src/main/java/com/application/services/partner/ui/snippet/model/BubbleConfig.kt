/*
 * Holds an optional gravity string and an optional size, read by Gson and written to and read from
 * a Parcel by hand. Equality, hashing and toString are written out over just these two values.
 */
package com.application.services.partner.ui.snippet.model

import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.ui.snippet.BaseSnippetConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BubbleConfig(
  @SerializedName("gravity")
  @Expose
  val gravity: String? = null,

  @SerializedName("size")
  @Expose
  val size: Int? = null,

  ) : BaseSnippetConfig(), Parcelable {

  override fun describeContents(): Int {
    return 0
  }

  /**
   * The string is written directly because Parcel accepts a null string. An Int has no null form,
   * so size goes as a 0 flag, or as a 1 flag followed by the value, and createFromParcel reads
   * them in the same order.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    with(parcel) {
      writeString(gravity)

      size.let {
        if (it == null) writeInt(0)
        else writeInt(1).let { _ -> writeInt(it) }
      }

    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is BubbleConfig) return false

    if (gravity != other.gravity) return false
    if (size != other.size) return false

    return true
  }

  /**
   * Size adds its own value, so a null gravity and a size of 5 give 31 × 0 + 5 = 5.
   */
  override fun hashCode(): Int {
    var result = gravity?.hashCode() ?: 0
    result = 31 * result + (size ?: 0)

    return result
  }

  override fun toString(): String {
    return "BubbleConfig(gravity=$gravity, size=$size)"
  }

  companion object CREATOR : Parcelable.Creator<BubbleConfig> {
    override fun createFromParcel(parcel: Parcel): BubbleConfig {
      return BubbleConfig(
        parcel.readString(),

        if (parcel.readInt() == 0) null
        else parcel.readInt(),

        )
    }

    override fun newArray(size: Int): Array<BubbleConfig?> {
      return arrayOfNulls(size)
    }
  }

}
