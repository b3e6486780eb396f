/*
 * Gson-mapped floating button entry pairing an optional CTA action with an icon image string, made
 * Parcelable by Parcelize.
 */
package com.elsavo.app.v2.beans

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTAAction
import kotlinx.parcelize.Parcelize

@Parcelize
data class FABCategoryButton(
    @SerializedName("Action")
    val action: CTAAction? = null,
    @SerializedName("IconImage")
    val iconImage: String? = null
):Parcelable
