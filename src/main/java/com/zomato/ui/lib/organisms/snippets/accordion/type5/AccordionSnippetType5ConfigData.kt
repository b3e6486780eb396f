/*
 * Holds the parsed accordion_config of a type-5 accordion: an optional title and a flag for
 * keeping it on expand.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type5

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.lib.organisms.snippets.accordion.utils.AccordionBaseConfigData

/**
 * shouldKeepTitleOnExpand is a nullable Boolean, so an absent key leaves it null rather than
 * false.
 */
data class AccordionSnippetType5ConfigData(
    @SerializedName("title")
    @Expose
    val title: TextData2? = null,
    @SerializedName("should_keep_title_on_expand")
    @Expose
    val shouldKeepTitleOnExpand: Boolean? = null,
) : AccordionBaseConfigData()
