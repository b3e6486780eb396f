/*
 * Base dialog fragment that reports each lifecycle step, from attach through detach, to
 * ChatEventTracker under the subclass's canonical class name. All eight overrides are final and
 * track after calling super, so subclasses cannot drop these events and must use other hooks. Only
 * the stop event passes a state flag, isRemoving; the rest pass false.
 */
package com.zomato.chatsdk.baseClasses

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.zomato.android.zcommons.baseClasses.FailureCallback
import com.zomato.android.zcommons.baseClasses.FlowStarter
import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker

abstract class BaseDialogFragment : DialogFragment() {
    /**
     * canonicalName is null for anonymous and local classes, so such subclasses are tracked with a
     * null name.
     */
    final override fun onAttach(context: Context) {
        super.onAttach(context)
        ChatEventTracker.trackScreen(
            this::class.java.canonicalName,
            FlowStarter.FRAGMENT,
            FailureCallback.ATTACHED,
            false
        )
    }

    /**
     * Runs for both a fresh create and one restored from savedInstanceState; the bundle itself is
     * not read here.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ChatEventTracker.trackScreen(
            this::class.java.canonicalName,
            FlowStarter.FRAGMENT,
            FailureCallback.CREATED,
            false
        )
    }

    final override fun onDestroy() {
        super.onDestroy()
        ChatEventTracker.trackScreen(
            this::class.java.canonicalName,
            FlowStarter.FRAGMENT,
            FailureCallback.DESTROYED,
            false
        )
    }

    final override fun onDetach() {
        super.onDetach()
        ChatEventTracker.trackScreen(
            this::class.java.canonicalName,
            FlowStarter.FRAGMENT,
            FailureCallback.DETACHED,
            false
        )
    }

    final override fun onPause() {
        super.onPause()
        ChatEventTracker.trackScreen(
            this::class.java.canonicalName,
            FlowStarter.FRAGMENT,
            FailureCallback.PAUSED,
            false
        )
    }

    final override fun onResume() {
        super.onResume()
        ChatEventTracker.trackScreen(
            this::class.java.canonicalName,
            FlowStarter.FRAGMENT,
            FailureCallback.RESUMED,
            false
        )
    }

    final override fun onStart() {
        super.onStart()
        ChatEventTracker.trackScreen(
            this::class.java.canonicalName,
            FlowStarter.FRAGMENT,
            FailureCallback.STARTED,
            false
        )
    }

    /**
     * isRemoving is true when the fragment is being removed from its activity, and false when it
     * stops together with its host.
     */
    final override fun onStop() {
        super.onStop()
        ChatEventTracker.trackScreen(
            this::class.java.canonicalName,
            FlowStarter.FRAGMENT,
            FailureCallback.STOPPED,
            isRemoving
        )
    }
}
