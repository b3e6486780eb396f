package com.zomato.chatsdk.activities

import android.os.Bundle
import android.widget.FrameLayout
import com.application.services.partner.R
import com.zomato.chatsdk.activities.fragments.ChatMainWindowFragment
import com.zomato.chatsdk.baseClasses.BaseAppCompactActivity

/**
 * Hosts the chat window. The extras set by ChatSdkInitializer.createIntent are handed to the
 * window as its arguments; on recreation the window restores itself.
 */
class ChatSDKMainActivity : BaseAppCompactActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A fixed id lets the restored window find its container again.
        val container = FrameLayout(this).apply { id = R.id.fragment_container }
        setContentView(container)
        if (savedInstanceState == null) {
            val extras = intent.extras
            val fragment = ChatMainWindowFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("ARG_CONVERSATION", extras?.getSerializable("EXTRA_CONVERSATION"))
                    putString("ARG_CONVERSATION_ID", extras?.getString("EXTRA_CONVERSATION_ID"))
                    putString("ARG_CONVERSATION_CONTEXT", extras?.getString("EXTRA_CONVERSATION_CONTEXT"))
                    putSerializable("ARG_PAYLOAD_API_VARS", extras?.getSerializable("EXTRA_PAYLOAD_API_VARS"))
                    putSerializable("ARG_MQTT_AUTH_DATA", extras?.getSerializable("EXTRA_MQTT_AUTH_DATA"))
                    putSerializable("ARG_USER_MQTT_CONFIG", extras?.getSerializable("EXTRA_USER_MQTT_CONFIG"))
                    putString("ARG_OPENED_SOURCE", extras?.getString("EXTRA_OPENED_SOURCE"))
                    putString("ARG_SEND_MESSAGE_TEXT", extras?.getString("EXTRA_SEND_MESSAGE_TEXT"))
                    putString("ARG_INPUT_MESSAGE_TEXT", extras?.getString("EXTRA_INPUT_MESSAGE_TEXT"))
                }
            }
            supportFragmentManager.beginTransaction()
                .replace(container.id, fragment)
                .commit()
        }
    }
}
