/*
 * Parcelable state for one filter category tile: the category, a mutable selection flag, and the
 * type name and view type the widget framework reads through getTypeName and getViewType.
 */
package com.elsavo.app.v2.widgets.hpfiltercategory

import android.os.Parcelable
import com.elsavo.app.v2.beans.CategoryV2
import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.Parcelize

@Parcelize
data class HPFilterCategoryWidgetConfig(
    val category: CategoryV2? = null,
    var isSelected: Boolean = false,
    val type: String = "hp_filter_category_widget",
    val typeInt: Int = 11,
) : HPWidgetConfig(), Parcelable {

    override fun getTypeName(): String = type
    override fun getViewType(): Int = typeInt

    /**
     * Copies the category through its own copy, then copyFrom takes the base class fields, while
     * type and typeInt take their defaults.
     */
    override fun copy(): HPWidgetConfig {
        return HPFilterCategoryWidgetConfig(category = category?.copy(), isSelected = isSelected).apply { copyFrom(this@HPFilterCategoryWidgetConfig) }
    }

}
