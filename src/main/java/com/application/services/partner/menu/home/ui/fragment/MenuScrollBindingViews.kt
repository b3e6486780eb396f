package com.application.services.partner.menu.home.ui.fragment

import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.menu.databinding.MenuScrollBinding

/** The coverage screen's list: the body view the item info coverage screen binds (its recyclerView id). */
internal val MenuScrollBinding.recyclerView: RecyclerView?
    get() = bodyView as? RecyclerView
