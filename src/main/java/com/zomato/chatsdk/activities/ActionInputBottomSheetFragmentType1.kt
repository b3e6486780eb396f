/*
 * Shows a bottom-sheet dialog built from an ActionInputBottomSheetType1Data passed under the
 * "DATA" argument. The sheet holds a title, a message, an optional image, a column of actionable
 * buttons, an optional radio-style list and a primary button. The host gets results through
 * ActionInputListener, taken from the attached context in onAttach. onCreate reads the argument
 * and tracks the open event, onCreateView inflates the layout, and onViewCreated binds the views
 * and fills them from actionData. Clicks go through dispatcher listeners that take this fragment
 * plus a numeric code.
 */
package com.zomato.chatsdk.activities

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.elsavo.app.v2.widgets.hpcartitemerror.ClickActionListener
import com.elsavo.app.v2.widgets.hpcreditheader.WidgetClickDispatcher
import com.zomato.android.zcommons.genericsnippetslist.DispatchingClickListener
import com.zomato.chatsdk.activities.helpers.RadioSnippetHelper
import com.zomato.chatsdk.baseClasses.ActionCallback
import com.zomato.chatsdk.baseClasses.BaseBottomSheetProviderChatSDKFragment
import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker
import com.zomato.chatsdk.init.ChatSdkInitializer
import com.zomato.chatsdk.utils.helpers.DismissListener
import com.zomato.chatsdk.utils.helpers.createThemedInflater
import com.zomato.commons.helpers.ListUtils2
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.ResolvedImageData
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.adapter.ItemAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ZRadioButtonType3VR

class ActionInputBottomSheetFragmentType1 : BaseBottomSheetProviderChatSDKFragment(), ActionCallback {

    var leftImage : ZRoundedImageView? = null
    var actionData: ActionInputBottomSheetType1Data? = null
    var listener: ActionInputListener? = null
    var buttonsLayout: LinearLayout? = null
    var closeButton: ZIconFontTextView? = null
    var innerLayout: ConstraintLayout? = null
    var messageView: ZTextView? = null
    var titleView: ZTextView? = null
    var recyclerView: RecyclerView? = null
    var primaryButton: ZButton? = null
    var adapter: ItemAdapter? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Stays null when the host context does not implement ActionInputListener; every use below
        // is null-safe.
        listener = context as? ActionInputListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The dialog style has to be set here in onCreate, before the dialog is created, for the
        // theme to apply.
        setStyle(
            DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetEditTextDialogTheme
        )
        // A missing or differently typed argument leaves actionData null; the bindings below then
        // pass null into the view helpers.
        actionData = arguments?.getSerializable("DATA") as? ActionInputBottomSheetType1Data
        ChatEventTracker.trackEventWithDetails("ACTIONABLE_BOTTOM_SHEET_OPENED")
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View?
    {
        val layoutId = R.layout.fragment_action_input_bottom_sheet_type_1
        // Inflates through the inflater returned by createThemedInflater rather than the one
        // passed in.
        val newInf = createThemedInflater(inflater)
        return newInf.inflate(layoutId, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        buttonsLayout = view.findViewById(R.id.buttonsLayout)
        closeButton = view.findViewById(R.id.closeButton)
        innerLayout = view.findViewById(R.id.innerLayout)
        messageView = view.findViewById(R.id.messageView)
        titleView = view.findViewById(R.id.titleView)
        recyclerView = view.findViewById(R.id.recyclerView)
        primaryButton = view.findViewById(R.id.primary_button)
        leftImage = view.findViewById(R.id.left_image)
        innerLayout?.let {
            ViewUtils2.setSymmetricPadding(
                ChatSdkInitializer.application.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
                0, it
            )
        }
        closeButton?.let {
            ViewUtils2.setOvalBackground(it, ContextCompat.getColor(requireContext(), R.color.sushi_grey_400), null, null)
        }
        // A click on the close button goes through DispatchingClickListener with this fragment and
        // code 11.
        closeButton?.setOnClickListener(DispatchingClickListener(this, 11))
        titleView?.let {
            ViewUtils2.setTextData(it, TextData3.factory.fromTextModel(25, actionData?.title))
        }
        messageView?.let {
            ViewUtils2.setTextData(it, TextData3.factory.fromTextModel(22, actionData?.message, color = R.color.sushi_grey_700))
        }
        buttonsLayout?.let { buttonLayout ->
            val ctx = buttonLayout.context
            // Adds one full-width, wrap-height ZButton per entry, in list order, each with a
            // sushi_spacing_extra top margin; a click dispatches code 19 with that entry.
            actionData?.actionableButtons?.forEach { buttons ->
                val button = ZButton(ctx)
                val layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                layoutParams.topMargin = ViewUtils2.getDimenPixels(R.dimen.sushi_spacing_extra, ctx)
                button.layoutParams = layoutParams
                button.updateVisibility(buttons.buttonData, R.dimen.dimen_0)
                button.setOnClickListener(WidgetClickDispatcher(19, this, buttons))
                buttonLayout.addView(button)
            }
        }
        recyclerView?.let { recyclerView ->
            if (!ListUtils2.isEmpty(actionData?.listData)) {
                recyclerView.setVisibility(View.VISIBLE)
                val ctx = recyclerView.context
                // A span count of 1 gives a single vertical column.
                recyclerView.layoutManager = SpanLayoutConfigGridLayoutManager(ctx, 1, RecyclerView.VERTICAL)
                val adapterHelper = ActionInputInteractionProvider(this)
                // The adapter is built with a single ZRadioButtonType3VR renderer backed by
                // ActionInputInteractionProvider(this), then filled with listData through
                // replaceItems.
                val list = ArrayList<ZRadioButtonType3VR>()
                val actionType1Data = ZRadioButtonType3VR(adapterHelper)
                list.add(actionType1Data)
                val recyclerViewAdapter = ItemAdapter(list)
                adapter = recyclerViewAdapter
                // The spacing rules come from RadioSnippetHelper over the same adapter.
                recyclerView.addItemDecoration(SpacingDecoration(RadioSnippetHelper(recyclerViewAdapter)))
                recyclerView.adapter = recyclerViewAdapter
                actionData?.listData?.let {
                    adapter?.replaceItems(it)
                }
            }
            else{
                recyclerView.setVisibility(View.GONE)
            }
        }
        primaryButton?.let {
            it.updateVisibility(actionData?.primaryAction, R.dimen.dimen_0)
        }
        // The click listener is attached only when primaryAction is non-null; it dispatches code
        // 15 with that action.
        actionData?.primaryAction?.let { action ->
            primaryButton?.setOnClickListener(ClickActionListener(15, this, action))
        }

        // Sets leftImage to a size_38 square, then passes the resolved image data to
        // setImageOrHide.
        ViewUtils2.setImageWithSize(leftImage, actionData?.image, R.dimen.size_38, R.dimen.size_38)
        ViewUtils2.setImageOrHide(leftImage, ResolvedImageData.create(imageData = actionData?.image), null)

    }

    /**
     * ActionCallback hook that reports a null result to the host listener.
     */
    override fun onAction() {
        listener?.onResult(null)
    }

    /**
     * The host contract, which also carries DismissListener.
     */
    interface ActionInputListener : DismissListener {
        fun onResult(actionData: Any?)
    }

    companion object
}
