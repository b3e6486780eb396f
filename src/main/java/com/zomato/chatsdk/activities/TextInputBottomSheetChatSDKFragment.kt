/*
 * Shows a bottom sheet with titles, a text field and one submit button, all driven by a serialized
 * TextInputBottomSheetData passed in the arguments under DATA. In onAttach the host context is
 * taken as the TextInputListener, and that listener is told about submission from onAction. Setup
 * is split across the lifecycle: style and data in onCreate, inflation and binding in
 * onCreateView, field behaviour in onViewCreated, and click listeners in onActivityCreated.
 * Because of this order, the arguments are already read by the time views are bound.
 */
package com.zomato.chatsdk.activities

import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import com.application.services.partner.R
import com.application.services.partner.photoshoot.PhotoshootTouchListener
import com.zomato.android.zcommons.filters.bottomsheet.ClickActionHandler
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormSheetShowListener
import com.zomato.android.zcommons.genericsnippetslist.DispatchingClickListener
import com.zomato.chatsdk.baseClasses.ActionCallback
import com.zomato.chatsdk.baseClasses.BaseBottomSheetProviderChatSDKFragment
import com.zomato.chatsdk.init.ChatSdkInitializer
import com.zomato.chatsdk.utils.helpers.DismissListener
import com.zomato.chatsdk.utils.helpers.createThemedInflater
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.utils.DesignTokenResolver
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.getOrNull

class TextInputBottomSheetChatSDKFragment : BaseBottomSheetProviderChatSDKFragment(), ActionCallback {

    companion object {
        const val DATA = "DATA"
    }

    var scrollView: NestedScrollView? = null
    var editText: EditText? = null
    var submitButton: ZButton? = null
    var closeButton: ZIconFontTextView? = null
    var titleLayout: LinearLayout? = null
    var data: TextInputBottomSheetData? = null
    /**
     * Null when the host context does not implement TextInputListener, and submission then
     * notifies no one.
     */
    var listener: TextInputListener? = null

    interface TextInputListener: DismissListener {
        fun onTextInputSubmitted(data: TextInputBottomSheetData?)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as? TextInputListener
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect before the dialog is created, which is why it runs here and
        // not in onCreateView.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetEditTextDialogTheme)
        // Null when the argument is missing or of another type, in which case onCreateView skips
        // title and button binding.
        data = arguments?.getSerializable(DATA) as? TextInputBottomSheetData
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val themedInflater = createThemedInflater(inflater)
        val view =  themedInflater.inflate(R.layout.fragment_text_input_bottom_sheet, container, false)

        scrollView = view.findViewById(R.id.innerLayout)
        editText = view.findViewById(R.id.editText)
        editText?.let { editTextView ->
            val textSizeRes = ZTextView.getTextSizeDimen(14)
            // The size-14 token is resolved to pixels and applied with COMPLEX_UNIT_PX, so the
            // value is not scaled a second time.
            editTextView.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    ChatSdkInitializer.application.resources.getDimensionPixelOffset(textSizeRes).toFloat()
            )
        }
        submitButton = view.findViewById(R.id.submitButtom)
        closeButton = view.findViewById(R.id.closeButton)
        titleLayout = view.findViewById(R.id.titleLayout)

        editText?.let {
            ViewUtils2.applyCardStyle(
                it,
                DesignTokenResolver.resolveColorToken(context, ColorToken.COLOR_SURFACE_PRIMARY),
                AtomicLibUtils.getDimensionOffset(R.dimen.sushi_spacing_mini),
                ThemeUtils.getThemeColor(it.context, R.color.sushi_grey_400),
                AtomicLibUtils.getDimensionOffset(R.dimen.border_stroke_width)
            )
            it.setTextColor(DesignTokenResolver.resolveColorToken(context, ColorToken.COLOR_TEXT_DEFAULT))
        }
        scrollView?.let {
            ViewUtils2.setHorizontalPadding(ChatSdkInitializer.application.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base), 0, it)
        }

        data?.let { textInputBottomSheetData ->
            titleLayout?.let { layout ->
                layout.removeAllViews()
                textInputBottomSheetData.titles.forEach { title ->
                    val textView = ZTextView(layout.context)
                    ViewUtils2.bindTextData(
                            textView,
                            ZTextData.create(12, title, textColorAttr = R.attr.color_text_default)
                    )
                    layout.addView(textView)
                }

            }
            // Only the first button is bound. Its type is overwritten to solid on the ButtonData
            // object itself, so the change also shows in the data held by this fragment.
            getOrNull(0, textInputBottomSheetData.buttons)?.let { buttonData ->
                submitButton?.bindData(buttonData.apply { type = "solid" })
            }
        }
        // In a DialogFragment the dialog already exists by onCreateView, so the show listener can
        // be attached here.
        dialog?.setOnShowListener(GenericFormSheetShowListener(2))
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        editText?.setOnTouchListener(PhotoshootTouchListener(3))
        // Submit starts disabled. The text watcher added next is given this fragment.
        submitButton?.isEnabled = false

        editText?.addTextChangedListener(ButtonEnablingTextWatcher(this))
        val iconColor = ContextCompat.getColor(requireContext(), R.color.sushi_grey_400)
        ViewUtils2.applyIconColor(closeButton, iconColor, null, null)

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Click listeners are attached here, after both views have been found in onCreateView.
        submitButton?.setOnClickListener(ClickActionHandler(this, 18))
        closeButton?.setOnClickListener(DispatchingClickListener(this, 14))

    }

    /**
     * Forwards submission to the host listener captured in onAttach.
     */
    override fun onAction() {
        listener?.onTextInputSubmitted(null)
     }
}
