/*
 * Full-screen pager for a list of image URLs passed in the DATA extra. It starts at a position
 * derived from the INDEX extra. handleIntent fills photoList and index, and initViews then builds
 * the banner from them, with each page drawn by PhotoPreviewAdapter using item_photo_preview. No
 * presenter is created.
 */
package com.velletix.searche.searchenterprise.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import butterknife.BindView;

import com.basic.baselibs.mvp.BasePresenter;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.velletix.searche.searchenterprise.R;
import com.velletix.searche.searchenterprise.ui.adapter.PhotoPreviewAdapter;
import com.velletix.searche.searchenterprise.ui.base.BaseMvpActivity;

import java.util.ArrayList;

public class PhotoPreviewActivity extends BaseMvpActivity {

    private CBViewHolderCreator cbViewHolderCreator;
    /**
     * Start value from INDEX, default 0; setBanner shows how it maps to a page.
     */
    private int index;
    @BindView(R.id.photo_preview_image)
    ConvenientBanner photoImage;

    /**
     * Starts empty, so a missing DATA extra still gives the banner a non-null list.
     */
    private ArrayList<String> photoList = new ArrayList<>();

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_photo_preview_layout;
    }

    @Override
    protected void handleIntent(Intent intent) {
        ArrayList<String> data = getIntent().getStringArrayListExtra("DATA");
        index = getIntent().getIntExtra("INDEX", 0);
        if (data != null) {
            photoList = data;
        }
    }

    @Override
    protected void initViews() {
        setBanner();
        int currentapiVersion = Build.VERSION.SDK_INT;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void showError(String msg) {

    }

    private void setBanner() {
        cbViewHolderCreator = new CBViewHolderCreator() {
            @Override
            public Holder createHolder(View view) {
                return new PhotoPreviewAdapter(view, PhotoPreviewActivity.this);
            }

            @Override
            public int getLayoutId() {
                return R.layout.item_photo_preview;
            }
        };

        photoImage.setPages(cbViewHolderCreator, photoList);
        // INDEX is treated as one-based: INDEX 3 opens the third image at position 2, INDEX 1
        // opens position 0, and 0 leaves the banner's default start.
        if (index > 0) {
            photoImage.setFirstItemPos(index - 1);
        }
        photoImage.setPageIndicator(new int[]{R.drawable.bg_banner_disable,
                R.drawable.bg_banner_enable});
        // Page dots are hidden when there is at most one photo.
        photoImage.setPointViewVisible(photoList.size() <= 1 ? false : true);
    }
}
