/*
 * Holds the state of a single-line or multi-line text input row with a loader on its right. It
 * carries the initial value, the typed value in newValue, the loading flag and a nested list of
 * items. All of these can change after the object is created.
 */
package com.application.services.uikit.snippet

import com.application.services.uikit.utils.ConfigHolder
import com.application.services.uikit.utils.LayoutConfigurable
import com.application.services.uikit.utils.recyclerview.data.list.HasPairs
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.data.list.PayloadHolder

data class TextInputWithRightLoaderData(
    val id : String?,
    val placeholder: String?,
    val initialValue: String? = null,
    val type: TextInputType = TextInputType.Text(null),
    var newValue: String? = null,
    val extraData: Any? = null,
    val isSingleLine: Boolean = true,
    val maxLength: Int? = null,
    val isAllCaps : Boolean = true,
    var rvDataList : List<ListItem> = mutableListOf(),
    var isLoading : Boolean = false,
) : ListItem, LayoutConfigurable by ConfigHolder() , HasPairs by PayloadHolder() {
    /**
     * A null id falls back to hashCode, which includes the var fields newValue, isLoading and
     * rvDataList, so that id shifts as they change. Unlike the fallback in some other rows, a
     * blank id is used as it is.
     */
    override fun getStableId(): String = id ?: hashCode().toString()

    /** The row id under the name the GSTIN screen reads it by. */
    val snippetId: String? get() = id
}
