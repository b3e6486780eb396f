/*
 * Turns pull-state changes into list movement and controller calls. While tracking, a downward
 * pull shifts the RecyclerView by the pull amount and reports whether the threshold is met, and
 * IDLE snaps it back. The settling, refreshing and completed stages hand off to
 * controller.settlePull, which animates the list back and may trigger the refresh.
 */
package com.zomato.ui.lib.utils.rv.pulltorefresh

import androidx.recyclerview.widget.RecyclerView

class PullToRefreshStateListener(
    private val controller: PullToRefreshController,
    private val recyclerView: RecyclerView,
    private val threshold: Float
) : PullState.Listener {

    override fun onStateChanged(
        state: PullState.Stage,
        direction: PullState.Direction,
        pullAmount: Float
    ) {

        when (state) {

            PullState.Stage.TRACKING -> {

                when (direction) {

                    PullState.Direction.DOWN -> {

                        // The list follows the pull one to one: a pullAmount of 120 moves it 120
                        // down.
                        recyclerView.translationY = pullAmount

                        // The refreshing flag is set once the pull amount reaches or passes the
                        // threshold.
                        val refreshing = pullAmount >= threshold
                        controller.interaction.setRefreshing(refreshing)
                    }

                    // Clears both the view offset and the controller's shared pullState; any
                    // tracking direction other than DOWN or IDLE changes neither.
                    PullState.Direction.IDLE -> {

                        recyclerView.translationY = 0f
                        controller.pullState?.translation = 0f
                    }

                    else -> {
                        // ignore
                    }
                }
            }

            PullState.Stage.SETTLING,
            PullState.Stage.REFRESHING -> {

                // Only these three directions settle here; any other direction leaves the list
                // offset as it is.
                if (direction == PullState.Direction.DOWN ||
                    direction == PullState.Direction.UP ||
                    direction == PullState.Direction.IDLE
                ) {

                    controller.settlePull(
                        recyclerView,
                        threshold,
                        pullAmount
                    )
                }
            }

            // COMPLETED settles whatever the direction. settlePull compares pullAmount with the
            // threshold again, so onRefresh can fire here too.
            PullState.Stage.COMPLETED -> {

                controller.settlePull(
                    recyclerView,
                    threshold,
                    pullAmount
                )
            }

            else -> {
                // ignore
            }
        }
    }
}
