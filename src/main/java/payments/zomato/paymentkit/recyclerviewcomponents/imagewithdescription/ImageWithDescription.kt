/*
 * Row model: a required id, an optional image URL and description text, and an untyped payload.
 */
package payments.zomato.paymentkit.recyclerviewcomponents.imagewithdescription

data class ImageWithDescription(
    val id: Long,
    val imageUrl: String? = null,
    val imageDescription: String? = null,
    val imageObject: Any? = null
)
