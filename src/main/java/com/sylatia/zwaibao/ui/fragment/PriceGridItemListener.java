/*
 * Records grid-cell clicks from the price list into shared selection state on the AppContext
 * singleton. A single-choice click adds or removes the row's adapter position in historyList,
 * following the box's checked state. Other clicks use three collections: favoriteList marks which
 * items have a selection, listsByPosition maps an item position to its selected child positions as
 * strings, and checkBoxesByPosition keeps a checked box by child position so it can be unchecked
 * later. With from set to 1 children toggle freely; with 0 a new pick replaces the item's existing
 * one.
 */
package com.sylatia.zwaibao.ui.fragment;

import android.widget.CheckBox;

import com.sylatia.zwaibao.app.AppContext;
import com.sylatia.zwaibao.ui.adapter.PriceListViewAdapter;

import java.util.ArrayList;

class PriceGridItemListener implements PriceListViewAdapter.OnListForGridViewItemClickListener {
    private final PlatformListHandler handler;

    PriceGridItemListener(PlatformListHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onGridViewItemListener(int adapterPosition, int itemPosition, int childPosition, boolean isSingleChoice, int from, CheckBox checkBox) {
        if (isSingleChoice) {
            if (checkBox.isChecked()) {
                // Positions are stored as decimal strings, so adapter position 3 is kept as "3"
                // and the contains check stops it being added twice.
                if (!AppContext.getInstance().historyList.contains(adapterPosition + ""))
                    AppContext.getInstance().historyList.add(adapterPosition + "");
            } else if (AppContext.getInstance().historyList.contains(adapterPosition + ""))
                AppContext.getInstance().historyList.remove(adapterPosition + "");
        } else {
            // Values of from other than 0 and 1 change nothing.
            switch (from) {
                case 1:
                    // First pick for an item registers the item and starts its child list with
                    // this child, e.g. item 2 with child 5 maps 2 to ["5"].
                    if (!AppContext.getInstance().favoriteList.contains(itemPosition + "")) {
                        AppContext.getInstance().favoriteList.add(itemPosition + "");
                        ArrayList<String> newChildren = new ArrayList<String>();
                        newChildren.add(childPosition + "");
                        AppContext.getInstance().listsByPosition.put(itemPosition, newChildren);
                        return;
                    }
                    ArrayList<String> children = AppContext.getInstance().listsByPosition.get(itemPosition);
                    // remove is given a String, so it removes by value rather than by index, and a
                    // second click on the same child deselects it.
                    if (children.contains(childPosition + "")) {
                        children.remove(childPosition + "");
                        return;
                    }
                    children.add(childPosition + "");
                    return;
                case 0:
                    if (!AppContext.getInstance().favoriteList.contains(itemPosition + "")) {
                        AppContext.getInstance().favoriteList.add(itemPosition + "");
                        ArrayList<String> newSelection = new ArrayList<String>();
                        newSelection.add(childPosition + "");
                        AppContext.getInstance().listsByPosition.put(itemPosition, newSelection);
                        // The box is kept, keyed by child position alone, so that a later pick can
                        // uncheck it.
                        AppContext.getInstance().checkBoxesByPosition.put(childPosition, checkBox);
                        return;
                    }
                    // single selection per item: replace the previously checked child
                    ArrayList<String> selection = AppContext.getInstance().listsByPosition.get(itemPosition);
                    if (selection.contains(childPosition + "")) {
                        selection.remove(childPosition + "");
                        return;
                    }
                    // A list emptied by deselecting its only child takes the new child directly.
                    if (selection.size() == 0) {
                        selection.add(childPosition + "");
                        AppContext.getInstance().checkBoxesByPosition.put(childPosition, checkBox);
                        return;
                    }
                    // Example: item 2 holds ["5"] and child 7 is clicked, so box 7 is checked, box
                    // 5 is unchecked through checkBoxesByPosition, "5" is dropped and "7" added.
                    checkBox.setChecked(true);
                    int i = Integer.parseInt(selection.get(0));
                    AppContext.getInstance().checkBoxesByPosition.get(i).setChecked(false);
                    // i + "" turns the index back into a string so remove matches by value instead
                    // of removing at list index i.
                    selection.remove(i + "");
                    selection.add(childPosition + "");
                    AppContext.getInstance().checkBoxesByPosition.put(childPosition, checkBox);
                    return;
            }
        }
    }
}
