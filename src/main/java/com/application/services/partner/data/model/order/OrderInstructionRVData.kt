/*
 * List item for a group of instructions with a tag and a count. It also carries a LiveData loading
 * status that observers can watch.
 */
package com.application.services.partner.data.model.order

import androidx.lifecycle.MutableLiveData
import com.application.services.partner.data.Resource
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

class OrderInstructionRVData(
    val id: String?,
    val tagText: String?,
    val tagColorData: Int?,
    val orderCount: String?,
    val instructions: List<ItemInstructionRVData>
) : ListItem {

    val loadingLD = MutableLiveData<Resource.Status2?>()

    /**
     * The key is the id's hash as a string. A null id gives "null", so every item without an id
     * shares that key.
     */
    override fun key(): String {
        return id?.hashCode().toString()
    }
}
