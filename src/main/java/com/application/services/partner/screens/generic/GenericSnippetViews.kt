package com.application.services.partner.screens.generic

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.application.services.partner.R
import com.application.services.partner.databinding.LayoutGenericSnippetFragmentBinding
import com.application.services.partner.ui.snippet.model.ColorConfig
import com.application.services.partner.ui.snippet.model.StatusBarConfig
import com.application.services.uikit.utils.ImageData
import com.application.services.uikit.utils.bindImageView
import com.application.services.uikit.utils.genericFooter.FooterContainer
import com.application.services.uikit.utils.genericHeader.HeaderContainer

/** The generic screen's loader, shown while the page loads. */
val LayoutGenericSnippetFragmentBinding.loadingView: View?
    get() = root.findViewById(R.id.loadingView)

/** The generic screen's header, under the toolbar. */
val LayoutGenericSnippetFragmentBinding.headerContainer: HeaderContainer?
    get() = root.findViewById(R.id.headerContainer)

/** The generic screen's footer, above its buttons. */
val LayoutGenericSnippetFragmentBinding.footerContainer: FooterContainer?
    get() = root.findViewById(R.id.footerContainer)

/** The text above the generic screen's buttons. */
val LayoutGenericSnippetFragmentBinding.footerTitle: TextView?
    get() = root.findViewById(R.id.footerTitle)

/** The view behind the generic screen that carries its background colour. */
val LayoutGenericSnippetFragmentBinding.background: View?
    get() = root.findViewById(R.id.background)

/** The plain (not collapsible) title bar: the toolbar. */
val LayoutGenericSnippetFragmentBinding.titleGroup: View
    get() = toolbar

/** The collapsing toolbar's banner image. */
val LayoutGenericSnippetFragmentBinding.image: ImageView
    get() = collapsingBannerImage

/** Shows [imageData] in the image view (bindImageView). */
fun ImageView.setImageData(imageData: ImageData?) = bindImageView(imageData)

/** The colour of the collapsed toolbar: its background. */
fun Toolbar.setContentScrimColor(color: Int) = setBackgroundColor(color)

/** Re-applies the toolbar for the app bar's current state (the companion's form). */
fun GenericSnippetFragment.updateToolbarForAppBarState() = GenericSnippetFragment.updateToolbarForAppBarState(this)

/** The status bar colour (colorConfig). */
val StatusBarConfig.color: ColorConfig?
    get() = colorConfig

/** Whether the status bar colour is light (isLight). */
val StatusBarConfig.isLightColor: Boolean?
    get() = isLight
