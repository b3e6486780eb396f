/*
 * Pairs two header states, expanded and collapsed, under their JSON keys; either may be null.
 */
package com.elsavo.app.v2.beans

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Both states share one parcelable type.
 */
@Parcelize
data class QuickLinksToolbarData(
    @SerializedName("ExpandedState") val expandedState: QuickLinksStateData? = null,
    @SerializedName("CollapsedState") val collapsedState: QuickLinksStateData? = null
): Parcelable
