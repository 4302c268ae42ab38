// Stand-in for ConvenientBanner's listener.OnItemClickListener (com.bigkoo:convenientbanner; no registry serves it).
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {
    /** A tap on a page: its index in the page list. */
    void onItemClick(int position);
}
