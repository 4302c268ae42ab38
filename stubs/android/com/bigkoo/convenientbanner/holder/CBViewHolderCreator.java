// Stand-in for ConvenientBanner's holder.CBViewHolderCreator (com.bigkoo:convenientbanner; no registry serves it),
// written from the app's callers: the page layout, and the holder made for each page inflated from it.
package com.bigkoo.convenientbanner.holder;

import android.view.View;

public interface CBViewHolderCreator {
    Holder createHolder(View itemView);

    int getLayoutId();
}
