package payments.zomato.paymentkit.recyclerviewcomponents.sectiondivider

/**
 * A null sideMargins is treated like false when binding.
 */
data class SectionDivider(
        val id: Long,
        val size: DividerSize,
        val sideMargins: Boolean? = true // true for dividers with side margins
)
