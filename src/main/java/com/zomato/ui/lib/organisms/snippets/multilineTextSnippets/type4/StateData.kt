/*
 * Pairs an optional title and an optional button for one state of RightContainerData. titleData
 * also fulfils TitleProvider, and either field stays null when its JSON key is missing.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type4

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData2
import java.io.Serializable

data class StateData(
    @SerializedName("title")
    @Expose
    override val titleData: TextData2? = null,

    @SerializedName("button")
    @Expose
    val buttonData: ButtonData? = null
) : Serializable, TitleProvider
