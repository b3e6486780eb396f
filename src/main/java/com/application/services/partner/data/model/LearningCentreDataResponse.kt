/*
 * Holds the learning centre payload that Gson maps from JSON: social links, tour data, language
 * options, a banner, video channel info and video sections. Every field is nullable, so an absent
 * key yields null. Several Kotlin names differ from their JSON keys, so renaming a property must
 * keep its @SerializedName value.
 */
package com.application.services.partner.data.model

import com.application.services.partner.data.model.video.VideoSection
import com.application.services.partner.data.model.video.YoutubeChannelInfo
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class LearningCentreDataResponse(

    @SerializedName("social")
    @Expose
    val social: List<Social>? = null,

    @SerializedName("tourData")
    @Expose
    val tourData: TourData? = null,

    @SerializedName("language_options")
    @Expose
    val languageOptions: List<LanguageOption>?,

    @SerializedName("banner_data")
    @Expose
    val bannerData: BannerData?,

    @SerializedName("zomato_youtube_info")
    @Expose
    val youtubeChannelInfo: YoutubeChannelInfo?,

    @SerializedName("video_sections")
    @Expose
    val videoSections: List<VideoSection>?

)
