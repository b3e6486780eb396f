/*
 * Divides the truncated input by the child layout's density, drops the fraction and multiplies by
 * three.
 */
package com.zomato.ui.lib.organisms.snippets.checkbox.typedropdown

class ChildSpacingLambdaAlt(

    val container: MultiSelectDropdownContainerView,

    ): (Any?)->Any?{

    override fun invoke(p1: Any?): Any? {
        val p1: Float = (p1 as Number).toInt().toFloat()
        // For example, 100 at density 2.0 gives 50, so it returns 150.
        return (p1 / container.childCheckboxesLayout!!.getResources().getDisplayMetrics().density).toLong() * 3
    }

}
