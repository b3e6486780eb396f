/*
 * Holds filter state shared with subclasses. selectedKeys keeps insertion order without
 * duplicates, and BaseSearchFilterViewModel posts its size to countLiveData; attrs holds extra
 * params.
 */
package com.zomato.android.zcommons.filters.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zomato.android.zcommons.filters.data.SearchData
import java.util.HashMap
import java.util.LinkedHashSet

open class FilterDataCuratorViewModel: ViewModel() {
    val selectedKeys = LinkedHashSet<String>()
    val query: String = ""
    val countLiveData: MutableLiveData<Int> = MutableLiveData()
    val modalParamsLiveData: MutableLiveData<SearchData.CommonFilterModalParams> = MutableLiveData()

    val attrs = HashMap<String, String>()
}
