/*
 * Serves as a "mine" screen that switches between a login form and a logged-in profile panel
 * according to the login state held by UserInfoHandler. updateView performs that switch and runs
 * on every onResume and after the presenter reports a login or logout, so the screen follows state
 * changes made elsewhere. Clicks come in two ways: initData registers this fragment on five views,
 * while the version-update and follow entries reach onClick through the @OnClick binding.
 * Credentials and logout requests go to MineFragmentPresenter, and navigation goes to IntentUtil.
 */
package com.velletix.searche.searchenterprise.ui.fragment;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.basic.baselibs.mvp.BasePresenter;
import com.basic.baselibs.utils.StatusBarUtil;
import com.basic.baselibs.utils.ToastUtils;
import com.velletix.searche.searchenterprise.R;
import com.velletix.searche.searchenterprise.handler.UserInfoHandler;
import com.velletix.searche.searchenterprise.mvp.contract.MineFragmentContract;
import com.velletix.searche.searchenterprise.mvp.presenter.MineFragmentPresenter;
import com.velletix.searche.searchenterprise.ui.base.BaseFragment;
import com.velletix.searche.searchenterprise.utils.IntentUtil;
import com.velletix.searche.searchenterprise.widget.CustomInputLayout;

public class MineFragment extends BaseFragment implements View.OnClickListener, MineFragmentContract.View {

