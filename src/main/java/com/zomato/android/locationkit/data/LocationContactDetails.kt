/*
 * Gson model for contact details that holds separate configs for the collapsed and expanded
 * states. It extends BaseSnippetData and implements SnippetItem, so it can be handled as a
 * snippet.
 */
package com.zomato.android.locationkit.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem

data class LocationContactDetails(
        @field:Expose
        @field:SerializedName("collapsed_contact_details_config")
        private var collapsedContactDetailsConfig: CollapsedContactDetailsConfig? = null,
        @field:Expose
        @field:SerializedName("expanded_contact_details_config")
        private var expandedContactDetailsConfig: ExpandedContactDetailsConfig? = null) : BaseSnippetData(), SnippetItem
