package com.zomato.karma.deviceInfo

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class DeviceInfoData(
        @SerializedName("user_id")
        @Expose
        val userId: Long = 0,

        @SerializedName("device_info")
        @Expose
        val deviceInfo: DeviceInfoMap? = null,

        @SerializedName("tenant")
        @Expose
        val tenant: String? = null,

        @SerializedName("device_entity_type")
        @Expose
        val deviceEntityType: String? = null
) : Serializable
