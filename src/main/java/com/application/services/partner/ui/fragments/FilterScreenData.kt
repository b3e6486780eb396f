/*
 * Parcelable bundle of a filter screen's title, button text and filter rows.
 */
package com.application.services.partner.ui.fragments

import android.os.Parcelable
import com.application.services.uikit.snippet.FilterRVData
import kotlinx.parcelize.Parcelize

@Parcelize
data class FilterScreenData(
    val pageTitle: String?,
    val btnText: String?,
    val filters: List<FilterRVData>,
) : Parcelable
