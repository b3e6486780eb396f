/*
 * Update payload that carries a whole replacement FilterDataType6.
 */
package com.zomato.ui.lib.organisms.snippets.filters.type6

sealed class FilterPayload {
    class DataPayload(val data: FilterDataType6) : FilterPayload()
}
