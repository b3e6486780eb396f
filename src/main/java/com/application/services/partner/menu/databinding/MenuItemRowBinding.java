/*
 * Binds a menu item row: a LinearLayout holding an item name text, a check box, a line separator,
 * a cost text and a stock status text. bind looks up the five children one at a time with
 * ViewBindings.findChildViewById and builds the binding only when all of them are present. The
 * first missing child stops the search, and the thrown exception reports it by name.
 */
package com.application.services.partner.menu.databinding;

import android.view.View;
import android.widget.LinearLayout;

import com.application.services.partner.zmfeaturemenu.R;
import com.application.services.uikit.customviews.LineSeparator;
import com.zomato.sushilib.atoms.textviews.SushiTextView;
import com.zomato.sushilib.molecules.inputfields.SushiCheckBox;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class MenuItemRowBinding implements ViewBinding {
   public final LinearLayout rootView;
   public final SushiCheckBox checkBox;
   public final SushiTextView costText;
   public final LineSeparator separator;
   public final SushiTextView stockText;
   public final SushiTextView nameText;

   /**
    * The cbItemName text view becomes nameText and cbItemNameCheckbox becomes checkBox, and the
    * arguments run name, check box, separator, cost, stock.
    */
   public MenuItemRowBinding(LinearLayout rootView, SushiTextView nameText, SushiCheckBox checkBox, LineSeparator separator, SushiTextView costText, SushiTextView stockText) {
      this.rootView = rootView;
      this.nameText = nameText;
      this.checkBox = checkBox;
      this.separator = separator;
      this.costText = costText;
      this.stockText = stockText;
   }

   @Override
   public View getRoot() {
      return this.rootView;
   }

   public static MenuItemRowBinding bind(View rootView) {
      // id always holds the id about to be looked up, so a null result leaves it naming that view.
      // For example, if cbItemName and cbItemNameCheckbox are found but separator is not, id is
      // R.id.separator when control reaches the throw.
      int id = R.id.cbItemName;
      SushiTextView cbItemName = (SushiTextView)ViewBindings.findChildViewById(rootView, R.id.cbItemName);
      if (cbItemName != null) {
         id = R.id.cbItemNameCheckbox;
         SushiCheckBox cbItemNameCheckbox = (SushiCheckBox)ViewBindings.findChildViewById(rootView, R.id.cbItemNameCheckbox);
         if (cbItemNameCheckbox != null) {
            id = R.id.separator;
            LineSeparator separator = (LineSeparator)ViewBindings.findChildViewById(rootView, R.id.separator);
            if (separator != null) {
               id = R.id.tvItemCost;
               SushiTextView tvItemCost = (SushiTextView)ViewBindings.findChildViewById(rootView, R.id.tvItemCost);
               if (tvItemCost != null) {
                  id = R.id.tvStockStatus;
                  SushiTextView tvStockStatus = (SushiTextView)ViewBindings.findChildViewById(rootView, R.id.tvStockStatus);
                  if (tvStockStatus != null) {
                     return new MenuItemRowBinding((LinearLayout)rootView, cbItemName, cbItemNameCheckbox, separator, tvItemCost, tvStockStatus);
                  }
               }
            }
         }
      }

      // Reached only after a lookup returned null, and getResourceName turns the numeric id into
      // its full resource name for the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
