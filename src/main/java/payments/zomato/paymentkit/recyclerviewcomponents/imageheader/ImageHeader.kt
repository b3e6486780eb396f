/*
 * Plain data for one image header row: image, subtitle and right icon.
 */
package payments.zomato.paymentkit.recyclerviewcomponents.imageheader

data class ImageHeader (
    val id : Long,
    val imageUrl : String?,
    val subtitle : String?,
    val rightIcon : String?
) {

}
