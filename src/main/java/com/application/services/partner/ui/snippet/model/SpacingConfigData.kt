/*
 * Holds a margin and a padding SpacingConfig read from JSON by Gson, and turns them into a
 * LayoutConfigData of resolved dimensions for views. toLayoutConfig passes each side name through
 * SpacingConfig.getDimenForName. writeToParcel and CREATOR move the object across a Parcel using
 * the same order: a presence flag followed by the nested config, margin before padding. The two
 * must therefore change together.
 */
package com.application.services.partner.ui.snippet.model

import android.os.Parcel
import android.os.Parcelable
import com.application.services.uikit.utils.LayoutConfigData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SpacingConfigData(
    @SerializedName("margin")
    @Expose
    private val margin: SpacingConfig? = null,

    @SerializedName("padding")
    @Expose
    val padding: SpacingConfig? = null
): Parcelable {
    /** The outer spacing (the margin), read by screens that space a whole list. */
    val spacingConfig: SpacingConfig?
        get() = margin

    /**
     * Reads all eight sides even when margin or padding is null, in which case the null side name
     * is handed to getDimenForName as is. The left and right locals cross over twice, so in the
     * result marginStart and paddingStart come from the left value, and marginEnd and paddingEnd
     * come from the right value.
     */
    fun toLayoutConfig(): LayoutConfigData {
        val topMargin = SpacingConfig.getDimenForName(margin?.top)
        val bottomMargin = SpacingConfig.getDimenForName(margin?.bottom)
        val rightMargin = SpacingConfig.getDimenForName(margin?.left)
        val leftMargin = SpacingConfig.getDimenForName(margin?.right)

        val topPadding = SpacingConfig.getDimenForName(padding?.top)
        val bottomPadding = SpacingConfig.getDimenForName(padding?.bottom)
        val rightPadding = SpacingConfig.getDimenForName(padding?.left)
        val leftPadding = SpacingConfig.getDimenForName(padding?.right)


        return LayoutConfigData(
            marginTop = topMargin,
            marginBottom = bottomMargin,
            marginEnd = leftMargin,
            marginStart = rightMargin,

            paddingTop =topPadding,
            paddingBottom = bottomPadding,
            paddingStart = rightPadding,
            paddingEnd = leftPadding
        )
    }


    /**
     * For a present field this writes 1 and then the nested config; for a null field it writes
     * only 0. Margin goes first and padding second, which is the order createFromParcel reads them
     * in.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.let {
            if(margin != null){
                it.writeInt(1)
                margin.writeToParcel(it, flags)
               }else  it.writeInt(0)

            if(padding != null){
                it.writeInt(1)
                padding.writeToParcel(it, flags)
            }else it.writeInt(0)

        }

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if(other !is SpacingConfigData) return false

        if(this.margin != other.margin) return false
        if(this.padding != other.padding) return false

        return true
    }

    /**
     * Folds both fields with the factor 31, with a null field counting as 0, so an instance whose
     * fields are both null hashes to 0. This matches equals, which compares the same two fields.
     */
    override fun hashCode(): Int {
        var result = 0
        result = 31 * result + (margin?.hashCode() ?: 0)
        result = 31 * result + (padding?.hashCode() ?: 0)
        return result
    }



    override fun toString(): String {
        return "SpacingConfigData(margin=$margin, padding=$padding)"
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SpacingConfigData> = object : Parcelable.Creator<SpacingConfigData> {
            override fun createFromParcel(parcel: Parcel): SpacingConfigData {
                val isNotNull = parcel.readInt()
                val margin  = if(isNotNull != 0) SpacingConfig.CREATOR.createFromParcel(parcel) else null

                val isNotNull2 = parcel.readInt()
                val padding  = if(isNotNull2 != 0) SpacingConfig.CREATOR.createFromParcel(parcel) else null

                return SpacingConfigData(margin, padding)
            }

            override fun newArray(size: Int): Array<SpacingConfigData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
