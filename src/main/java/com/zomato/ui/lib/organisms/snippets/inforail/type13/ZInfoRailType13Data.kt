/*
 * Data for a type-13 rail. snippetData receives the raw snippets JSON array, while the separate,
 * unannotated snippets list of SnippetItem objects is what InfoRailType13View reads. Layout config
 * defaults to a new LayoutConfigData.
 */
package com.zomato.ui.lib.organisms.snippets.inforail.type13

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.lib.snippets.SnippetResponseData

data class ZInfoRailType13Data(@Expose @SerializedName("snippets") private val snippetData: List<SnippetResponseData>? = null,
                               val layoutConfigData: LayoutConfigData = LayoutConfigData(),
                               val snippets: List<SnippetItem>? = null) : BaseSnippetData(), SnippetItem
