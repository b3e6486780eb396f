package com.zomato.android.zcommons.genericformbottomsheet

import android.animation.AnimatorSet
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import com.application.services.partner.R
import com.facebook.internal.security.a_2
import com.zomato.android.zcommons.baseClasses.CommonsKitBottomSheetProviderFragment
import com.zomato.android.zcommons.clickAction.ClickActionFlowType2
import com.zomato.android.zcommons.fullPageAnimationActivity.FullPageAnimationObserver
import com.zomato.android.zcommons.genericsnippetslist.BottomStickySnippetData
import com.zomato.android.zcommons.utils.CommonsBaseAnimControllerImpl
import com.zomato.android.zcommons.utils.CommonsEvents
import com.zomato.android.zcommons.utils.createThemedContext
import com.zomato.commons.events.EventManager
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.init.providers.AtomicLibProvider
import com.zomato.ui.atomiclib.utils.RecyclerViewAnimator
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.ZLifecycleObserver
import com.zomato.ui.atomiclib.utils.rv.adapter.ItemAdapter
import com.zomato.ui.lib.data.SelectCountryCodeActionResultData
import com.zomato.ui.lib.data.action.FetchContactsActionItemData
import com.zomato.ui.lib.data.action.SelectCountryCodeActionData
import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2
import com.zomato.ui.lib.data.interfaces.ViewportTrackable
import com.zomato.ui.lib.organisms.snippets.checkbox.type4.CheckBoxSnippetType4View
import com.zomato.ui.lib.utils.rv.viewrenderer.FormFieldType2ViewRenderer
import java.lang.ref.WeakReference

open class GenericFormBottomSheet : CommonsKitBottomSheetProviderFragment(), ViewportTrackable {

    val backPressHandler: FullPageAnimationObserver
    interface BottomSheetCallbacks {
        fun onClose()
        fun onCancelled()
        fun onSnippetSelected(data: BottomStickySnippetData)
    }

    val recyclerListener: RecyclerListener

    val animController = CommonsBaseAnimControllerImpl()
    val lifecycleObserver = ZLifecycleObserver()
    var adapter: ItemAdapter? = null
    var presenter: GenericFormViewModel? = null
    var checkboxSnippet: CheckBoxSnippetType4View? = null
    var pendingClickAction: ActionItemData? = null
    var pendingAction: ActionItemData? = null
    var animatorSet: AnimatorSet? = null

    companion object Factory {
        fun newInstance(data: GenericFormBottomSheetData?, commonsTag: String?): GenericFormBottomSheet {
            val args = Bundle()
            args.putSerializable("init_model", data)
            args.putString("KeyCommonsTag", commonsTag)
            val fragment = GenericFormBottomSheet()
            fragment.arguments = args
            return fragment
        }
    }

