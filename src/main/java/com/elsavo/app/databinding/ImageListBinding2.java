/*
 * Abstract data binding that holds an image, a RecyclerView and their container, all final and set
 * by the constructor.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elsavo.app.hpuikit.atom.HPImageView;

public abstract class ImageListBinding2 extends ViewDataBinding {

    public final ConstraintLayout container ;
    public final HPImageView image ;
    public final RecyclerView recyclerView ;

    public ImageListBinding2 (Object _bindingComponent, View _root
            , HPImageView image, RecyclerView recyclerView, ConstraintLayout container
    ) {
        // 0 local fields, so ViewDataBinding creates no field listeners.
        super(_bindingComponent, _root, 0);
        this.image = image;
        this.recyclerView = recyclerView;
        this.container = container;
    }
}
