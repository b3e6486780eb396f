/*
 * Hosts one GenericListingFragment in a plain container under a custom toolbar. The companion
 * startActivity packs the page's URL, params, body, header, colour, flags and kit tag into intent
 * extras. onCreate reads the header back for the toolbar and hands the whole extras bundle to the
 * fragment as its arguments, so the fragment sees the same keys. onPageRefresh, from
 * GenericListingCallback, reaches that fragment again through the container id.
 */
package com.zomato.android.zcommons.genericlisting.view

import android.view.View
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.FrameLayout
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.application.services.partner.R
import com.zomato.android.zcommons.baseinterface.BottomSheetHost
import com.zomato.android.zcommons.baseinterface.HeaderHostInterface
import com.zomato.android.zcommons.tabbed.home.base.ZToolBarActivity
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.StatusBarConfig
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.lib.data.action.HeaderData
import com.zomato.ui.lib.molecules.toolbar.ZToolBar

class GenericListingActivity : ZToolBarActivity(), GenericListingCallback, HeaderHostInterface {
    /**
     * Assigned in onCreate; its id is how onPageRefresh finds the fragment, so reading it before
     * onCreate throws for an uninitialised property.
     */
    lateinit var root: FrameLayout
    /**
     * Header sent by the caller under the HEADER_DATA extra; its bgColor tints the toolbar.
     */
    var headerData: HeaderData? = null

    override fun getBottomSheetHost(): BottomSheetHost? = null

    /**
     * The hosted listing (the fragment in the root container) fetches its page again.
     */
    override fun onPageRefresh() {
        (supportFragmentManager.findFragmentById(root.id) as? GenericListingFragment)?.viewModel?.fetchData()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_holder)
        root = findViewById(R.id.root)

        headerData = (intent?.extras?.getSerializable("HEADER_DATA") as HeaderData?)
        val title = intent.getStringExtra("HEADER_DATA").orEmpty()

        // Back icon handler: closing the activity is the only toolbar action.
        val toolbarAction = { _: View ->
            finish()
            Unit
        }

        // Runs only when an action bar exists; the ZToolBar then replaces the default title.
        supportActionBar?.let {
            it.setDisplayShowTitleEnabled(false)
            val bar = ZToolBar(this, ZToolBar.ToolbarType.SINGLE_TITLE_NO_ACTION)
            if (!TextUtils.isEmpty(title)) {
                bar.setTitleString(title)
            }
            bar.setTitleLeftIndent(true)
            bar.setLeftIconVisible(true)
            bar.setLeftIconType(0)
            bar.setOnLeftIconClickListener(toolbarAction)
            // Uses the header's colour when it resolves, else the default toolbar background.
            bar.setCustomToolbarColor(
                ViewUtils.getColorFromData(this, headerData?.bgColor) ?: ViewUtils.getToolbarBackgroundColor(this)
            )
            bar.setToolbarTextColor(ViewUtils.getToolbarContentColor(this))
            bar.setToolbarIconsColor(ViewUtils.getToolbarContentColor(this))
            bar.setCustomFeedbackForActions(R.drawable.nitro_toolbar_feedback)
            bar.setSubtitleStringColor(ViewUtils.getToolbarSubtitleColor(this))
            it.setCustomView(bar)
            it.setDisplayShowCustomEnabled(true)
            it.elevation = 0f
            // The custom view should span the whole toolbar, so its content insets are cleared
            (bar.parent as Toolbar).setContentInsetsAbsolute(0, 0)
        }

        // The fragment gets the intent's own extras, or an empty Bundle when there are none, so
        // keys written by startActivity become its arguments.
        val fragment: Fragment = GenericListingFragment().apply {
            arguments = (intent?.extras ?: Bundle())
        }
        // replace, not add, so the container holds a single listing fragment.
        supportFragmentManager.beginTransaction()
            .replace(root.id, fragment, "IdProofFragment")
            .commit()
    }

    /**
     * Ignores the passed activity and configures this one with the default status bar settings.
     */
    override fun setupDefaultStatusBar(activity: Activity?) {
        configureDefaultStatusBar(StatusBarConfig.DEFAULT, this)
    }

    companion object {
        /**
         * Every argument is stored as an intent extra, which the new activity then forwards to its
         * fragment.
         */
        fun startActivity(context: Context?, uri: String?, queryParams: String?, headerData: HeaderData?, postData: String?, colorData: ColorData?, commonsKitTag: String, isV18: Boolean?) {

            val intent = Intent(context, GenericListingActivity::class.java)
            intent.putExtra("GENERIC_URL", uri)
            intent.putExtra("GENERIC_QUERY_PARAMS", queryParams)
            intent.putExtra("GENERIC_POST_BACK_PARAMS", queryParams)
            intent.putExtra("GENERIC_POST_BODY", postData)
            intent.putExtra("HEADER_DATA", headerData)
            intent.putExtra("BG_COLOR_DATA", colorData)
            intent.putExtra("IS_V18", isV18)
            intent.putExtra("KeyCommonsTag", commonsKitTag)
            context?.startActivity(intent)
        }
    }
}
