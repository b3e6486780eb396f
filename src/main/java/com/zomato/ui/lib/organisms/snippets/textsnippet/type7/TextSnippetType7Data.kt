/*
 * Network model for the type 7 text snippet, filled by Gson from the keys named in each
 * annotation; every field is nullable, and ZTextSnippetType7Data.fromNetworkData converts it into
 * the form the view binds.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type7

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.stepper.StepperData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem

data class TextSnippetType7Data(
    @Expose
    @SerializedName("title")
    val titleData: TextData?,

    @Expose
    @SerializedName("subtitle1")
    val subtitleData: TextData?,

    @Expose
    @SerializedName("subtitle2")
    val subtitle2Data: TextData?,

    @Expose
    @SerializedName("stepper")
    val stepperData: StepperData?,

) : SnippetItem
