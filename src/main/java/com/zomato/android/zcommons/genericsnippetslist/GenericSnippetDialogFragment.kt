/*
 * Shows a frameless, full-width dialog with a list of snippets from the server, followed by a
 * footer with optional separators, white texts, a bottom container and up to two buttons.
 * onViewCreated binds the views. onActivityCreated then reads a GenericDialogData under
 * "init_model", restyles the snippets by type, appends them to an ItemAdapter and fills the
 * footer, so it relies on those views already being bound. A footer button tap either dismisses
 * the dialog or is passed on to a GenericDialogCallback found in onAttach. The dialog width is set
 * to 90% of the screen in onViewCreated and set again after layout in onResume.
 */
package com.zomato.android.zcommons.genericsnippetslist

import com.zomato.android.zcommons.baseClasses.CommonsKitBottomSheetProviderFragment
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import com.application.services.partner.R
import com.application.services.partner.atomic.PartnerAtomicTracker
import com.application.services.partner.atomic.TapTrackingEvent
import com.zomato.android.zcommons.baseClasses.BaseCommonKitDialogFragment
import com.zomato.android.zcommons.utils.ApiBaseUrlProvider
import com.zomato.commons.helpers.ListUtils2
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.image.ResolvedImageData
import com.zomato.ui.atomiclib.data.image.ScaleMode
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.data.zbutton.ZButtonItemRendererData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.adapter.ItemAdapter
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.lib.data.interfaces.CardUIData
import com.zomato.ui.lib.data.ztextview.ZTextViewSnippetData
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type2.MultilineTextSnippetDataType2
import com.zomato.ui.lib.snippets.GenericSeparatorView
import com.zomato.ui.lib.utils.SnippetRendererFactory
import com.zomato.ui.lib.utils.SnippetViewUtils
import com.zomato.ui.lib.utils.rv.viewrenderer.EmptySnippetVR
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * When the bundle has no GenericDialogData, dialogData stays null. The list then gets no items,
 * both separators and the bottom container are hidden, and neither button gets a click listener.
 */
class GenericSnippetDialogFragment : BaseCommonKitDialogFragment() {
    /**
     * Resolved in onAttach. When neither the parent fragment nor the activity implements
     * GenericDialogCallback it stays null, and a button action other than "dismiss" then does
     * nothing.
     */
    var callback: GenericDialogCallback? = null
    private lateinit var recyclerView: ZTouchInterceptRecyclerView
    private lateinit var root: CardView
    private lateinit var bottomButton: ZButton
    private lateinit var bottomButton2: ZButton
    private lateinit var footerTitle: ZTextView
    private lateinit var footerSubtitle: ZTextView
    private lateinit var footerContainer: LinearLayout
    private lateinit var bottomContainer: LinearLayout
    private lateinit var bottomContainerTitle: ZTextView
    private lateinit var bottomContainerStartImage: ZRoundedImageView

    /**
     * Set once in onActivityCreated and read later by the back handler, onResume and both click
     * handlers, so any of them that runs earlier sees null.
     */
    private var dialogData: GenericDialogData? = null

    /**
     * The commons kit tag the dialog's snippet actions run under: the opener's, passed as the
     * "KeyCommonsTag" argument (empty without one).
     */
    private val pageName: String
        get() = arguments?.getString(CommonsKitBottomSheetProviderFragment.KEY_COMMONS_TAG).orEmpty()
    /**
     * Null until onActivityCreated builds it, so snippet items can only be added after that point.
     */
    var adapter: ItemAdapter? = null
    private lateinit var footerSeparator: GenericSeparatorView
    private lateinit var footerSeparator2: GenericSeparatorView


