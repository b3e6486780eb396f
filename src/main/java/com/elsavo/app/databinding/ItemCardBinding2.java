/*
 * Holds twenty views of a card layout as public final fields. They are a MaterialCardView, a
 * content ConstraintLayout, five row ConstraintLayouts, two RecyclerViews, an HPImageView and ten
 * HPIconTextView views. The class is abstract, so a subclass passes in the views from its mapped
 * layout, and this constructor is the only place the fields are written. The base class is told of
 * zero observed fields, so a change to these views never schedules a rebind on its own.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;

public abstract class ItemCardBinding2 extends ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT = 0;

    public final MaterialCardView card;
    
    public final ConstraintLayout contentLayout;
    
    public final ConstraintLayout rowFive;
    
    public final ConstraintLayout rowFour;
    
    public final ConstraintLayout rowThree;
    
    public final ConstraintLayout rowTwo;
    
    public final ConstraintLayout rowOne;
    
    public final RecyclerView listOne;
    
    public final RecyclerView listTwo;
    
    public final HPImageView image;
    
    public final HPIconTextView tagFive;
    
    public final HPIconTextView tagFour;
    
    public final HPIconTextView tagOne;
    
    public final HPIconTextView tagSix;
    
    public final HPIconTextView tagThree;
    
    public final HPIconTextView tagTwo;
    
    public final HPIconTextView titleIcon;
    
    public final HPIconTextView titleText;
    
    public final HPIconTextView subtitleText;
    
    public final HPIconTextView trailingIcon;

    /**
     * Many parameters share a type, such as the five row layouts and the ten icon text views, so
     * the compiler cannot catch a swapped argument. Each parameter is stored in the field of the
     * same name.
     */
    public ItemCardBinding2(Object obj, View view, MaterialCardView card, HPIconTextView titleIcon, HPImageView image, HPIconTextView subtitleText, ConstraintLayout rowOne, ConstraintLayout rowTwo, ConstraintLayout rowThree, ConstraintLayout rowFour, ConstraintLayout rowFive, HPIconTextView trailingIcon, HPIconTextView titleText, ConstraintLayout contentLayout, RecyclerView listOne, RecyclerView listTwo, HPIconTextView tagOne, HPIconTextView tagTwo, HPIconTextView tagThree, HPIconTextView tagFour, HPIconTextView tagFive, HPIconTextView tagSix) {
        // The 0 is the number of observed local fields given to ViewDataBinding, which matches
        // LOCAL_FIELD_COUNT.
        super(obj, view, 0);
        this.card = card;
        this.titleIcon = titleIcon;
        this.image = image;
        this.subtitleText = subtitleText;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.rowThree = rowThree;
        this.rowFour = rowFour;
        this.rowFive = rowFive;
        this.trailingIcon = trailingIcon;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.listOne = listOne;
        this.listTwo = listTwo;
        this.tagOne = tagOne;
        this.tagTwo = tagTwo;
        this.tagThree = tagThree;
        this.tagFour = tagFour;
        this.tagFive = tagFive;
        this.tagSix = tagSix;
    }
}
