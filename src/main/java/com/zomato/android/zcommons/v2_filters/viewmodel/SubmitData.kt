package com.zomato.android.zcommons.v2_filters.viewmodel

import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/**
 * What a rating snippet hands over when its submit button is tapped: the rating given and the
 * action that sends it.
 */
data class SubmitData(
    val rating: Int? = null,
    val clickAction: ActionItemData? = null
) : Serializable
