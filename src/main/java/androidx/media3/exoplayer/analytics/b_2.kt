package androidx.media3.exoplayer.analytics

/**
 * The shrinker's name for the analytics listener that android.support.v4.media.DrmProviderAndMiscHelpers notifies
 * through a ListenerSet: [d0] is the one event it passes on; [a_2] is the event's time holder.
 */
interface b_2 {
    fun d0()

    interface a_2
}
