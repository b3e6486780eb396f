/*
 * Sets the host seek bar's maximum from each observed value; a null value throws.
 */
package com.zomato.chatsdk.chatuikit.snippets

import com.zomato.lifecycle.ChangeObserver

class MaxProgressObserver<T>(val host: AudioPlayerView2) : ChangeObserver<T> {
    override fun onChanged(t: T) {
        val totalDuration = t as Int?
        host.seekBar?.max = totalDuration!!
    }
}
