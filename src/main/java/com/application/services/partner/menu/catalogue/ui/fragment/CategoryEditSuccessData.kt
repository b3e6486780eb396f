package com.application.services.partner.menu.catalogue.ui.fragment

import java.io.Serializable

/** A renamed category, handed back to the previous screen: its id, its position and its new name. */
data class CategoryEditSuccessData(
    val categoryId: String,
    val categoryOrderNo: Int?,
    val categoryName: String
) : Serializable
