/*
 * Shows a bottom sheet that checks customer-info access. The layout is inflated with its continue
 * button and divider hidden, and the sheet peeks at half the screen height. Once the view exists,
 * the header is bound, the title is cleared, close dismisses the sheet, and connection events are
 * observed before the access request starts. The access request is started again by the retry
 * callback in AccessCheckLambda, so it depends on the view model and view lifecycle that
 * onViewCreated sets up.
 */
package com.application.services.partner.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.application.services.partner.databinding.BottomSheetBinding
import com.application.services.partner.network.socket.LiveDataDispatchObserver
import com.application.services.partner.ui.viewmodels.CustomerInfoAccessVM
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.setOnDebouncedClickListener
import com.zomato.sushilib.atoms.textviews.SushiTextView
import kotlin.math.roundToInt

class DisableCustomerInfoBottomSheet : BaseBottomSheetFragment() {
    var binding: BottomSheetBinding? = null
    private var bottomSheetBinding: BottomSheetBinding? = null
    /** The sheet's header (bound on its view) and its button bottom (the inflated layout). */
    val topBinding: BottomSheetBinding? get() = bottomSheetBinding
    val bottomBinding: BottomSheetBinding? get() = binding
    /**
     * The result comes from the app context's screen height and not from the given view. For
     * example, a 2400 px screen gives a peek height of 1200.
     */
    override fun getPeekHeight(view: View): Int{
       val contet =  AppContextHolder.mContext
        // Retrieve the screen pixel height
        val screenHeight = contet.resources.displayMetrics.heightPixels
        // Set the desired peek height (50% of the screen)
        return (screenHeight * 0.5f).roundToInt()
    }
    var viewModel: CustomerInfoAccessVM? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
            val binding = BottomSheetBinding.inflate(inflater).apply {
                btnContinue.visibility = View.GONE
                divider2.visibility = View.GONE
            }
            this.binding = binding
            // Both branches return the root layout, so the variant does not change which view is
            // used.
            return when (binding.layoutVariant) {
                1 -> binding.rootLayout
                else -> binding.rootLayout
            }
        }

    /**
     * Both bindings are dropped before the superclass call so the sheet holds no views after
     * destruction.
     */
    override fun onDestroyView() {
        bottomSheetBinding = null
        binding = null
        super.onDestroyView()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bottomSheetBinding = BottomSheetBinding.bind(view)
        viewModel = ViewModelProvider(this)[CustomerInfoAccessVM::class.java]
        (bottomSheetBinding?.titleText as SushiTextView?)?.text = ""
        bottomSheetBinding?.closeText?.setOnDebouncedClickListener {
            dismissAllowingStateLoss()
        }
        // The observer does nothing; attaching it only keeps the connection-state LiveData active
        // while the view lifecycle is active.
        viewModel?.connectionStateEvents?.observe(
            viewLifecycleOwner,
            Observer { },
        )
        observeCustomerInfoAccess()
        }

    // Observing the returned live data is what starts the access request
    internal fun observeCustomerInfoAccess() {
        // This must run only while a view exists, because viewLifecycleOwner throws when there is
        // none. Each retry attaches one more observer.
        viewModel?.getCustomerInfo(true)?.observe(
            viewLifecycleOwner,
            LiveDataDispatchObserver(this, 9),
        )
    }
    }
