/*
 * Callback contract for rail items: item clicks plus inherited video analytics tracking.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.inforail

import com.zomato.ui.lib.organisms.snippets.video.viewRenderer.VideoAnalyticsTracker

interface InfoRailInteraction : VideoAnalyticsTracker {
    fun onItemClicked(item: RailItemsData?)
}
