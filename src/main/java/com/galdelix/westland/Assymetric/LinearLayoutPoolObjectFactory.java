/*
 * Supplies fresh LinearLayout instances, built with the held Context and no attribute set, to any
 * pool that asks this factory for objects.
 */
package com.galdelix.westland.Assymetric;

import android.content.Context;
import android.widget.LinearLayout;

public class LinearLayoutPoolObjectFactory implements PoolObjectFactory<LinearLayout> {

    private final Context context;

    public LinearLayoutPoolObjectFactory(Context context) {
        this.context = context;
    }

    @Override
    public LinearLayout createObject() {
        return new LinearLayout(context, null);
    }

}
