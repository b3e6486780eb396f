package com.zomato.android.zcommons.aerobar

import android.view.View

/**
 * One page of the aerobar pager. [listener] holds the expand and collapse actions of the bar the
 * page shows (as a bar hands them to its AeroBarView in onItemChanged); a tap on the page's
 * collapse control collapses it.
 */
class AeroBarPagerViewHolder(val itemView: View) {

    var listener: AerobarActions? = null
}
