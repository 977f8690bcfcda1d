/*
 * Adapts the children list for the leave request spinner, labelling each row as the student name
 * followed by the class in brackets. Both views inflate item_text_spinner, but only the closed
 * spinner view turns on the drop-down arrow image.
 */
package com.galdelix.westland.more.leaverequest;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galdelix.westland.R;
import com.galdelix.westland.myaccount.ChildrendModelRespone;

import java.util.List;

public class SpinnerChildAdapter extends ArrayAdapter<ChildrendModelRespone.Lists> {
    LayoutInflater flater;

    public SpinnerChildAdapter(Activity context, int resouceId, int textviewId, List<ChildrendModelRespone.Lists> list) {
        super(context, resouceId, textviewId, list);
        flater = context.getLayoutInflater();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ChildrendModelRespone.Lists rowItem = getItem(position);
        View rowView = flater.inflate(R.layout.item_text_spinner, null, false);
        TextView txtName = (TextView) rowView.findViewById(com.school.westland.R.id.txtName);
        // String concatenation turns a name X and a class Y into "X (Y)", and a null class becomes
        // "X (null)".
        txtName.setText(rowItem.getStudentName()+" ("+rowItem.getStudentClass()+")");

        ImageView imgRowDropDown = rowView.findViewById(R.id.imgRowDropDown);
        // Only this view shows the arrow, so the open list rows keep whatever visibility the
        // layout sets for imgRowDropDown.
        imgRowDropDown.setVisibility(View.VISIBLE);

        return rowView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        View v = convertView;

        // Recycles the row handed back by the spinner and inflates only when none is given; the
        // label is rewritten each time, so reused rows stay correct.
        if (v == null) {
            v = flater.inflate(R.layout.item_text_spinner, parent, false);
        }
        ChildrendModelRespone.Lists rowItem = getItem(position);

        TextView txtName = (TextView) v.findViewById(com.school.westland.R.id.txtName);
        txtName.setText(rowItem.getStudentName()+" ("+rowItem.getStudentClass()+")");

        return v;

    }
}
