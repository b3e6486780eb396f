/*
 * Top-level snippet model holding a list of states, the key of the active one read from "state",
 * and an id. currentState is mutable so the countdown timer can switch it on finish and rebind the
 * snippet.
 */
package com.zomato.ui.lib.organisms.snippets.inforail.type8

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import java.io.Serializable

class InfoRailType8Data(
        @Expose @SerializedName("states") val states: ArrayList<InfoRailType8States>? = null,
        @Expose @SerializedName("state") var currentState: String? = null,
        @Expose @SerializedName("id") override val id: String? = null,
) : BaseTrackingData(), SnippetItem, AnimatableItem, Serializable, Identifiable
