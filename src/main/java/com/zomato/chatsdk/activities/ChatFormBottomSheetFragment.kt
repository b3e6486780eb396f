/*
 * Shows a chat form in a bottom sheet by nesting a ChatFormFragment in the sheet's container view.
 * The form data is read from the "DATA" argument in onCreate; it sets the title in onViewCreated
 * and is handed to the child fragment under the same key. The host context is taken as the
 * completion listener in onAttach. When the child reports completion through onFormCompleted, the
 * result is forwarded to that listener and the sheet hides the keyboard and dismisses itself. A
 * call to onAction forwards an empty result and leaves the sheet open.
 */
package com.zomato.chatsdk.activities

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormSheetShowListener
import com.zomato.android.zcommons.genericsnippetslist.DispatchingClickListener
import com.zomato.chatsdk.activities.fragments.ChatFormFragment
import com.zomato.chatsdk.baseClasses.ActionCallback
import com.zomato.chatsdk.baseClasses.BaseBottomSheetProviderChatSDKFragment
import com.zomato.chatsdk.chatcorekit.network.response.FormBottomSheetData
import com.zomato.chatsdk.chatcorekit.network.response.SessionInfo
import com.zomato.chatsdk.chatuikit.helpers.hideKeyboard
import com.zomato.chatsdk.init.ChatSdkInitializer
import com.zomato.chatsdk.utils.helpers.createThemedInflater
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2.setHorizontalMargins
import com.zomato.ui.atomiclib.utils.ViewUtils2.applyIconColor
import com.zomato.ui.atomiclib.utils.setTextData
import java.lang.ref.WeakReference

class ChatFormBottomSheetFragment :
    BaseBottomSheetProviderChatSDKFragment(), ActionCallback, ChatFormFragment.FormCompletionListener {
    var closeButton: ZIconFontTextView? = null
    var titleView: ZTextView? = null
    var formData: FormBottomSheetData? = null
    /**
     * Null when the host context does not implement ChatFormListener; completions are then not
     * forwarded, though the sheet still dismisses.
     */
    var listener: ChatFormListener? = null

    interface ChatFormListener {
        fun onFormCompleted(m: SessionInfo?, actions: List<ActionItemData>?)
    }

    /**
     * If there is no activity, or it is finishing or destroyed, neither the keyboard is hidden nor
     * the sheet dismissed. requireView throws if the view is gone, so this must run while the
     * sheet's view exists.
     */
    fun hideKeyboardAndDismiss() {
        (activity as? Activity)?.apply {
            if (!isFinishing && !isDestroyed) {
                hideKeyboard(this, requireView())
                dismiss()
            }
        }
    }

    /**
     * The listener is told before dismissal, so it gets the result while the sheet is still
     * attached.
     */
    override fun onFormCompleted(m: SessionInfo?, actions: List<ActionItemData>?) {
        listener?.onFormCompleted(m, actions)
        hideKeyboardAndDismiss()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as? ChatFormListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetEditTextDialogTheme)
        // A missing argument or one of another type gives null, and the title and child form then
        // receive null data.
        formData = arguments?.getSerializable("DATA") as? FormBottomSheetData
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val thinkTankInflater = createThemedInflater(inflater)
        val view = thinkTankInflater.inflate(R.layout.fragment_chat_generic_bottom_sheet, container, false)
        // The show listener is set here, on the dialog already created for this sheet, so it is in
        // place before the sheet is shown.
        dialog?.setOnShowListener(GenericFormSheetShowListener(1))
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        closeButton = this.view?.findViewById(R.id.closeButton)
        this.view?.findViewById<FrameLayout>(R.id.container)
        titleView = this.view?.findViewById(R.id.title)

        titleView?.let {
            setHorizontalMargins(
                ChatSdkInitializer.application.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
                0,
                it
            )
        }

        context?.let { ctx ->
            applyIconColor(closeButton, ContextCompat.getColor(ctx, R.color.sushi_grey_400), null, null)
            closeButton?.setOnClickListener(
                DispatchingClickListener(
                    this,
                    13
                )
            )
        }

        titleView?.setTextData(ZTextData.create(47, formData?.title))

        // The child is only added while this fragment is attached and its activity is alive, since
        // committing the transaction otherwise could fail or be lost.
        if (isAdded) {
            activity?.let { hostActivity ->
                if (!hostActivity.isFinishing && !hostActivity.isDestroyed) {
                    // The form reports back to this sheet through a weak reference
                    val chatFormFragment = ChatFormFragment()
                    chatFormFragment.bottomSheetRef = WeakReference<ActionCallback>(this)
                    chatFormFragment.arguments = Bundle().apply {
                        putSerializable("DATA", formData)
                        // The nested form receives the same data, with the flag under this key set
                        // to false.
                        putBoolean("dismissBottomSheetOnButtonClick", false)
                    }
                    childFragmentManager.beginTransaction().apply {
                        replace(R.id.container, chatFormFragment, null)
                        // The nested form is put on the child fragment manager's back stack rather
                        // than the activity's.
                        addToBackStack(null)
                        commit()
                    }
                }
            }
        }
    }

    /**
     * Reached through the child's weak reference; it reports completion with no session info and
     * no actions, and unlike onFormCompleted it does not dismiss the sheet.
     */
    override fun onAction() {
        listener?.onFormCompleted(null, null)
    }

    companion object
}
