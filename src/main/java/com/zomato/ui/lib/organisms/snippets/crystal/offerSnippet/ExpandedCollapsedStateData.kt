/*
 * Holds the offer content for one display state, split into a claimed and an unclaimed version.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.offerSnippet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Either version may be absent, since both default to null.
 */
data class ExpandedCollapsedStateData(
    @SerializedName("claimed") @Expose
    private val claimedState: GenericCrystalOffersData? = null,
    @SerializedName("unclaimed") @Expose
    private val unclaimedState: GenericCrystalOffersData? = null
) : Serializable
