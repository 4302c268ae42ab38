package com.velletix.searche.searchenterprise.ui.base;

import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.basic.baselibs.app.AppManager;
import com.basic.baselibs.utils.StatusBarUtil;
import com.basic.baselibs.utils.ToastUtils;
import com.velletix.searche.searchenterprise.R;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Sets the screen's layout, binds its views, then calls handleIntent, initViews, initData and
 * initListeners in that order.
 * <p>
 * Layout: getLayoutId2()'s content goes under the base toolbar (activity_base: toolbar, iv_back,
 * toolbar_title, toolbar_right_image), except a content that brings its own header (an iv_back)
 * or a full-screen theme, which fills the window alone. A screen that names no content gets
 * getLayoutId() as its whole window.
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * The toolbar's views; null on a screen without them.
     */
    protected Toolbar toolbar;
    protected ImageView backButton;
    protected TextView toolbarTitle;
    protected ImageView rightImage;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getInstance().addActivity(this);
        transparentStatusBar();
        setContentView(createContentView());
        toolbar = findViewById(R.id.toolbar);
        backButton = findViewById(R.id.iv_back);
        toolbarTitle = findViewById(R.id.toolbar_title);
        rightImage = findViewById(R.id.toolbar_right_image);
        if (toolbar != null && !shouldSkipToolbarPadding()) {
            StatusBarUtil.setHeightAndPadding(this, toolbar);
        }
        if (backButton != null) {
            backButton.setOnClickListener(v -> finishCompat());
        }
        unbinder = ButterKnife.bind(this);
        handleIntent(getIntent());
        attachPresenter();
        initViews();
        initData();
        initListeners();
    }

    private View createContentView() {
        if (getLayoutId2() == 0) {
            return getLayoutInflater().inflate(getLayoutId(), null);
        }
        View page = getLayoutInflater().inflate(R.layout.activity_base, null);
        ViewGroup frame = page.findViewById(R.id.base_content);
        getLayoutInflater().inflate(getLayoutId2(), frame);
        if (frame.findViewById(R.id.iv_back) == null && !isFullScreen()) {
            return page;
        }
        View content = frame.getChildAt(0);
        frame.removeView(content);
        return content;
    }

    private boolean isFullScreen() {
        TypedArray a = getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowFullscreen});
        boolean fullScreen = a.getBoolean(0, false);
        a.recycle();
        return fullScreen;
    }

    /**
     * The screens draw under the status bar (StatusBarUtil makes room for it).
     */
    private void transparentStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    /**
     * The whole window's layout of a screen that names no content (getLayoutId2() 0): MainActivity's.
     */
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * The screen's content layout; 0 for none.
     */
    protected int getLayoutId2() {
        return 0;
    }

    /**
     * Runs after the views are bound and before initViews (BaseMvpActivity creates its presenter here).
     */
    void attachPresenter() {
    }

    protected abstract void handleIntent(Intent intent);

    protected abstract void initViews();

    protected abstract void initData();

    protected abstract void initListeners();

    /**
     * true: the toolbar gets no extra top padding for the status bar.
     */
    protected boolean shouldSkipToolbarPadding() {
        return false;
    }

    /**
     * The back button's action.
     */
    protected void finishCompat() {
        supportFinishAfterTransition();
    }

    public void setToolBarTitle(String title) {
        if (toolbarTitle != null) {
            toolbarTitle.setText(title);
        }
    }

    public void setToolbarRightImage(int resId) {
        if (rightImage != null) {
            rightImage.setImageResource(resId);
            rightImage.setVisibility(View.VISIBLE);
        }
    }

    public void showToast(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
        AppManager.getInstance().removeActivity(this);
    }
}
