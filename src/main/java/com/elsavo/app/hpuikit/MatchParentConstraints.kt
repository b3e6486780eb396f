/*
 * Function object that takes a view id, makes that view full width with its content height, and
 * anchors it to the parent's bottom, start and end.
 */
package com.elsavo.app.hpuikit

import android.view.ViewGroup

class MatchParentConstraints(val constraintSet: HPConstraintSet) : Function1<Int, Unit> {
    override fun invoke(viewId: Int) {
        constraintSet.constrainWidth(viewId, ViewGroup.LayoutParams.MATCH_PARENT)
        constraintSet.constrainHeight(viewId, ViewGroup.LayoutParams.WRAP_CONTENT)
        constraintSet.constrainBottomToParent(viewId)
        constraintSet.constrainStartToParent(viewId)
        constraintSet.constrainEndToParent(viewId)
    }
}
