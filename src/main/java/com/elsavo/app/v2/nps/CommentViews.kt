package com.elsavo.app.v2.nps

import android.view.View
import com.application.services.partner.R
import com.elsavo.app.databinding.CommentInputBaseBinding
import com.elsavo.app.databinding.RecyclerCardBinding
import com.google.android.material.textfield.TextInputEditText

/*
 * The NPS feedback page's comment box under the names its observer (LiveDataObserver kind 24)
 * reads: the included adapter_item_hp_comment (sectionHeader) with its text field (editText).
 */

val RecyclerCardBinding.commentLayout: CommentInputBaseBinding
    get() = sectionHeader

val CommentInputBaseBinding.etComment: TextInputEditText
    get() = editText

/** The comment's character counter (counter_hitv of adapter_item_hp_comment). */
val CommentInputBaseBinding.tvCharCount: View
    get() = root.findViewById(R.id.counter_hitv)
