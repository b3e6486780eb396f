/*
 * Carries the title, subtitle and background gradient for one side of a type-9 accordion's middle
 * area.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type9

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleData
import com.zomato.ui.atomiclib.data.text.TextData2
import java.io.Serializable

/**
 * The "title" and "subtitle" keys fill the TitleSubtitleData properties, so code that uses that
 * interface reads this section's texts.
 */
data class AccordionSnippetDataSectionType9(@SerializedName("title") @Expose override val titleData: TextData2? = null,
                                            @SerializedName("subtitle") @Expose override val subtitleData: TextData2? = null,
                                            @SerializedName("bg_gradient") @Expose val bgGradient: GradientColorData? = null): TitleSubtitleData,
    Serializable
