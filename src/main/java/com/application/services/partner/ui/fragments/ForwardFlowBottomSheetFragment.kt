/*
 * Bottom sheet that hosts a stack of child fragments inside its own container and sizes itself
 * from its arguments. onViewCreated sets the peek and full heights on the sheet's behavior and
 * wires back handling. If a deeplink_action argument is present, it hands the deeplink to the
 * hosting activity, which can then call showFragment to add screens into R.id.container. Back
 * presses pop the child back stack while more than one child exists and dismiss the sheet
 * otherwise, and a back stack listener also dismisses once no children remain. Child transactions
 * are skipped whenever the child fragment manager has saved its state.
 */
package com.application.services.partner.ui.fragments

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.application.services.partner.R
import com.application.services.partner.databinding.ForwardFlowBottomSheetBinding
import com.application.services.partner.ui.activities.BaseActivity
import com.application.services.partner.ui.viewinteractions.DialogHost
import com.application.services.partner.ui.viewinteractions.ViewInteractionListener
import com.application.services.partner.utils.BackPressListener
import com.application.services.partner.utils.ClickActionHandler
import com.application.services.partner.utils.parseToUri
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.DeeplinkAction
import com.application.services.uikit.utils.setDialogShowListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class ForwardFlowBottomSheetFragment : BottomSheetDialogFragment(), DialogHost, BackPressListener {

    /**
     * Set in onCreateView and null before that; getRootLayout reads the container through it.
     */
    private var binding: ForwardFlowBottomSheetBinding? = null

    /**
     * Fragment only provides the view lifecycle owner while a view exists, so calling this before
     * onCreateView or after onDestroyView throws.
     */
    override fun getStateLiveData(): LifecycleOwner {
        return viewLifecycleOwner
    }


    private val presenter by lazy {
        val activity = activity as? ViewInteractionListener
        ClickActionHandler(activity, this, "forward_flow_bottom_sheet")
    }


    fun removeOtherChildFragments(fragmentToAdd: Fragment) {
        if (!childFragmentManager.isStateSaved) {
            // toList copies the live list so the removals queued in the transaction cannot change
            // what is being iterated; every child except fragmentToAdd is removed in one commit.
            val existingFragments = childFragmentManager.fragments.toList() // Create a snapshot
            childFragmentManager.beginTransaction()
                .apply {
                    existingFragments.forEach { existingFragment ->
                        if (existingFragment != fragmentToAdd) {
                            remove(existingFragment)
                        }
                    }
                }
                .commitAllowingStateLoss()
        }
    }



    fun getRootLayout(): ConstraintLayout?{
        return binding?.constraintLayout
    }

    override fun showFragment(
        fragment: Fragment,
        activityInteraction: ViewInteractionListener,
        removeOthers: Boolean,
        onFailure: () -> Unit
    ) {
        // Nothing happens and onFailure is not called when state is saved or the binding is null;
        // only a missing container view reaches onFailure.
        if (!childFragmentManager.isStateSaved) {
            getRootLayout()?.let { rootLayout ->
                rootLayout.findViewById<View?>(R.id.container)?.let {
                    try {
                        // Only a BaseActivity listener leads to the add; for any other listener no
                        // fragment is added and no exception arises, so onFailure is not called
                        // either.
                        when(activityInteraction){
                            is BaseActivity -> {
                                BaseActivity.addFragmentWithDefaults(
                                    fragmentManager = childFragmentManager,
                                    containerId = com.application.services.partner.R.id.container,
                                    isZoom = true,
                                    fragment = fragment,
                                    enterAnim = R.anim.slide_in_right,
                                    exitAnim = R.anim.slide_out_right,
                                    customTag = fragment.javaClass.simpleName
                                )
                            }
                        }

                        // Removal runs after the add and names the new fragment as the one to
                        // keep, so earlier children are dropped while it survives.
                        if(removeOthers){
                            removeOtherChildFragments(fragment)
                        }
                    } catch (exception: Exception){
                        onFailure()
                    }

                } ?: kotlin.run {
                    onFailure()
                }
            }
        }
    }


    override fun showDialog(dialogFragment: DialogFragment) {
    }

    override fun dismissDialog() {
    }

    override fun onBackPressed(): Boolean {
        // More than one child means there is an earlier screen to return to, while one or none
        // closes the whole sheet. Both branches return true, so the press is always consumed.
        if(childFragmentManager.fragments.size > 1){
            childFragmentManager.popBackStack()
        } else {
            dismiss()
        }

        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ForwardFlowBottomSheetBinding.inflate(inflater, container, false)
        // The !! holds because the binding was assigned on the line above.
        return binding?.root!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (arguments?.getBoolean("should_open_in_v2_container") == true) {
            setDialogShowListener()
        }

        dialog?.let { sheetDialog ->
            val bottomSheet: View? = sheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            bottomSheet?.let {
                // For example, min_height 0.4 and max_height 0.9 give a peek of 0.4 converted to
                // pixels and a laid-out height of 0.9 converted, and the sheet can be dragged
                // between them.
                val minHeight = arguments?.getFloat("min_height") ?: 0.5f
                val maxHeight = arguments?.getFloat("max_height") ?: minHeight
                val behavior = BottomSheetBehavior.from(it)
                behavior.setPeekHeight(AppContextHolder.screenHeightFractionToPx(minHeight), false)
                it.layoutParams.height = AppContextHolder.screenHeightFractionToPx(maxHeight)
                it.requestLayout()
                // The sheet opens at the peek height, not expanded.
                behavior.setState(BottomSheetBehavior.STATE_COLLAPSED)
                // When both fractions are equal the sheet opens at its full height with dragging
                // turned off, though hiding stays allowed.
                behavior.isDraggable = minHeight != maxHeight
                behavior.isHideable = true
            }
        }

        // Dismisses once the last child is popped or removed, so an empty sheet is not left on
        // screen.
        childFragmentManager.addOnBackStackChangedListener {
            if (childFragmentManager.fragments.isEmpty()) {
                dismiss()
            }
        }

        dialog?.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                onBackPressed()
            } else {
                false
            }
        }

        val deeplinkAction = arguments?.getParcelable<DeeplinkAction>("deeplink_action")
        // Runs only when the argument is present and the activity implements
        // ViewInteractionListener; uri is null when the action carries no deeplink string.
        deeplinkAction?.let { action ->
            (activity as? ViewInteractionListener)?.let { router ->
                val uri = action.deeplink?.let { parseToUri(it) }
                // The api call data and the deeplink_in_container flag are handed to
                // handleDeepLink in this bundle alongside the uri.
                val bundle = Bundle().apply {
                    putParcelable("key_api_call_data", action.apiCallData)
                    putBoolean("deeplink_in_container", true)
                }
                router.handleDeepLink(uri, bundle)
            }
        }
    }

    companion object
}
