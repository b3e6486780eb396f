/*
 * Holds typed references to a layout with an image, an icon text, a button and a list. They are
 * assigned from the constructor and read through public fields, and the class has no inflate
 * method of its own.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elsavo.app.hpuikit.atom.HPButton;
import com.elsavo.app.hpuikit.atom.HPIconTextView;

public abstract class FooterActionBinding extends ViewDataBinding {
    public final HPButton button;
    public final AppCompatImageView imageView;
    public final HPIconTextView iconTextView;
    public final RecyclerView recyclerView;

    /**
     * Zero means ViewDataBinding tracks no observable local fields.
     */
    public FooterActionBinding(Object obj, View view, AppCompatImageView appCompatImageView, HPIconTextView hPIconTextView, HPButton hPButton, RecyclerView recyclerView2) {
        super(obj, view, 0);
        this.imageView = appCompatImageView;
        this.iconTextView = hPIconTextView;
        this.button = hPButton;
        this.recyclerView = recyclerView2;
    }
}
