/*
 * Extends the shared tag model with an optional icon read from the JSON icon key; all other tag
 * fields come from TagSnippetData.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagSnippetData

data class IconTagData(@Expose @SerializedName("icon") val iconData: IconData? = null) : TagSnippetData()
