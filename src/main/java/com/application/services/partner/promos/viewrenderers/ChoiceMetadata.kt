/*
 * List row contract exposing string-pair options, an optional ValidFor, an enabled flag and a
 * setter for the chosen value.
 */
package com.application.services.partner.promos.viewrenderers

import com.application.services.partner.promos.models.network.ValidFor
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

interface ChoiceMetadata : ListItem {
    fun getValidFor(): ValidFor?
    fun getOptions(): List<Pair<String, String>>
    fun isEnabled(): Boolean
    fun setSelectedValue(it: String)
}