    /**
     * A parent fragment that implements the callback wins over the activity; the activity is only
     * checked when the parent cast fails.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val parentFragment = parentFragment
        var callback = parentFragment as? GenericDialogCallback
        if (callback == null) {
            callback = activity as? GenericDialogCallback
        }
        this.callback = callback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // There is no frame and the theme is transparent, so the visible surface comes from the
        // root CardView, which onActivityCreated paints with COLOR_SURFACE_PRIMARY.
        setStyle(STYLE_NO_FRAME, R.style.dialog_transparent_full_width)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return object : Dialog(requireActivity(), theme) {
            /**
             * Back only closes the dialog when cancellableOnOutsideTouch is true at the moment of
             * the press; with a false flag or null data the press is swallowed.
             */
            override fun onBackPressed() {
                if (dialogData?.cancellableOnOutsideTouch == true) {
                    super.onBackPressed()
                }
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (activity != null) {
            // The saved state is used only when it holds "init_model"; otherwise the arguments
            // supply the model.
            val bundle = savedInstanceState?.takeIf { it.containsKey("init_model") } ?: arguments

            @Suppress("DEPRECATION")
            val data = bundle?.getSerializable("init_model") as? GenericDialogData
            dialogData = data

            if (activity != null) {
                root.setCardBackgroundColor(
                    com.zomato.ui.atomiclib.utils.getThemeColor(
                        context, ColorToken.COLOR_SURFACE_PRIMARY
                    )
                )
                recyclerView.setHasFixedSize(true)
                val layoutManager = SpanLayoutConfigGridLayoutManager(
                    requireContext(), interaction = AdapterItemProvider(this)
                )

                // Children are returned to the recycled view pool when the RecyclerView detaches
                // from its window.
                layoutManager.recycleChildrenOnDetach = true
                recyclerView.layoutManager = layoutManager
                val interactionHandler = GenericDialogInteractionHandler(
                    this, pageName, requireActivity()
                )

                val defaultPairs = ArrayList<Any>()

                // EmptySnippetVR is handed to the factory as an extra renderer alongside the ones
                // it builds around the interaction handler.
                defaultPairs.add(EmptySnippetVR())

                adapter = ItemAdapter(
                    SnippetRendererFactory.buildSnippetRenderers(
                        interactionHandler, defaultPairs
                    )
                )

                // RecyclerView adds the offsets of every decoration together, so each item gets
                // both the page-side spacing and whatever SpacingConfigProvider sets.
                recyclerView.addItemDecoration(
                    SnippetSpacingDecoration(
                        ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side),
                        ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_page_side)
                    )
                )
                recyclerView.addItemDecoration(SpacingDecoration(SpacingConfigProvider(this)))
                recyclerView.adapter = adapter
            }

            val dialogData = dialogData

            if (dialogData != null) {
                val provider = com.facebook.internal.security.SharedAppState.uiInitProvider
                if (provider != null) {
                    provider.onDestroy()
                    PartnerAtomicTracker.trackEvent(
                        dialogData,
                        "impression"
                    )
                }
            }

