package com.zomato.ui.atomiclib.data.interfaces

/**
 * Grid layout bookkeeping: setters are written by the list owner and getters read back during
 * layout, so values are only meaningful after the owner fills them.
 */
interface GridItemProvider {
    fun getGridItemPosition(): Int
    fun getSectionCount(): Int
    fun getTotalGridItems(): Int
    fun isFirstRowItem(): Boolean
    fun isGridItem(): Boolean
    fun setLastRowItem(lastRowItem: Boolean)
    fun setFirstRowItem(firstRowItem: Boolean)
    fun setTotalGridItems(totalGridItems: Int)
    fun setSectionCount(sectionCount: Int)
    fun setGridItem(isGridItem: Boolean)
}
