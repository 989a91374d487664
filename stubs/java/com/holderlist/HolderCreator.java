/** Stand-in for an unidentified holder-list widget library (d.r.a.a.b, not recovered): makes the rows of a list. */
package com.holderlist;

import android.view.View;

public interface HolderCreator {
    ItemHolder<?> createHolder(View itemView);

    /** The row layout. */
    int getLayoutId();
}
