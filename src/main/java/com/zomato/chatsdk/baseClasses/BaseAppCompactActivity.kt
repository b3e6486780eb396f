/*
 * Base activity that reports its lifecycle steps to ChatEventTracker under pageName and ties the
 * shared ChatCoreManager state to itself. Both create paths tell ChatSdkInitializer that a chat
 * activity was created, track the event, then refresh the session. Each resume refreshes the
 * session again, so the activity resumed last holds currentActivitySessionId and sets its intent's
 * conversation id.
 */
package com.zomato.chatsdk.baseClasses

import android.os.Bundle
import android.os.PersistableBundle
import com.zomato.android.zcommons.baseClasses.FailureCallback
import com.zomato.android.zcommons.baseClasses.FlowStarter
import com.zomato.android.zcommons.baseinterface.BaseActivity
import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker
import com.zomato.chatsdk.chatcorekit.utils.ChatCoreData
import com.zomato.chatsdk.chatcorekit.utils.ChatCoreManager
import com.zomato.chatsdk.init.ChatSdkInitializer
import java.util.UUID

abstract class BaseAppCompactActivity : BaseActivity() {
    /**
     * Each activity instance gets a new random id, so a recreated activity gets a different one.
     */
    @JvmField
    val sessionId = UUID.randomUUID().toString()

    companion object {}

    /**
     * Final, so the persistable create path runs the same steps as the single-argument onCreate
     * below.
     */
    final override fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        super.onCreate(savedInstanceState, persistentState)
        ChatSdkInitializer.getInitInterface().onChatActivityCreated()
        ChatEventTracker.trackScreen(
            pageName,
            FlowStarter.ACTIVITY,
            FailureCallback.CREATED,
            false
        )
        updateChatCoreSession()
    }

    fun updateChatCoreSession() {
        // A missing extra gives null, which is passed on unchanged.
        val conversationId = intent.getStringExtra("EXTRA_CONVERSATION_ID")
        ChatCoreManager.setConversationId(conversationId)
        // ChatCoreData is created only when absent, so a shared instance set earlier is reused
        // rather than replaced.
        if (ChatCoreManager.getChatCoreData() == null) {
            ChatCoreManager.setChatCoreData(ChatCoreData())
        }
        ChatCoreManager.getChatCoreData()?.apply {
            currentActivitySessionId = sessionId
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ChatSdkInitializer.getInitInterface().onChatActivityCreated()
        ChatEventTracker.trackScreen(
            pageName,
            FlowStarter.ACTIVITY,
            FailureCallback.CREATED,
            false
        )
        updateChatCoreSession()
    }

    override fun onDestroy() {
        super.onDestroy()
        ChatEventTracker.trackScreen(
            pageName,
            FlowStarter.ACTIVITY,
            FailureCallback.DESTROYED,
            false
        )
    }

    final override fun onPause() {
        super.onPause()
        ChatEventTracker.trackScreen(pageName, FlowStarter.ACTIVITY, FailureCallback.PAUSED, false)
    }

    override fun onResume() {
        super.onResume()
        ChatEventTracker.trackScreen(pageName, FlowStarter.ACTIVITY, FailureCallback.RESUMED, false)
        updateChatCoreSession()
    }

    override fun onStart() {
        super.onStart()
        ChatEventTracker.trackScreen(pageName, FlowStarter.ACTIVITY, FailureCallback.STARTED, false)
    }

    /**
     * Unlike the other events, the stop event carries isFinishing instead of false.
     */
    override fun onStop() {
        super.onStop()
        ChatEventTracker.trackScreen(
            pageName,
            FlowStarter.ACTIVITY,
            FailureCallback.STOPPED,
            isFinishing
        )
    }
}
