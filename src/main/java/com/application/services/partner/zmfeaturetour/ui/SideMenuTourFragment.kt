/*
 * Shows one step of a feature tour as a mock side menu. The fragment inflates its layout and binds
 * the step details. onViewCreated then fills a restaurant card from viewModel.resData, an app
 * version line and six menu rows. Each row gets a title string and a leading icon tinted to the
 * title's text color, built by createMenuIcon from an integer key through ResourceMappings. The
 * binding exists only between onCreateView and onDestroyView, and a TourLayoutRunnable is posted
 * to the root at the end.
 */
package com.application.services.partner.zmfeaturetour.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.TextView
import com.application.services.partner.R as PartnerR
import com.application.services.partner.databinding.ItemStatusRowBinding
import com.application.services.partner.databinding.LocationCardBinding
import com.application.services.partner.ui.viewrenderers.ResourceMappings
import com.application.services.partner.zmfeaturetour.R
import com.application.services.partner.zmfeaturetour.databinding.FragmentSideMenuTourBinding
import com.application.services.uikit.utils.AppContextHolder
import com.zomato.sushilib.atoms.drawables.IconDrawable
import com.application.services.partner.zmfeaturetour.databinding.StepDetailsBinding

class SideMenuTourFragment : TourBaseFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so onViewCreated reads it with a safe
     * call.
     */
    var binding: FragmentSideMenuTourBinding? = null
    /**
     * Only the tab5 row binding is kept after setup, and it is cleared together with the view
     * binding.
     */
    var helpCentreRow: ItemStatusRowBinding? = null

    companion object {
        /**
         * Returns null when ResourceMappings has no entry for iconKey, so that row shows no
         * leading icon. Text and size are read from AppContextHolder.mContext, while the given
         * context only goes to the builder.
         */
        fun createMenuIcon(context: Context, iconKey: Int, iconColor: Int): IconDrawable? {
            return ResourceMappings.mapIconResId(iconKey)?.let { icon ->
                val iconDrawableBuilder = IconDrawable.IconDrawableBuilder(context)
                iconDrawableBuilder.setText(AppContextHolder.mContext.resources.getString(icon))
                iconDrawableBuilder.setTextSize(
                    AppContextHolder.mContext.resources.getDimensionPixelSize(PartnerR.dimen.spacing_primary_large)
                )
                // Callers pass the title's current text color so the icon matches its label.
                iconDrawableBuilder.drawable.setColor(iconColor)
                iconDrawableBuilder.drawable
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val root = inflater.inflate(R.layout.fragment_side_menu_tour, container, false)
        val binding = FragmentSideMenuTourBinding.bind(root)
        bindStepContent(StepDetailsBinding.bind(binding.viewStepDetails))
        // Stored only after step binding, so onViewCreated, which runs next, finds it set.
        this.binding = binding
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Both references are dropped so no views are held after the view hierarchy is destroyed.
        this.binding = null
        helpCentreRow = null
    }

    /**
     * Called immediately after onCreateView() has returned, and fragment's view hierarchy has been created.
     * It is safe to access view elements.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.let { binding ->
            binding.scrollView.fullScroll(ScrollView.FOCUS_DOWN)
            // The card is filled only when resData is present; otherwise the layout's own text
            // stays.
            viewModel.resData?.let { resData ->
                val resRowBinding = LocationCardBinding.bind(binding.resRowView)
                (resRowBinding.tvTitle as TextView).text = resData.resName
                (resRowBinding.tvSubtitle as TextView).text = resData.resDesc
            }

            // The version line is formatted from a fixed argument, not read from the installed
            // package.
            AppContextHolder.getStringFormatted(PartnerR.string.app_version, "6.0.3").apply {
                binding.tvAppVersion.text = this
            }

            // Each row follows the same steps: set the title, set the icon as the start compound
            // drawable using the title's color, then hide imgIcon so only that drawable shows. The
            // three nulls clear the other drawable positions.
            ItemStatusRowBinding.bind(binding.tab1).apply {
                AppContextHolder.getString(PartnerR.string.schedule_leave_in_advance).apply {
                    titleView.text = this
                }
                titleView.setCompoundDrawablesWithIntrinsicBounds(
                    createMenuIcon(
                        root.context,
                        29,
                        titleView.currentTextColor
                    ), null, null, null
                )
                imgIcon.visibility = View.GONE
            }

            ItemStatusRowBinding.bind(binding.tab2).apply {
                AppContextHolder.getString(PartnerR.string.switch_outlet).apply {
                    titleView.text = this
                }
                titleView.setCompoundDrawablesWithIntrinsicBounds(
                    createMenuIcon(
                        root.context,
                        25,
                        titleView.currentTextColor
                    ), null, null, null
                )
                imgIcon.visibility = View.GONE
            }

            ItemStatusRowBinding.bind(binding.tab3).apply {
                AppContextHolder.getString(PartnerR.string.past_orders_text).apply {
                    titleView.text = this
                }
                titleView.setCompoundDrawablesWithIntrinsicBounds(
                    createMenuIcon(
                        root.context,
                        2,
                        titleView.currentTextColor
                    ),
                    null,
                    null,
                    null
                )
                imgIcon.visibility = View.GONE
            }

            ItemStatusRowBinding.bind(binding.tab4).apply {
                AppContextHolder.getString(PartnerR.string.customer_issues).apply {
                    titleView.text = this
                }
                titleView.setCompoundDrawablesWithIntrinsicBounds(
                    createMenuIcon(
                        root.context,
                        15,
                        titleView.currentTextColor
                    ), null, null, null
                )
                imgIcon.visibility = View.GONE
            }

            // also is used instead of apply so the row binding itself is what gets stored in
            // helpCentreRow.
            helpCentreRow = ItemStatusRowBinding.bind(binding.tab5).also {
                AppContextHolder.getString(PartnerR.string.help_centre).apply {
                    it.titleView.text = this
                }
                it.titleView.setCompoundDrawablesWithIntrinsicBounds(
                    createMenuIcon(
                        it.root.context,
                        3,
                        it.titleView.currentTextColor
                    ), null, null, null
                )
                it.imgIcon.visibility = View.GONE
            }

            ItemStatusRowBinding.bind(binding.tab6).apply {
                AppContextHolder.getString(PartnerR.string.share_feedback).apply {
                    titleView.text = this
                }
                titleView.setCompoundDrawablesWithIntrinsicBounds(
                    createMenuIcon(
                        root.context,
                        23,
                        titleView.currentTextColor
                    ), null, null, null
                )
                imgIcon.visibility = View.GONE
            }

            // Binds the step details a second time, after all rows are filled.
            bindStepContent(StepDetailsBinding.bind(binding.viewStepDetails))
        }

        // post defers the runnable until after pending work on the main thread, instead of running
        // it while the view is still being set up; it gets this fragment and the value 2.
        binding?.root?.post(TourLayoutRunnable(this, 2))
    }

}
