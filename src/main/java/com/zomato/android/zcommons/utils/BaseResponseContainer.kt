package com.zomato.android.zcommons.utils

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A response that wraps its payload under "data".
 */
class BaseResponseContainer<T>(
    @SerializedName("data")
    @Expose
    val data: T? = null
) : Serializable
