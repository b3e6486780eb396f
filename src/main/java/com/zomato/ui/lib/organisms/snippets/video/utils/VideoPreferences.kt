/*
 * Holds app-wide sound and autoplay flags in static state and broadcasts each change through one
 * shared java.util.Observable. The update functions write the flag first, then mark the instance
 * changed and notify, so observers that read the flags see the new value. Each observer's update
 * goes through ObserverDispatch, which turns an event object into a call on the observing view
 * model.
 */
package com.zomato.ui.lib.organisms.snippets.video.utils

import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.BaseVideoVM
import java.util.Observable
import java.util.Observer

/**
 * Observable singleton for global video preferences (sound and autoplay flags).
 * Video viewmodels register observers to dispatch local updates.
 */
class VideoPreferences : Observable() {

    object InstanceHolder {
        val INSTANCE = VideoPreferences()
    }

    // Only VideoPreferencesObserver instances may observe
    override fun addObserver(observer: Observer?) {
        // Any other observer, null included, is rejected with IllegalArgumentException, and
        // java.util.Observable itself ignores an observer that is already registered.
        if(observer is VideoPreferencesObserver)
            super.addObserver(observer)
        else
            throw IllegalArgumentException()
    }

    interface VideoPreferencesObserver : Observer {
        object ObserverDispatch {
            fun dispatchUpdate(d: VideoPreferencesObserver, observable: Observable?, obj: Any?) {
                // Events from any Observable other than the shared instance are ignored. Sound and
                // autoplay events require the observer to be a BaseVideoVM, otherwise the cast
                // throws.
                if (observable == instance) {
                    when (obj) {
                            is SoundChangedEvent -> {
                                (d as BaseVideoVM).setPlaybackActive(obj.enabled)
                            }
                            is AutoPlayChangedEvent -> {
                                (d as BaseVideoVM).setPlaybackActive(obj.enabled)
                            }
                            is VideoStopEvent -> {
                                d.onVideoStopped()
                            }
                    }
                }

            }
        }

        fun onVideoStopped()

        override fun update(o: Observable?, arg: Any?) {
            ObserverDispatch.dispatchUpdate(this, o, arg)
        }
    }

    /**
     * Possible preference update events.
     */
    class SoundChangedEvent(val enabled: Boolean)
    class AutoPlayChangedEvent(val enabled: Boolean)
    class VideoStopEvent

    companion object {
        val instanceLazy = lazy { InstanceHolder.INSTANCE }
        @get:JvmName("getInstanceValue")
        val instance: VideoPreferences by instanceLazy

        // Sound state
        var soundEnabled = true
            private set

        // autoplay state
        var autoPlayEnabled = false
            private set

        // Optional per-key autoplay overrides
        val flagOverrides = HashMap<String, Boolean>()
        /**
         * A per-key override wins over the global flag: with overrides {"a": true} and
         * autoPlayEnabled false, getFlag("a") is true and getFlag("b") is false.
         */
        fun getFlag(flag:String): Boolean = flagOverrides[flag] ?: autoPlayEnabled

        fun getInstance(): VideoPreferences = instance

        /** Whether videos play muted (sound off). */
        val isMuted: Boolean
            get() = !soundEnabled

        /** The mute state published to the players showing now (true: muted). */
        val muteStatus = androidx.lifecycle.MutableLiveData<Boolean>()

        // Asks every observing video to stop.
        fun stopVideo() {
            notifyStop()
        }

        fun notifyStop() {
            // setChanged is needed because java.util.Observable only notifies while its changed
            // flag is set, and notifyObservers clears that flag again.
            instance.setChanged()
            instance.notifyObservers(VideoStopEvent())
        }

        fun updateSoundEnabled(b: Boolean) {
            soundEnabled = b
            instance.setChanged()

            instance.notifyObservers(SoundChangedEvent(b))
        }

        fun updateAutoPlayEnabled(c: Boolean) {
            autoPlayEnabled = c
            instance.setChanged()

            instance.notifyObservers(AutoPlayChangedEvent(c))
        }
    }
}
