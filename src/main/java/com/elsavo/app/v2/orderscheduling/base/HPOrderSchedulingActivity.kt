/*
 * Hosts the order scheduling pages as fragments in one container and draws a configurable toolbar
 * above them. On first creation, onCreate picks the starting page from the "PageIdentifier" extra
 * and shows it without a back stack entry. Later pages come from handleCtaAction, which parses a
 * JSON action string and pushes the named page onto the back stack. handleBackPress pops those
 * pages one by one. setToolbarData keeps the toolbar model in the activity-scoped
 * OrderSchedulingVM and renders it. Results for request code 12 make an attached payment fragment
 * refresh.
 */
package com.elsavo.app.v2.orderscheduling.base

import android.content.Intent
import android.graphics.Color
import android.os.Bundle

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import com.application.services.partner.R
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.elsavo.app.databinding.ActivityOrderSchedulingBinding
import com.elsavo.app.hpuikit.models.CTAAction
import com.elsavo.app.hpuikit.utilities.parseColorOrNull
import com.elsavo.app.hpuikit.utilities.parseHexChar
import com.elsavo.app.hpuikit.utilities.toStringOrNull
import com.elsavo.app.hpuikit.utilities.toVisibility
import com.elsavo.app.v2.base.BaseHPActivity
import com.elsavo.app.v2.base.BaseHPFragment
import com.elsavo.app.v2.beans.OrderSchedulingToolbarData
import com.elsavo.app.v2.orderdetails.reportissues.DispatchClickListener
import com.elsavo.app.v2.orderdetails.reportissues.ReportIssueClickListener
import com.elsavo.app.v2.orderscheduling.itemlisting.HPItemsListingScheduleFragment
import com.elsavo.app.v2.orderscheduling.itemschedule.HPItemScheduleFragment
import com.elsavo.app.v2.orderscheduling.payment.HPSchedulePaymentFragment
import com.elsavo.app.v2.utilities.AnalyticsTracker
import com.elsavo.app.v2.utilities.dpFloatToPx
import com.elsavo.network.GsonHolder
import com.zomato.ui.atomiclib.data.text.StyledTextData
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.resolveColor
import com.elsavo.app.hpuikit.utilities.setCornerRadiusBackground
import com.zomato.ui.atomiclib.utils.setImage
import com.zomato.ui.atomiclib.utils.setRoundedBackground
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2

class HPOrderSchedulingActivity : BaseHPActivity() {

    /**
     * Assigned in onCreate. getViewModels reads it, so any call before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: OrderSchedulingVM

    companion object {
        const val DEFAULT_CODE = 0
    }

    /**
     * setContentView runs on the first access. In onCreate that access is the showFragment call or
     * the listener setup, both after super.onCreate, and every later view lookup uses this same
     * binding.
     */
    private val binding by lazy {
        DataBindingUtil.setContentView<ActivityOrderSchedulingBinding>(
            this,
            R.layout.activity_hp_order_scheduling
        )
    }

