/*
 * Container view data carrying a single title, read from the JSON key "title" and exposed through
 * TitleProvider.
 */
package com.zomato.ui.lib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData2

data class TitleBackgroundModel(@Expose @SerializedName("title") override val titleData: TextData2?) :
    ContainerViewData(), TitleProvider
