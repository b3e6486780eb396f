package com.zomato.ui.atomiclib.utils.rv.itemAnimator

import android.animation.Animator
import android.view.View
import androidx.core.view.ViewPropertyAnimatorListener
import androidx.recyclerview.widget.RecyclerView

/**
 * Base of the list item animators. It collects the adds, removes, moves and changes of a layout
 * pass and starts them together in runPendingAnimations: moves are animated here, while adds,
 * removes and changes go to [animateAdd], [animateRemove] and [animateChange] of the subclass.
 *
 * A holder stays in addAnimations, removeAnimations or changeAnimations from the start of its
 * animation until the subclass's end callback removes it and calls [dispatchFinishedWhenDone].
 */
abstract class ZBaseItemAnimator : RecyclerView.ItemAnimator() {

    /**
     * A change of one item: the holder leaving, the holder taking its place, and the old and new
     * positions of the item in px.
     */
    class ChangeInfo(
        var oldHolder: RecyclerView.ViewHolder?,
        var newHolder: RecyclerView.ViewHolder?,
        var fromX: Float = 0f,
        var fromY: Float = 0f,
        var toX: Float = 0f,
        var toY: Float = 0f,
    )

    private class MoveInfo(
        val holder: RecyclerView.ViewHolder,
        val fromX: Int,
        val fromY: Int,
        val toX: Int,
        val toY: Int,
    )

    val pendingRemovals: ArrayList<RecyclerView.ViewHolder> = ArrayList()
    val pendingAdditions: ArrayList<RecyclerView.ViewHolder> = ArrayList()
    private val pendingMoves: ArrayList<MoveInfo> = ArrayList()
    private val pendingChanges: ArrayList<ChangeInfo> = ArrayList()

    // Sets, so a subclass that also records its holder does not leave a second entry behind.
    val addAnimations: MutableSet<RecyclerView.ViewHolder> = LinkedHashSet()
    val removeAnimations: MutableSet<RecyclerView.ViewHolder> = LinkedHashSet()
    val moveAnimations: MutableSet<RecyclerView.ViewHolder> = LinkedHashSet()
    val changeAnimations: MutableSet<RecyclerView.ViewHolder> = LinkedHashSet()

    /**
     * The holders whose add animation is running; the same set as addAnimations.
     */
    val itemAddedList: MutableSet<RecyclerView.ViewHolder>
        get() = addAnimations

    /**
     * The holders whose change animation is running; the same set as changeAnimations.
     */
    val itemChangeList: MutableSet<RecyclerView.ViewHolder>
        get() = changeAnimations

    abstract fun animateAdd(holder: RecyclerView.ViewHolder)

    abstract fun animateRemove(holder: RecyclerView.ViewHolder)

    abstract fun animateChange(changeInfo: ChangeInfo)

    open fun getAddDuration(holder: RecyclerView.ViewHolder): Long = addDuration

    open fun getMoveDuration(holder: RecyclerView.ViewHolder?): Long = moveDuration

    /**
     * Puts a view that is about to be added into the state its add animation starts from.
     */
    open fun prepareForAdd(holder: RecyclerView.ViewHolder) {}

    /**
     * Puts back a view whose animation was cut short.
     */
    open fun clearAnimationState(holder: RecyclerView.ViewHolder) {
        resetView(holder.itemView)
    }

    open fun onAddStarting(holder: RecyclerView.ViewHolder) {}

    open fun onAddFinished(holder: RecyclerView.ViewHolder) {}

    fun dispatchAddStarting(holder: RecyclerView.ViewHolder) {
        onAddStarting(holder)
        dispatchAnimationStarted(holder)
    }

    fun dispatchAddFinished(holder: RecyclerView.ViewHolder) {
        onAddFinished(holder)
        dispatchAnimationFinished(holder)
    }

    fun dispatchChangeStarting(holder: RecyclerView.ViewHolder?, @Suppress("UNUSED_PARAMETER") oldItem: Boolean) {
        holder?.let { dispatchAnimationStarted(it) }
    }

    fun dispatchChangeFinished(holder: RecyclerView.ViewHolder?, @Suppress("UNUSED_PARAMETER") oldItem: Boolean) {
        holder?.let { dispatchAnimationFinished(it) }
    }

    fun dispatchItemAnimationFinished(holder: RecyclerView.ViewHolder?) {
        holder?.let { dispatchAnimationFinished(it) }
    }

    /**
     * Tells the list that every animation has ended once nothing is pending or running.
     */
    fun dispatchFinishedWhenDone() {
        if (!isRunning) {
            dispatchAnimationsFinished()
        }
    }

    fun onAnimationsFinished() = dispatchFinishedWhenDone()

    override fun animateDisappearance(
        viewHolder: RecyclerView.ViewHolder,
        preLayoutInfo: ItemHolderInfo,
        postLayoutInfo: ItemHolderInfo?,
    ): Boolean {
        val view = viewHolder.itemView
        val toLeft = postLayoutInfo?.left ?: view.left
        val toTop = postLayoutInfo?.top ?: view.top
        // A view that stays in the list but moves away is moved; otherwise it is removed.
        if (preLayoutInfo.changeFlags and FLAG_REMOVED == 0 && (preLayoutInfo.left != toLeft || preLayoutInfo.top != toTop)) {
            view.layout(toLeft, toTop, toLeft + view.width, toTop + view.height)
            return recordMove(viewHolder, preLayoutInfo.left, preLayoutInfo.top, toLeft, toTop)
        }
        endAnimation(viewHolder)
        pendingRemovals.add(viewHolder)
        return true
    }

