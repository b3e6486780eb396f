package com.application.services.uikit.utils.genericHeader

import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener

/**
 * Header items build and bind their own ViewBinding. HeaderDataType3 returns false from bindView
 * when handed a binding of another type.
 */
interface GenericHeaderData<V: ViewBinding> : ListItem, java.io.Serializable {
    fun createViewHolder(parent: ViewGroup): ViewBinding
    fun bindView(viewBinding: ViewBinding, listener: ItemActionListener?): Boolean

    /** The header's id for diffing: equal headers share it, any change gives a new one. */
    fun getIdString(): String = hashCode().toString()
}
