/*
 * Reports each lifecycle step of a fragment to ChatEventTracker.trackScreen, passing the concrete
 * subclass's canonical name, the FRAGMENT flow and a state constant for that step. Every report is
 * made after the super call returns. onAttach, onCreate, onDestroy, onStop and onResume stay open
 * to subclasses, which must call super to keep their report.
 */
package com.zomato.chatsdk.baseClasses

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.zomato.android.zcommons.baseClasses.FailureCallback
import com.zomato.android.zcommons.baseClasses.FlowStarter
import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker

abstract class BaseFragment : Fragment() {

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ChatEventTracker.trackScreen(javaClass.canonicalName, FlowStarter.FRAGMENT, FailureCallback.ATTACHED, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ChatEventTracker.trackScreen(javaClass.canonicalName, FlowStarter.FRAGMENT, FailureCallback.CREATED, false)
    }

    /**
     * Final, like onStart and onPause, so subclasses cannot drop these three reports.
     */
    final override fun onDetach() {
        super.onDetach()
        ChatEventTracker.trackScreen(javaClass.canonicalName, FlowStarter.FRAGMENT, FailureCallback.DETACHED, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        ChatEventTracker.trackScreen(javaClass.canonicalName, FlowStarter.FRAGMENT, FailureCallback.DESTROYED, false)
    }

    final override fun onStart() {
        super.onStart()
        ChatEventTracker.trackScreen(javaClass.canonicalName, FlowStarter.FRAGMENT, FailureCallback.STARTED, false)
    }

    override fun onStop() {
        super.onStop()
        // Only the stop report passes isRemoving(), which tells whether the stop comes from the
        // fragment being removed; every other step passes false.
        ChatEventTracker.trackScreen(javaClass.canonicalName, FlowStarter.FRAGMENT, FailureCallback.STOPPED, isRemoving())
    }

    final override fun onPause() {
        super.onPause()
        ChatEventTracker.trackScreen(javaClass.canonicalName, FlowStarter.FRAGMENT, FailureCallback.PAUSED, false)
    }

    override fun onResume() {
        super.onResume()
        ChatEventTracker.trackScreen(javaClass.canonicalName, FlowStarter.FRAGMENT, FailureCallback.RESUMED, false)
    }

}
