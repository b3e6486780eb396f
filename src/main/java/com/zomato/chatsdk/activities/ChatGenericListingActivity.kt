/*
 * Hosts a ChatGenericListingFragment under a fixed tag, passing the payload variables and
 * predefined filter item from the intent into the fragment's arguments under the same keys. Action
 * item clicks find that fragment by its tag and route a go-to action to it or run a deeplink
 * action with it.
 */
package com.zomato.chatsdk.activities

import android.os.Bundle
import androidx.fragment.app.commit
import com.application.services.partner.R
import com.zomato.chatsdk.activities.fragments.ChatGenericListingFragment
import com.zomato.chatsdk.baseClasses.BaseAppCompactActivity
import com.zomato.chatsdk.chatcorekit.network.response.DeeplinkActionContent
import com.zomato.chatsdk.chatcorekit.network.response.GoToActionData
import com.zomato.chatsdk.utils.helpers.performDeeplinkAction
import com.zomato.ui.atomiclib.data.action.ActionItemData

class ChatGenericListingActivity : BaseAppCompactActivity() {

    /**
     * Does nothing if the tagged fragment is not found, if data or its action data is null, or if
     * the action data is neither a GoToActionData nor a DeeplinkActionContent.
     */
    fun onActionItemClick(data: ActionItemData?) {
        val genericListingFragment =
            supportFragmentManager.findFragmentByTag("ChatGenericListingFragment") as? ChatGenericListingFragment
        genericListingFragment?.let { fragment ->
            when (val actionData = data?.actionData) {
                is GoToActionData -> fragment.applyGoToAction(actionData)
                is DeeplinkActionContent -> performDeeplinkAction(fragment, actionData)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chat_generic_listing)
        // Unchecked cast: an extra of another type, or a missing extra, gives null, and null is
        // then stored in the arguments.
        val payloadVars = intent.getSerializableExtra("genericListingPayloadVars") as? HashMap<String, Any?>
        val predefinedFilterData = intent.getSerializableExtra("genericListingActionItemData") as? ActionItemData
        val fragment = ChatGenericListingFragment()
        fragment.arguments = Bundle().apply {
            putSerializable("genericListingPayloadVars", payloadVars)
            putSerializable("genericListingActionItemData", predefinedFilterData)
        }
        // The fragment is only added on first creation; on recreation the fragment manager
        // restores the existing one under the same tag, and the instance built above is not used.
        if (savedInstanceState == null) supportFragmentManager.commit {
            add(
                R.id.fragment_container_view,
                fragment,
                "ChatGenericListingFragment"
            )
        }
    }

    companion object
}
