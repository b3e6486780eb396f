package com.zomato.commons.helpers

/**
 * Null-safe list and string helpers. Index lookups return null instead of throwing when the list is
 * null or the index is out of range.
 */
object ListUtils {

    @JvmStatic
    fun isNullOrEmpty(collection: Collection<*>?): Boolean = collection == null || collection.isEmpty()

    @JvmStatic
    fun <T> getSafely(index: Int, list: List<T>?): T? = list?.getOrNull(index)

    @JvmStatic
    fun <T> getItemAt(index: Int, list: List<T>?): T? = list?.getOrNull(index)

    @JvmStatic
    fun <T> getItem(index: Int, list: List<T>?): T? = list?.getOrNull(index)

    @JvmStatic
    fun <T> getOrNull(index: Int, list: List<T>?): T? = list?.getOrNull(index)

    @JvmStatic
    fun <T> getItemSafely(index: Int, list: List<T>?): T? = list?.getOrNull(index)

    @JvmStatic
    fun <T> getItemOrNull(index: Int, list: List<T>?): T? = list?.getOrNull(index)

    @JvmStatic
    fun nonNullString(value: String?): String = value ?: ""

    /**
     * Trims the text; a null text becomes an empty string.
     */
    @JvmStatic
    fun normalize(text: String?): String = text?.trim() ?: ""
}
