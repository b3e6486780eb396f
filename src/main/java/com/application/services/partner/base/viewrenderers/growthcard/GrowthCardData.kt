/*
 * Growth card list item whose posters are skipped by both Gson and Parcel, so code must set them
 * after parsing or unparceling.
 */
package com.application.services.partner.base.viewrenderers.growthcard

import android.os.Parcelable
import com.application.services.uikit.utils.recyclerview.data.PosterStringModel
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
class GrowthCardData:
    InfoCardData(), Parcelable {

    @JvmField
    @IgnoredOnParcel
    @Transient
    var posters: List<PosterStringModel>? = null
}
