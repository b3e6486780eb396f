package com.elsavo.app.v2.cartv4

import androidx.appcompat.widget.Toolbar
import com.elsavo.app.databinding.CollapsibleSectionsBinding

/** The quick-links detail screen's toolbar, whose background follows the app bar's scroll. */
val CollapsibleSectionsBinding.toolbarContainer: Toolbar
    get() = toolbar
