/*
 * Contract for any receiver that accepts V2TagRatingData, including null.
 */
package com.zomato.ui.atomiclib.snippets

interface RatingDataReceiver {
    fun setRatingData(data: V2TagRatingData?)
}
