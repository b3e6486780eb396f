/*
 * Gathers the sections of the intro pitch parsed from IntroPitchResponse's data object: header,
 * header info list, carousel, social block, testimony and button title and subtitle.
 */
package com.application.services.partner.promos.models.network

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Property names differ from the JSON keys: intro_header_info fills introPitchListData and social
 * fills socialValidationDataIntro, which shares the carousel type; any absent section stays null.
 */
data class IntroData(
    @Expose @SerializedName("btn_title") val btnTitle: String? = null,
    @Expose @SerializedName("btn_subtitle") val btnSubtitle: String? = null,
    @Expose @SerializedName("carousel") val introCarouselData: IntroCarouselData? = null,
    @Expose @SerializedName("intro_header") val introHeader: IntroHeader? = null,
    @Expose @SerializedName("intro_header_info") val introPitchListData: IntroPitchListData? = null,
    @Expose @SerializedName("social") val socialValidationDataIntro: IntroCarouselData? = null,
    @Expose @SerializedName("testimony") val introTestimony: IntroTestimony? = null
)
