/*
 * Hosts the FAQ screen. It sets up the toolbar, passes the launching intent's FAQ extras to a
 * GenericFaqFragment in the container, and restyles the toolbar whenever that fragment reports
 * header data through GenericFaqHeaderListener. The toolbar reference bound in onCreate is the
 * state the two methods share. onHeaderAction works through a safe call on it, so it changes
 * nothing until onCreate has bound a toolbar view.
 */
package com.zomato.android.zcommons.faq.views

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.FragmentTransaction
import com.application.services.partner.R
import com.elsavo.app.v2.widgets.hpcartofferwidget.WidgetClickListener
import com.zomato.android.zcommons.faq.helpers.GenericFaqHeaderListener
import com.zomato.android.zcommons.faq.models.GenericFaqHeaderModel
import com.zomato.android.zcommons.tabbed.home.base.BaseAppCompactActivity
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.utils.ViewUtils2

class GenericFaqActivity : BaseAppCompactActivity(), GenericFaqHeaderListener {

    /**
     * Nullable because it is bound only in onCreate; findViewById yields null if the layout lacks
     * the id, and every use goes through a safe call.
     */
    var toolbar: GenericFaqToolbar? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_generic_faq)
        toolbar = findViewById(R.id.toolbar_generic_faq)
        toolbar?.interaction = FaqActivityInteraction(this)
        // Basic back button style setup
        toolbar?.leftIcon?.apply {
            text = context.getString(R.string.icon_font_back_thick)
        }

        // These three extras are copied under the same keys into the fragment's arguments, which
        // is where GenericFaqFragment reads them back.
        val faqType = intent?.getStringExtra("faq_type")
        val faqParams = intent?.getStringExtra("faq_params")
        val deeplinkFaqParams = intent?.getSerializableExtra("deeplink_faq_params")
        val fragmentManager = supportFragmentManager
        // This runs on every onCreate, including recreation, so a fresh fragment replaces whatever
        // is in the container each time.
        val fragmentTransaction: FragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.replace(
            R.id.fl_generic_faq_container,
            GenericFaqFragment().apply {
                arguments = Bundle().apply {
                    putString("faq_type", faqType)
                    putString("faq_params", faqParams)
                    // Safe cast: an extra that is absent or is not a HashMap is stored as null.
                    putSerializable("deeplink_faq_params", deeplinkFaqParams as? HashMap<*, *>)
                }
            },
            null)
        // commitAllowingStateLoss commits even after the activity state has been saved; a commit
        // made then is not kept if that saved state is later restored.
        fragmentTransaction.commitAllowingStateLoss()
    }

    /**
     * Called by the fragment each time its view model publishes header data, so it can run many
     * times and must overwrite everything set before. The background falls back to the primary
     * background colour token when the header colour cannot be resolved.
     */
    override fun onHeaderAction(headerModel: GenericFaqHeaderModel) {
        // The faqToolbar label lets the nested button and layout-param blocks reach the toolbar's
        // context, spacing values and the toolbar itself as the click target.
        toolbar?.apply faqToolbar@{
            mData = headerModel

            // Left icon
            leftIcon.apply {
                ViewUtils2.setIconData(this,headerModel.leftAction)
                // With no left-icon text in the header, the back glyph is restored and forced
                // visible, so an empty leftAction text still leaves a back control.
                if(headerModel.leftAction.text.isEmpty()) {
                    visibility = View.VISIBLE
                    text = context.getString(R.string.icon_font_back_thick)
                }
            }

            // Title
            setToolbarTitle(headerModel.titleData)

            // Right buttons
            rightContainer.apply {
                // Clearing first keeps repeated header emissions from stacking duplicate buttons.
                removeAllViews()
                headerModel.rightButtons?.forEach { buttonData ->
                    ZButton(this@faqToolbar.context).apply {
                        layoutParams = LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        ).apply {
                            rightMargin = this@faqToolbar.macroSpacing
                        }
                        // Each button is added to the container, with macroSpacing on its right,
                        // before updateVisibility and the padding are applied.
                        addView(this)
                        updateVisibility(buttonData, R.dimen.dimen_0)
                        compoundDrawablePadding = this@faqToolbar.microSpacing
                        // The listener gets the toolbar and this button's own data, so each click
                        // is tied to the button that was pressed.
                        setOnClickListener(
                            WidgetClickListener(
                                12,
                                this@faqToolbar,
                                buttonData
                            )
                        )
                    }
                }
            }

            // Background color
            setBackgroundColor(
                headerModel.bgColor.resolveColorOr(context,
                    ViewUtils2.getColorForToken(context,ColorToken.COLOR_BACKGROUND_PRIMARY)))
        }
    }

}
