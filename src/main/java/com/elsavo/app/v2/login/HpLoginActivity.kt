/*
 * Runs the phone-number login screen. A user who is already logged in is sent to the home action
 * and the activity finishes before any screen is built. Otherwise it creates the LoginViewModel,
 * styles the views, debounces phone input, sets up the intro pager with its tab indicator and
 * observes the view model's LiveData through handler objects that hold this activity. A password
 * login result comes back through onActivityResult and is passed to HPLoginTask. viewModel must be
 * assigned before observeViewModel runs, because it is a lateinit property.
 */
package com.elsavo.app.v2.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.application.services.partner.R
import com.application.services.partner.network.socket.LiveDataObserver
import com.application.services.partner.screens.locationaudio.LocationAudioTouchListener
import com.google.android.material.tabs.TabLayoutMediator
import com.elsavo.app.databinding.FragmentPhoneLoginBaseBinding
import com.elsavo.app.hpuikit.HPSimpleTwoFingerDoubleTapDetector
import com.elsavo.app.hpuikit.HPToastPOJO
import com.elsavo.app.hpuikit.utilities.ClickDispatcher
import com.elsavo.app.hpuikit.utilities.setCornerRadiusBackground
import com.elsavo.app.hpuikit.utilities.setGradientBackground
import com.elsavo.app.v2.base.BaseHPActivity
import com.elsavo.app.v2.beans.FireBaseData
import com.elsavo.app.v2.checkout.CallbackDispatcher
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.utilities.HPLoginTask
import com.elsavo.app.v2.utilities.addTextWatcher
import androidx.lifecycle.lifecycleScope
import com.elsavo.app.v2.utilities.dpFloatToPx
import com.elsavo.app.v2.utilities.dpFloatToPxInt
import com.elsavo.app.v2.utilities.isUserLoggedIn
import com.elsavo.app.v2.utilities.nullIfBlank
import kotlinx.coroutines.Job

class HpLoginActivity : BaseHPActivity() {

    /**
     * The layout is set as the content view on first access, so the logged-in path in onCreate,
     * which returns before touching binding, never inflates it.
     */
    val binding: FragmentPhoneLoginBaseBinding by lazy {
        DataBindingUtil.setContentView(this, R.layout.activity_hp_login_v2)
    }
    /**
     * Cancelled in onDestroy if a login coroutine is still running.
     */
    var loginJob: Job? = null
    var currentPage: Int = 0
    lateinit var viewModel: LoginViewModel
    var pagerAdapter: IntroPagerAdapter? = null
    var phoneValidated: Boolean = false

    /** The number of intro pages; the pager scrolls by itself only when there are two or more. */
    var retryCount: Int = 0

    /** Set once the user drags the intro pager, which stops its automatic scrolling. */
    var isLoginPending: Boolean = false
    internal val gestureDetector = TwoFingerDoubleTapDetector()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A logged-in user is redirected straight to the home action, with the incoming "data"
        // extra wrapped in a bundle.
        if (isUserLoggedIn()) {
            val bundle = Bundle().apply {
                // The safe cast stores null when the extra is missing or is not a FireBaseData.
                putParcelable("data", intent?.getParcelableExtra<Parcelable>("data") as? FireBaseData)
            }
            RedirectionController.handleActivityAction(
                this,
                RedirectionController.RedirectionRequest(
                    actionType = "HOME",
                    args = arrayOf<Any>(bundle)
                )
            )
            // Returning here leaves viewModel uninitialised, so nothing after this point may run
            // for a logged-in user.
            finish()
            return
        }

        viewModel = ViewModelProvider(this)[LoginViewModel::class.java]
        intent.getStringExtra("logoutMsg").nullIfBlank()?.let {
            showToast(HPToastPOJO(text = it))
        }
        // The message is removed before the extras are handed to viewModel.onCreate, so the view
        // model never receives it.
        intent.removeExtra("logoutMsg")
        viewModel.onCreate(intent.extras)
        viewModel.fetchIntroTabs()
        setupBackground()