    @BindView(R.id.img_mine_logo)
    ImageView mineLogo;
    @BindView(R.id.tv_username)
    TextView mNameView;
    @BindView(R.id.tv_mine_change_password)
    TextView mChangePasswordView;
    @BindView(R.id.tv_logout)
    TextView mLogoutView;
    /**
     * updateView shows exactly one of mMineContainer and mLoginContainer at a time, depending on
     * the login state.
     */
    @BindView(R.id.lay_mine)
    ConstraintLayout mMineContainer;
    @BindView(R.id.lay_login)
    ConstraintLayout mLoginContainer;
    @BindView(R.id.lay_username)
    CustomInputLayout mUserNameLayout;
    @BindView(R.id.lay_password)
    CustomInputLayout mPasswordLayout;
    @BindView(R.id.tv_register)
    TextView mRegisterView;
    @BindView(R.id.tv_forget_password)
    TextView mForgetPasswordView;
    @BindView(R.id.tv_login)
    TextView mLoginView;
    @BindView(R.id.ico_current_version_code)
    TextView mVersionCode;
    /**
     * updateView shows this indicator only when isUpdata is true.
     */
    @BindView(R.id.is_updata)
    View point;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.iv_back)
    ImageView mToolbarBack;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.toolbar_right_image)
    ImageView mToolbarRightImage;
    /**
     * Set only through setPoint. updateView reads it for the indicator, and toVersionCheck passes
     * it on when opening the version screen.
     */
    private boolean isUpdata;

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    protected MineFragmentPresenter newPresenter() {
        return new MineFragmentPresenter();
    }

    /**
     * The back arrow and right image are hidden once here. The title text is left to updateView
     * because it depends on the login state.
     */
    @Override
    protected void initViews() {
        //涂层和状态栏
        StatusBarUtil.setHeightAndPadding(mActivity, mToolbar);
        mToolbar.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
        //标题栏
        mToolbarBack.setVisibility(View.GONE);
        mToolbarTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.color4A4A4A));
        //右侧按钮
        mToolbarRightImage.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        mLogoutView.setOnClickListener(this);
        mChangePasswordView.setOnClickListener(this);
        mRegisterView.setOnClickListener(this);
        mForgetPasswordView.setOnClickListener(this);
        mLoginView.setOnClickListener(this);
        // Each edit to either field re-runs checkInput, keeping the login button in step with the
        // contents of both fields.
        mUserNameLayout.getInputView().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                checkInput();
            }
        });
        mPasswordLayout.getInputView().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                checkInput();
            }
        });
    }

    /**
     * Only stores the flag. The indicator changes at the next updateView, which means the next
     * onResume or the next login or logout success.
     */
    public void setPoint(boolean isUpdata) {
        this.isUpdata = isUpdata;
    }

    @Override
    public void showError(String error) {
        showToast(error);
    }

    /**
     * The same rule as the login screen applies: the button is enabled only when both fields are
     * non-empty, and spaces count as content.
     */
    private void checkInput() {
        String userName = mUserNameLayout.getInputText();
        String password = mPasswordLayout.getInputText();
        if (userName.isEmpty() || password.isEmpty()) {
            mLoginView.setEnabled(false);
        } else {
            mLoginView.setEnabled(true);
        }
    }

    @Override
    @OnClick({R.id.ico_current_version_updata, R.id.my_follow})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_logout:
                toLogout();
                break;
            case R.id.tv_mine_change_password:
                // Passes mineLogo to IntentUtil together with the context, as the other navigation
                // calls here do.
                IntentUtil.gotoChangePasswordFragment(getContext(), mineLogo);
                break;
            case R.id.tv_register:
                toRegister(v);
                break;
            case R.id.tv_forget_password:
                toForgetPassword(v);
                break;
            case R.id.tv_login:
                toLogin();
                break;
            case R.id.ico_current_version_updata:
                toVersionCheck();
                break;
            case R.id.my_follow:
                toMyFollow();
                break;
            default:
                break;
        }
    }

    private void updateView() {
        // The login state is read fresh from the UserInfoHandler instance on every call rather
        // than cached in this fragment.
        boolean login = UserInfoHandler.getInstance().isLogin();
        if (login) {
            mLoginContainer.setVisibility(View.GONE);
            mMineContainer.setVisibility(View.VISIBLE);
            mVersionCode.setText("版本1.0.4");
            // The inputs are cleared only in the logged-in branch. After a successful login the
            // form is therefore empty if a later logout shows it again.
            mUserNameLayout.clearInputText();
            mPasswordLayout.clearInputText();
            // Fills the hello_name string resource with the login number from UserInfoHandler.
            mNameView.setText(getString(R.string.hello_name, UserInfoHandler.getInstance().getLoginNo()));
            mToolbarTitle.setText(getString(R.string.mine));
            if (isUpdata){
                point.setVisibility(View.VISIBLE);
            }else {
                point.setVisibility(View.GONE);
            }
        } else {
            // The logged-out branch leaves the name, version text and indicator as they were; they
            // are simply hidden together with mMineContainer.
            mLoginContainer.setVisibility(View.VISIBLE);
            mMineContainer.setVisibility(View.GONE);
            mToolbarTitle.setText(getString(R.string.login));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Running updateView on every resume picks up logins or logouts that happened on other
        // screens while this one was in the background.
        updateView();
    }

    private void toLogout() {
        ((MineFragmentPresenter) presenter).logout();
    }

    private void toRegister(View view) {
        IntentUtil.gotoRegisterFragment(getContext(), mineLogo);
    }

    private void toForgetPassword(View view) {
        IntentUtil.gotoForgetPasswordFragment(getContext(), mineLogo);
    }

    private void toLogin() {
        String userName = mUserNameLayout.getInputText();
        String password = mPasswordLayout.getInputText();
        ((MineFragmentPresenter) presenter).login(userName, password);
    }

    private void toVersionCheck() {
        // Passes the current isUpdata flag so the opened screen receives the same value that
        // drives the indicator.
        IntentUtil.gotoVsersionUpdata(getContext(), isUpdata, mineLogo);
    }

    private void toMyFollow() {
        IntentUtil.gotoMyFollowActivity(getActivity());
    }

    @Override
    protected void initListeners() {

    }

    public static MineFragment getInstance(String title) {
        // Creates a fragment with an empty argument Bundle.
        MineFragment sf = new MineFragment();
        Bundle bundle = new Bundle();
        sf.setArguments(bundle);
        return sf;
    }

    @Override
    public void onLoginSuccess() {
        // Shows the toast first, then updateView swaps the login form for the profile panel.
        ToastUtils.showShort(R.string.login_success);
        updateView();
    }

    @Override
    public void onLogoutSuccess() {
        // After logout, updateView brings the login form back and sets the title to the login
        // string.
        ToastUtils.showShort(R.string.logout_success);
        updateView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }
}
