/*
 * A Serializable Gson model whose only field, the action under the api_call_on_tap key, is null
 * when that key is absent.
 */
package com.application.zomato.tabbed.home

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import java.io.Serializable

data class SideMenuDrawerData(
    @Expose
    @SerializedName("api_call_on_tap")
    private val apiData: ApiCallActionData? = null
) : Serializable
