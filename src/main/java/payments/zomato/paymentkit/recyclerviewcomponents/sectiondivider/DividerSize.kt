/*
 * Three divider thicknesses whose size becomes the divider's pixel height.
 */
package payments.zomato.paymentkit.recyclerviewcomponents.sectiondivider

enum class DividerSize(val size: Int) {
    THIN(1),
    REGULAR(12),
    FAT(20)
}
