/*
 * Models a type-9 accordion's middle area as a left and a right section split by an optional
 * separator.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type9

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import java.io.Serializable

/**
 * Both containers are var, so they can be replaced after parsing, but the separator cannot.
 */
data class AccordionSnippetDataMiddleSectionType9(
    @SerializedName("left_container") @Expose var leftContainer: AccordionSnippetDataSectionType9? = null,
    @SerializedName("middle_separator") @Expose val middleSeparator: SnippetConfigSeparator? = null,
    @SerializedName("right_container") @Expose var rightContainer: AccordionSnippetDataSectionType9? = null): Serializable