    override fun animateAppearance(
        viewHolder: RecyclerView.ViewHolder,
        preLayoutInfo: ItemHolderInfo?,
        postLayoutInfo: ItemHolderInfo,
    ): Boolean {
        if (preLayoutInfo != null &&
            (preLayoutInfo.left != postLayoutInfo.left || preLayoutInfo.top != postLayoutInfo.top)
        ) {
            return recordMove(viewHolder, preLayoutInfo.left, preLayoutInfo.top, postLayoutInfo.left, postLayoutInfo.top)
        }
        endAnimation(viewHolder)
        prepareForAdd(viewHolder)
        pendingAdditions.add(viewHolder)
        return true
    }

    override fun animatePersistence(
        viewHolder: RecyclerView.ViewHolder,
        preLayoutInfo: ItemHolderInfo,
        postLayoutInfo: ItemHolderInfo,
    ): Boolean {
        if (preLayoutInfo.left != postLayoutInfo.left || preLayoutInfo.top != postLayoutInfo.top) {
            return recordMove(viewHolder, preLayoutInfo.left, preLayoutInfo.top, postLayoutInfo.left, postLayoutInfo.top)
        }
        dispatchAnimationFinished(viewHolder)
        return false
    }

    override fun animateChange(
        oldHolder: RecyclerView.ViewHolder,
        newHolder: RecyclerView.ViewHolder,
        preLayoutInfo: ItemHolderInfo,
        postLayoutInfo: ItemHolderInfo,
    ): Boolean {
        if (oldHolder === newHolder) {
            // The same holder rebinds in place, so only its position can change.
            return animatePersistence(oldHolder, preLayoutInfo, postLayoutInfo)
        }
        endAnimation(oldHolder)
        endAnimation(newHolder)
        val deltaX = (postLayoutInfo.left - preLayoutInfo.left).toFloat()
        val deltaY = (postLayoutInfo.top - preLayoutInfo.top).toFloat()
        // The new view starts where the old one was, invisible, and the subclass brings it in.
        newHolder.itemView.translationX = -deltaX
        newHolder.itemView.translationY = -deltaY
        newHolder.itemView.alpha = 0f
        pendingChanges.add(
            ChangeInfo(
                oldHolder,
                newHolder,
                preLayoutInfo.left.toFloat(),
                preLayoutInfo.top.toFloat(),
                postLayoutInfo.left.toFloat(),
                postLayoutInfo.top.toFloat(),
            )
        )
        return true
    }

    private fun recordMove(holder: RecyclerView.ViewHolder, fromX: Int, fromY: Int, toX: Int, toY: Int): Boolean {
        endAnimation(holder)
        val view = holder.itemView
        val deltaX = toX - fromX
        val deltaY = toY - fromY
        if (deltaX == 0 && deltaY == 0) {
            dispatchAnimationFinished(holder)
            return false
        }
        // The view is drawn at its old place and animated back to zero translation.
        view.translationX = -deltaX.toFloat()
        view.translationY = -deltaY.toFloat()
        pendingMoves.add(MoveInfo(holder, fromX, fromY, toX, toY))
        return true
    }

    private fun startMove(move: MoveInfo) {
        val holder = move.holder
        val view = holder.itemView
        val animator = view.animate()
        moveAnimations.add(holder)
        animator.translationX(0f).translationY(0f).setDuration(getMoveDuration(holder))
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    dispatchAnimationStarted(holder)
                }

                override fun onAnimationCancel(animation: Animator) {
                    view.translationX = 0f
                    view.translationY = 0f
                }

