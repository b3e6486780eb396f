/*
 * Holds one gold-plan snippet read from the JSON keys header, benefit_section and state. Every
 * field defaults to null, and as a SnippetItem it can sit among snippets.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem

data class GoldSnippetType1State(
    @SerializedName("header") @Expose private val header: CrystalGoldPlanHeader? = null,
    @SerializedName("benefit_section") @Expose private val benefitSection: CrystalGoldBenefitSection? = null,
    @SerializedName("state") @Expose private val state: String? = null
) : CrystalOperations(), SnippetItem
