/*
 * Renders one header line of text for a category widget. bind casts the generic config to
 * HPOrderedItemCategoryWidgetConfig, so any other config type throws ClassCastException. The
 * isBlur flag picks a faded or a full-strength text colour.
 */
package com.elsavo.app.v2.widgets.hporderedItemcategory

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.elsavo.app.databinding.AdapterItemHpOrderedItemCategoryBinding
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.HPWidgetView
import com.zomato.ui.atomiclib.atom.staticviews.bindText
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.data.text.ZTextData

class HPOrderedItemCategoryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), HPWidgetView {

    /**
     * Inflated with attachToRoot true, so the layout joins this view on first access. Because of
     * lazy, that first access happens in bind, not at construction.
     */
    private val binding: AdapterItemHpOrderedItemCategoryBinding by lazy {
        AdapterItemHpOrderedItemCategoryBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    init {
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
    }

    override fun getScrollStateKey(): String? = null

    override fun bind(config: HPWidgetConfig) {
        val categoryConfig = config as HPOrderedItemCategoryWidgetConfig

        // Only an explicit true fades the text to alpha 0.2; false or null both give the plain
        // colour.
        val colorData: ColorData? =
            if(categoryConfig.isBlur == true) ColorData("black", "100", alpha = 0.2) else ColorData("black","100")

        val text = TextData(
            categoryConfig.headerText,
            colorData,
            TextSizeData("medium", "500")
        )

        // The built TextData goes through ZTextData.fromTextModel before bindText applies it to
        // the text view.
        binding.text.bindText(ZTextData.fromTextModel(25, text))

    }
}
