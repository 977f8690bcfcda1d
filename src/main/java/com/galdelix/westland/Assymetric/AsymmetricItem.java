package com.galdelix.westland.Assymetric;

import android.os.Parcelable;

/**
 * An item of an asymmetric row; a row keeps it in a parcel.
 */
public interface AsymmetricItem extends Parcelable {
}
