package com.zomato.android.zcommons.genericformbottomsheet

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.zomato.android.zcommons.baseClasses.CommonsKitBottomSheetProviderFragment
import com.zomato.android.zcommons.genericsnippetslist.BottomStickySnippetData
import com.zomato.android.zcommons.popups.ProUnlockedPopup
import com.zomato.android.zcommons.utils.ClickActionApiHelper
import com.zomato.android.zcommons.utils.CommonsBaseAnimControllerImpl
import com.zomato.android.zcommons.utils.StringMapTypeToken
import com.zomato.commons.network.BaseGsonParser
import com.zomato.commons.network.utils.NetworkScope
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.progress.progressView.ZProgressView
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.utils.GroupSelectionItem
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.ZLifecycleObserver
import com.zomato.ui.atomiclib.utils.rv.adapter.HelperAdapter
import com.zomato.ui.atomiclib.utils.rv.adapter.ItemAdapter
import com.zomato.ui.atomiclib.utils.rv.data.SnippetData2
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.lib.data.action.DismissActionData
import com.zomato.ui.lib.data.action.OpenTableReservationPageData
import com.zomato.ui.lib.data.action.QueryParamItem
import com.zomato.ui.lib.data.action.RemoveSnippetItemActionData
import com.zomato.ui.lib.data.action.UpdateSnippetActionData
import com.zomato.ui.lib.data.action.UploadPhotoActionData
import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2
import com.zomato.ui.lib.data.formfieldtype2.ToggleFormFieldType2ErrorState
import com.zomato.ui.lib.data.interfaces.ViewportTrackable
import com.zomato.ui.lib.organisms.snippets.checkbox.type4.CheckBoxSnippetType4View
import com.zomato.ui.lib.organisms.snippets.instructions.v4.InstructionsV4Data
import com.zomato.ui.lib.organisms.snippets.otpField.OtpFieldSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.timeline.TimelineUtils
import com.zomato.ui.lib.utils.rv.data.ErrorType1Data
import org.json.JSONObject

/**
 * This bottom sheet builds a form from GenericFormBottomSheetData and handles its actions locally
 * through handleAction.
 */
open class GenericFormBottomSheet : CommonsKitBottomSheetProviderFragment(), ViewportTrackable {

    interface BottomSheetCallbacks {
        fun onSnippetSelected(snippet: BottomStickySnippetData)
        fun onCancelled()
        fun onClose()
    }

    companion object {
        fun newInstance(
            initModel: GenericFormBottomSheetData,
            commonsTag: String,
        ): GenericFormBottomSheet {
            // The initial model and tag are passed through arguments so they survive when the
            // fragment is recreated.
            val fragment = GenericFormBottomSheet()
            val extras = Bundle().apply {
                putSerializable("init_model", initModel)
                putString("KeyCommonsTag", commonsTag)
            }
            fragment.arguments = extras
            return fragment
        }
    }

    var actionInFlight = false
    var actionTriggered = false
    var pendingAction: ActionItemData? = null
    var headerIconView: ZIconFontTextView? = null
    lateinit var bottomButton: ZButton
    lateinit var bottomButton2: ZButton
    var containerView: View? = null
    var adapter: ItemAdapter? = null
    var presenter: GenericFormBottomSheetPresenter? = null
    lateinit var progress: ZProgressView
    lateinit var progress1: ZProgressView
    var frameContainer: FrameLayout? = null
    var secondaryIconView: ZIconFontTextView? = null
    var tertiaryIconView: ZIconFontTextView? = null
    var checkBoxSnippetView: CheckBoxSnippetType4View? = null
    val animController = CommonsBaseAnimControllerImpl()
    val lifecycleObserver = ZLifecycleObserver()
    var label: String = ""

