/*
 * Shows a bottom sheet with a single text field, prefilled from the "collection_name" extra, plus
 * an action button and a close icon. When the view is created, it passes the "click_action"
 * CollectionNameInputAction and the "arg_bundle" extras to CollectionNameInputViewModel. It then
 * starts the view model building its state on a background dispatcher. Typing, the button and the
 * close icon are handled by separate handler classes, each given the sheet itself. While the view
 * is at least STARTED, state emissions are drawn by CollectionNameStateRenderer. Renderers call
 * showLayout after changing content, so the dialog grows to fit.
 */
package com.application.services.partner.menu.itemselection.multiple.collectionname

import com.zomato.sushilib.molecules.inputfields.SushiTextInputField
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetBehavior
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.application.services.partner.R
import com.application.services.partner.menu.MenuViewModelFactory
import com.application.services.partner.menu.databinding.BottomSheetCollectionNameInputBinding
import com.application.services.partner.ui.fragments.BaseBottomSheetFragment
import com.application.services.partner.utils.collectWithLifecycle
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.addTextChangeListener
import com.application.services.uikit.utils.setDebouncedClick
import com.application.services.uikit.utils.setPaddingFromDimens
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CollectionNameInputBottomSheet : BaseBottomSheetFragment() {
    /**
     * The view model is created on first use and scoped to this fragment. That first access must
     * come after the fragment is attached, because requireContext throws before then.
     */
    val viewModel: CollectionNameInputViewModel by lazy {
        ViewModelProvider(
            this,
            MenuViewModelFactory(requireContext().applicationContext)
        )[CollectionNameInputViewModel::class.java]
    }

    /**
     * The binding is non-null from onCreateView until onDestroy. The handlers and renderers reach
     * the views through it, so they must tolerate null.
     */
    var binding: BottomSheetCollectionNameInputBinding? = null

    /**
     * Using the view's full measured height as the peek height means the collapsed sheet already
     * shows all of its content.
     */
    override fun getPeekHeight(view: View): Int = view.measuredHeight

    /**
     * Opens the sheet to the full height of [layout] once it has been laid out
     * (FragmentActionRunnable posts this on the layout); a null layout or a detached sheet is left
     * as it is.
     */
    fun showLayout(layout: View?) {
        val height = layout?.measuredHeight ?: return
        (dialog as? BottomSheetDialog)?.behavior?.apply {
            peekHeight = height
            state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is applied in onCreate, before the dialog is built, so that the dialog picks
        // it up.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetCollectionNameInputBinding.inflate(inflater, container, false)

        // The !! cannot fail here, because the binding was assigned on the line above.
        return binding!!.root
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both values are null when the arguments are missing. The view model then receives null,
        // and the prefill falls back to an empty string.
        val input = arguments?.getParcelable<CollectionNameInputAction>("click_action")
        val optionalParams = arguments?.getBundle("arg_bundle")
        val inputTextValue = optionalParams?.getString("collection_name")

        // These values are set before the coroutine is launched, so they are already in place when
        // curateState runs.
        viewModel.selectedAction = input
        viewModel.resultBundle = optionalParams
        // curateState runs on Dispatchers.Default, off the main thread. A missing prefill is
        // passed as "".
        viewModel.viewModelScope.launch(Dispatchers.Default) {
            viewModel.curateState(inputTextValue.orEmpty())
        }

        (binding?.collectionNameInput as? SushiTextInputField)?.let {
            // Outlined input box with rounded corners
            it.editText.background = null
            it.boxBackgroundMode = TextInputLayout.BOX_BACKGROUND_OUTLINE
            it.boxStrokeColor = AppContextHolder.mContext.resources.getColor(
                R.color.colorTertiaryVariant,
                AppContextHolder.mContext.theme
            )
            it.boxStrokeWidth =
                AppContextHolder.mContext.resources.getDimensionPixelSize(R.dimen.sushi_spacing_pico)
            it.boxStrokeWidthFocused =
                AppContextHolder.mContext.resources.getDimensionPixelSize(R.dimen.sushi_spacing_pico)
            it.setBoxCornerRadiiResources(
                R.dimen.sushi_spacing_macro,
                R.dimen.sushi_spacing_macro,
                R.dimen.sushi_spacing_macro,
                R.dimen.sushi_spacing_macro
            )
            it.editText.setPaddingFromDimens(
                R.dimen.sushi_small_capsule_tag_corner_radius,
                R.dimen.sushi_small_capsule_tag_corner_radius,
                R.dimen.sushi_small_capsule_tag_corner_radius,
                R.dimen.sushi_small_capsule_tag_corner_radius
            )
            // The prefill is set before the listener is attached, so setting it does not trigger
            // CollectionNameTextChangeHandler.
            it.editText.setText(inputTextValue)
            it.editText.addTextChangeListener(CollectionNameTextChangeHandler(this))
        }

        // Debouncing keeps quick repeated taps from submitting more than once.
        binding?.actionButton?.setDebouncedClick(
            CollectionNameSubmitClickListener(this)
        )

        binding?.ivClose?.setDebouncedClick(
            CollectionNameCancelClickListener(this)
        )

        // Collection is tied to viewLifecycleOwner, so it pauses below STARTED and stops when the
        // view is destroyed. This keeps state from being rendered into a view that has been torn
        // down.
        viewModel.readOnlyState.collectWithLifecycle(
            lifecycleOwner = viewLifecycleOwner,
            minActiveState = Lifecycle.State.STARTED,
            collector = CollectionNameStateRenderer(this)
        )
    }

    companion object {

    }
}

/** The input state the sheet renders. */
private val CollectionNameInputViewModel.readOnlyState
    get() = stateFlow
