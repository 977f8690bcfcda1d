/*
 * Holds one laid-out row (its height, its items with their indexes, and the leftover space) and
 * flattens it to and from a Parcel. The Parcel constructor reads the fields in exactly the order
 * writeToParcel writes them: height, space left, item count, then one index and one item for each
 * entry.
 */
package com.galdelix.westland.Assymetric;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

class RowInfo implements Parcelable {

    private final int rowHeight;
    private final List<RowItem> items;
    private final float spaceLeft;

    public RowInfo(int rowHeight, List<RowItem> items, float spaceLeft) {
        this.rowHeight = rowHeight;
        this.items = items;
        this.spaceLeft = spaceLeft;
    }

    /**
     * The read order must mirror writeToParcel, because swapping the int and float reads would
     * misinterpret both values.
     */
    public RowInfo(Parcel in) {
        this.rowHeight = in.readInt(); // get row height
        this.spaceLeft = in.readFloat(); // get space left

        int itemCount = in.readInt(); // get piece counts
        this.items = new ArrayList<>();

        // The AsymmetricItem class loader lets readParcelable find the concrete item class while
        // unmarshalling.
        ClassLoader classLoader = AsymmetricItem.class.getClassLoader();
        for (int i = 0; i < itemCount; i++) {
            items.add(new RowItem(in.readInt(), (AsymmetricItem) in.readParcelable(classLoader)));
        }
    }

    public List<RowItem> getItems() {
        return items;
    }

    public int getRowHeight() {
        return rowHeight;
    }

    public float getSpaceLeft() {
        return spaceLeft;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(rowHeight);
        parcel.writeFloat(spaceLeft);
        // The count is written before the entries so the reading constructor knows how many
        // index/item pairs to consume; an empty list writes 0 and reads back an empty list.
        parcel.writeInt(items.size());
        for (RowItem item : items) {
            parcel.writeInt(item.getIndex());
            parcel.writeParcelable(item.getItem(), 0);
        }
    }

    public static final Parcelable.Creator<RowInfo> CREATOR = new Parcelable.Creator<RowInfo>() {
        public RowInfo createFromParcel(Parcel in) {
            return new RowInfo(in);
        }

        public RowInfo[] newArray(int size) {
            return new RowInfo[size];
        }
    };
}
