/*
 * Holds four views of a search layout, each assigned once in the constructor: a ConstraintLayout,
 * an HPImageView, an AppCompatEditText input and a RecyclerView of results.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elsavo.app.hpuikit.atom.HPImageView;

public abstract class SearchBinding extends ViewDataBinding {
    /**
     * Set in the static block, so it is not a compile-time constant.
     */
    public static final int NONE;
    public final ConstraintLayout container;
    public final HPImageView imageView;
    public final AppCompatEditText searchInput;
    public final RecyclerView resultsList;

    static {
        NONE = 0;
    }

    public SearchBinding(Object obj, View view, ConstraintLayout constraintLayout, HPImageView hPImageView, AppCompatEditText appCompatEditText, RecyclerView recyclerView) {
        // Zero local fields means no observable fields are tracked.
        super(obj, view, 0);
        this.container = constraintLayout;
        this.imageView = hPImageView;
        this.searchInput = appCompatEditText;
        this.resultsList = recyclerView;
    }
}
