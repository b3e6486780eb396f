/*
 * Parcelable FAQ widget config holding optional Questions and the type name and view type returned
 * by getTypeName and getViewType.
 */
package com.elsavo.app.v2.widgets.hpfaq

import com.elsavo.app.v2.beans.Questions
import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.Parcelize

@Parcelize
data class HPFaqWidgetConfig (
    val questions: Questions? = null,
    private  val type: String = TYPE,
    private val typeInt: Int = DEFAULT_VALUE
) : HPWidgetConfig() {

    companion object {
        const val TYPE = "hp_faq"
        const val DEFAULT_VALUE = 60
    }
    override fun getTypeName(): String = type
    override fun getViewType(): Int = typeInt
    override fun copy(): HPWidgetConfig {
        // Only questions is passed, so type and typeInt start at their defaults before copyFrom
        // runs.
        return HPFaqWidgetConfig(questions?.copy()).apply {
            copyFrom(this@HPFaqWidgetConfig)
        }
    }
}
