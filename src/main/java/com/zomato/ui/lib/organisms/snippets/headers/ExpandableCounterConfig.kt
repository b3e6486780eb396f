/*
 * Pairs the counter header content for the collapsed and the expanded state; either is null when
 * its JSON key is absent.
 */
package com.zomato.ui.lib.organisms.snippets.headers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ExpandableCounterConfig(
    @Expose @SerializedName("collapsed_state_data")
    val collapsedStateData: CounterTextSwitcherData? = null,
    @Expose @SerializedName("expanded_state_data")
    val expandedStateData: CounterTextSwitcherData? = null
) : Serializable
