/*
 * Holds four optional spacing names for left, top, right and bottom, and parcels them as nullable
 * strings in that order. The companion also resolves a spacing name or a spacing number to a
 * dimension resource id, for callers that turn these values into sizes. The two lookups are
 * independent tables and do not read the instance fields themselves.
 */
package com.application.services.partner.ui.snippet.model

import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.R
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SpacingConfig(
        @SerializedName("left") @Expose val left: String? = null,
        @SerializedName("top") @Expose val top: String? = null,
        @SerializedName("right") @Expose val right: String? = null,
        @SerializedName("bottom") @Expose val bottom: String? = null

) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The four strings are written with no flags, because writeString encodes null itself. The
     * creator must read them back in this same left, top, right, bottom order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(left)
        dest.writeString(top)
        dest.writeString(right)
        dest.writeString(bottom)
    }

    companion object CREATOR : Parcelable.Creator<SpacingConfig> {
        /**
         * Each readString consumes the next string in write order. A null that was written comes
         * back as null, so absent sides stay absent.
         */
        override fun createFromParcel(parcel: Parcel): SpacingConfig {
            return SpacingConfig(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SpacingConfig?> {
            return arrayOfNulls(size)
        }

        // Maps a spacing token name to its dimension resource; unknown or null names fall back to femto.
        fun getDimenForName(spacing: String?): Int {
            // when compares with exact, case-sensitive string equality, so a value such as "Base"
            // or " base" takes the else branch. The table mixes sushi_spacing resources with plain
            // spacing resources.
            return when (spacing) {
                "femto" -> R.dimen.sushi_spacing_femto
                "pico" -> R.dimen.sushi_spacing_pico
                "nano" -> R.dimen.sushi_spacing_nano
                "micro" -> R.dimen.sushi_spacing_micro
                "mini" -> R.dimen.sushi_spacing_mini
                "base" -> R.dimen.sushi_spacing_base
                "extra" -> R.dimen.sushi_spacing_extra
                "loose" -> R.dimen.sushi_spacing_loose
                "macro" -> R.dimen.sushi_spacing_macro
                "alone" -> R.dimen.sushi_spacing_alone
                "small" -> R.dimen.spacing_small
                "normal_mini" -> R.dimen.spacing_normal_mini
                "normal" -> R.dimen.spacing_normal
                "medium" -> R.dimen.spacing_medium
                "large" -> R.dimen.spacing_large
                "primary_large" -> R.dimen.spacing_primary_large
                "secondary_large" -> R.dimen.spacing_secondary_large
                "tertiary_large" -> R.dimen.spacing_tertiary_large
                "big" -> R.dimen.spacing_big
                "extra_big" -> R.dimen.spacing_extra_big
                "spacial" -> R.dimen.spacing_spacial
                else ->  R.dimen.sushi_spacing_femto
            }
        }

        // Maps a numeric spacing value to its dimension resource; unknown or null values fall back to femto.
        fun getDimenForIndex(spacing: Int?): Int {
            // Only the listed numbers match. Values between them, such as 3, 7 or 30, are not
            // rounded to a neighbour; they fall through to the else branch just like unknown
            // values.
            return when (spacing) {
                0 -> R.dimen.sushi_spacing_femto
                1 -> R.dimen.sushi_spacing_pico
                2 -> R.dimen.sushi_spacing_nano
                4 -> R.dimen.sushi_spacing_micro
                5 -> R.dimen.spacing_small
                6 -> R.dimen.sushi_spacing_mini
                // The numbers do not follow the order of the name table. For example, 8 gives
                // sushi_spacing_macro while 24 gives sushi_spacing_loose, so adding a key needs
                // the intended resource checked rather than inferred from position.
                8 -> R.dimen.sushi_spacing_macro
                9 -> R.dimen.spacing_normal_mini
                10 -> R.dimen.spacing_normal
                12 -> R.dimen.sushi_spacing_base
                14 -> R.dimen.spacing_medium
                15 -> R.dimen.spacing_large
                16 -> R.dimen.sushi_spacing_extra
                18 -> R.dimen.spacing_primary_large
                20 -> R.dimen.spacing_secondary_large
                22 -> R.dimen.spacing_tertiary_large
                24 -> R.dimen.sushi_spacing_loose
                28 -> R.dimen.spacing_big
                32 -> R.dimen.sushi_spacing_alone
                40 -> R.dimen.spacing_spacial
                // 64 is the largest key. Any larger number, such as 80, is not clamped to it and
                // falls back like other unmatched values.
                64 -> R.dimen.spacing_extra_big
                else ->  R.dimen.sushi_spacing_femto
            }
        }
    }
}
