package com.application.services.partner.support.ui.fragments

import android.view.View
import android.view.ViewGroup
import com.application.services.partner.R

/*
 * The outlet screen's upload snackbar: the binding holds it as a plain View (the layout's
 * container, a ViewGroup), the screen reads its root, title and image.
 */
val View.root: ViewGroup
    get() = this as ViewGroup

val View.title: View
    get() = findViewById(R.id.title)

val View.image: View
    get() = findViewById(R.id.image)
