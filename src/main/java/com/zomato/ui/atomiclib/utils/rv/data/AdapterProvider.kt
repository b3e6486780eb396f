/*
 * Exposes an optional adapter callback, which implementers may leave null.
 */
package com.zomato.ui.atomiclib.utils.rv.data

import com.zomato.ui.atomiclib.utils.rv.adapter.ItemAdapter

interface AdapterProvider {
    val adapter: ItemAdapter.AdapterCallback?
}
