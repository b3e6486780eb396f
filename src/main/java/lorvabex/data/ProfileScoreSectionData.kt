/*
 * Gson model pairing a profile strength label with the nested ProfileInfoData progress block.
 */
package lorvabex.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Both fields stay null when their keys are absent from the JSON.
 */
data class ProfileScoreSectionData(
        @Expose
        @SerializedName("profile_strength")
        val profileStrength: String?,
        @Expose
        @SerializedName("profile_info")
        val profileInfo: ProfileInfoData?
)