        // Every change clears the error; the number is checked once typing pauses (the watcher's
        // 200 ms debounce, on this activity's scope).
        binding.phoneNoEt.addTextWatcher(
            scope = lifecycleScope,
            afterTextChangedDelay = PhoneValidationHandler(binding, this),
            afterTextChanged = ClearLoginErrorHandler(this)
        )
        // VIEW PAGER SETUP
        setupViewPager()
        observeViewModel()
        binding.actionButton.setOnClickListener(ClickDispatcher(this, 21))
        binding.actionButton.setOnTouchListener(com.facebook.internal.NonConsumingTouchListener(2))
        binding.rootLayout.setOnTouchListener(LocationAudioTouchListener(this, 6))
    }

    @Suppress("NOTHING_TO_INLINE")
    private inline fun setupBackground() {
        // Base white surface
        binding.loginCard.setCornerRadiusBackground(
            color = ContextCompat.getColor(this, R.color.white),
            cornerRadius = 20f.dpFloatToPx
        )

        // Gradient background — top corners only
        binding.bottomContainer.setGradientBackground(
            startColor = "#FFFFFF",
            topLeftCornerRadius = 24f.dpFloatToPx,
            topRightCornerRadius = 24f.dpFloatToPx
        )

        // Input container — bordered, slightly rounded
        binding.phoneInputLayout.setGradientBackground(
            startColor = "#FFFFFF",
            topLeftCornerRadius = 12f.dpFloatToPx,
            topRightCornerRadius = 12f.dpFloatToPx,
            bottomRightCornerRadius = 12f.dpFloatToPx,
            bottomLeftCornerRadius = 12f.dpFloatToPx,
            strokeWidth = 1f.dpFloatToPxInt,
            strokeColorHex = "#E6E9EF"
        )
    }

    @Suppress("NOTHING_TO_INLINE")
    private inline fun setupViewPager() {
        pagerAdapter = IntroPagerAdapter(this)
        with(binding.introViewPager) {
            // Keeps up to four pages on each side of the current one alive, so swiping back and
            // forth through a short intro does not rebuild its fragments.
            offscreenPageLimit = 4
            adapter = pagerAdapter
        }
        TabLayoutMediator(binding.tabLayout, binding.introViewPager, CallbackDispatcher(this@HpLoginActivity, 7)).attach()
        // ViewPager2's first child is its internal RecyclerView; turning off its overscroll
        // removes the edge glow at the first and last page.
        binding.introViewPager.getChildAt(0)?.let { recyclerView ->
            if (recyclerView is RecyclerView) {
                recyclerView.overScrollMode = View.OVER_SCROLL_NEVER
            }
        }
        binding.introViewPager.registerOnPageChangeCallback(ViewPagerPageListener(this))
    }

    @Suppress("NOTHING_TO_INLINE")
    private inline fun observeViewModel() =
        with(viewModel) {
            // Each observer is bound to this activity's lifecycle, so updates stop arriving once
            // it is destroyed.
            introPages.observe(this@HpLoginActivity, IntroPagesHandler(this@HpLoginActivity))
            toastLiveData.observe(this@HpLoginActivity, LoginToastHandler(this@HpLoginActivity))
            redirectionLiveData.observe(this@HpLoginActivity, LoginRedirectHandler(this@HpLoginActivity))
            loadingLiveData.observe(this@HpLoginActivity, LiveDataObserver(this@HpLoginActivity, 20))
            loginError.observe(this@HpLoginActivity, LoginErrorHandler(this@HpLoginActivity))
            verifyUserEvent.observe(this@HpLoginActivity, PasswordLoginOpener(this@HpLoginActivity))
        }

    /**
     * A null message still makes the error view visible, with empty text.
     */
    fun showError(errorMessage: String?) {
        binding.errorTv.visibility = View.VISIBLE
        binding.errorTv.text = errorMessage
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a successful result for request code 1 is handled here; every other result goes
        // straight to super.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            val phoneNum = data?.getStringExtra("phoneNumber")
            val password = data?.getStringExtra("password")
            // If either field is missing or blank, a toast is shown and the method returns early,
            // skipping the super call.
            if (data == null || phoneNum.isNullOrBlank() || password.isNullOrBlank()) {
                showToast(HPToastPOJO(text = "Something went wrong"))
                return
            } else if (!phoneNum.isNullOrBlank() && !password.isNullOrBlank()) {
                // When both fields are present, the login starts with these credentials and its
                // response is handled by LoginResponseHandler.
                HPLoginTask(this).login(
                    phoneNo = phoneNum,
                    password = password,
                    networkCallBack = LoginResponseHandler(this)
                )
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        // Releases the adapter, which holds this activity as its inner-class outer instance and
        // keeps its page fragments in items.
        pagerAdapter = null
        loginJob?.cancel()
        super.onDestroy()
    }

    internal class TwoFingerDoubleTapDetector : HPSimpleTwoFingerDoubleTapDetector() {
        /** Down time of the first touch of the current 5 second window, 0 when none is open. */
        var firstDownTime: Long = 0L
        var isFirstTapDone: Boolean = false
        var twoFingerTapCount: Int = 0
    }

    inner class IntroPagerAdapter(fragmentActivity: FragmentActivity) :
        FragmentStateAdapter(fragmentActivity) {
        /**
         * Holds ready-made fragment instances; an empty list gives zero pages.
         */
        val items = ArrayList<Fragment>()

        override fun getItemCount(): Int = items.size

        /**
         * Returns the stored instance at that position instead of building a new fragment.
         */
        override fun createFragment(position: Int): Fragment = items[position]
    }

    companion object {
        // Trimmed length must be 10; the digit check runs on the untrimmed input
        @JvmStatic
        fun isValidPhoneNumber(phone: String?): Boolean {
            // For example, "9876543210" passes. " 9876543210" has a trimmed length of 10 but fails
            // the digit check because of the space, and "987654321" fails the length check.
            return if (phone == null) false else phone.trim().length == 10
                && Regex("[0-9]+").matches(phone)
        }

        const val DEFAULT_INT = 0
    }

}
