package com.zomato.android.zcommons.genericformbottomsheet

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.zomato.android.zcommons.baseClasses.CommonsKitBottomSheetProviderFragment
import com.zomato.android.zcommons.clickAction.ClickActionFlowType2
import com.zomato.android.zcommons.permissions.PermissionChecks
import com.zomato.ui.atomiclib.data.action.ActionContext
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.AddContactActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionResponse
import com.zomato.ui.lib.data.interfaces.ViewportTrackable
import okhttp3.Request

open class GenericFormBottomSheet :
    CommonsKitBottomSheetProviderFragment(), ViewportTrackable {
    lateinit var coordinatorLayout: CoordinatorLayout
    lateinit var pageLoaderContainer: FrameLayout
    var pendingClickAction: ActionItemData? = null
    var pendingAction: ActionItemData? = null

    var contactName: String = ""
    var contactNumber: String = ""

    companion object {
        fun newInstance(data: GenericFormBottomSheetData, tag: String?): GenericFormBottomSheet {
            val sheet = GenericFormBottomSheet()
            val bundle = Bundle()
            bundle.putSerializable("init_model", data)
            bundle.putString("KeyCommonsTag", tag)
            sheet.arguments = bundle
            return sheet
        }
    }

    // Contact actions wait for the contacts permission; every other action is dispatched by its type.
    fun handleActionItem(item: ActionItemData, actionContext: ActionContext?) {
        // Action types are matched with contains, so an action type holding more than one of these
        // keys takes the first branch that matches.
        when {
            item.actionType.contains("add_contact") -> {
                contactName = (item.actionData as? AddContactActionItemData)?.nameId.orEmpty()
                contactNumber = (item.actionData as? AddContactActionItemData)?.phoneId.orEmpty()
                if (PermissionChecks.requestReadContactsPermission(
                        this,
                        coordinatorLayout
                    )
                ) {
                    // Permission already held: the contact action falls through to the dispatch
                    // below instead of waiting.
                    pendingClickAction = null
                } else {
                    // Kept so the add-contact action can be retried once the permission result
                    // arrives; contactName and contactNumber stay set for that retry.
                    pendingClickAction = item
                    return
                }
            }
            item.actionType.contains("fetch_and_sync_contacts") -> {
                // Fails when the layout has not been set up yet
                coordinatorLayout
                if (isAdded) {
                    activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let {
                        if (ContextCompat
                                .checkSelfPermission(it, Manifest.permission.READ_CONTACTS) ==
                            PackageManager.PERMISSION_GRANTED
                        ) {
                            // With the permission granted the action runs at once and nothing is
                            // left pending; the return skips the type-based dispatch below.
                            handleActionItemResolver(item)
                            pendingAction = null
                            return
                        }
                        // Both outcomes of the rationale check request the permission with request
                        // code 9, so the value does not change what happens here.
                        val showRationale = ActivityCompat.shouldShowRequestPermissionRationale(
                            it,
                            Manifest.permission.READ_CONTACTS
                        )
                        try {
                            if (showRationale) {
                                // The host is checked again because the sheet can be detached
                                // between the outer check and this call.
                                val hostActivity = if (isAdded) activity else null
                                if (hostActivity != null && !hostActivity.isFinishing && !hostActivity.isDestroyed) {
                                    requestPermissions(
                                        arrayOf(Manifest.permission.READ_CONTACTS), 9
                                    )
                                }
                            } else {
                                val hostActivity = if (isAdded) activity else null
                                if (hostActivity != null && !hostActivity.isFinishing && !hostActivity.isDestroyed) {
                                    requestPermissions(
                                        arrayOf(Manifest.permission.READ_CONTACTS), 9
                                    )
                                }
                            }
                        } catch (e: Throwable) {
                        }
                    }
                }
                // Reached whenever the permission is not yet granted, including when the sheet is
                // detached or its activity is finishing, so the action waits for a later
                // permission result.
                pendingAction = item
                return
            }
        }

        // Nothing is dispatched when the sheet is detached or its activity is finishing or
        // destroyed.
        if (isAdded) {
            activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let {
                if (item.actionType.contains("call_crystal_actions_api")) {
                    // The loader is shown before the API call; when the caller passes its own
                    // actionContext, the fallback below is not used and nothing here hides the
                    // loader again.
                    pageLoaderContainer.visibility = View.VISIBLE
                    handleItemClick(
                        item,
                        ClickActionFlowType2.FLOW_TYPE_CRYSTAL_ACTION_ITEM_RESOLVER,
                        actionContext ?: object : ActionContext() {
                            override fun onSuccess(response: ApiCallActionResponse) {
                                pageLoaderContainer.visibility = View.GONE
                            }

                            override fun onFailure(response: ApiCallActionResponse, request: Request) {
                                pageLoaderContainer.visibility = View.GONE
                            }

                            override fun onStarted() {
                            }
                        }
                    )
                } else if (item.actionType.contains("remove_snippets")) {
                    handleActionClick(this, item)
                } else if (item.actionType.contains("open_generic_form_bottom_sheet")) {
                    // The false flag is passed to handleAction as is for nested form sheets.
                    handleAction(item, false)
                } else {
                    handleItemClick(
                        item,
                        ClickActionFlowType2.FLOW_TYPE_CRYSTAL_ACTION_ITEM_RESOLVER,
                        actionContext
                    )
                }

            }
        }
    }

}