    fun handleAction(data: ActionItemData?, isNested: Boolean): Boolean {
        // A null action still goes through the resolver and counts as handled.
        if (data == null) {
            handleActionItemResolver(data)
            return true
        }

        when (data.actionType) {
            "dismiss" -> {
                val dismissData = data.actionData as? DismissActionData
                // The sheet is closed before the success action runs, so that action runs after
                // this sheet is gone.
                handleClose()
                dismissData?.successAction?.let { handleActionClick(it) }
                return true
            }

            "open_table_reservation_page" -> {
                val tableReservationData = data.actionData as? OpenTableReservationPageData
                // The selected group items are appended to the action's own query param list. If
                // that list is null or is not a MutableList, the cast yields null and no
                // selections are added.
                val queryParams = tableReservationData?.queryParams as? MutableList<QueryParamItem>
                (adapter as? HelperAdapter)?.items?.forEach { item ->
                    if (item is SnippetData2) {
                        // Each selection is sent with the parent SnippetData2's itemId as the key
                        // and the selected item's id as the value, so a group with several
                        // selected items adds several entries under the same key.
                        item.items?.forEach { subItem ->
                            if (subItem is GroupSelectionItem && subItem.isSelected == true) {
                                queryParams?.add(
                                    QueryParamItem(
                                        key = item.itemId,
                                        value = (subItem as? Identifiable)?.getId()
                                    )
                                )
                            }
                        }
                    }
                 }
                 // The merged list is written back before resolving, so the resolver sees the
                 // selected values as query params.
                 tableReservationData?.queryParams = queryParams
                 handleClose()
                 handleActionItemResolver(data)
                 return true
            }

            "send_back_result" -> {
                // A parent fragment that implements the callbacks takes priority over the
                // activity. The fallback action runs only when neither of them implements it.
                val activityCallback = (parentFragment as? BottomSheetCallbacks) ?: (activity as? BottomSheetCallbacks)
                if (activityCallback != null) {
                    activityCallback.onCancelled()
                } else {
                    (data.actionData as? ActionItemData)?.let { handleActionClick(it) }
                }
                handleClose()
                return true
            }

            "upload_photo_click_action" -> {
                val uploadPhotoActionData = data.actionData as UploadPhotoActionData
                return true
            }

            "toggle_form_field_type_2_error_state" -> {
                val toggleFormFieldActionData = data.actionData as? ToggleFormFieldType2ErrorState
                val snippetItem = (adapter as? HelperAdapter)?.items?.find {
                    (it as? Identifiable)?.getId() == toggleFormFieldActionData?.snippetId
                }

                val index = (adapter as? HelperAdapter)?.items?.indexOf(snippetItem)
                // The index is checked against the current item count because indexOf returns -1
                // when no item matches the snippet id.
                if (index != null && index != RecyclerView.NO_POSITION && index >= 0
                    && index < ((adapter as? HelperAdapter)?.items?.size ?: 0)
                ) {
                    if (snippetItem is FormFieldDataType2) {
                        // The update is posted to the RecyclerView so it does not change adapter
                        // items during a layout or scroll pass.
                        getRecyclerView().post {
                            (adapter as? HelperAdapter)?.setItemAt(
                                pos = index,
                                item = snippetItem.apply {
                                    this.showingErrorToast = true
                                    this.errorState = toggleFormFieldActionData?.errorState
                                })
                        }
                    }
                }
                // This branch returns false, unlike the others, so the caller sees the action as
                // not fully consumed.
                return false
            }

            "update_snippet" -> {
                val updateSnippetActionData = data.actionData as? UpdateSnippetActionData
                val oldItem = (adapter as? HelperAdapter)?.items?.find {
                    (it as? Identifiable)?.getId() == updateSnippetActionData?.id
                }
                val index = (adapter as? HelperAdapter)?.items?.indexOf(oldItem)
                if (index != null && index != RecyclerView.NO_POSITION && index >= 0
                    && index < ((adapter as? HelperAdapter)?.items?.size ?: 0)
                ) {
                    val newSnippetData = updateSnippetActionData?.data
                    val newSnippet = newSnippetData?.snippetData

                    // The bottom container title and subtitle are copied onto the old form item
                    // before the whole item is replaced with newSnippetData at the same position.
                    if (oldItem is FormFieldDataType2) {
                        val newFOrmSnippet = newSnippet as? FormFieldDataType2
                        oldItem.bottomContainer?.titleData = newFOrmSnippet?.bottomContainer?.titleData
                        oldItem.bottomContainer?.subtitleData = newFOrmSnippet?.bottomContainer?.subtitleData
                        getRecyclerView().post {
                            (adapter as? HelperAdapter)?.setItemAt(pos = index, item = newSnippetData)
                        }
                        return true
                    } else {
                        getRecyclerView().post {
                            (adapter as? HelperAdapter)?.setItemAt(pos = index, item = newSnippetData)
                        }
                    }

                    return true
                }
                return true
            }

            "custom_alert" -> {
                val alertButtonData = data.actionData as? AlertData
                alertButtonData?.let {
                    ProUnlockedPopup.showProUnlockedPopup(commonsTag, context, activity, it)
                }
                return true
            }

            "open_photo_upload_flow" -> {
                // A top-level photo upload action goes to the shared resolver. A nested one is
                // submitted through the presenter, with the current form data attached as its
                // parent when none was set.
                if (!isNested) {
                    handleActionItemResolver(data)
                    return true
                }
                val castedData = data.actionData as? GenericFormBottomSheetData
                castedData?.let {
                    if (it.parentData == null) {
                        it.parentData = presenter?.getData()
                    }
                    presenter?.let { pr ->
                        castedData.let { r -> pr.submitData(r, null) }
                    }
                }
                return true
            }

            "open_generic_form_bottom_sheet" -> {
                if (!isNested) {
                    val nestedData = data.actionData as? GenericFormBottomSheetData
                    // Only top-level actions flagged for overlapping open a child sheet of this
                    // fragment. Nested ones are submitted through the presenter, like the photo
                    // upload flow.
                    if (nestedData?.shouldOpenOverlappingBottomSheet == true) {
                        val nestedData = data.actionData as? GenericFormBottomSheetData
                        if (nestedData != null) {
                            val nestedSheet = newInstance(nestedData, "Zomato")
                            // A child fragment manager can only be used while this fragment is
                            // added, and a sheet shown on a finishing or destroyed activity would
                            // throw.
                            val hostFragment = if (isAdded) this else null
                            if (hostFragment != null) {
                                // Only show while the host activity is still alive
                                val hostActivity = hostFragment.activity
                                if (hostActivity != null && !hostActivity.isFinishing && !hostActivity.isDestroyed) {
                                    nestedSheet.show(hostFragment.childFragmentManager, "GenericFormBottomSheet")
                                }
                            }
                        }
                        return true
                    } else {
                        handleActionItemResolver(data)
                        return true
                    }
                } else {
                    val castedData = data.actionData as? GenericFormBottomSheetData
                    castedData?.let {
                        if (it.parentData == null) {
                            it.parentData = presenter?.getData()
                        }
                        presenter?.let { pr ->
                            castedData.let { r -> pr.submitData(r, null) }
                        }
                    }
                    return true
                }
            }

            "dismiss_page" -> {
                // The page is closed first. A nested "refresh_pages" action gets its own reset
                // branch, and any other nested action is dispatched normally.
                handleClose()
                (data.actionData as? ActionItemData)?.let {
                    if (it.actionType == "refresh_pages") {
                        kotlin.jvm.internal.k_2.b.reset()
                    } else {
                        handleActionClick(it)
                    }
                }
                return true
            }

            "remove_snippets" -> {
                (data.actionData as? RemoveSnippetItemActionData)?.let { removeData ->
                    val snippetIds = removeData.snippetIds
                    val callback = removeData.callback
                    val currentItems = (adapter as? HelperAdapter)?.items
                    // Matches are collected first and removed afterwards, so the list being walked
                    // is never changed during iteration.
                    val itemsToRemove = ArrayList<SnippetItem>()
                    snippetIds?.forEach { snippetId ->
                        currentItems?.forEach { item ->
                            if (snippetId == (item as? Identifiable)?.getId()) {
                                itemsToRemove.add(item)
                            }
                        }
                    }
                    itemsToRemove.forEach { item ->
                        (adapter as? HelperAdapter)?.let { helperAdapter ->
                            val adapterItems = helperAdapter.items
                            if (adapterItems.isNotEmpty()) {
                                // Each index is looked up again at removal time because earlier
                                // removals shift the later positions.
                                val index = adapterItems.indexOf(item)
                                if (index >= 0) {
                                    helperAdapter.removeItem(index)
                                }
                            }
                        }
                    }
                    // The callback runs only after the RecyclerView has laid out without the
                    // removed items.
                    ViewUtils2.doAfterLayout(getRecyclerView()) { callback?.invoke() }
                }
                return true
            }

            "fetch_and_sync_contacts" -> {
                handleActionItem(data, null)
                return true
            }

            "show_bottom_snackbar" -> {
                // Only the activity is asked here. A parent fragment that implements the callbacks
                // is not notified.
                val activityCallback = (activity) as? BottomSheetCallbacks
                activityCallback?.onCancelled()
                return true
            }

            "show_custom_error_state" -> {
                (data.actionData as? ErrorType1Data)?.let {
                    showErrorOverlay(it)
                }
                return true
            }

            "submit_delivery_instructions" -> {
                // Nothing is submitted unless the presenter has cached data, because the
                // instruction snippet is looked up in that data's snippets.
                presenter?.getData()?.let { cachedData ->
                    val oldButtonTitle = if (actionInFlight) bottomButton2.text else bottomButton.text
                    if (actionInFlight) {
                        bottomButton2.text = ""
                        bottomButton2.setOnClickListener(null)
                    } else {
                        bottomButton.text = ""
                        bottomButton.setOnClickListener(null)
                    }

                    // Only one spinner should show. progress1 goes with bottomButton2 while an
                    // action is in flight, progress goes with the main button once triggered, and
                    // both hide otherwise.
                    if (actionInFlight) {
                        progress1.visibility = View.VISIBLE
                    } else if (actionTriggered) {
                        progress.visibility = View.VISIBLE
                    } else {
                        progress.visibility = View.GONE
                        progress1.visibility = View.GONE
                    }

                    val submitInstructionsData = data.actionData as? ApiCallActionData
                    submitInstructionsData?.let {
                        val instructionItem = cachedData.snippets?.find {
                            it.type.equals("instruction_snippet_type_4")
                        }

                        if (instructionItem != null) {
                            val instructionMap =
                                TimelineUtils.parseMap(submitInstructionsData.title).apply {
                                    val instructionData = instructionItem.snippetData as? InstructionsV4Data
                                    putAll(TimelineUtils.parseMap(instructionData?.deliveryInstructionPostParams))
                                }

                            // The instruction snippet's own post params are merged over the keys
                            // parsed from the action's title, so on a duplicate key the snippet's
                            // value wins, and the merged map replaces the title as a JSON string.
                            submitInstructionsData.title = JSONObject(instructionMap).toString()
                        }

                        val snippetList = this.presenter?.itemsLiveData?.value
                        val otpItem1 = snippetList?.find {
                            it is OtpFieldSnippetType1Data
                        } as? OtpFieldSnippetType1Data
                        if (otpItem1 != null) {
                            val currentOtp = otpItem1.currentText
                            // Merge the entered OTP into the existing request body
                            val requestBody = submitInstructionsData.title
                            var parsedMap: Map<String, Any?> = emptyMap()
                            if (requestBody != null) {
                                try {
                                    val type = StringMapTypeToken().type
                                    parsedMap = BaseGsonParser.getGson(NetworkScope.APP, commonsTag)
                                        .fromJson(requestBody, type)
                                } catch (e: Exception) {
                                    com.facebook.internal.security.a_2.T?.logException(e)
                                }
                            }
                            // The entered OTP is added under "otp" after everything else, so it
                            // overwrites any "otp" key already in the request body. If the body is
                            // null or fails to parse, the map sent holds only the OTP.
                            val otpMap =
                                parsedMap.toMutableMap().apply {
                                    putAll(
                                        mutableMapOf(
                                            "otp" to currentOtp
                                        )
                                    )
                                }

                            submitInstructionsData.title = BaseGsonParser.toJson(otpMap, commonsTag)
                        }

                        ClickActionApiHelper.executeClickAction(
                            commonsTag,
                            submitInstructionsData,
                            SubmitInstructionsCallback(this, submitInstructionsData, oldButtonTitle)
                        )
                    }
                }
                return true
            }

            "api_call_on_tap" -> {
                handleActionItemClick(data)
                return true
            }


        }//ending action block

        // Any action type not matched above falls through to the shared resolver.
        handleActionItemResolver(data)
        return true
    }

}
