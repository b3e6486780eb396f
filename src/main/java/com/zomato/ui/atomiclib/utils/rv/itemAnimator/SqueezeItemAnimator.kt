/*
 * Runs a RecyclerView item animator in which removed items shrink and fade out, moved items slide
 * from their old position back to zero translation, and added items fade and scale in.
 * RecyclerView first calls the animateX methods, which only queue view holders, then calls
 * runPendingAnimations once. That call starts removals at once, holds moves and changes back until
 * removals are done, and holds additions back until the rest are done. Each holder sits in a
 * pending list, then in a batch list while its start is deferred, then in an in-flight list until
 * its listener ends it. isRunning reads all three kinds of list, and endAnimation or endAnimations
 * empty them early.
 */
package com.zomato.ui.atomiclib.utils.rv.itemAnimator

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.animation.LinearInterpolator
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.zomato.ui.atomiclib.utils.getOrNull
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatorUtil

class SqueezeItemAnimator @JvmOverloads constructor(
    duration: Long = 300L // Default duration set to 300ms
) : SimpleItemAnimator() {
    /**
     * Public, unlike its pending siblings; isRunning counts it, so anything that adds to it must
     * also take entries out, or the animator never reports finished.
     */
    val pendingRemovals: ArrayList<RecyclerView.ViewHolder> = ArrayList()
    private val pendingAdditions: ArrayList<RecyclerView.ViewHolder> = ArrayList()
    private val pendingMoves: ArrayList<MoveInfo> = ArrayList()
    private val pendingChanges: ArrayList<ChangeInfo> = ArrayList()

    /**
     * Batches hold snapshots that are waiting for a delayed post to run, so endAnimation and
     * endAnimations can still find and finish holders that have not started yet.
     */
    private val additionBatches: ArrayList<ArrayList<RecyclerView.ViewHolder>> = ArrayList()
    private val moveBatches: ArrayList<ArrayList<MoveInfo>> = ArrayList()
    private val changeBatches: ArrayList<ArrayList<ChangeInfo>> = ArrayList()

    /**
     * Holders whose ViewPropertyAnimator has started; each entry is removed when its animation
     * ends or is cancelled.
     */
    val addAnimations: ArrayList<RecyclerView.ViewHolder> = ArrayList()
    private val moveAnimations: ArrayList<RecyclerView.ViewHolder> = ArrayList()
    val removeAnimations: ArrayList<RecyclerView.ViewHolder> = ArrayList()
    val changeAnimations: ArrayList<RecyclerView.ViewHolder> = ArrayList()

    /**
     * Only removeDuration takes the constructor value; move, add and change durations keep the
     * values inherited from RecyclerView.ItemAnimator.
     */
    init {
        removeDuration = duration
    }

    /**
     * Snapshots each pending list into its own batch before clearing it, so calls to animateX made
     * while delayed runnables wait go into a fresh pending set.
     */
    override fun runPendingAnimations() {
        val hasRemovals = !pendingRemovals.isEmpty()
        val hasMoves = !pendingMoves.isEmpty()
        val hasChanges: Boolean = !pendingChanges.isEmpty()
        val hasAdditions: Boolean = !pendingAdditions.isEmpty()
        if (hasRemovals || hasMoves || hasAdditions || hasChanges) {
            // Removals start right away and set the timing for everything else; each holder counts
            // as in flight before start() so isRunning is true from the first frame.
            for (holder in pendingRemovals) {
                val view = holder.itemView
                val animator = view.animate()
                removeAnimations.add(holder)

                // A view with transient state is not recycled by RecyclerView, so it stays
                // attached while it shrinks.
                view.setHasTransientState(true)
                animator
                    .setDuration(removeDuration)
                    .alpha(0.0f)
                    .scaleY(0.0f)
                    .scaleX(0.0f)
                    .setListener(
                        SqueezeFadeRemoveAnimationListener(
                            this,
                            holder,
                            view,
                            animator
                        )
                    ).start()

            }
            pendingRemovals.clear()

            // Moves wait for removals so items slide into the gap only after the removed view has
            // squeezed out.
            if (hasMoves) {
                val moves = ArrayList<MoveInfo>()
                moves.addAll(pendingMoves)
                moveBatches.add(moves)
                pendingMoves.clear()

                // Each moved view slides from its old spot (its offset translation) back to zero.
                val mover = Runnable {
                    for (moveInfo in moves) {
                        val holder = moveInfo.holder
                        val view = holder.itemView
                        // left/top hold the from coordinates and right/bottom the to coordinates
                        // (see animateMove), so these are the distances travelled; an axis with
                        // zero delta is left untouched.
                        val deltaX = moveInfo.right - moveInfo.left
                        val deltaY = moveInfo.bottom - moveInfo.top
                        val animator = view.animate()
                        if (deltaX != 0) animator.translationX(0f)
                        if (deltaY != 0) animator.translationY(0f)
                        moveAnimations.add(holder)
                        animator.setDuration(moveDuration).setListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationStart(animation: Animator) {
                                dispatchMoveStarting(holder)
                            }

                            // A cancel lands the view at its new spot; onAnimationEnd still
                            // follows and does the bookkeeping.
                            override fun onAnimationCancel(animation: Animator) {
                                if (deltaX != 0) view.translationX = 0f
                                if (deltaY != 0) view.translationY = 0f
                            }

                            override fun onAnimationEnd(animation: Animator) {
                                animator.setListener(null)
                                dispatchMoveFinished(holder)
                                moveAnimations.remove(holder)
                                checkDispatchFinished()
                            }
                        }).start()
                    }
                    // Once every animator has started, the batch is no longer waiting, so it is
                    // dropped and isRunning depends on moveAnimations instead.
                    moves.clear()
                    moveBatches.remove(moves)
                }
                // Posting on the first moved view puts the runnable on that view's animation
                // timeline; the list is known to be non-empty here because hasMoves is true.
                if (hasRemovals) {
                    val view = moves[0].holder.itemView
                    view.postOnAnimationDelayed(mover, removeDuration)
                } else {
                    mover.run()
                }
            }

            if (hasChanges) {
                val changes = ArrayList<ChangeInfo>()
                changes.addAll(pendingChanges)
                changeBatches.add(changes)
                pendingChanges.clear()

                // The old view fades out and the new one fades in, both over changeDuration.
                val changeRunner = Runnable {
                    for (change in changes) {
                        // Animates each holder that is not null; the old holder fades to 0 and the
                        // new one fades to 1, and isOld is true only for oldHolder.
                        for (holder in listOfNotNull(change.oldHolder, change.newHolder)) {
                            val isOld = holder === change.oldHolder
                            val view = holder.itemView
                            val animator = view.animate()
                            changeAnimations.add(holder)
                            animator.setDuration(changeDuration).alpha(if (isOld) 0f else 1f)
                                .setListener(object : AnimatorListenerAdapter() {
                                    override fun onAnimationStart(animation: Animator) {
                                        dispatchChangeStarting(holder, isOld)
                                    }

                                    override fun onAnimationEnd(animation: Animator) {
                                        animator.setListener(null)
                                        // Alpha and translation are reset on end so a recycled
                                        // view does not keep a faded or shifted state.
                                        view.alpha = 1f
                                        view.translationX = 0f
                                        view.translationY = 0f
                                        dispatchChangeFinished(holder, isOld)
                                        changeAnimations.remove(holder)
                                        checkDispatchFinished()
                                    }
                                }).start()
                        }
                    }
                    changes.clear()
                    changeBatches.remove(changes)
                }
                // Posting goes through oldHolder's view; with a null oldHolder the safe call skips
                // the post.
                if (hasRemovals) {
                    val holder = changes[0].oldHolder
                    holder?.itemView?.postOnAnimationDelayed(changeRunner, removeDuration)
                } else {
                    changeRunner.run()
                }
            }

            if (hasAdditions) {
                val additions = ArrayList<RecyclerView.ViewHolder>()
                additions.addAll(pendingAdditions)
                additionBatches.add(additions)
                pendingAdditions.clear()

                // Added views fade (and scale) in; SqueezeItemListener restores them when done.
                val adder = Runnable {
                    for (holder in additions) {
                        val view = holder.itemView
                        val animator = view.animate()
                        addAnimations.add(holder)
                        view.setHasTransientState(true)
                        animator.alpha(1f).scaleX(1f).scaleY(1f).setDuration(addDuration)
                            .setListener(SqueezeItemListener(this, holder, view, animator)).start()
                    }
                    additions.clear()
                    additionBatches.remove(additions)
                }
                // Additions run without delay only when nothing else is queued in this pass.
                if (hasRemovals || hasMoves || hasChanges) {
                    // Additions start after removals and the longer of moves and changes
                    var removeDelay = 0L
                    if (hasRemovals) {
                        removeDelay = if (hasRemovals) {
                            removeDuration
                        } else {
                            0L
                        }
                    }
                    val moveDelay =
                        if (hasMoves) moveDuration else 0L
                    val changeDelay = if (hasChanges) changeDuration else 0L
                    // With the constructor default removeDuration of 300 and, say, moveDuration
                    // 250 and no changes, addDelay = max(250, 0) + 300 = 550 ms after this call.
                    val addDelay = maxOf(moveDelay, changeDelay) + removeDelay
                    val view = additions[0].itemView
                    view.postOnAnimationDelayed(adder, addDelay)
                } else {
                    adder.run()
                }
            }
        }
    }

    /**
     * prepareItem ends any animation already running on this holder before it is queued, so one
     * holder is never animated by two listeners.
     */
    override fun animateRemove(viewHolder: RecyclerView.ViewHolder): Boolean {
        prepareItem(viewHolder)
        pendingRemovals.add(viewHolder)
        return true
    }

    /**
     * Queued at alpha 0 so the view stays invisible until its delayed fade-in starts.
     */
    override fun animateAdd(viewHolder: RecyclerView.ViewHolder): Boolean {
        prepareItem(viewHolder)
        viewHolder.itemView.setAlpha(0f)
        pendingAdditions.add(viewHolder)
        return true
    }

    /**
     * Shifts the view back to its old place with translation, then queues a MoveInfo so the mover
     * can animate that translation to 0.
     */
    override fun animateMove(
        viewHolder: RecyclerView.ViewHolder,
        fromX: Int,
        fromY: Int,
        toX: Int,
        toY: Int
    ): Boolean {
        var fromX = fromX
        var fromY = fromY
        val view = viewHolder.itemView
        // Adds the translation already on the view, so an item caught mid-slide moves from where
        // it is drawn rather than from its layout position; this must happen before prepareItem,
        // whose endAnimation resets translation to 0.
        fromX += viewHolder.itemView.translationX.toInt()
        fromY += viewHolder.itemView.translationY.toInt()
        prepareItem(viewHolder)
        val deltaX = toX - fromX
        val deltaY = toY - fromY
        // No distance means nothing to animate: the holder is reported finished at once and false
        // tells RecyclerView no run is needed for it.
        if (deltaX == 0 && deltaY == 0) {
            dispatchAnimationFinished(viewHolder)
            return false
        }
        // Example: fromY 100 and toY 300 give deltaY 200, so translationY becomes -200 and the
        // view still appears at 100 until the mover animates it to 0.
        if (deltaX != 0) {
            view.setTranslationX(-deltaX.toFloat())
        }
        if (deltaY != 0) {
            view.setTranslationY(-deltaY.toFloat())
        }
        pendingMoves.add(MoveInfo(viewHolder, fromX, fromY, toX, toY))
        return true
    }

    override fun animateChange(
        oldHolder: RecyclerView.ViewHolder,
        newHolder: RecyclerView.ViewHolder,
        fromLeft: Int,
        fromTop: Int,
        toLeft: Int,
        toTop: Int
    ): Boolean {
        // canReuseUpdatedViewHolder always returns true, so RecyclerView hands the same holder as
        // old and new; the change is animated as a move of oldHolder only, and nothing is added to
        // pendingChanges.
        return animateMove(oldHolder, fromLeft, fromTop, toLeft, toTop)
    }

    /**
     * True while any holder is queued, waiting in a delayed batch, or in flight;
     * checkDispatchFinished relies on this to fire dispatchAnimationsFinished exactly when all
     * lists are empty.
     */
    override fun isRunning(): Boolean {
        return (pendingAdditions.isNotEmpty() ||
                pendingChanges.isNotEmpty() ||
                pendingMoves.isNotEmpty() ||
                pendingRemovals.isNotEmpty() ||
                moveAnimations.isNotEmpty() ||
                removeAnimations.isNotEmpty() ||
                addAnimations.isNotEmpty() ||
                changeAnimations.isNotEmpty() ||
                moveBatches.isNotEmpty() ||
                additionBatches.isNotEmpty() ||
                changeBatches.isNotEmpty())
    }

    /**
     * Jumps every queued and waiting holder to its end state and reports it finished, then cancels
     * the in-flight animators so their listeners do their own cleanup.
     */
    override fun endAnimations() {
        // Loops run from the end so removeAt does not shift indices still to be visited.
        for (i in pendingMoves.indices.reversed()) {
            val item = pendingMoves[i]
            val view = item.holder.itemView
            view.translationY = 0f
            view.translationX = 0f
            dispatchAnimationFinished(item.holder)
            pendingMoves.removeAt(i)
        }
        for (i in pendingRemovals.indices.reversed()) {
            dispatchAnimationFinished(pendingRemovals[i])
            pendingRemovals.removeAt(i)
        }
        for (i in pendingAdditions.indices.reversed()) {
            val item = pendingAdditions[i]
            item.itemView.alpha = 1f
            dispatchAnimationFinished(item)
            pendingAdditions.removeAt(i)
        }
        for (i in pendingChanges.indices.reversed()) {
            val change = pendingChanges[i]
            val oldItem = change.oldHolder
            if (oldItem != null) {
                endChangeAnimation(change, oldItem)
            }
            val newItem = change.newHolder
            if (newItem != null) {
                endChangeAnimation(change, newItem)
            }
        }
        pendingChanges.clear()
        // If only pending items existed they are all settled above, so the batch and in-flight
        // work below is skipped.
        if (!isRunning) {
            return
        }
        // Moves whose delayed runnable has not fired are snapped to zero translation here; the
        // runnable later finds an empty list and starts nothing.
        for (i in moveBatches.indices.reversed()) {
            val list = moveBatches[i]
            for (j in list.indices.reversed()) {
                val moveInfo = list[j]
                val moveHolder = moveInfo.holder
                val view = moveHolder.itemView
                view.translationY = 0f
                view.translationX = 0f
                dispatchAnimationFinished(moveHolder)
                list.removeAt(j)
                if (list.isEmpty()) {
                    moveBatches.remove(list)
                }
            }
        }
        for (i in additionBatches.indices.reversed()) {
            val list = additionBatches[i]
            for (j in list.indices.reversed()) {
                val holder = list[j]
                holder.itemView.alpha = 1f
                dispatchAnimationFinished(holder)
                list.removeAt(j)
                if (list.isEmpty()) {
                    additionBatches.remove(list)
                }
            }
        }
        for (i in changeBatches.indices.reversed()) {
            val list = changeBatches[i]
            for (j in list.indices.reversed()) {
                val change = list[j]
                val oldItem = change.oldHolder
                if (oldItem != null) {
                    endChangeAnimation(change, oldItem)
                }
                val newItem = change.newHolder
                if (newItem != null) {
                    endChangeAnimation(change, newItem)
                }
                if (list.isEmpty()) {
                    changeBatches.remove(list)
                }
            }
        }
        // Cancelling fires each animator's listener, which removes its holder from the matching
        // in-flight list.
        cancelAnimations(removeAnimations)
        cancelAnimations(moveAnimations)
        cancelAnimations(addAnimations)
        cancelAnimations(changeAnimations)
        dispatchAnimationsFinished()
    }

    /**
     * Returning true in both overloads makes RecyclerView reuse one holder for change animations,
     * which animateChange depends on.
     */
    override fun canReuseUpdatedViewHolder(viewHolder: RecyclerView.ViewHolder): Boolean {
        return true
    }

    override fun canReuseUpdatedViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ): Boolean {
        return true
    }

    /**
     * Ends every trace of one holder, whether queued, waiting in a batch or in flight, and
     * restores its alpha and translation.
     */
    override fun endAnimation(viewHolder: RecyclerView.ViewHolder) {
        val view = viewHolder.itemView
        // Cancelling first lets an in-flight listener run its cancel and end callbacks before the
        // lists below are scanned.
        view.animate().cancel()
        for (i in pendingMoves.indices.reversed()) {
            val item = pendingMoves[i]
            if (item.holder === viewHolder) {
                view.translationY = 0f
                view.translationX = 0f
                dispatchAnimationFinished(viewHolder)
                pendingMoves.removeAt(i)
            }
        }
        removeChangeInfosFor(viewHolder, pendingChanges)
        val wasPendingRemoval = pendingRemovals.remove(viewHolder)

        if (wasPendingRemoval) {
            view.alpha = 1f
            dispatchAnimationFinished(viewHolder)
        }
        val wasPendingAddition = pendingAdditions.remove(viewHolder)
        if (wasPendingAddition) {
            view.alpha = 1f
            dispatchAnimationFinished(viewHolder)
        }

        for (i in changeBatches.indices.reversed()) {
            val changes = changeBatches[i]
            removeChangeInfosFor(viewHolder, changes)
            if (changes.isEmpty()) {
                changeBatches.removeAt(i)
            }
        }
        for (i in moveBatches.indices.reversed()) {
            val moves = moveBatches[i]
            // prepareItem clears any earlier pending move for a holder before it queues a new one,
            // so a holder appears at most once per batch and the loop can stop at the first match.
            for (j in moves.indices.reversed()) {
                val moveInfo = moves[j]
                if (moveInfo.holder === viewHolder) {
                    view.translationY = 0f
                    view.translationX = 0f
                    dispatchAnimationFinished(viewHolder)
                    moves.removeAt(j)
                    if (moves.isEmpty()) {
                        moveBatches.removeAt(i)
                    }
                    break
                }
            }
        }
        for (i in additionBatches.indices.reversed()) {
            val additions = additionBatches[i]
            if (additions.remove(viewHolder)) {
                view.alpha = 1f
                dispatchAnimationFinished(viewHolder)
                if (additions.isEmpty()) {
                    additionBatches.removeAt(i)
                }
            }
        }
        // Removes the holder from every in-flight list even when it was in none, so isRunning can
        // no longer count it.
        removeAnimations.remove(viewHolder)
        addAnimations.remove(viewHolder)
        changeAnimations.remove(viewHolder)
        moveAnimations.remove(viewHolder)
        checkDispatchFinished()
    }

    /**
     * Called after each holder finishes, so dispatchAnimationsFinished fires once the final holder
     * leaves every list.
     */
    fun checkDispatchFinished() {
        if (!isRunning) {
            dispatchAnimationsFinished()
        }
    }

    /**
     * Clears the holder's slot in each ChangeInfo that holds it, and removes the ChangeInfo only
     * when both slots are null.
     */
    private fun removeChangeInfosFor(
        viewHolder: RecyclerView.ViewHolder?,
        changes: ArrayList<ChangeInfo>
    ) {
        for (i in changes.indices.reversed()) {
            val change = getOrNull(i, changes)
            if (change != null && endChangeAnimation(change, viewHolder) &&
                change.oldHolder == null && change.newHolder == null
            ) {
                changes.remove(change)
            }
        }
    }

    /**
     * Returns false without touching anything when item is in neither slot; otherwise it empties
     * that slot, resets the view and reports the change finished.
     */
    private fun endChangeAnimation(changeInfo: ChangeInfo, item: RecyclerView.ViewHolder?): Boolean {
        // Computed before the slot is cleared: true unless item is the new holder, which matches
        // the isOld flag used in runPendingAnimations.
        val oldItem = changeInfo.newHolder !== item
        if (changeInfo.newHolder === item) {
            changeInfo.newHolder = null
        } else {
            if (changeInfo.oldHolder !== item) {
                return false
            }
            changeInfo.oldHolder = null
        }
        item?.itemView?.alpha = 1f

        item?.itemView?.translationX = 0f
        item?.itemView?.translationY = 0f
        dispatchChangeFinished(item, oldItem)
        return true
    }

    /**
     * Every animateX call passes through here, so the interpolator is set and any running
     * animation on the holder is ended before it is queued again.
     */
    private fun prepareItem(holder: RecyclerView.ViewHolder) {
        if (interpolator == null) {
            interpolator = AnimatorUtil.linearInterpolator
        }
        holder.itemView.animate().setInterpolator(interpolator)
        endAnimation(holder)
    }

    /**
     * Field names do not match their contents: left/top store the from point and right/bottom the
     * to point.
     */
    private class MoveInfo(
        val holder: RecyclerView.ViewHolder,
        val left: Int,
        val top: Int,
        val right: Int,
        val bottom: Int
    )

    class ChangeInfo {
        var oldHolder: RecyclerView.ViewHolder? = null
        var newHolder: RecyclerView.ViewHolder? = null

        /**
         * The coordinate fields always print as 0, since ChangeInfo stores no positions.
         */
        override fun toString(): String {
            return "ChangeInfo{" +
                    "oldHolder=" + oldHolder +
                    ", newHolder=" + newHolder +
                    ", fromX=" + 0 +
                    ", fromY=" + 0 +
                    ", toX=" + 0 +
                    ", toY=" + 0 +
                    '}'
        }
    }

    companion object {
        /**
         * Lives in the companion, so it is set once and then shared by every instance of this
         * animator.
         */
        private var interpolator: LinearInterpolator? = null

        /**
         * Walks backwards because each cancel can remove the holder from the same list through its
         * listener.
         */
        private fun cancelAnimations(list: ArrayList<RecyclerView.ViewHolder>) {
            for (i in list.indices.reversed()) {
                val holder = getOrNull(i, list)
                holder?.itemView?.animate()?.cancel()
            }
        }
    }
}
