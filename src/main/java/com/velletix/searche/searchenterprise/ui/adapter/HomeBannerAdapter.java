/*
 * Renders one page of the home-page advert banner. initView caches the page's ImageView. updateUI
 * either loads the advert picture into it with Glide or shows a fixed fallback drawable when the
 * advert has no picture URL.
 */
package com.velletix.searche.searchenterprise.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.basic.baselibs.glide.GlideApp;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.velletix.searche.searchenterprise.R;
import com.velletix.searche.searchenterprise.data.bean.AdvertBean;

/**
 * 首页广告栏适配器
 */
public class HomeBannerAdapter extends Holder<AdvertBean> {

    /**
     * Set by initView; updateUI uses it without a null check.
     */
    private ImageView imageView;

    public HomeBannerAdapter(View itemView) {
        super(itemView);
    }

    @Override
    protected void initView(View itemView) {
        imageView = itemView.findViewById(R.id.imageView);
    }

    @Override
    public void updateUI(AdvertBean data) {
        // With an empty URL nothing is loaded, and the view falls back to the placeholder drawable.
        if (!TextUtils.isEmpty(data.getPicUrl())) {
            // The same drawable serves as both placeholder and error image. DiskCacheStrategy.ALL
            // keeps both the original and the transformed results on disk.
            GlideApp.with(imageView.getContext())
                    .load(data.getPicUrl())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(R.drawable.bg_home_new_dec_max)
                    .placeholder(R.drawable.bg_home_new_dec_max)
                    .transition(new DrawableTransitionOptions().crossFade())
                    .into(imageView);
        } else {
            // Clearing first cancels any earlier Glide load still aimed at this view, so it cannot
            // later overwrite the fallback image.
            GlideApp.with(imageView.getContext()).clear(imageView);
            imageView.setImageResource(R.drawable.bg_home_new_dec_max);
        }
    }
}
