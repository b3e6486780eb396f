/*
 * Each call returns header.data as it is at that moment; the value is null until data is bound.
 */
package com.zomato.ui.lib.organisms.snippets.resTopHeader.type1

// Supplies the header's current data
class ResTopHeaderDataSupplier4(
            val header: ResTopHeaderView
        ) : () -> com.zomato.ui.lib.organisms.snippets.resTopHeader.type1.ResTopHeaderData? {
            override fun invoke() = header.data
        }
