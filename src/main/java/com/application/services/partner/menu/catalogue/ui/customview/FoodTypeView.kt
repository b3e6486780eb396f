package com.application.services.partner.menu.catalogue.ui.customview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.application.services.partner.R

/**
 * A food type chip (veg, egg, non-veg) of the catalogue editor. It shows the label of its food
 * type and follows the selected state that the screen sets.
 */
class FoodTypeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var foodType: Int = FoodType.DEFAULT.type

    init {
        // Each chip of the editor's food type row is one food type (app:foodType).
        context.obtainStyledAttributes(attrs, R.styleable.FoodTypeView).run {
            setFoodType(getInt(R.styleable.FoodTypeView_foodType, FoodType.DEFAULT.type))
            recycle()
        }
    }

    fun getFoodType(): Int = foodType

    fun setFoodType(type: Int) {
        foodType = type
        text = FoodType.values().firstOrNull { it.type == type }?.label
    }

    fun setSelectedState(selected: Boolean) {
        isSelected = selected
    }

    /**
     * type is the value items carry, tag the catalogue tag sent to the server, label the text
     * shown. DEFAULT (-1) stands for no food type chosen.
     */
    enum class FoodType(val type: Int, val tag: String, val label: String) {
        DEFAULT(-1, "", ""),
        VEG(1, "veg", "Veg"),
        NON_VEG(2, "non-veg", "Non-veg"),
        EGG(3, "egg", "Egg")
    }
}