                override fun onAnimationEnd(animation: Animator) {
                    animator.setListener(null)
                    dispatchAnimationFinished(holder)
                    moveAnimations.remove(holder)
                    dispatchFinishedWhenDone()
                }
            }).start()
    }

    override fun runPendingAnimations() {
        if (pendingRemovals.isEmpty() && pendingMoves.isEmpty() && pendingChanges.isEmpty() && pendingAdditions.isEmpty()) {
            return
        }
        val removals = ArrayList(pendingRemovals)
        pendingRemovals.clear()
        val moves = ArrayList(pendingMoves)
        pendingMoves.clear()
        val changes = ArrayList(pendingChanges)
        pendingChanges.clear()
        val additions = ArrayList(pendingAdditions)
        pendingAdditions.clear()

        for (holder in removals) {
            removeAnimations.add(holder)
            animateRemove(holder)
        }
        for (move in moves) {
            startMove(move)
        }
        for (change in changes) {
            change.oldHolder?.let { changeAnimations.add(it) }
            change.newHolder?.let { changeAnimations.add(it) }
            animateChange(change)
        }
        for (holder in additions) {
            addAnimations.add(holder)
            animateAdd(holder)
        }
    }

    override fun endAnimation(item: RecyclerView.ViewHolder) {
        val view = item.itemView
        view.animate().cancel()
        // A holder still waiting to start is finished here; a running one is finished by the
        // end callback that the cancel above triggers.
        for (i in pendingMoves.indices.reversed()) {
            if (pendingMoves[i].holder === item) {
                view.translationX = 0f
                view.translationY = 0f
                dispatchAnimationFinished(item)
                pendingMoves.removeAt(i)
            }
        }
        for (i in pendingChanges.indices.reversed()) {
            val change = pendingChanges[i]
            if (change.oldHolder === item || change.newHolder === item) {
                clearAnimationState(item)
                dispatchAnimationFinished(item)
                if (change.oldHolder === item) change.oldHolder = null else change.newHolder = null
                if (change.oldHolder == null && change.newHolder == null) pendingChanges.removeAt(i)
            }
        }
        if (pendingRemovals.remove(item)) {
            clearAnimationState(item)
            dispatchAnimationFinished(item)
        }
        if (pendingAdditions.remove(item)) {
            clearAnimationState(item)
            dispatchAnimationFinished(item)
        }
        dispatchFinishedWhenDone()
    }

    override fun isRunning(): Boolean =
        pendingAdditions.isNotEmpty() ||
            pendingChanges.isNotEmpty() ||
            pendingMoves.isNotEmpty() ||
            pendingRemovals.isNotEmpty() ||
            moveAnimations.isNotEmpty() ||
            removeAnimations.isNotEmpty() ||
            addAnimations.isNotEmpty() ||
            changeAnimations.isNotEmpty()

    override fun endAnimations() {
        for (move in ArrayList(pendingMoves)) {
            move.holder.itemView.translationX = 0f
            move.holder.itemView.translationY = 0f
            dispatchAnimationFinished(move.holder)
        }
        pendingMoves.clear()
        for (holder in ArrayList(pendingRemovals)) {
            clearAnimationState(holder)
            dispatchAnimationFinished(holder)
        }
        pendingRemovals.clear()
        for (holder in ArrayList(pendingAdditions)) {
            clearAnimationState(holder)
            dispatchAnimationFinished(holder)
        }
        pendingAdditions.clear()
        for (change in ArrayList(pendingChanges)) {
            change.oldHolder?.let { clearAnimationState(it); dispatchAnimationFinished(it) }
            change.newHolder?.let { clearAnimationState(it); dispatchAnimationFinished(it) }
        }
        pendingChanges.clear()
        if (!isRunning) {
            return
        }
        // Cancelling triggers each running animation's end callback, which finishes its holder.
        for (holder in ArrayList(moveAnimations + removeAnimations + addAnimations + changeAnimations)) {
            holder.itemView.animate().cancel()
        }
        moveAnimations.clear()
        removeAnimations.clear()
        addAnimations.clear()
        changeAnimations.clear()
        dispatchAnimationsFinished()
    }

    /**
     * Ends an add: the view is shown in full and the holder leaves addAnimations.
     */
    inner class AddAnimationListener(private val holder: RecyclerView.ViewHolder) : AnimatorListenerAdapter() {
        override fun onAnimationStart(animation: Animator) {
            dispatchAddStarting(holder)
        }

        override fun onAnimationCancel(animation: Animator) {
            clearAnimationState(holder)
        }

        override fun onAnimationEnd(animation: Animator) {
            holder.itemView.animate().setListener(null)
            resetView(holder.itemView)
            dispatchAddFinished(holder)
            addAnimations.remove(holder)
            dispatchFinishedWhenDone()
        }
    }

    /**
     * Ends a remove: the view is put back for reuse and the holder leaves removeAnimations.
     */
    inner class RemoveAnimationListener(private val holder: RecyclerView.ViewHolder) : AnimatorListenerAdapter() {
        override fun onAnimationStart(animation: Animator) {
            dispatchAnimationStarted(holder)
        }

        override fun onAnimationCancel(animation: Animator) {
            clearAnimationState(holder)
        }

        override fun onAnimationEnd(animation: Animator) {
            holder.itemView.animate().setListener(null)
            resetView(holder.itemView)
            dispatchAnimationFinished(holder)
            removeAnimations.remove(holder)
            dispatchFinishedWhenDone()
        }
    }

    /**
     * An animator listener whose callbacks do nothing until overridden.
     */
    open class AnimatorListenerAdapter : android.animation.AnimatorListenerAdapter()

    /**
     * A view property animator listener whose callbacks do nothing until overridden.
     */
    open class VpaListenerAdapter : ViewPropertyAnimatorListener {
        override fun onAnimationStart(view: View) {}

        override fun onAnimationEnd(view: View) {}

        override fun onAnimationCancel(view: View) {}
    }

    companion object {
        /**
         * Puts back the alpha, scale and translation that item animations change.
         */
        @JvmStatic
        fun resetView(view: View) {
            view.alpha = 1f
            view.scaleX = 1f
            view.scaleY = 1f
            view.translationX = 0f
            view.translationY = 0f
        }
    }
}
