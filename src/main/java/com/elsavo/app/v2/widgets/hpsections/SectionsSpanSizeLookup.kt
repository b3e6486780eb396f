/*
 * Gives each grid position its span from the config's positionSpansList, or 1 when that list is
 * null.
 */
package com.elsavo.app.v2.widgets.hpsections

import androidx.recyclerview.widget.GridLayoutManager

class SectionsSpanSizeLookup(private val config: HPSectionsWidgetConfig) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        return config.positionSpansList?.get(position) ?: 1
    }
}
