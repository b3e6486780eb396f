/*
 * Receives the result of an image load for an auto-suggest row's info-text thumbnail and rebinds
 * that row's info text once loading completes. Start and failure events are ignored.
 */
package com.zomato.android.zcommons.search.viewholders

import android.graphics.Bitmap
import android.view.View
import com.zomato.android.zcommons.search.data.AutoSuggestData
import com.zomato.zimageloader.ZImageLoader

class ImageLoadCallback(
    private val requestedUrl: String,
    private val card: AutoSuggestData.GenericCard?,
    private val holder: AutoSuggestViewHolder): ZImageLoader.ImageLoadingListener {
    override fun onLoadingStarted(id: View?) {}

    override fun onLoadingFailed(id: View?, e: Exception?, loadedFrom: List<Throwable>?) {}

    override fun onLoadingComplete(loadedImage: View?, bitmap: Bitmap?) {
        // The bitmap is stored only while the captured card's info-text image URL still equals the
        // requested one. bindCard runs either way, with its default font size.
        if (requestedUrl == card?.infoText?.imageData?.url) {
            holder.thumbnail = bitmap
        }
        holder.bindCard(card)
    }
}
