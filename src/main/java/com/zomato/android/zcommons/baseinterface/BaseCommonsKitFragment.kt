package com.zomato.android.zcommons.baseinterface

import android.os.Bundle
import android.view.View
import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.android.zcommons.clickAction.BaseCommonsClickActionHandler
import com.zomato.android.zcommons.clickAction.ClickActionFlowType
import com.zomato.android.zcommons.init.CommonsRegistry
import com.zomato.android.zcommons.tabbed.home.base.BaseAppCompactActivity
import com.zomato.ui.atomiclib.data.action.ActionContext
import com.zomato.ui.atomiclib.data.action.ActionItemData

abstract class BaseCommonsKitFragment : BaseFragment() {

    /**
     * Empty until onCreate; selects which click action handler is used.
     */
    private var tag: String = ""

    /** The commons tag of this fragment (set in onCreate), for the snippet forwarders subclasses build. */
    val commonsKitTag: String
        get() = tag

    companion object {
        const val DEFAULT_FLAG = 0
    }

    abstract fun getActionListener() : BottomSheetHost?

    /**
     * Use this method to handle ActionItemData clicks that happen within this fragment.
     * Make sure tag is properly set before calling this function, as it defines which handler to invoke.
     * @param data Data that defines what this actionItemData represents
     * @param flowType specifies the flow in which the click action should be handled
     * @param actionContext passed on to the BaseCommonsClickActionHandler
     */
    fun handleActionClick(data: ActionItemData, flowType: ClickActionFlowType, actionContext: ActionContext?) {
        // If no handler is registered for the tag, the click is silently ignored.
        CommonsRegistry.clickActionHandlerFor(tag)?.handleClickAction(
            data = data,
            activity = activity,
            actionContext = actionContext,
            flowType = flowType
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The host activity's tag takes priority, then the "KeyCommonsTag" argument; with neither,
        // creation throws.
        val commonsTag = (activity as? BaseAppCompactActivity)?.commonsTag
            ?: arguments?.getString("KeyCommonsTag")
            ?: throw Exception("tag not registered")
        tag = commonsTag
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreate, so the sheet receives the resolved tag.
        getActionListener()?.setCommonsTag(tag)
    }
}
