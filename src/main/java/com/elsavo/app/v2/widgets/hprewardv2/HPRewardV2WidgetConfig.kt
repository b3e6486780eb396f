/*
 * Holds the data for one reward widget and moves it between components as a Parcelable.
 * writeToParcel and CREATOR.createFromParcel must handle fields in the same order: four strings,
 * the optional Label behind a presence int, titleBgColor, then the four nullable line fields, each
 * read back as a presence int (0 meaning null) followed by an int value, and finally type and
 * typeInt. copy builds a new instance from the nullable fields and then calls copyFrom on it with
 * this config.
 */
package com.elsavo.app.v2.widgets.hprewardv2

import android.os.Parcel
import android.os.Parcelable
import android.support.v4.media.DecoderSelectorAndConcatHelpers

import androidx.activity.ParcelAndStringHelpers

import com.elsavo.app.hpuikit.utilities.copyOf
import com.elsavo.app.v2.beans.Label
import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.parcelableCreator

data class HPRewardV2WidgetConfig constructor(
    val bgImageURL: String? = null,
    val mediaURL: String? = null,
    val rewardTitle: String? = null,
    val subTitle: String? = null,
    val state: Label? = null,
    val titleBgColor: String? = null,
    val leftLineVisibility: Boolean? = null,
    val rightLineVisibility: Boolean? = null,
    val leftLineColorInt: Int? = null,
    val rightLineColorInt: Int? = null,
    val type: String = "hp_reward_widget_v2",
    val typeInt: Int = 110,
) : HPWidgetConfig() {

  override fun copy(): HPWidgetConfig {
    // type and typeInt fall back to their defaults
    return HPRewardV2WidgetConfig(
      bgImageURL = bgImageURL.copyOf(),
      mediaURL = mediaURL.copyOf(),
      rewardTitle = rewardTitle.copyOf(),
      subTitle = subTitle.copyOf(),
      state = state?.copy(),
      titleBgColor = titleBgColor.copyOf(),
      leftLineVisibility = leftLineVisibility,
      rightLineVisibility = rightLineVisibility,
      leftLineColorInt = leftLineColorInt,
      rightLineColorInt = rightLineColorInt
    ).apply { copyFrom(this@HPRewardV2WidgetConfig) }
  }

  /**
   * No file descriptors are written, so no content flags are reported.
   */
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.run {
      writeString(bgImageURL)
      writeString(mediaURL)
      writeString(rewardTitle)
      writeString(subTitle)
      // The Label is written inline rather than with its class name, so the reader calls the Label
      // creator directly after the 1 flag.
      if (state == null) {
        writeInt(0)
      } else {
        writeInt(1)
        state.writeToParcel(out, flags)
      }
      writeString(titleBgColor)
      leftLineVisibility?.let {
        ParcelAndStringHelpers.writeFlaggedBoolean(out, 1, leftLineVisibility)
      } ?: writeInt(0)
      rightLineVisibility?.let {
        ParcelAndStringHelpers.writeFlaggedBoolean(out, 1, rightLineVisibility)
      } ?: writeInt(0)
      leftLineColorInt?.let {
        DecoderSelectorAndConcatHelpers.writeIntPair(out, 1, leftLineColorInt)
      } ?: writeInt(0)
      rightLineColorInt?.let {
        DecoderSelectorAndConcatHelpers.writeIntPair(out, 1, rightLineColorInt)
      } ?: writeInt(0)
      // type is non-null, so a string is always written here, which the !! on the reading side
      // relies on.
      writeString(type)
      writeInt(typeInt)
    }
  }

  override fun getTypeName(): String {
    return type
  }

  /**
   * A config read from a parcel with a typeInt other than 110 reports that value here, while its
   * copy() reports 110 because copy does not pass typeInt.
   */
  override fun getViewType(): Int {
    return typeInt
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<HPRewardV2WidgetConfig> = object : Parcelable.Creator<HPRewardV2WidgetConfig> {
      override fun createFromParcel(parcel: Parcel): HPRewardV2WidgetConfig {
        return HPRewardV2WidgetConfig(
          parcel.readString(),
          parcel.readString(),
          parcel.readString(),
          parcel.readString(),
          if (parcel.readInt() == 0) null else parcelableCreator<Label>().createFromParcel(parcel),
          parcel.readString(),
          if (parcel.readInt() == 0) null else parcel.readInt() != 0,
          if (parcel.readInt() == 0) null else parcel.readInt() != 0,
          if (parcel.readInt() == 0) null else parcel.readInt(),
          if (parcel.readInt() == 0) null else parcel.readInt(),
          parcel.readString()!!,
          parcel.readInt()
        )
      }

      override fun newArray(size: Int): Array<HPRewardV2WidgetConfig?> {
        return arrayOfNulls(size)
      }
    }
  }
}
