/*
 * Shows a student's absence summary as a RecyclerView list. Position 0 is a header with the
 * student's name, code and absence totals, and each later position is one absence record.
 * getItemViewType maps position 0 to the header type, onCreateViewHolder inflates the matching
 * layout, and onBindViewHolder fills it, shifting item positions down by one to index the data
 * list. The header object and the list are replaced together through updateData, which redraws
 * everything.
 */
package com.galdelix.westland.attd.abance;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galdelix.westland.R;
import com.galdelix.westland.model.AbsencResponse;
import com.galdelix.westland.utils.PreferenceManager;

import java.util.ArrayList;

/**
 * This class its Multi view Type Adapter
 * <p>
 * items.size() + 1
 * <p>
 * the extra item support us to create a header view inside a recyclerview.
 */

public class AdapterAbance extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;
    /**
     * This is dereferenced on every header bind, so it must be non-null while the adapter is
     * shown.
     */
    public AbsencResponse.AbsentData mDataHeader;
    /**
     * getItemCount calls size() on this, so it must not be null; an empty list still yields one
     * position, the header.
     */
    public ArrayList<AbsencResponse.AbsentData.AbsentList> data;


    public AdapterAbance(AbsencResponse.AbsentData dataHeader, ArrayList<AbsencResponse.AbsentData.AbsentList> items) {
        this.mDataHeader = dataHeader;
        this.data = items;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            return new VHItem(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_absent_row, parent, false));
        } else if (viewType == TYPE_HEADER) {
            return new VHHeader(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_header_absent, parent, false));
        }
        // Reached only for a view type other than the two constants, which getItemViewType never
        // returns.
        throw new RuntimeException("there is no type that matches the type " + viewType + " + make sure your using types correctly");
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof VHItem) {
            AbsencResponse.AbsentData.AbsentList item = getItem(position);

            // isPermission 0 means no permission, giving the red icon; any other value, for
            // example 1, counts as having permission and gives the blue icon.
            String permistion_descption = item.getIsPermission() == 0 ? holder.itemView.getContext().getString(R.string.no_permission) : holder.itemView.getContext().getString(R.string.have_permission);
            int absent_with_permissionType = item.getIsPermission() == 0 ? R.drawable.running_man_red : R.drawable.running_man_blue;
            VHItem itemHolder = (VHItem) holder;
            // Prefixing an empty string makes setText always receive a String, whatever type the
            // date has.
            itemHolder.title_date_permistion.setText("" + item.getDate());
            itemHolder.textView_permission_desc.setText(permistion_descption);
            itemHolder.mImageRuning.setImageResource(absent_with_permissionType);

        } else if (holder instanceof VHHeader) {
            String currentLang = PreferenceManager.getInstance(holder.itemView.getContext()).getLanguage();
            // Only the "km" language setting enlarges the title to 18sp; other languages keep the
            // layout's size.
            if ("km".equals(currentLang)) {
                ((VHHeader) holder).textViewTotalTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            }

            VHHeader headerHolder = (VHHeader) holder;
            headerHolder.textViewStudentName.setText(getHeader().getStudent().getName());
            // The student code is wrapped as ID(code); for example, code 1024 shows as ID(1024).
            headerHolder.textViewStudentID.setText("ID(" + getHeader().getStudent().getStudentCode() + ")");
            headerHolder.textViewTotalAbsent.setText(getHeader().getTotalAbsent() + " " + holder.itemView.getContext().getString(R.string.time));
            headerHolder.textViewtotalWithPermission.setText(getHeader().getAbsentWithPermission() + "\u200b\u200b " + holder.itemView.getContext().getString(R.string.time));
            headerHolder.textViewTotalNoPermission.setText(getHeader().getAbsentNoPermission() + " " + holder.itemView.getContext().getString(R.string.time));
        }

    }

    @Override
    public int getItemCount() {
        // With three records this returns 4: position 0 is the header and positions 1 to 3 are the
        // records.
        return data.size() + 1; // one more for header
    }

    @Override
    public int getItemViewType(int position) {
        return isPositionHeader(position) ? TYPE_HEADER : TYPE_ITEM;
    }

    public void updateData(AbsencResponse.AbsentData dataHeader, ArrayList<AbsencResponse.AbsentData.AbsentList> data) {
        mDataHeader = dataHeader;
        this.data = data;
        // This rebinds every row including the header, because both sources change at once.
        notifyDataSetChanged();
    }

    private AbsencResponse.AbsentData.AbsentList getItem(int position) {
        // Position 1 maps to index 0; position 0 would give -1 and throw, so only item holders may
        // call this.
        return data.get(position - 1); // minus on to get accurate position  to show inside item View while the return  header view
    }

    private AbsencResponse.AbsentData getHeader() {
        return mDataHeader;
    }

    /**
     * @param position ~ position==0 mean this is first item , so we return it as header
     */
    private boolean isPositionHeader(int position) {
        return position == 0;
    }

    class VHHeader extends RecyclerView.ViewHolder {
        public TextView textViewTotalTitle, textViewStudentName, textViewStudentID, textViewTotalAbsent, textViewtotalWithPermission, textViewTotalNoPermission;

        public VHHeader(View itemView) {
            super(itemView);
            textViewTotalTitle = (TextView) itemView.findViewById(R.id.tvTotalTitle);
            textViewStudentName = (TextView) itemView.findViewById(com.school.westland.R.id.tvStudentName);
            textViewStudentID = (TextView) itemView.findViewById(R.id.studentID);
            textViewTotalAbsent = (TextView) itemView.findViewById(R.id.tvAbsentTime);
            textViewtotalWithPermission = (TextView) itemView.findViewById(R.id.tv_total_with_permission);
            textViewTotalNoPermission = (TextView) itemView.findViewById(R.id.tv_total_no_permission);

        }
    }

    /**
     * Caches the date text, the permission text and the permission icon for one absence row.
     */
    class VHItem extends RecyclerView.ViewHolder {
        public TextView title_date_permistion, textView_permission_desc;
        public ImageView mImageRuning;

        public VHItem(View itemView) {
            super(itemView);
            title_date_permistion = (TextView) itemView.findViewById(R.id.tv_absent_date);
            textView_permission_desc = (TextView) itemView.findViewById(R.id.tv_absent_permission);
            mImageRuning = (ImageView) itemView.findViewById(R.id.img_permission_type);
        }
    }
}
