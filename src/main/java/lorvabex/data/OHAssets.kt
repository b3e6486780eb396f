/*
 * Bundles the assets decoded together from one JSON object: banners, a top strip banner and story
 * campaigns.
 */
package lorvabex.data

import com.application.services.partner.data.model.BannerResponse
import com.application.services.partner.data.model.stories.StoriesCampaign
import com.application.services.partner.ui.snippet.model.ZMStripBanner
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Both lists allow null elements, so each entry needs a null check before use.
 */
data class OHAssets(
    @SerializedName("banners")
    @Expose
    val banners: List<BannerResponse?>?,

    @SerializedName("top_strip_banner")
    @Expose
    val topStripBanner: ZMStripBanner?,

    @SerializedName("stories")
    @Expose
    val stories: List<StoriesCampaign?>?,
)
