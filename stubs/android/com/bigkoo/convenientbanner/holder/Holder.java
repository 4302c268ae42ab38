// Stand-in for ConvenientBanner's holder.Holder (com.bigkoo:convenientbanner; no registry serves it), written from
// the app's callers: binds one page's views (initView, once) and one item of the page list (updateUI).
package com.bigkoo.convenientbanner.holder;

import android.view.View;

public abstract class Holder<T> {
    public Holder(View itemView) {
        initView(itemView);
    }

    protected abstract void initView(View itemView);

    public abstract void updateUI(T data);
}