            // Both cancel-on-back and cancel-on-touch-outside follow the same flag and default to
            // false when the data or the flag is missing.
            dialog?.setCancelable(dialogData?.cancellableOnOutsideTouch ?: false)
            if (dialogData?.sidePadding != null) {
                val sidePadding = dialogData?.sidePadding?.toInt() ?: 0
                // For example, a 1080px screen gives 972px, and a sidePadding of 16 at density 3
                // subtracts 48px, leaving 924px. Because toInt truncates, a sidePadding of 16.9
                // counts as 16.
                val params = ((ViewUtils2.getScreenWidth() * 0.90).toInt() - ViewUtils2.dpToPx(
                    sidePadding
                ))
                dialog?.window?.setLayout(params, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
            dialog?.setCanceledOnTouchOutside(dialogData?.cancellableOnOutsideTouch ?: false)

            if (dialogData != null && dialogData?.items != null) {
                val uiProvider = com.facebook.internal.security.SharedAppState.uiInitProvider
                // mapNotNull drops every entry whose snippetData is not a SnippetItem, so the
                // styling pass and the adapter only see renderable items.
                val items = uiProvider?.let { dialogData?.items?.mapNotNull { it.snippetData as? SnippetItem } } ?: ArrayList()

                items.forEachIndexed { index, item ->
                    val current = item as SnippetItem
                    // For the first item this looks up index -1, which makes the last when branch
                    // true for a leading button.
                    val previous = ListUtils2.getItemSafely(index - 1, items) as SnippetItem?

                    when {
                        current is MultilineTextSnippetDataType2 -> {
                            val data = current as MultilineTextSnippetDataType2
                            // Type-2 multiline snippets are drawn as cards using
                            // size_10_point_five and dimen_0, and get a mini top spacing.
                            data.cardUIData = CardUIData(
                                ResourceUtils.getDimension(R.dimen.size_10_point_five),
                                ResourceUtils.getDimension(R.dimen.dimen_0)
                            )
                            data.spacingConfiguration = ApiBaseUrlProvider.getSpacingLayoutConfig(
                                spacingTop = R.dimen.sushi_spacing_mini
                            )
                        }

                        current is ZTextViewSnippetData -> {
                            // Only text snippets that have a background colour get padding. The
                            // padding fields take dimension resource ids, not pixel values.
                            if (current.bgColor != null) {
                                val snippetData = current
                                val itemData = snippetData.textViewItemData
                                val layoutConfig = itemData.layoutConfigData
                                layoutConfig.paddingStart = R.dimen.padding_side
                                layoutConfig.paddingEnd = R.dimen.padding_side
                                layoutConfig.paddingTop = R.dimen.sushi_spacing_macro
                                layoutConfig.paddingBottom = R.dimen.sushi_spacing_macro

                                itemData.layoutConfigData = layoutConfig
                            }
                        }

                        // This gives a run of consecutive buttons a single gap above its first
                        // button.
                        current is ZButtonItemRendererData && previous !is ZButtonItemRendererData -> {
                            val buttonData =
                                current.zButtonItemData
                            buttonData.layoutConfig.marginTop = R.dimen.dimen_10
                        }
                    }
                }

                // The styled items are appended after anything the adapter already holds.
                adapter?.addAllItemsAt(adapter?.items?.size ?: 0, items)
            }

            val pageSpacingProvider = PageSpacingProvider()

            // The outer separator model carries the colours. They are copied onto its
            // snippetConfigSeparatorType, which is what the view renders. If that inner type is
            // null, the view is still shown and setData receives null.
            var apiSeparator = dialogData?.footer?.separator

            apiSeparator?.let {
                footerSeparator.visibility = View.VISIBLE
                val apiData = apiSeparator?.snippetConfigSeparatorType
                apiData?.colorData = apiSeparator?.colorData
                apiData?.bgColor = apiSeparator?.bgColor
                apiData?.spacingConfiguration = pageSpacingProvider
                footerSeparator.setData(apiData)
            }?: run { footerSeparator.visibility = View.GONE }

            // The same variable is reused for the second footer separator, which is handled
            // exactly like the first.
            apiSeparator = dialogData?.footer?.separator2

            apiSeparator?.let {
                footerSeparator2.visibility = View.VISIBLE
                val apiData = apiSeparator?.snippetConfigSeparatorType
                apiData?.colorData = apiSeparator?.colorData
                apiData?.bgColor = apiSeparator?.bgColor
                apiData?.spacingConfiguration = pageSpacingProvider
                footerSeparator2.setData(apiData)
            }?: run { footerSeparator2.visibility = View.GONE }

            // Footer texts are shown in white
            fun updateText(view: ZTextView, textData: TextData?) {
                // Declared as a local function so both footer text views share the same style; 57
                // is passed through to TextData3.fromTextModel as given.
                ViewUtils2.setTextData(
                    view,
                    TextData3.fromTextModel(
                        57,
                        textData,
                        textColorRes = R.color.sushi_white
                    )
                )
            }

            val footer = dialogData?.footer
            updateText(footerTitle, footer?.title)
            updateText(footerSubtitle, footer?.subtitle1)

            // This reads the visibility that setTextData left on the two text views, so it must
            // run after both updateText calls.
            val show = (footerTitle.visibility == View.VISIBLE || footerSubtitle.visibility == View.VISIBLE)
            footerContainer.visibility = if (show) View.VISIBLE else View.GONE

            // Any footer without a bottomContainer model hides the whole bottom container.
            dialogData?.footer?.bottomContainer?.let { model ->
                bottomContainer.visibility = View.VISIBLE
                ViewUtils2.setTextData(
                    bottomContainerTitle,
                    TextData3.fromTextModel(
                        22,
                        model.title,
                        textColorAttr = R.attr.color_text_default
                    )
                )

                // CENTER_INSIDE is both the default when the image has no scale mode and the
                // fallback passed to setScaleType.
                val scaleType = model.startImage?.scaleMode ?: ScaleMode.CENTER_INSIDE

                ViewUtils2.setScaleType(
                    bottomContainerStartImage,
                    scaleType,
                    ImageView.ScaleType.CENTER_INSIDE
                )

                // The start image is sized from its own data with ratio 1; size_32 is passed as
                // the default dimension.
                SnippetViewUtils.setImageDimensions(
                    bottomContainerStartImage,
                    model.startImage,
                    1f,
                    R.dimen.size_32
                )

                ViewUtils2.loadImage(
                    bottomContainerStartImage,
                    ResolvedImageData.create(
                        model.startImage
                    ),
                    1f
                )

                // The background is skipped when the fragment has no context. A missing bgColor
                // falls back to COLOR_SURFACE_PRIMARY, and a missing borderColor falls back to the
                // background colour, so the half-dp border then blends in.
                context?.let {
                    val bgColor = ViewUtils2.getColorFromData(it, model.bgColor) ?: com.zomato.ui.atomiclib.utils.getThemeColor(context, ColorToken.COLOR_SURFACE_PRIMARY)

                    val borderColor = ViewUtils2.getColorFromData(it, model.borderColor) ?: bgColor

                    ViewUtils2.setRoundedBackground(
                        bottomContainer,
                        bgColor,
                        ResourceUtils.getDimension(R.dimen.corner_radius),
                        borderColor,
                        ResourceUtils.getDimensionPixelSize(R.dimen.half_dp),
                        null
                    )
                }
            } ?: run { bottomContainer.visibility = View.GONE }

            val finalButtonData = dialogData?.footer?.bottomButton

            // updateVisibility gets the button model, which may be null, with dimen_0 as the extra
            // dimension.
            bottomButton.updateVisibility(finalButtonData, R.dimen.dimen_0)

            // The listener is attached only when a clickAction exists; otherwise it is cleared, so
            // a tap on a visible button does nothing.
            if (dialogData?.footer?.bottomButton?.clickAction != null) {
                bottomButton.setOnClickListener { handleBottomButtonClick() }
            } else {
                bottomButton.setOnClickListener(null)
            }


            // The second button follows the same rules as the first, using bottomButton2.
            val finalButtonData2 = dialogData?.footer?.bottomButton2
            bottomButton2.updateVisibility(finalButtonData2, R.dimen.dimen_0)

            if (dialogData?.footer?.bottomButton2?.clickAction != null) {
                bottomButton2.setOnClickListener { handleBottomButton2Click() }
            } else {
                bottomButton2.setOnClickListener(null)
            }

        }
    }


