/*
 * Adapts a list of food categories for an Android spinner so that each row shows the category
 * name. The closed spinner and its drop-down rows both inflate item_text_spinner and put
 * getCategoryName into txtName, so the layout and text view ids given to the constructor reach
 * only the ArrayAdapter base.
 */
package com.galdelix.westland.more.foodschedule;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.galdelix.westland.R;
import com.galdelix.westland.model.CategoryResponse;

import java.util.List;

public class SpinnerFoodCategoryAdapter extends ArrayAdapter<CategoryResponse.ListCategory> {
    /**
     * Taken once from the activity and reused for every row, so the adapter needs an Activity
     * rather than a plain Context.
     */
    LayoutInflater flater;

    public SpinnerFoodCategoryAdapter(Activity context, int resouceId, int textviewId, List<CategoryResponse.ListCategory> list) {
        super(context, resouceId, textviewId, list);
        flater = context.getLayoutInflater();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates a fresh row on each call and ignores convertView, so the closed spinner always
        // shows the category at position.
        CategoryResponse.ListCategory rowItem = getItem(position);
        View rowView = flater.inflate(R.layout.item_text_spinner, null, false);
        TextView txtName = (TextView) rowView.findViewById(com.school.westland.R.id.txtName);
        txtName.setText(rowItem.getCategoryName());
        return rowView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        View v = convertView;

        // Recycles the row handed back by the spinner and inflates only when none is given; the
        // name is set every time, so a reused row never keeps another category.
        if (v == null) {
            v = flater.inflate(R.layout.item_text_spinner, parent, false);
        }
        CategoryResponse.ListCategory rowItem = getItem(position);

        TextView txtName = (TextView) v.findViewById(com.school.westland.R.id.txtName);
        txtName.setText(rowItem.getCategoryName());

        return v;

    }
}
