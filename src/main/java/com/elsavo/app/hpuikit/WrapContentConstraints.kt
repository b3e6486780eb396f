/*
 * Function object that takes a view id, sizes that view to its content, and anchors it to the
 * parent's top, start and end.
 */
package com.elsavo.app.hpuikit

import android.view.ViewGroup

class WrapContentConstraints(val constraintSet: HPConstraintSet) : Function1<Int, Unit> {
    override fun invoke(viewId: Int) {
        constraintSet.constrainWidth(viewId, ViewGroup.LayoutParams.WRAP_CONTENT)
        constraintSet.constrainHeight(viewId, ViewGroup.LayoutParams.WRAP_CONTENT)
        constraintSet.constrainTopToParent(viewId)
        constraintSet.constrainStartToParent(viewId)
        constraintSet.constrainEndToParent(viewId)
    }
}
