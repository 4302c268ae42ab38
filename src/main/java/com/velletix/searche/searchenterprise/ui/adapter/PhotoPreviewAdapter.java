/*
 * Shows one image of a ConvenientBanner page as a zoomable PhotoView. initView finds the view and
 * makes a tap close the hosting activity, and updateUI loads the page's string source into it with
 * Glide. The activity is held only through a WeakReference, so a tap after it has been collected
 * does nothing.
 */
package com.velletix.searche.searchenterprise.ui.adapter;

import android.app.Activity;
import android.os.Build;
import android.view.View;

import com.basic.baselibs.glide.GlideApp;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.github.chrisbanes.photoview.PhotoView;
import com.velletix.searche.searchenterprise.R;

import java.lang.ref.WeakReference;

public class PhotoPreviewAdapter extends Holder<String> {

    private PhotoView imageView;
    private WeakReference<Activity> contextWeakReference;

    public PhotoPreviewAdapter(View itemView, Activity context) {
        super(itemView);
        contextWeakReference = new WeakReference<>(context);
    }

    @Override
    protected void initView(View itemView) {
        imageView =  itemView.findViewById(R.id.photo_view);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is read and null-checked at tap time, not when initView runs, so the
                // listener works even if initView is called before the constructor assigns the
                // field.
                if (contextWeakReference!=null&&contextWeakReference.get()!=null){
                    // finishAfterTransition exists only from API 21 (Lollipop); older devices
                    // close the activity with a plain finish.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        contextWeakReference.get().finishAfterTransition();
                    } else {
                        contextWeakReference.get().finish();
                    }
                }
            }
        });
    }

    @Override
    public void updateUI(String data) {
        // One drawable serves as both placeholder and error image. DiskCacheStrategy.RESOURCE
        // caches the decoded result on disk rather than the source data.
        GlideApp.with(imageView.getContext())
                .load(data)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .error(R.drawable.bg_home_new_dec_max)
                .placeholder(R.drawable.bg_home_new_dec_max)
                .transition(new DrawableTransitionOptions().crossFade())
                .into(imageView);
    }
}
