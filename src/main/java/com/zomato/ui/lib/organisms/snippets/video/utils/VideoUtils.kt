/*
 * Supplies the shared video selector, which picks at most one playable from a container to play.
 */
package com.zomato.ui.lib.organisms.snippets.video.utils

import com.zomato.ui.atomiclib.utils.video.toro.ToroPlayable
import com.zomato.ui.atomiclib.utils.video.toro.ToroUtils
import com.zomato.ui.atomiclib.utils.video.toro.VideoSelector
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container
import java.util.Collections

class VideoUtils {
    companion object {
        @JvmField
        val selector: VideoSelector = BestVisibleSelector()
    }

    class BestVisibleSelector : VideoSelector {
        /**
         * Keeps the item with the largest visible offset that beats the running maximum, among
         * items that are VideoPlayable and whose data either has detailConfig autoplay equal to 1
         * or is muted. The maximum starts at 0, so an item with zero offset never wins, and on a
         * tie the earlier item stays. Example: offsets 0.4 (autoplay 1), 0.8 (neither) and 0.6
         * (muted) select the 0.6 item.
         */
        override fun select(container: Container, items: ArrayList<ToroPlayable>): Collection<ToroPlayable> {
            if (items.isEmpty()) {
                return Collections.emptyList()
            }

            var maxPercentBound = 0f
            var target: ToroPlayable? = null

            for (item in items) {
                // Select the most visible playable whose video
                // has autoplay enabled or is muted
                val percentBounds = ToroUtils.visibleAreaOffset(container, item.getView())

                val videoPlayable = item as? VideoPlayable
                val dataOfVideo = videoPlayable?.videoData


                if (percentBounds > maxPercentBound &&
                        ((dataOfVideo != null && dataOfVideo.detailConfig?.autoplay == 1)
                                || (dataOfVideo != null && dataOfVideo.muted))) {
                    target = item
                    maxPercentBound = percentBounds
                }
            }

            return if (target == null) {
                Collections.emptyList()
            } else {
                Collections.singletonList(target)
            }
        }
    }
}
