/*
 * Converts a number to dp using the child checkbox layout's density, truncates the result to Long,
 * then triples it.
 */
package com.zomato.ui.lib.organisms.snippets.checkbox.typedropdown

class ChildSpacingLambda(

    val container: MultiSelectDropdownContainerView,

    ): (Any?)->Any?{

    public override fun invoke(p1: Any?): Any? {
        val p1: Float = (p1 as Number).toInt().toFloat()
       // For example, 90 at density 3.0 gives 30, so it returns 90.
       return (p1 / container.childCheckboxesLayout!!.getResources().getDisplayMetrics().density).toLong() * 3
    }

}
