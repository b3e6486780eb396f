/*
 * Shows a placeholder tab for point-of-sale details: a toolbar title, an image and a message taken
 * from a PosDetails. The details come either from the "pos_details" argument or from the view
 * model loading them by "tab_id", and both paths end in bindDetails. bindDetails also picks the
 * toolbar mode: a back arrow when "show_back_button" is set, otherwise the drawer icon and, if an
 * update is flagged, an update bar driven by the host's update manager. The binding exists only
 * from onStubViewCreated to onDestroyView, and bindDetails dereferences it with !!, so binding
 * must happen only while the view is alive.
 */
package com.application.services.partner.ui.fragments

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.application.services.partner.R
import com.application.services.partner.data.model.PosDetails
import com.application.services.partner.databinding.PosDetailsBinding
import com.application.services.partner.ui.activities.BaseActivity
import com.application.services.partner.ui.viewmodels.PartnerViewModelFactory
import com.application.services.partner.ui.viewinteractions.DownloadState
import com.application.services.partner.ui.viewmodels.PosMenuPlaceHolderViewModel
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.utils.CommonLiveEvents
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.setDebouncedClick
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.install.model.InstallStatus
import com.zomato.sushilib.atoms.buttons.SushiButton
import com.zomato.zimageloader.ZImageLoader

class PosPlaceHolderMenuFragment : TabsBaseFragment() {
    /**
     * Set in onStubViewCreated and cleared in onDestroyView, so it is null outside the view's
     * lifetime.
     */
    var binding: PosDetailsBinding? = null
    var viewModel: PosMenuPlaceHolderViewModel? = null
    /**
     * Stays null until bindDetails first runs, so isEmbedded reports null rather than false before
     * any details are bound.
     */
    private var showBackButton: Boolean? = null

    /** True when opened inside another screen (with a back button); it then shows no update bar. */
    val isEmbedded: Boolean?
        get() = showBackButton

    fun bindDetails(posDetails: PosDetails) {
        binding!!.toolbar.setTitle(posDetails.title ?: "")
        // Read again on every bind; a missing key or a missing arguments bundle gives false, so
        // the drawer layout is the default.
        showBackButton = arguments?.getBoolean("show_back_button") ?: false
        if (showBackButton == true) {
            val backIcon: Drawable = AppContextHolder.mContext.resources.getDrawable(
                R.drawable.ic_back_arrow, AppContextHolder.mContext.theme
            )
            binding!!.toolbar.navigationIcon = backIcon
            binding!!.toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }
        } else {
            binding!!.imgNavDrawer.visibility = View.VISIBLE
            binding!!.imgNavDrawer.setDebouncedClick {
                // The drawer opens only from a BaseActivity host (its More screen is the side menu), so a
                // tap in any other host opens nothing.
                if (activity is BaseActivity) {
                    (activity as BaseActivity).toggleDrawer()
                }
            }

            // When the flag is set but the host is not a BaseActivity, the bar's visibility is
            // left as the layout defines it.
            if (AppPreferences.appUpdateAvailable) {
                val baseActivity = activity as? BaseActivity
                if (baseActivity != null) {
                    binding!!.appUpdateView.root.visibility = View.VISIBLE
                    // The update button is looked up in the activity's view tree, not through this
                    // fragment's binding.
                    val appUpdateBtn = baseActivity.findViewById<SushiButton>(R.id.updateAppBtn)
                    appUpdateBtn.setTextColor(ContextCompat.getColor(baseActivity, R.color.sushi_teal_500))

                    appUpdateBtn.setOnClickListener {
                        baseActivity.inAppUpdateManager?.completeUpdate()
                    }
                    // Observed with the view lifecycle owner, so the observer is removed with
                    // this view.
                    baseActivity.inAppUpdateManager?.updateState?.observe(viewLifecycleOwner) {
                        val updateButton = baseActivity.findViewById<SushiButton>(R.id.updateAppBtn)
                        // Any state other than DOWNLOADING restores the install label.
                        if (it == DownloadState.DOWNLOADING) {
                            updateButton.text = "Update in Progress"
                        } else {
                            updateButton.text = getString(R.string.install_update)
                        }
                    }

                }

            } else {
                binding!!.appUpdateView.root.visibility = View.GONE
            }
        }
        // The image is reloaded on every bind, including each new value from the view model.
        ZImageLoader.loadUrlWithKey(binding!!.posInfoIcon, null, posDetails.posEmptyImageUrl, 2, null, null, null)
        // A null message shows empty text, just as a null title does at the toolbar.
        binding!!.messageText.setText(
            posDetails.posMessage ?: ""
        )
    }

    override fun getStubLayoutId(): Int {
        return R.layout.tab_pos_info_fragment
    }

    override fun onStubViewCreated(view: View, savedInstance: Bundle?) {
        binding = PosDetailsBinding.bind(view)
        // Without a context no view model or observers are set up and nothing is bound, so the
        // stub layout stays as inflated.
        val context = context
        if (context != null) {
            viewModel = ViewModelProvider(
                this, PartnerViewModelFactory(context)
            )[PosMenuPlaceHolderViewModel::class]
            viewModel?.posDetailsLiveData?.observe(
                viewLifecycleOwner
            ) { posDetails: PosDetails ->
                bindDetails(
                    posDetails
                )
            }
            viewModel?.noContentStateEvents?.observe(
                viewLifecycleOwner,
                PosPlaceHolderStateObserver(this)
            )
            // The snackbar event is app-wide, so every fragment observing it with a live view
            // shows the same message.
            CommonLiveEvents.snackBarEvent.observe(viewLifecycleOwner) {
                showSnackBar(it)
            }
            // Details passed in the arguments are shown directly, otherwise they are loaded for the tab
            val posDetails: PosDetails? = arguments?.getParcelable("pos_details")
            if (posDetails != null) {
                bindDetails(posDetails)
            } else {
                // getInt returns 0 when the key is absent, so tabId is null only without
                // arguments; arguments lacking "tab_id" still call loadTabPosDetails(0).
                val tabId = arguments?.getInt("tab_id")
                if (tabId != null) {
                    viewModel?.loadTabPosDetails(tabId)
                }
            }
        }
    }

    /** Shows [message] in a short snackbar over this screen (the app-wide snackbar event). */
    fun showSnackBar(message: String) {
        // After onDestroyView the view is null and the message is dropped.
        view?.let { Snackbar.make(it, message, Snackbar.LENGTH_SHORT).show() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding lets the old views be released; any later bindDetails call would
        // throw on binding!!.
        binding = null
    }

    companion object
}
