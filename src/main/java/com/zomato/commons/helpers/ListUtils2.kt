package com.zomato.commons.helpers

/**
 * Second set of null-safe list and string helpers. Index lookups return null instead of throwing
 * when the list is null or the index is out of range.
 */
object ListUtils2 {

    @JvmStatic
    fun isEmpty(collection: Collection<*>?): Boolean = collection == null || collection.isEmpty()

    @JvmStatic
    fun isNullOrEmpty(collection: Collection<*>?): Boolean = collection == null || collection.isEmpty()

    @JvmStatic
    fun <T> getOrNull(index: Int, list: List<T>?): T? = list?.getOrNull(index)

    @JvmStatic
    fun <T> getItemAt(index: Int, list: List<T>?): T? = list?.getOrNull(index)

    @JvmStatic
    fun <T> safeGet(index: Int, list: List<T>?): T? = list?.getOrNull(index)

    @JvmStatic
    fun <T> getItemSafely(index: Int, list: List<T>?): T? = list?.getOrNull(index)

    @JvmStatic
    fun <T> getItemOrNull(index: Int, list: List<T>?): T? = list?.getOrNull(index)

    @JvmStatic
    fun <T> getItemAtIndex(index: Int, list: List<T>?): T? = list?.getOrNull(index)

    /**
     * "1" for true and "0" for false.
     */
    @JvmStatic
    fun booleanToString(value: Boolean): String = if (value) "1" else "0"

    @JvmStatic
    fun getNonNullString(value: String?): String = value ?: ""

    @JvmStatic
    fun nonNullString(value: String?): String = value ?: ""

    @JvmStatic
    fun orEmpty(value: String?): String = value ?: ""

    /**
     * Ids are compared trimmed and lower-cased; a null id becomes an empty string.
     */
    @JvmStatic
    fun formatId(id: String?): String = id?.trim()?.lowercase() ?: ""
}
