/*
 * Resets a forgotten password with a phone number, a verification code requested for it and a new
 * password entered twice. Watchers on the four inputs show hints and rerun checkInput, so confirm
 * is enabled only while every input passes; the phone watcher also controls the get-code button.
 * Requesting a code goes through the presenter, and onCodeSendSuccess starts a countdown held in
 * countDownDisposable that keeps the get-code button off until it completes. onDestroy disposes
 * that countdown. Confirm sends the password, phone and code to the presenter, whose success
 * callback shows a toast and closes the activity.
 */
package com.velletix.searche.searchenterprise.ui.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.basic.baselibs.mvp.BasePresenter;
import com.basic.baselibs.utils.RxUtils;
import com.velletix.searche.searchenterprise.R;
import com.velletix.searche.searchenterprise.mvp.contract.ForgetPasswordFragmentContract;
import com.velletix.searche.searchenterprise.mvp.presenter.ForgetPasswordFragmentPresenter;
import com.velletix.searche.searchenterprise.ui.base.BaseFragment;
import com.velletix.searche.searchenterprise.utils.AppUtils;
import com.velletix.searche.searchenterprise.widget.CustomInputLayout;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

public class ForgetPasswordFragment extends BaseFragment implements View.OnClickListener,
        ForgetPasswordFragmentContract.View {

    private static final String TAG = "ForgetPasswordFragment";

    @BindView(R.id.lay_password)
    CustomInputLayout mPasswordLayout;
    @BindView(R.id.lay_confirm_password)
    CustomInputLayout mConfirmPasswordLayout;
    @BindView(R.id.lay_phone)
    CustomInputLayout mPhoneLayout;
    @BindView(R.id.lay_verify)
    CustomInputLayout mVerifyLayout;
    @BindView(R.id.tv_get_verify)
    TextView mGetVerifyView;
    @BindView(R.id.v_line)
    TextView mLineView;
    @BindView(R.id.tv_confirm)
    TextView mConfirmView;

    /**
     * Holds the countdown subscription and is null until the first code is sent. The phone watcher
     * reads it to keep the get-code button off while a countdown is active.
     */
    private Disposable countDownDisposable;

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    protected ForgetPasswordFragmentPresenter newPresenter() {
        return new ForgetPasswordFragmentPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_forget_password;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {
        mPasswordLayout.getInputView().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String pwd = mPasswordLayout.getInputText();
                String cPwd = mConfirmPasswordLayout.getInputText();
                // An empty password gets no strength hint. The mismatch hint is rechecked because
                // changing the password can change whether the existing confirmation matches.
                if (!pwd.isEmpty() && !AppUtils.isCorrectPassword(pwd)) {
                    mPasswordLayout.setErrorHint(getString(R.string.password_no_strength));
                } else {
                    mPasswordLayout.clearErrorHint();
                }
                if (!cPwd.isEmpty() && !pwd.equals(cPwd)) {
                    mConfirmPasswordLayout.setErrorHint(getString(R.string.password_no_same));
                } else {
                    mConfirmPasswordLayout.clearErrorHint();
                }
                checkInput();
            }
        });

        mConfirmPasswordLayout.getInputView().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This check does not skip an empty confirmation, so clearing it while a password
                // is set shows the mismatch hint.
                if (!mPasswordLayout.getInputText().equals(mConfirmPasswordLayout.getInputText())) {
                    mConfirmPasswordLayout.setErrorHint(getString(R.string.password_no_same));
                } else {
                    mConfirmPasswordLayout.clearErrorHint();
                }
                checkInput();
            }
        });

        mPhoneLayout.getInputView().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The get-code button tracks phone validity on every edit, but stays off while a
                // countdown runs. A null Editable counts as invalid.
                if (s != null && AppUtils.isCorrectPhone(s.toString())
                        && (countDownDisposable == null || countDownDisposable.isDisposed())) {
                    mGetVerifyView.setEnabled(true);
                } else {
                    mGetVerifyView.setEnabled(false);
                }
                // Phone validity also feeds the confirm button, so checkInput must run here as
                // well.
                checkInput();
            }
        });

        mVerifyLayout.getInputView().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Copies the code input's focus into the line view's enabled state, so the line's
                // look can follow whether the code field is active.
                mLineView.setEnabled(hasFocus);
            }
        });

        mVerifyLayout.getInputView().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The code field has no hint; its edits only change whether confirm is enabled,
                // through isCorrectVerifyCode.
                checkInput();
            }
        });
    }

    @Override
    protected void initListeners() {

    }

    @Override
    public void showError(String str) {
        showToast(str);
    }

    /**
     * Unlike the get-code button, confirm does not depend on the countdown. With a valid phone, a
     * valid code and matching passwords that pass isCorrectPassword, it is enabled even while a
     * countdown runs.
     */
    private void checkInput() {
        String pwd = mPasswordLayout.getInputText();
        String cPwd = mConfirmPasswordLayout.getInputText();
        String phone = mPhoneLayout.getInputText();
        String code = mVerifyLayout.getInputText();
        if (pwd.equals(cPwd)
                && AppUtils.isCorrectPassword(pwd)
                && AppUtils.isCorrectPhone(phone)
                && AppUtils.isCorrectVerifyCode(code)) {
            mConfirmView.setEnabled(true);
        } else {
            mConfirmView.setEnabled(false);
        }
    }

    /**
     * The annotation is how clicks reach this method: the binding class registers debounced
     * listeners on both ids that call it.
     */
    @OnClick({R.id.tv_get_verify, R.id.tv_confirm})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_get_verify:
                sendVerifyCode();
                break;
            case R.id.tv_confirm:
                resetPassword();
                break;
        }
    }

    /**
     * Sends the current phone text. The button is enabled only when the phone watcher found the
     * phone valid and no countdown was running; nothing here checks again.
     */
    private void sendVerifyCode() {
        ((ForgetPasswordFragmentPresenter) presenter).getVerifyCode(mPhoneLayout.getInputText());
    }

    /**
     * Reads the three values at click time. The confirmation is not sent, because checkInput
     * already required it to equal the password.
     */
    private void resetPassword() {
        String pwd = mPasswordLayout.getInputText();
        String phone = mPhoneLayout.getInputText();
        String code = mVerifyLayout.getInputText();
        ((ForgetPasswordFragmentPresenter) presenter).resetPassword(pwd, phone, code);
    }

    @Override
    public void onPasswordResetSuccess() {
        showToast(getString(R.string.reset_password_success));
        closeActivity();
    }

    @Override
    public void onCodeSendSuccess() {
        // Disables the button at once, before the countdown's first value arrives, so the code
        // cannot be requested a second time in the meantime.
        mGetVerifyView.setEnabled(false);
        // Any earlier countdown is disposed, so two subscriptions never write to the label at the
        // same time.
        if (countDownDisposable != null) {
            countDownDisposable.dispose();
        }
        // Each Long emitted by RxUtils.countDown(60L) is formatted into the verify_code_countdown
        // string. The empty error consumer swallows failures, and under the RxJava contract the
        // completion action does not run after an error, so the label keeps its last countdown
        // text.
        countDownDisposable = RxUtils.countDown(60L)
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) {
                        mGetVerifyView.setText(getString(R.string.verify_code_countdown, aLong));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {

                    }
                }, new Action() {
                    // On completion the original label comes back and the button is re-enabled
                    // only if the phone is valid.
                    @Override
                    public void run() {
                        mGetVerifyView.setText(getString(R.string.get_verify_code));
                        mGetVerifyView.setEnabled(AppUtils.isCorrectPhone(mPhoneLayout.getInputText()));
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing stops countdown callbacks from setting text on this fragment's views after it
        // is destroyed.
        if (countDownDisposable != null && !countDownDisposable.isDisposed()) {
            countDownDisposable.dispose();
            countDownDisposable = null;
        }
    }
}
