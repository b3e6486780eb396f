/*
 * Function object that takes a view id and sizes that view to wrap its content, places its top
 * below the stored view, and pins its start and end to the parent.
 */
package com.elsavo.app.hpuikit

import android.view.View
import android.view.ViewGroup

class ConstrainToViewConstraints(val constraintSet: HPConstraintSet, val view: View) : Function1<Int, Unit> {
    override fun invoke(viewId: Int) {
        constraintSet.constrainWidth(viewId, ViewGroup.LayoutParams.WRAP_CONTENT)
        constraintSet.constrainHeight(viewId, ViewGroup.LayoutParams.WRAP_CONTENT)
        constraintSet.constrainTopToBottomOf(viewId, view.id)
        constraintSet.constrainStartToParent(viewId)
        constraintSet.constrainEndToParent(viewId)
    }
}
