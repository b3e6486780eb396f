package com.zomato.ui.atomiclib.utils.rv.data

/**
 * A list item that reports the view overlapping the list and the position of its playing video;
 * both null when there is none.
 */
interface OverlappingViewProvider {
    val overlappingViewDimension: OverlappingViewDimension?
    val activeVideoItemPosition: Int?
}
