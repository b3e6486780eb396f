/*
 * Holds up to five optional setting configs that Gson parses from JSON, and passes them between
 * Android components as a Parcelable. writeToParcel writes each config as a presence int followed
 * by that config's own parcel data, in declaration order. The Parcel constructor, reached through
 * CREATOR, reads them back in the same order, so both sides must change together.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SettingsConfig(
    @SerializedName("PostTaxToggleConfig")
    val postTaxToggleConfig: SettingConfig? = null,
    @SerializedName("PocOrderApprovalToggleConfig")
    val accountManagerConfig: SettingConfig? = null,
    @SerializedName("WhatsappConfig")
    val whatsappConfig: SettingConfig? = null,
    @SerializedName("PrintConfig")
    val printConfig: SettingConfig? = null,
    @SerializedName("NudgeConfig")
    val nudgeConfig: SettingConfig? = null
) : Parcelable {

    /** The POC order approval toggle's config ([accountManagerConfig], sent as PocOrderApprovalToggleConfig). */
    val pocOrderApprovalToggleConfig: SettingConfig?
        get() = accountManagerConfig

    // Each config is preceded by a presence flag (0 = null, 1 = present)
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else SettingConfig.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else SettingConfig.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else SettingConfig.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else SettingConfig.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else SettingConfig.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Fields are written in constructor-parameter order because the Parcel constructor passes
        // its reads positionally; for example, with only printConfig set the stream is 0, 0, 0, 1,
        // the print config's data, 0.
        if (postTaxToggleConfig == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            postTaxToggleConfig.writeToParcel(parcel, flags)
        }
        if (accountManagerConfig == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            accountManagerConfig.writeToParcel(parcel, flags)
        }
        if (whatsappConfig == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            whatsappConfig.writeToParcel(parcel, flags)
        }
        if (printConfig == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            printConfig.writeToParcel(parcel, flags)
        }
        if (nudgeConfig == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            nudgeConfig.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the Android framework can find it when unparcelling a SettingsConfig;
     * newArray only allocates an array of the requested size with every slot null.
     */
    companion object CREATOR : Parcelable.Creator<SettingsConfig> {
        override fun createFromParcel(parcel: Parcel): SettingsConfig {
            return SettingsConfig(parcel)
        }

        override fun newArray(size: Int): Array<SettingsConfig?> {
            return arrayOfNulls(size)
        }
    }

}
