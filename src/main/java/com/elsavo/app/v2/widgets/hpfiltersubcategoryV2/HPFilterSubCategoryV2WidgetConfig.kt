/*
 * Parcelable data for one subcategory row. Its type name and view type default to the widget's
 * TYPE_NAME and the view's VIEW_TYPE.
 */
package com.elsavo.app.v2.widgets.hpfiltersubcategoryV2

import com.elsavo.app.v2.beans.SubCategoryV2
import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.Parcelize

@Parcelize
data class HPFilterSubCategoryV2WidgetConfig(
    val subCategory: SubCategoryV2? = null,
    val isSelected: Boolean = false,
    val type: String = HPFilterSubCategoryV2Widget.TYPE_NAME,
    val typeInt: Int = HPFilterSubCategoryV2View.VIEW_TYPE,
) : HPWidgetConfig(){

    override fun getTypeName(): String = type
    override fun getViewType(): Int = typeInt
    /**
     * The copy carries only subCategory and isSelected, so type and typeInt fall back to their
     * defaults before copyFrom runs.
     */
    override fun copy(): HPWidgetConfig {
        return HPFilterSubCategoryV2WidgetConfig(
            subCategory=subCategory?.copy(),
            isSelected=isSelected
        ).also {
            it.copyFrom(this)
        }
    }
}
