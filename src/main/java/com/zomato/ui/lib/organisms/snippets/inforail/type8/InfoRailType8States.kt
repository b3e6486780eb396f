/*
 * Pairs a type string with that state's content; InfoRailType8Data keeps a list of these next to
 * currentState.
 */
package com.zomato.ui.lib.organisms.snippets.inforail.type8

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class InfoRailType8States(
    @SerializedName("type") @Expose val type: String? = null,
    @SerializedName("data") @Expose val data: InfoRailType8SnippetStateData? = null
) :
    Serializable
