/*
 * Footer row data: text with optional <t1> highlight markers and an optional corner radius.
 */
package payments.zomato.paymentkit.recyclerviewcomponents.sectionfooter

data class SectionFooter(
        val id: Long,
        val text: String?,
        val cornerRadius: Float? = null
)