    /**
     * The payment fragment is found by its tag, which showFragment sets with or without the back
     * stack.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // For request code 12, resultCode and data are ignored, so the payment refreshes whatever
        // the outcome. Other codes go to the base class.
        if (requestCode == 12) {
            val fragment =
                supportFragmentManager.findFragmentByTag(HPSchedulePaymentFragment::class.java.simpleName)
            // The type check also absorbs a null lookup when no payment fragment is attached under
            // that tag; in that case nothing happens.
            if (fragment is HPSchedulePaymentFragment) {
                val paymentFragment: HPSchedulePaymentFragment =
                    fragment
                paymentFragment.viewModel.refreshPayment()
            }
        } else super.onActivityResult(requestCode, resultCode, data)
    }

    override fun getViewModels(): List<OrderSchedulingVM> =
        listOf(viewModel)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this activity, so the same instance, and the toolbarData stored in it,
        // survives configuration changes.
        viewModel = ViewModelProvider(this)[OrderSchedulingVM::class]

        val pageIdentifier = intent?.extras?.getString("PageIdentifier")

        // This runs only on first creation. After recreation the fragment manager restores the
        // earlier fragments and back stack, so the starting page is not placed over them again.
        if (savedInstanceState == null) when (pageIdentifier) {
            "ITEM_SCHEDULE_PAGE" -> showFragment(
                HPItemScheduleFragment().apply {
                    arguments = intent?.extras
                },
                HPItemScheduleFragment::class.java.simpleName,
                false
            )

            "PAYMENTS_SCHEDULE_PAGE" -> {
                showFragment(
                    HPSchedulePaymentFragment().apply {
                        arguments = intent?.extras
                    },
                    HPSchedulePaymentFragment::class.java.simpleName,
                    false
                )
            }

            "ITEMS_LISTING_SCHEDULE_PAGE" -> {
                showFragment(
                    HPItemsListingScheduleFragment().apply {
                        arguments = intent?.extras
                    },
                    HPItemsListingScheduleFragment::class.java.simpleName,
                    false
                )
            }

            else -> {
                // A missing or unknown PageIdentifier opens the item schedule page.
                showFragment(
                    HPItemScheduleFragment().apply {
                        arguments = intent?.extras
                    },
                    HPItemScheduleFragment::class.java.simpleName,
                    false
                )
            }
        }
        binding.toolbarButton.setOnClickListener(DispatchClickListener(this, 1))
        binding.suffixIcon.setOnClickListener(ReportIssueClickListener(this, 2))
    }

    /**
     * With addToBackStack, the tag is used as the back stack entry name and as the fragment tag.
     * Without it, the tag is the fragment tag used for later lookup.
     */
    fun showFragment(
        fragment: BaseHPFragment,
        tag: String?,
        addToBackStack: Boolean = false
    ) {
        // Both branches replace whatever sits in fragmentContainer. Only this branch records the
        // transaction, so a back press can return to the previous page.
        if (addToBackStack) {
            this.supportFragmentManager.beginTransaction().apply {
                replace(
                    binding.fragmentContainer.id,
                    fragment,
                    tag
                )
                this.addToBackStack(tag)
                commit()
            }

            // Running the commit at once means the new fragment is attached and can be found by
            // tag as soon as showFragment returns. commit throws IllegalStateException if called
            // after the activity state has been saved.
            this.supportFragmentManager.executePendingTransactions()
        } else {
            this.supportFragmentManager.beginTransaction().apply {
                replace(
                    binding.fragmentContainer.id,
                    fragment,
                    tag
                )
                commit()
            }
            this.supportFragmentManager.executePendingTransactions()
        }
    }

    fun handleBackPress() {
        val fragmentManager = supportFragmentManager
        // popBackStack is asynchronous. Once no entries remain, the base class's back handling
        // runs.
        if (fragmentManager.backStackEntryCount > 0) {
            fragmentManager.popBackStack()
        } else super.onBackPressed()
    }

    /**
     * Example: actionType {"PageIdentifier":"PAYMENTS_SCHEDULE_PAGE","PostbackParams":"x"} pushes
     * the payment fragment, with both keys in its argument bundle, after logging any
     * trackingParams.
     */
    fun handleCtaAction(ctaAction: CTAAction?) {
        val action = ctaAction?.actionType.toStringOrNull()
        val trackingParams = ctaAction?.trackingParams.toStringOrNull()
        trackingParams?.let { AnalyticsTracker.trackAction(it) }
        val postbackParams: Any?
        if (GsonHolder.gson == null) {
            GsonHolder.gson = Gson()
        }
        // Gson returns null for a null string, so a CTA without actionType gives a null map and
        // opens the default page. Malformed JSON throws JsonSyntaxException.
        val finalActionMap =
            GsonHolder.gson!!.fromJson(action, JsonObject::class.java)
        val pageIdentifier = finalActionMap?.let {
            if ((finalActionMap.get("PageIdentifier") != null)) {
                finalActionMap.get("PageIdentifier")?.asString
            } else null
        }

        postbackParams = finalActionMap?.get("PostbackParams")?.asString
        val bundle = Bundle().apply {
            putString("PageIdentifier", pageIdentifier)
            putString("PostbackParams", postbackParams as? String?)
        }
        // Unlike onCreate, every branch here adds to the back stack, and a null or unknown
        // PageIdentifier opens the item schedule page.
        when (pageIdentifier) {
            "ITEM_SCHEDULE_PAGE" -> showFragment(
                HPItemScheduleFragment().apply {
                    arguments = bundle
                },
                HPItemScheduleFragment::class.java.simpleName,
                true
            )

            "PAYMENTS_SCHEDULE_PAGE" -> {
                showFragment(
                    HPSchedulePaymentFragment().apply {
                        arguments = bundle
                    },
                    HPSchedulePaymentFragment::class.java.simpleName,
                    true
                )
            }

            "ITEMS_LISTING_SCHEDULE_PAGE" -> {
                showFragment(
                    HPItemsListingScheduleFragment().apply {
                        arguments = bundle
                    },
                    HPItemsListingScheduleFragment::class.java.simpleName,
                    true
                )
            }

            else -> {
                showFragment(
                    HPItemScheduleFragment().apply {
                        arguments = bundle
                    },
                    HPItemScheduleFragment::class.java.simpleName,
                    true
                )
            }
        }
    }


