package com.zomato.chatsdk.chatuikit.rv.viewholders

/** Shows each new duration label on the given audio holder. */
class DurationTextConsumer(val audioViewHolder: AudioViewHolder) : (String) -> Unit {

    /**
     * Called once per emitted time label; the text is passed through unchanged.
     */
    override fun invoke(text: String) {
        audioViewHolder.showDuration(text)
    }
}
