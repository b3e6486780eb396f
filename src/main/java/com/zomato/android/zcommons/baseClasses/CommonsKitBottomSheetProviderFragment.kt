/*
 * Bottom-sheet base fragment that binds itself to a commons tag and uses that tag to pick a Gson
 * parser and a click-action handler from CommonsRegistry. The tag is set in onCreate, so getGson
 * and handleItemClick see an empty tag if they are called earlier. onViewCreated then passes the
 * tag to the interaction handler that the subclass supplies.
 */
package com.zomato.android.zcommons.baseClasses

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import com.zomato.android.zcommons.baseinterface.BottomSheetHost
import com.zomato.android.zcommons.clickAction.ClickActionFlowType
import com.zomato.android.zcommons.init.CommonsRegistry
import com.zomato.android.zcommons.tabbed.home.base.BaseAppCompactActivity
import com.zomato.commons.network.BaseGsonParser
import com.zomato.commons.network.utils.NetworkScope
import com.zomato.ui.atomiclib.data.action.ActionContext
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.init.AtomicLibUtils

abstract class CommonsKitBottomSheetProviderFragment : BaseBottomSheetProviderFragment() {

    /**
     * Called once in onViewCreated; the result is cached and given the commons tag.
     */
    abstract fun getInteractionHandler(): BottomSheetHost?

    private var interactionHandler: BottomSheetHost? = null

    var commonsTag: String = ""

    /**
     * Does nothing unless the fragment is added and its activity exists and is neither finishing
     * nor destroyed. Any error from the input manager or requireView is logged, not rethrown.
     */
    fun hideKeyboard() {
        ((this as? Fragment?)?.takeIf {
            it.isAdded
        })?.run {
            ((activity ?: return@run)?.takeIf {
                !it.isFinishing && !it.isDestroyed
            } ?: return@run).let {
                try {
                    (requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
                        requireView().windowToken,
                        0
                    )
                } catch (e: Throwable) {
                    AtomicLibUtils.logException(e)
                }
            }
        }
    }

    fun getGson() : Gson {
        // The network tag registered for commonsTag selects the parser within the app network
        // scope.
        return BaseGsonParser.getGson(NetworkScope.APP, CommonsRegistry.networkTagFor(commonsTag))
    }

    fun handleItemClick(data: ActionItemData?, flowType: ClickActionFlowType, actionContext: ActionContext?) {
        // Nothing happens if no click-action handler is registered for the tag.
        CommonsRegistry.clickActionHandlerFor(this.commonsTag)
            ?.handleClickAction(data,
                activity,
                actionContext,
                flowType = flowType
            )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The host BaseAppCompactActivity's tag wins over the KEY_COMMONS_TAG argument. With
        // neither present, creation fails with an exception.
        commonsTag = (((activity as? BaseAppCompactActivity)?.commonsTag ?: arguments?.getString(
            KEY_COMMONS_TAG) ?: throw Exception("tag not registered")))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        interactionHandler = getInteractionHandler()
        interactionHandler?.setCommonsTag(commonsTag)
    }

    companion object {
        const val KEY_COMMONS_TAG = "KeyCommonsTag"
    }
}
