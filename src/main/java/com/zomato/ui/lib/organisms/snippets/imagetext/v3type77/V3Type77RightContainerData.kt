/*
 * Models the right-hand part of the bottom container: a title, a subtitle read from the key
 * subtitle1, and a button.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type77

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleData
import com.zomato.ui.atomiclib.data.text.TextData2
import java.io.Serializable

/**
 * Every field is nullable with a null default, so a JSON object that lacks any of these keys still
 * parses, leaving that field null.
 */
data class V3Type77RightContainerData(
    @SerializedName("title")
    @Expose
    override val titleData: TextData2? = null,
        
    @SerializedName("subtitle1")
    @Expose
    override val subtitleData: TextData2? = null,
        
    @SerializedName("button")
    @Expose
    val buttonData: ButtonData? = null
    ) : Serializable, TitleSubtitleData
