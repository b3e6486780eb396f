package com.application.services.partner.screens.generic

import android.view.View
import com.application.services.partner.R
import com.application.services.partner.databinding.LayoutGenericBottomSheetBinding
import com.application.services.uikit.utils.genericFooter.FooterContainer
import com.application.services.uikit.utils.genericHeader.HeaderContainer

/** The generic sheet's header, above its list. */
val LayoutGenericBottomSheetBinding.headerContainer: HeaderContainer?
    get() = root.findViewById(R.id.headerContainer)

/** The generic sheet's footer, below its list. */
val LayoutGenericBottomSheetBinding.footerContainer: FooterContainer?
    get() = root.findViewById(R.id.footerContainer)

/** The generic sheet's root, which carries the sheet's background colour. */
val LayoutGenericBottomSheetBinding.rootLayout: View
    get() = root
