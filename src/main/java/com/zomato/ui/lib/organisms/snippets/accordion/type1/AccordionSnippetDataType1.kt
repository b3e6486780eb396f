/*
 * Holds the Gson-parsed model of an accordion snippet: a header, a footer, a content timeline, an
 * expanded flag, shadow and corner settings. spacingConfiguration and shouldIncludeInSnapshot
 * carry no @Expose, so a Gson built to require @Expose never fills them from JSON.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.data.Spacing
import com.zomato.ui.atomiclib.utils.rv.data.SpacingWrapper

data class AccordionSnippetDataType1(
	@Expose @SerializedName("header") val header: Header? = null,
	@Expose @SerializedName("footer") val footer: Footer? = null,
	@Expose @SerializedName("is_expanded") var isExpanded: Boolean? = null,
	@Expose @SerializedName("content") val content: Content? = null,
	@Expose @SerializedName("should_hide_shadow") var shouldHideShadow: Boolean? = null,
	@Expose @SerializedName("corner_radius") var cornerRadius: Float? = null,
	var spacingConfiguration: Spacing? = null,
	val shouldIncludeInSnapshot: Boolean? = null
) : BaseTrackingData(), SnippetItem, SpacingWrapper {
	/**
	 * Returns the locally held spacingConfiguration, which is never parsed and stays null unless
	 * code sets it.
	 */
	override fun getSpacingData(): Spacing? = spacingConfiguration
}
