/*
 * Runnable that fills an ItemListDialog with one full-width Button per CampusLocation, labelled
 * with its name, tagged with the location and routed to the dialog's click handler. A null or
 * empty list adds nothing.
 */
package com.zalterix.app.view;

import android.view.ViewGroup;
import android.widget.Button;

import com.zalterix.app.model.CampusLocation;

import java.util.List;

class ItemButtonsTask implements Runnable {
    final ItemListDialog dialog;
    private final List items;

    ItemButtonsTask(ItemListDialog d, List i) {
        dialog = d;
        items = i;
    }

    @Override
    public void run() {
        if (items == null || items.isEmpty())
            return;
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        Button item;
        CampusLocation temp;
        int i = 0;
        while (i < items.size()) {
            // Every element must be a CampusLocation, or the cast throws.
            temp = (CampusLocation) items.get(i);
            item = new Button(dialog.context);
            item.setTag(temp);
            item.setText(temp.name);
            item.setTextSize(17);
            // One LayoutParams object is shared by all the buttons.
            item.setLayoutParams(lp);
            item.setOnClickListener(dialog);
            dialog.container.addView(item);
            i++;
        }
    }

}
