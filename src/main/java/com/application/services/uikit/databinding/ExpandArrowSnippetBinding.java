package com.application.services.uikit.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * The bindings of the expandable rows whose arrows ExpandArrowViewHolder turns; the title
 * expandable layout is one.
 */
public abstract class ExpandArrowSnippetBinding implements ViewBinding {
}