    var contactName: String = ""
    var contactNumber: String = ""

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == contactPickRequestCode && resultCode == Activity.RESULT_OK) {
            // The result can arrive after the sheet is detached or the host is finishing; the
            // contacts query is skipped then, because it needs a live activity for its content
            // resolver.
            val activity = this.takeIf { it.isAdded }?.activity?.takeIf {
                !it.isFinishing && !it.isDestroyed
            } ?: return
            val weakActivity = WeakReference(activity)
            val projection = arrayOf(ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.Contacts.DISPLAY_NAME)
            val existingNumberField = ContactsContract.CommonDataKinds.Phone.NUMBER

            // Every early exit inside this block yields an empty pair, so the check below never
            // needs to tell a missing Uri, cursor or number apart.
            val contactData = weakActivity.get()?.let { context ->
                val contactUri: Uri = data?.data ?: return@let Pair("", "")
                try {
                    // query for everything (phone number + name)
                    var cursor = context.contentResolver
                        ?.query(contactUri, projection, null, null, null)
                    if (cursor != null) {
                        // The first row is read without checking what moveToFirst returns; an
                        // empty cursor throws from getString and lands in the catch, which also
                        // yields an empty pair.
                        cursor.moveToFirst()
                        var phoneNumber = cursor.getString(cursor.getColumnIndexOrThrow(existingNumberField))

                        // an empty number gives an empty result
                        if (phoneNumber.isNullOrEmpty()) {
                            return@let Pair("", "")
                        }

                        var name = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Contacts.DISPLAY_NAME)) ?: ""
                        // Spaces, dashes, brackets and the plus sign are stripped before the
                        // length checks, since those checks count digits only.
                        phoneNumber = "[^0-9]".toRegex().replace(phoneNumber, "")
                        // Digits only, so a number stored as "+91 98765 43210" becomes
                        // "919876543210" (12 digits) and drops to "9876543210"; other lengths and
                        // prefixes are kept as they are.
                        if (phoneNumber.length == 12 && phoneNumber.startsWith("91")) {
                            phoneNumber = phoneNumber.removePrefix("91")
                        } else if (phoneNumber.length == 11 && phoneNumber.startsWith("0")) {
                            phoneNumber = phoneNumber.removePrefix("0")
                        }
                        return@let Pair(name, phoneNumber)
                    }
                } catch (e: Exception) {
                    val provider: AtomicLibProvider? = a_2.T
                    provider?.logException(e)
                    e.message
                }
                return@let Pair("", "")
            }
            // The form is filled only when both the name and the digits are non-empty; any failed
            // or empty lookup gives ("", "") and leaves the form untouched.
            if (contactData?.first?.isNotEmpty() == true && contactData.second?.isNotEmpty() == true) {
                // If no FormFieldDataType2 item exists, indexOfFirst gives -1, so that index is
                // passed on as is; only a null adapter falls back to position 0.
                val formSnippetIndex = adapter?.items?.indexOfFirst { it is FormFieldDataType2 }
                adapter?.notifyItemChanged(
                    formSnippetIndex ?: 0, FormFieldType2ViewRenderer.FormFieldEvent.ContactDetailsFilledEvent(
                        contactData,
                        contactNumber,
                        contactName
                    )
                )
            }
        } else if (requestCode == 6969 && data != null && resultCode == Activity.RESULT_OK) {
            val context1 = context
            if (context1 != null) {
                communicator.handleFormIntent(data, adapter, context1, presenter?.getInitModel()?.snippets, FormIntentCallback())
            }
        } else if (requestCode == 6969 && resultCode == Activity.RESULT_OK) {
            activity?.onBackPressed()
        } else if (requestCode == 111) {
            activity?.let {
                if (this.isAdded && !it.isFinishing && !it.isDestroyed) {
                    // The sheet is animated back to state 3 whatever the result code; the sticky
                    // snippet is handled only on RESULT_OK and only when the view model holds one.
                    animateOnStateChange(3)
                }
            }
            val stickyData = presenter?.getBottomStickySnippetLD()?.value
            if (resultCode == Activity.RESULT_OK && stickyData != null) {
                handleStickySnippet(stickyData)
            }
        } else if (requestCode == SelectCountryCodeActionData.REQUEST_CODE_FOR_COUNTRY &&
            resultCode == Activity.RESULT_OK) {
            val resultData = data?.extras?.getSerializable(SelectCountryCodeActionData.RESULT)
                as? SelectCountryCodeActionResultData
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val theme = R.style.EditTextBottomSheet
        setStyle(STYLE_NORMAL, theme)
        lifecycle.apply {
            // The observer keeps only a weak reference to the fragment lifecycle, so it does not
            // keep the fragment alive.
            lifecycleObserver.lifecycle = WeakReference(lifecycle)
            addObserver(lifecycleObserver)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val contextThemeWrapper = createThemedContext(
            R.style.AppTheme,
            activity
        )
        val view = View.inflate(
            contextThemeWrapper,
            R.layout.layout_generic_form_bottomsheet,
            container
        )
        val paddingVal = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
        ViewUtils2.setVerticalPadding(paddingVal, 0, view)
        dialog?.setOnShowListener(GenericFormSheetShowListener(0))
        return view
    }

    override fun onDestroy() {
        // The recycler listener, the animator listener, the lifecycle observer and the event
        // subscription are all released before super.onDestroy, while the view references are
        // still reachable.
        getRecyclerView().p0(recyclerListener)
        RecyclerViewAnimator(getRecyclerView()).run {
            listener = null
        }
        lifecycle.apply {
            removeObserver(lifecycleObserver)
        }
        EventManager.instance.unsubscribe(CommonsEvents.FULL_PAGE_ANIMATION, backPressHandler)
        (context as? BottomSheetCallbacks)?.onClose()
        super.onDestroy()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The keyboard is hidden before the dismissal goes on, while the dialog window is still
        // present.
        hideKeyboard()
        super.onDismiss(dialog)
        resetPillSelections()
        // Running animations are cancelled and their listeners removed, so no callback reaches a
        // dismissed sheet.
        animatorSet?.cancel()
        animatorSet?.removeAllListeners()
    }

    override fun onPause() {
        super.onPause()
        animController.handleLifecycleState(adapter, Lifecycle.State.STARTED)
    }

    val contactPickRequestCode: Int
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        var index = permissions.indexOf("android.permission.READ_CONTACTS")
        // indexOf returns -1 when READ_CONTACTS is not in the result, so grantResults is only
        // indexed for a permission that was actually requested.
        if (index != Int.MIN_VALUE && index != -1) {
            // Both the click action and the action resolver that were parked before the permission
            // prompt are replayed, each only while the sheet is still attached to a live activity.
            if (requestCode == 9 && grantResults[index] == PackageManager.PERMISSION_GRANTED) {
                activity?.let {
                    if (isAdded && !it.isFinishing && !it.isDestroyed) {
                        handleItemClick(
                            pendingClickAction,
                            ClickActionFlowType2.FLOW_TYPE_CRYSTAL_ACTION_ITEM_RESOLVER,
                            null
                        )
                    }
                }
                activity?.let {
                    if (isAdded && !it.isFinishing && !it.isDestroyed) {
                        handleActionItemResolver(pendingAction)
                    }
                }
            } else {
                // A denial, or a different request code, runs the failure action carried by
                // FetchContactsActionItemData; for any other action type that value is null.
                handleActionItemResolver((pendingAction?.actionData as? FetchContactsActionItemData)?.failureAction)
            }
            // Pending actions are cleared on every outcome that involves READ_CONTACTS, so a later
            // grant cannot replay a stale action.
            pendingClickAction = null
            pendingAction = null
        }
    }

    override fun onResume() {
        super.onResume()
        // The resume state is applied after the next layout pass, so the adapter's items are laid
        // out before the controller acts on them.
        ViewUtils2.runOnPreDraw(getRecyclerView()) { animController.handleLifecycleState(adapter, Lifecycle.State.RESUMED) }
    }

}