    override fun onResume() {
        super.onResume()
        val view = view
        // The posted block runs after layout, once the dialog's window is in place. It replaces
        // the plain 90% width that onViewCreated set.
        view?.post {
            // This is posted so it runs after the view is attached, once the window exists. It
            // sets the width to 90% of the screen minus any side padding from the dialog data.
            val sidePadding = dialogData?.sidePadding?.toInt() ?: 0
            val dialogParams = ((ViewUtils2.getScreenWidth() * 0.90).toInt()) - ViewUtils2.dpToPx(sidePadding)

            dialog?.window?.setLayout(dialogParams, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    /**
     * Pass-through override with no added behaviour.
     */
    override fun dismiss() {
        super.dismiss()
    }

    /**
     * Pass-through override with no added behaviour.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    )
            : View? {
        // The view is inflated without being attached; the dialog fragment adds it to its window
        // itself.
        return inflater.inflate(R.layout.layout_generic_snippet_list, container, false)
    }

    /**
     * Every lateinit view is bound here, and onActivityCreated depends on that because it runs
     * after this method.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView = view.findViewById(R.id.recycler_view)
        root = view.findViewById(R.id.root)
        bottomButton = view.findViewById(R.id.bottom_button)
        bottomButton2 = view.findViewById(R.id.bottom_button_2)
        footerTitle = view.findViewById(R.id.footer_title)
        footerSubtitle = view.findViewById(R.id.footer_subtitle)
        footerContainer = view.findViewById(R.id.footer_container)
        bottomContainer = view.findViewById(R.id.bottom_container)
        bottomContainerTitle = view.findViewById(R.id.bottom_container_title)
        bottomContainerStartImage = view.findViewById(R.id.bottom_container_start_image)
        footerSeparator = view.findViewById(R.id.footer_separator)
        footerSeparator2 = view.findViewById(R.id.footer_separator_2)


        // This first width ignores sidePadding; onResume applies the padded width later.
        dialog?.window?.setLayout(((ViewUtils2.getScreenWidth() * 0.90).toInt()), ViewGroup.LayoutParams.WRAP_CONTENT)
    }


    /**
     * Tracking is sent unless the button disables it. The request runs on Dispatchers.Default in
     * GlobalScope, so it is not cancelled when the dialog closes. After tracking, the click action
     * is handled.
     */
    fun handleBottomButtonClick() {
        val buttonData = dialogData?.footer?.bottomButton
        if (buttonData != null && !buttonData.disableClickTracking()) {
            val provider = com.facebook.internal.security.SharedAppState.uiInitProvider
            if (provider != null) {
                provider.onDestroy()

                // Tap tracking is sent from a background coroutine
                buttonData.trackingDataList?.let {
                    GlobalScope.launch(
                        Dispatchers.Default,
                        block = TapTrackingEvent(it, "tap", null, null)
                    )
                }
            }
        }

        // Click Action Handling
        val actionType = dialogData?.footer?.bottomButton?.clickAction?.actionType
        // An exact match on "dismiss" closes the dialog. Any other action type, including null,
        // goes to the callback, which receives no action data.
        if (actionType == "dismiss") {
            dismiss()
        } else if (callback != null) {
            val actionData = dialogData?.footer?.bottomButton?.clickAction

            callback?.onActionClicked()
        }
    }


    /**
     * Same flow as handleBottomButtonClick, but it reads bottomButton2 for tracking and for the
     * action.
     */
    fun handleBottomButton2Click() {
        val buttonData = dialogData?.footer?.bottomButton2
        if (buttonData != null && !buttonData.disableClickTracking()) {
            val provider = com.facebook.internal.security.SharedAppState.uiInitProvider
            if (provider != null) {
                provider.onDestroy()

                // Tap tracking is sent from a background coroutine
                buttonData.trackingDataList?.let {
                    GlobalScope.launch(
                        Dispatchers.Default,
                        block = TapTrackingEvent(it, "tap", null, null)
                    )
                }
            }
        }

        // Click Action Handling
        val actionType = dialogData?.footer?.bottomButton2?.clickAction?.actionType
        // As for the first button, an exact "dismiss" closes the dialog and anything else goes to
        // the callback's onActionClicked.
        if (actionType == "dismiss") {
            dismiss()
        } else if (callback != null) {
            val actionData = dialogData?.footer?.bottomButton2?.clickAction

            callback?.onActionClicked()
        }
    }


    companion object {
        const val INITIAL_INDEX = 0
    }

}
