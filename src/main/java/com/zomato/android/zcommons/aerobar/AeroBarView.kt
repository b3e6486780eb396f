package com.zomato.android.zcommons.aerobar

/**
 * The bar that hosts the aerobar cards. The cards and the multi card stack hold it through a weak
 * reference and report their expansion, paging and size changes to it.
 */
interface AeroBarView {

    fun setExpanded(expanded: Boolean)

    fun onItemChanged(actions: AerobarActions)

    fun setBarExpanded(expanded: Boolean)

    fun setPagingEnabled(enabled: Boolean)

    /**
     * A null duration leaves the bar's own animation duration.
     */
    fun setExpandedWithAnimation(
        isExpanded: Boolean,
        animate: Boolean,
        animateRelayout: Boolean,
        duration: Long? = null,
        isMultiCartExperience: Boolean
    )

    fun animateHide()

    fun onCardSizeChanged(height: Int, width: Int)
}
