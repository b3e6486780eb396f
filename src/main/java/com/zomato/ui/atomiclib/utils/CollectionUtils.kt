package com.zomato.ui.atomiclib.utils

/**
 * Index reads that give null instead of throwing for a missing list or an index out of range.
 */
object CollectionUtils {
    fun <T> getOrNull(index: Int, list: List<T>?): T? = list?.getOrNull(index)

    fun <T> safeGet(index: Int, list: List<T>?): T? = list?.getOrNull(index)
}
