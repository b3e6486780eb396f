/*
 * Parcelable pair of a sub-category's required id and optional name.
 */
package com.application.services.partner.menu.catalogue.ui.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SubCategoryInfo(
    val subCategoryId : String,
    val subCategoryName : String?
) : Parcelable
