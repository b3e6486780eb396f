/*
 * Abstract binding that holds a list row's title text and arrow image, plus adapter and card
 * references set from outside. The first constructor takes the root first and the binding
 * component last, and leaves mCard null. The second constructor also stores the card view in
 * mCard. Both reserve zero observable fields.
 */
package com.elsavo.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.v2.adapter.OnItemClickListener;

abstract public class ListItemBinding extends androidx.databinding.ViewDataBinding {

    public OnItemClickListener mAdapter;
    public final TextView txtTitle;
    public final ImageView arrowIcon;
    public Object mCard;

    public ListItemBinding(View _root, AppCompatImageView arrowIcon, HPIconTextView txtTitle, Object _bindingComponent) {
        super(_bindingComponent, _root, 0);
        this.txtTitle = txtTitle;
        this.arrowIcon = arrowIcon;
    }

    public ListItemBinding(Object _bindingComponent, View _root, TextView txtTitle, ImageView arrowIcon, CardView card) {
        super(_bindingComponent, _root, 0);
        this.txtTitle = txtTitle;
        this.arrowIcon = arrowIcon;
        this.mCard = card;
    }

}
