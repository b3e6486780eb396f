/*
 * Gives lazily inflated stub fragments a commons tag, and lets home list header pages send action
 * items to the click action handler registered for a tag. The tag is resolved in onCreate, before
 * any view exists. It is passed to the bottom sheet receiver once the stub view is created.
 */
package com.zomato.android.zcommons.fragment

import android.os.Bundle
import android.view.View
import com.zomato.android.zcommons.baseinterface.BottomSheetHost
import com.zomato.android.zcommons.clickAction.ClickActionFlowType
import com.zomato.android.zcommons.genericHeaderFragmentComponents.HomeListGenericHeaderFragment
import com.zomato.android.zcommons.init.CommonsRegistry
import com.zomato.android.zcommons.tabbed.home.base.BaseAppCompactActivity
import com.zomato.ui.atomiclib.data.action.ActionItemData

abstract class BaseCommonsKitLazyStubFragment : LazyStubFragment() {

    /**
     * Stays empty until onCreate assigns it.
     */
    var commonsTag: String = ""

    companion object {
        /** [data] handled for the home list header page (as [handleItemAction]). */
        fun handleClickActionWithAtomicListener(fragment: HomeListGenericHeaderFragment, data: ActionItemData) =
            handleItemAction(fragment, data)

        fun handleItemAction(
            fragment: HomeListGenericHeaderFragment,
            data: ActionItemData
        ) {
            val flowType = ClickActionFlowType.FLOW_TYPE_ACTION_ITEM_RESOLVER
            val commonsHostProviderMap = CommonsRegistry.providers
            // If no handler is registered for the fragment's tag, the action is dropped and
            // nothing happens.
            CommonsRegistry.clickActionHandlerFor(fragment.commonsTag)?.let {
                it.handleClickAction(
                    data,
                    fragment.activity,
                    null,
                    flowType = flowType
                )
            }
        }
    }

    override fun onStubViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs after onCreate, so the receiver gets the resolved tag rather than the empty
        // default.
        getCommonsTagReceiver()?.setCommonsTag(commonsTag)
    }

    /**
     * Final so that subclasses cannot skip tag resolution. The fragment fails here when the
     * activity supplies no tag and the arguments lack KeyCommonsTag.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Prefer the hosting activity's tag, fall back to the one passed in the arguments
        commonsTag = (activity as? BaseAppCompactActivity)?.commonsTag
            ?: arguments?.getString("KeyCommonsTag")
            ?: throw Exception("tag not registered")
    }

    abstract fun getCommonsTagReceiver(): BottomSheetHost?

}
