/*
 * Mirrors the image loader's cross-fade settings as a Gson-parsed model and converts them into the
 * loader's own CrossFadeConfig.
 */
package com.zomato.ui.atomiclib.data.image

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CrossFadeConfig(
    @Expose
    @SerializedName("is_enabled")
    val isEnabled:Boolean?=null,
    @Expose
    @SerializedName("duration")
    val duration:Int?=null,
    @Expose
    @SerializedName("is_forced")
    val isForced:Boolean?=null
):Serializable{
    /**
     * Passes the three nullable fields through positionally, in the order isEnabled, duration,
     * isForced.
     */
    fun toCrossFadeConfig()=com.zomato.zimageloader.CrossFadeConfig(isEnabled,duration,isForced)

    /** [toCrossFadeConfig] under the names the image-loading callers use. */
    fun toImageLoaderConfig() = toCrossFadeConfig()

    /**
     * Another alias returning the same result as toCrossFadeConfig.
     */
    fun toLoaderConfig() = toCrossFadeConfig()
}
