/*
 * Describes an offer snippet holding offer content for its expanded and collapsed states, with
 * claimed and expanded flags; every field is read from the JSON key named in its @SerializedName.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.offerSnippet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import java.io.Serializable

data class CrystalOfferSnippetData(
    @SerializedName("expanded_state") @Expose
    private val expandedState: ExpandedCollapsedStateData? = null,
    @SerializedName("collapsed_state") @Expose
    private val collapsedState: ExpandedCollapsedStateData? = null,
    @SerializedName("is_claimed") @Expose
    private var isClaimed: Boolean? = null,
    @SerializedName("is_expanded") @Expose
    private var isExpanded: Boolean? = null,
    @SerializedName("id") @Expose
    override val id: String? = null,
    @JvmField
    val isButtonShimmerPlayed: Boolean? = null
) : BaseSnippetData(), Serializable, Identifiable
