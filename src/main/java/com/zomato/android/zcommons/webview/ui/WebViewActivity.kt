package com.zomato.android.zcommons.webview.ui

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.application.services.partner.R
import com.zomato.android.zcommons.baseinterface.BaseActivity
import com.zomato.ui.atomiclib.atom.ZIconFontTextView

/**
 * Web page screen: a toolbar (background and back icon) above a container that holds the web
 * fragment. Extras: "url", and "should_hide_toolbar" (the toolbar then shows no background).
 * Subclasses choose the fragment through addWebFragment.
 */
open class WebViewActivity : BaseActivity() {

    /**
     * False when the caller asked for the toolbar to be hidden.
     */
    var toolbarVisible: Boolean = true
        protected set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        toolbarVisible = intent?.extras?.getBoolean("should_hide_toolbar", false) != true
        setContentView(createContentView())
        addWebFragment(savedInstanceState)
    }

    private fun createContentView(): View {
        val toolbarHeight = resources.getDimensionPixelSize(R.dimen.size_48)
        val toolbar = FrameLayout(this).apply {
            id = R.id.toolbar_layout
            addView(View(context).apply {
                id = R.id.actionbar_background
                setBackgroundColor(com.zomato.commons.helpers.ResourceUtils.getColor(R.color.sushi_white))
            }, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            addView(ZIconFontTextView(context).apply {
                id = R.id.back_icon
                text = context.getString(R.string.icon_font_back)
                gravity = android.view.Gravity.CENTER
                setOnClickListener { onBackPressed() }
            }, FrameLayout.LayoutParams(toolbarHeight, toolbarHeight))
        }
        return LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(toolbar, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, toolbarHeight))
            addView(FrameLayout(context).apply { id = R.id.fragment_container },
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        }
    }

    /**
     * Adds a WebViewFragment for the "url" extra on a fresh start; after recreation the fragment
     * manager restores the existing one.
     */
    open fun addWebFragment(savedInstanceSate: Bundle?) {
        if (savedInstanceSate != null) return
        val fragment = WebViewFragment().apply {
            arguments = Bundle().apply { putString("url", intent?.extras?.getString("url", "")) }
        }
        supportFragmentManager.beginTransaction()
            .add(R.id.fragment_container, fragment, "WebViewFragment")
            .commit()
    }
}
