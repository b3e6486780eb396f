/*
 * Serializable wrapper around one optional ApiCallActionData; it has no default, so it must always
 * be passed explicitly.
 */
package com.zomato.android.zcommons.genericHeaderFragmentComponents.data

import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import java.io.Serializable

data class GenericFragmentConfig(
    val apiCallActionData: ApiCallActionData?
) : Serializable
