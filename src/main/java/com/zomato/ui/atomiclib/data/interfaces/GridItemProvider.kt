/*
 * Mutable per-item grid state: position, section and total counts, first-row, last-row and grid
 * flags.
 */
package com.zomato.ui.atomiclib.data.interfaces

interface GridItemProvider {
    var gridItemPosition: Int
    var sectionCount: Int
    var totalGridItems: Int
    var isFirstRowItem: Boolean
    var isLastRowItem: Boolean
    var isGridItem: Boolean
}
