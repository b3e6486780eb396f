/*
 * Declares no members of its own and only narrows AttachAwareViewRenderer under a separate type.
 */
package com.zomato.ui.lib.organisms.snippets.helper

import com.zomato.ui.atomiclib.utils.rv.viewrenderer.AttachAwareViewRenderer

interface HelperViewRenderer : AttachAwareViewRenderer
