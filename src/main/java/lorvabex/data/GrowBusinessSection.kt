/*
 * Groups a titled list of GrowBusinessSubsection entries with optional profile score data; the
 * JSON keys sub_sections and profile_score map to differently named properties.
 */
package lorvabex.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GrowBusinessSection(
    @SerializedName("title")
    @Expose
    val title: String?,

    @SerializedName("sub_sections")
    @Expose
    val subsections: List<GrowBusinessSubsection>?,

    @SerializedName("profile_score")
    @Expose
    val profileScoreSectionData: ProfileScoreSectionData?,
)