    /**
     * With null, the toolbar is hidden and the method stops, so views set by an earlier call keep
     * their contents.
     */
    fun setToolbarData(toolBarData: OrderSchedulingToolbarData?) {
        viewModel.toolbarData = toolBarData
        if (toolBarData != null) {
            binding.toolbarContainer.visibility = toVisibility(true)
        } else binding.toolbarContainer.visibility = toVisibility(false)

        if (toolBarData == null) return
        // The status bar uses bgColor when it is set and resolves; otherwise it falls back to
        // home_bg_color.
        this.window?.statusBarColor = toolBarData.bgColor?.let {
            resolveColor(it)
        } ?: ContextCompat.getColor(this, R.color.home_bg_color)

        binding.toolbarTitle.setTextData(
            StyledTextData.create(25, toolBarData.title)
        )
        val tl = toolBarData.radiusParams?.topLeftRadius.dpFloatToPx()
        val tr = toolBarData.radiusParams?.topRightRadius.dpFloatToPx()
        val bl = toolBarData.radiusParams?.bottomLeftRadius.dpFloatToPx()
        val br = toolBarData.radiusParams?.bottomRightRadius.dpFloatToPx()

        // Corner radii pairs in the order expected by the background drawable
        val radii = floatArrayOf(bl, bl, br, br, tl, tl, tr, tr)
        // When bgColor is missing or does not resolve, the container background falls back to
        // white.
        val bgColor = binding.toolbarContainer.context.resolveColor(toolBarData.bgColor)

        val res = bgColor ?: ContextCompat.getColor(binding.suffixIcon.context, R.color.white)

        binding.toolbarContainer.setRoundedBackground(res, radii)

        val top = toolBarData.topContainer

        if (top != null) {
            binding.topContainer.visibility = toVisibility(true)
            binding.topContainerImage.setImage(top.image)
            top.image?.let {
                // The image size is overridden only when both width and height are given, each
                // converted from dp. Otherwise the layout's own size stays.
                if (it.width != null && it.height != null) {
                    binding.topContainerImage.layoutParams = LinearLayoutCompat.LayoutParams(
                        it.width?.dpToPx() ?: AtomicLibUtils.getDimensionSize(R.dimen.size_48),
                        it.height?.dpToPx() ?: AtomicLibUtils.getDimensionSize(R.dimen.size_48)
                    )
                }
            }
            binding.topContainerTitle.setTextData(
                StyledTextData.create(25, top.title)
            )
            binding.topContainerSubtitle.setTextData(
                StyledTextData.create(14, top.subtitle)
            )

            val iconFont = top.suffixIcon?.iconFont
            // The glyph comes from a hex code point string. The icon is shown only when
            // parseHexChar gives non-blank text, and its click listener from onCreate stays
            // attached either way.
            binding.suffixIcon.text = iconFont?.iconUnicode.parseHexChar()
            iconFont?.color.parseColorOrNull()?.let {
                binding.suffixIcon.setTextColor(it.toInt())
            }
            binding.suffixIcon.visibility = toVisibility(
                iconFont?.iconUnicode.parseHexChar().isNullOrBlank().not()
            )

            // A missing bgColor or borderColor falls back to fully transparent ARGB. Any other
            // unparsable value makes Color.parseColor throw IllegalArgumentException. The radius
            // comes from size_100 and the border is 1dp wide.
            binding.suffixIcon.setCornerRadiusBackground(
                Color.parseColor(top.suffixIcon?.bgColor ?: "#00000000"),
                binding.suffixIcon.context.resources.getDimension(R.dimen.size_100),
                Color.parseColor(top.suffixIcon?.borderColor ?: "#00000000"),
                1f.dpToPx().toInt()
            )

            val color = binding.topContainer.context.resolveColor(
                top.bgColor
            ) ?: ContextCompat.getColor(binding.suffixIcon.context, R.color.color_transparent)

            // The same dp-converted cornerRadius is passed for both radius arguments. An
            // unresolvable bgColor leaves the background transparent.
            ViewUtils2.setRoundedBackground(
                top.cornerRadius.dpFloatToPx(),
                top.cornerRadius.dpFloatToPx(),
                color,
                binding.topContainer
            )
        } else {
            // The top block is hidden, but content from an earlier call stays set on its views.
            binding.topContainer.visibility = toVisibility(false)
        }
    }
}
