/*
 * Shows a bottom sheet that explains one of two metrics, chosen by the "key_bottom_sheet" integer
 * argument, with its text and banner read from a ForKptLearnMore parcelable stored under
 * "key_learn_more". onCreate applies the dialog style, onCreateView inflates the layout, and
 * onViewCreated binds it, shows the group for the chosen mode and fills that group in. The close
 * icon dismisses the sheet.
 */
package com.application.services.partner.statistics.view

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned.SPAN_INCLUSIVE_EXCLUSIVE
import android.text.style.BulletSpan
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import com.application.services.partner.statistics.data.forkpt.ForKptLearnMore
import com.application.services.partner.statistics.databinding.FORKPTLearnMoreBinding
import com.application.services.partner.statistics.databinding.ItemBenefitKptBinding
import com.application.services.partner.ui.fragments.BaseBottomSheetFragment
import com.application.services.partner.zmfeaturestats.R
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.setOnDebouncedClickListener
import com.zomato.zimageloader.ZImageLoader

class FORKPTLearnMoreBottomSheet : BaseBottomSheetFragment(){

    companion object {
         val TAG = FORKPTLearnMoreBottomSheet::class.java.canonicalName
    }

    private var binding: FORKPTLearnMoreBinding? = null
    private  var itemBinding: ItemBenefitKptBinding? =null

    /**
     * The requested peek height is the content's full measured height, not a partial peek.
     */
    override fun getPeekHeight(view: View): Int {
        return view.measuredHeight
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, com.application.services.partner.R.style.BottomSheetDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.for_kpt_bottom_sheet_learn_more, container, false)
    }

    override fun onDestroyView() {
        // Clearing the binding before super lets the old view hierarchy be released. Any later
        // binding?. access does nothing until onViewCreated binds again.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FORKPTLearnMoreBinding.bind(view)
        // errorItem is null when the arguments or the key are missing. Every use below is
        // null-safe, so fields stay blank, except the toolbar title, which falls back to a string
        // resource.
        val errorItem = arguments?.getParcelable<ForKptLearnMore>("key_learn_more")
        // Mode 1 shows the KPT group and mode 2 the FOR group. Any other value, or missing
        // arguments, leaves both groups at their layout visibility and fills nothing, but the
        // close button is still wired.
        when(arguments?.getInt("key_bottom_sheet")) {
            1 -> {
                binding?.groupKPT?.visibility = VISIBLE
                binding?.groupFOR?.visibility = GONE
                // takeIf turns a null or blank pageTitle into null, so the elvis picks the default
                // string. For example, "  " yields the food_preparation_time text.
                binding?.tvLearnMoreToolbar?.text = errorItem?.pageTitle.takeIf { !it.isNullOrBlank() }
                    ?: AppContextHolder.mContext.resources.getString(R.string.food_preparation_time)

                ZImageLoader.loadUrlWithKey(binding?.ivKPT, null, errorItem?.banner, 2, null, null, null)

                // KPT flow
                binding?.tvTitle?.text = errorItem?.title
                binding?.tvHeading?.text = errorItem?.heading
                // Old rows are removed first so they don't pile up if the view is bound again.
                binding?.llBenefits?.removeAllViews()
                itemBinding = null

                // One row is added per subHeading entry, in list order. A null or empty list
                // leaves llBenefits empty.
                errorItem?.subHeading?.forEach { benefit ->
                    binding?.llBenefits?.let { parent ->
                        itemBinding = ItemBenefitKptBinding.inflate(
                            LayoutInflater.from(
                                context
                            )
                        )

                        val bulletString =
                            SpannableString(benefit)

                        val leadingMargin =
                            AppContextHolder
                                .mContext
                                .resources
                                .getDimensionPixelOffset(com.application.services.partner.R.dimen.sushi_spacing_macro)

                        // The span covers the whole text, from 0 to its length, and leadingMargin
                        // is passed as the bullet's gap width.
                        bulletString.setSpan(
                            BulletSpan(leadingMargin),
                            0,
                            bulletString.length,
                            SPAN_INCLUSIVE_EXCLUSIVE
                        )

                        itemBinding?.tvBenefit?.text = bulletString

                        // The row was inflated without a parent, so addView gives it the parent's
                        // default layout params.
                        parent.addView(itemBinding?.root)
                    }
                }
            }
            2 -> {
                // This mode sets only the toolbar title and the banner. The KPT title, heading and
                // benefit rows are left untouched.
                binding?.groupKPT?.visibility = GONE
                binding?.groupFOR?.visibility = VISIBLE
                binding?.tvLearnMoreToolbar?.text = errorItem?.pageTitle.takeIf { !it.isNullOrBlank() }
                    ?: AppContextHolder.mContext.resources.getString(R.string.order_ready_insights)

                ZImageLoader.loadUrlWithKey(binding?.ivFOR, null, errorItem?.banner, 2, null, null, null)

            }
        }

        // dismissAllowingStateLoss does not throw if the sheet is closed after its state has been
        // saved.
        binding?.ivClose?.setOnDebouncedClickListener {
            dismissAllowingStateLoss()
        }
    }
}
