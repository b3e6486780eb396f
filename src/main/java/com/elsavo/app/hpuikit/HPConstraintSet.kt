package com.elsavo.app.hpuikit

import androidx.constraintlayout.widget.ConstraintSet

class HPConstraintSet : ConstraintSet() {

    companion object {
        fun runWithId(id: Int, action: (Int) -> Unit) {
            action(id)
        }

        /** Runs [block] with this view id as its receiver: `R.id.x { constrainWidth(this, w) }`. */
        operator fun Int.invoke(block: Int.() -> Unit) = block()
    }

    /**
     * The same as the companion's runWithId, for callers that hold a set.
     */
    fun runWithId(id: Int, action: (Int) -> Unit) = Companion.runWithId(id, action)

    /**
     * Side constants 3, 4, 6, 7 are ConstraintSet TOP, BOTTOM, START, END; id 0 is PARENT_ID.
     */
    fun constrainTopToParent(id: Int) {
        connect(id, 3, 0, 3)
    }
    fun constrainBottomToParent(id: Int) {
        connect(id, 4, 0, 4)
    }
    fun constrainEndToParent(id: Int) {
        connect(id, 7, 0, 7)
    }
    fun constrainStartToParent(id: Int) {
        connect(id, 6, 0, 6)
    }
    fun constrainTopToBottomOf(id: Int, otherId: Int) {
        connect(id, 3, otherId, 4)
    }

    // The view-id forms the popups use: `id.runWithId { matchParent() }` inside a set's run block.

    /** Runs [block] with this view id as its receiver. */
    @JvmName("runWithViewId")
    fun Int.runWithId(block: Int.() -> Unit) = runWithId(this) { it.block() }

    /** See [MatchParentConstraints]. */
    fun Int.matchParent() = MatchParentConstraints(this@HPConstraintSet).invoke(this)

    /** See [WrapContentConstraints]. */
    fun Int.wrap() = WrapContentConstraints(this@HPConstraintSet).invoke(this)

    /** Places this view below [previousView]; see [ConstrainToViewConstraints]. */
    fun Int.distributeVertically(previousView: android.view.View) =
        ConstrainToViewConstraints(this@HPConstraintSet, previousView).invoke(this)
}
