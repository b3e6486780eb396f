/*
 * Holds a stepper's settings as parsed from JSON and converts them into StepperType2Data for
 * rendering. writeToParcel and CREATOR use one fixed field order, and each nullable number or
 * object is preceded by an int presence flag. The placeholder string is written directly, without
 * a flag. toViewData replaces every missing number with 0 and maps the default value to the data's
 * starting count.
 */
package com.application.services.partner.ui.snippet.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.ui.snippet.BaseSnippetConfig
import com.application.services.partner.ui.viewrenderers.StepperType2Data
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class StepperType2Config(
    @SerializedName("min_val")
    @Expose
    private val minValue: Int? = null,
    @SerializedName("max_val")
    @Expose
    private val maxValue: Int? = null,
    @SerializedName("step_count")
    @Expose
    private val stepCount: Int? = null,
    @SerializedName("placeholder")
    @Expose
    private val placeholder: String? = null,
    @SerializedName("default_val")
    @Expose
    private val defaultValue: Int? = null,
    @SerializedName("text")
    @Expose
    private val text: ZMTextConfig? = null,
    @SerializedName("plus_icon")
    @Expose
    private val plusIcon: IconConfig? = null,
    @SerializedName("minus_icon")
    @Expose
    private val minusIcon: IconConfig? = null,
    @Expose
    @SerializedName("identity")
    private val identityConfig: IdentityConfig? = null


) : BaseSnippetConfig(), Parcelable {
    override fun describeContents(): Int = 0

    // Each nullable value is preceded by a presence flag (0 = null, 1 = present)
    override fun writeToParcel(out: Parcel, flags: Int) = out.run {
        if (minValue == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(minValue)
        }
        if (maxValue == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(maxValue)
        }
        if (stepCount == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(stepCount)
        }
        // No presence flag here, because writeString and readString carry a null string
        // themselves. The reader must therefore read this field with readString at exactly this
        // position, not as a flag.
        writeString(placeholder)
        if (defaultValue == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(defaultValue)
        }
        if (text == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // Nested objects write their own data straight into the same parcel, so their layout
            // must stay in step with the creators used when reading.
            text.writeToParcel(this, flags)
        }
        if (plusIcon == null) {
            writeInt(0)
        } else {
            writeInt(1)
            plusIcon.writeToParcel(this, flags)
        }
        if (minusIcon == null) {
            writeInt(0)
        } else {
            writeInt(1)
            minusIcon.writeToParcel(this, flags)
        }
        if (identityConfig == null) {
            writeInt(0)
        } else {
            writeInt(1)
            identityConfig.writeToParcel(this, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<StepperType2Config> {
            // Mirrors writeToParcel field by field. For example, if minValue is null and maxValue
            // is 10, the parcel holds 0 for minValue and then 1, 10 for maxValue. Reading gives
            // null, then 10, and the cursor moves on to stepCount's flag.
            override fun createFromParcel(source: Parcel): StepperType2Config {

                return StepperType2Config(
                    minValue = if (source.readInt() == 0) null else source.readInt(),
                    maxValue = if (source.readInt() == 0) null else source.readInt(),
                    stepCount = if (source.readInt() == 0) null else source.readInt(),
                    placeholder = source.readString(),
                    defaultValue = if (source.readInt() == 0) null else source.readInt(),
                    text = if (source.readInt() == 0) null else parcelableCreator<ZMTextConfig>().createFromParcel(source),
                    plusIcon = if (source.readInt() == 0) null else parcelableCreator<IconConfig>().createFromParcel(source),
                    minusIcon = if (source.readInt() == 0) null else parcelableCreator<IconConfig>().createFromParcel(source),
                    identityConfig = if (source.readInt() == 0) null else parcelableCreator<IdentityConfig>().createFromParcel(source)
                )
            }

            override fun newArray(size: Int): Array<StepperType2Config?> {
                return arrayOfNulls(size)
            }
        }
    }


    /**
     * Missing minValue, maxValue, stepCount or defaultValue each become 0. For example, min 1 with
     * max and default missing gives minValue 1, maxValue 0 and count 0. Missing text and icons
     * stay null. Background and layout are built the same way as in the parent snippet: a null
     * background argument, plus merged margin and padding.
     */
    fun toViewData(): StepperType2Data {
        return StepperType2Data(
            minValue = minValue ?: 0,
            maxValue = maxValue ?: 0,
            stepCount = stepCount ?: 0,
            placeholder = placeholder,
            count = defaultValue ?: 0,
            text = text?.toTextData(),
            plusIcon = plusIcon?.toIconData(),
            minusIcon = minusIcon?.toIconData(),
            bgConfigData = buildBgConfig(null),
            layoutConfigData = ZMInsetConfig.combineLayoutConfigs(margin, padding),
        )
    }
}
