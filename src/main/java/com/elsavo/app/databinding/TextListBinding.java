/*
 * Holds, as an abstract data-binding base, a title text, a subtitle text, a RecyclerView and a
 * ConstraintLayout root. The constructor stores the four views it is given and registers no local
 * fields.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elsavo.app.hpuikit.atom.HPTextView;

public abstract class TextListBinding extends ViewDataBinding
{
    public static final int BINDING_FLAGS;
    public final RecyclerView itemsList;
    public final ConstraintLayout rootLayout;
    public final HPTextView subtitleView;
    public final HPTextView titleView;
    
    static {
        // Assigned 0 once here and not changed in this class.
        BINDING_FLAGS = 0;
    }
    
    public TextListBinding(final Object o, final View view, final HPTextView titleView, final HPTextView subtitleView, final RecyclerView itemsList, final ConstraintLayout rootLayout) {
        // The third argument, 0, is the number of local fields this binding observes.
        super(o, view, 0);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.itemsList = itemsList;
        this.rootLayout = rootLayout;
    }
}
