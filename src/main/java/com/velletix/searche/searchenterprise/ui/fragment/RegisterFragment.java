/*
 * Collects registration input (user name, password and its confirmation, phone, verification code,
 * policy consent), validates it as it is typed, and forwards code and register requests to a
 * RegisterFragmentPresenter. Every text watcher and the policy checkbox end by calling checkInput,
 * which enables the register button only when all checks pass. The presenter answers through three
 * callbacks: onCodeSendSuccess starts a countdown that locks the get-code button,
 * onRegisterSuccess closes the host activity, and onAgreementSuccess shows the agreement dialog,
 * whose answer sets the checkbox. The countdown subscription lives in downDisposable and is
 * released on destroy.
 */
package com.velletix.searche.searchenterprise.ui.fragment;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.basic.baselibs.mvp.BasePresenter;
import com.basic.baselibs.utils.LogUtils;
import com.basic.baselibs.utils.RxUtils;
import com.basic.baselibs.utils.ToastUtils;
import com.velletix.searche.searchenterprise.R;
import com.velletix.searche.searchenterprise.data.bean.AgreementBean;
import com.velletix.searche.searchenterprise.mvp.contract.RegisterFragmentContract;
import com.velletix.searche.searchenterprise.mvp.presenter.RegisterFragmentPresenter;
import com.velletix.searche.searchenterprise.ui.base.BaseFragment;
import com.velletix.searche.searchenterprise.utils.AppUtils;
import com.velletix.searche.searchenterprise.widget.AgreementDialog;
import com.velletix.searche.searchenterprise.widget.CustomInputLayout;

import io.reactivex.disposables.Disposable;

public class RegisterFragment extends BaseFragment implements View.OnClickListener,
    RegisterFragmentContract.View {

  private static final String TAG = "RegisterFragment";

  @BindView(R.id.lay_username)
  CustomInputLayout mUserNameLayout;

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

  @BindView(R.id.cb_policy)
  CheckBox mPolicyCheck;

  @BindView(R.id.tv_policy)
  TextView mPolicyView;

  @BindView(R.id.tv_register)
  TextView mRegisterView;

  /**
   * Its enabled state follows the focus of the verification-code input.
   */
  @BindView(R.id.v_line)
  TextView mLineView; // 分割线

  /**
   * Countdown subscription started after a code is sent. While it is live (non-null and not
   * disposed), the phone watcher keeps the get-code button disabled.
   */
  private Disposable downDisposable;


  @Override
  protected int getLayoutId() {
    return R.layout.fragment_register;
  }

  @Override
  protected void initViews() {
  }

  @Override
  protected void initData() {
    mUserNameLayout.getInputView().addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        // An empty name gets no error hint, so the field isn't flagged before typing; checkInput
        // still applies the full check.
        String userNmae = mUserNameLayout.getInputText();
        if (!userNmae.isEmpty() && !AppUtils.isCorrectUserName(userNmae)) {
          mUserNameLayout.setErrorHint(getString(R.string.username_no_correct));
        } else {
          mUserNameLayout.clearErrorHint();
        }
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
        String pwd = mPasswordLayout.getInputText();
        // Re-checking the confirmation here catches a password edit that breaks an earlier match,
        // for example confirm "abc123" followed by a password change to "abc124". An empty
        // confirmation gets no mismatch hint.
        String confirmPwd = mConfirmPasswordLayout.getInputText();
        if (!pwd.isEmpty() && !AppUtils.isCorrectPassword(pwd)) {
          mPasswordLayout.setErrorHint(getString(R.string.password_no_strength));
        } else {
          mPasswordLayout.clearErrorHint();
        }
        if (!confirmPwd.isEmpty() && !pwd.equals(confirmPwd)) {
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
        String pwd = mPasswordLayout.getInputText();
        String confirmPwd = mConfirmPasswordLayout.getInputText();

        // Unlike the password watcher, this compares even when the confirmation is empty, so
        // clearing it while a password exists shows the mismatch hint.
        if (!pwd.equals(confirmPwd)) {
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
        // The button is enabled only for a valid phone with no countdown running. Typing during a
        // countdown cannot re-enable it; at the countdown's end, the phone's validity decides
        // instead.
        if (s != null && AppUtils.isCorrectPhone(s.toString())
            && (downDisposable == null || downDisposable.isDisposed())) {
          mGetVerifyView.setEnabled(true);
        } else {
          mGetVerifyView.setEnabled(false);
        }
        checkInput();
      }
    });

    mVerifyLayout.getInputView().setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        //要根据获得焦点与否来进行设置
        LogUtils.i(TAG, "onFocusChange: hasFocus=" + hasFocus);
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
        checkInput();
      }
    });

    mPolicyCheck.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // A tick made by hand is undone at once and the agreement is requested instead. The box
        // becomes checked only through the dialog callback in onAgreementSuccess.
        if (mPolicyCheck.isChecked()) {
          showAgreement(true);
          mPolicyCheck.setChecked(false);
        }
      }
    });
    // Fires on both user and programmatic changes, including the immediate untick above and the
    // dialog's answer, so the register button tracks the box.
    mPolicyCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        checkInput();
      }
    });

    mPolicyView.setOnClickListener(view -> showAgreement(true));
  }

  @Override
  protected void initListeners() {
    // Requests the agreement once at setup with false, while user-triggered requests pass true;
    // the presenter decides what the flag changes.
    showAgreement(false);
  }

  @Override
  protected BasePresenter createPresenter() {
    // The casts in showAgreement, sendVerifyCode and register rely on this returning a
    // RegisterFragmentPresenter, so an override of newRegisterPresenter must keep that type.
    return newRegisterPresenter();
  }

  protected RegisterFragmentPresenter newRegisterPresenter() {
    return new RegisterFragmentPresenter();
  }

  @Override
  public void showError(String error) {
    showToast(error);
  }

  private void showAgreement(boolean confirm) {
    ((RegisterFragmentPresenter) presenter).getAgreement(confirm);
  }

  /**
   * Unlike the watchers, which skip hints for empty fields, this applies every check to the
   * current text. All six conditions must hold to enable the button.
   */
  private void checkInput() {
    String userName = mUserNameLayout.getInputText();
    String pwd = mPasswordLayout.getInputText();
    String confirmPwd = mConfirmPasswordLayout.getInputText();
    String phone = mPhoneLayout.getInputText();
    String verifyCode = mVerifyLayout.getInputText();
    if (AppUtils.isCorrectUserName(userName)
        && pwd.equals(confirmPwd)
        && AppUtils.isCorrectPassword(pwd)
        && AppUtils.isCorrectPhone(phone)
        && AppUtils.isCorrectVerifyCode(verifyCode)
        && mPolicyCheck.isChecked()) {
      mRegisterView.setEnabled(true);
    } else {
      mRegisterView.setEnabled(false);
    }
  }

  @OnClick({R.id.tv_get_verify, R.id.tv_register})
  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.tv_get_verify:
        sendVerifyCode();
        break;
      case R.id.tv_register:
        register();
        break;
    }
  }

  private void sendVerifyCode() {
    ((RegisterFragmentPresenter) presenter).sendVerifyCode(mPhoneLayout.getInputText());
  }

  /**
   * The confirmation is not sent; it matters only through checkInput, which keeps the button
   * disabled until it equals the password.
   */
  private void register() {
    String userName = mUserNameLayout.getInputText();
    String pwd = mPasswordLayout.getInputText();
    String phone = mPhoneLayout.getInputText();
    String verifyCode = mVerifyLayout.getInputText();
    ((RegisterFragmentPresenter) presenter).register(userName, pwd, phone, verifyCode);
  }

  @Override
  public void onCodeSendSuccess() {
    // Disabled before the first tick arrives. Any earlier countdown is disposed first, so two
    // subscriptions never write the label at once.
    mGetVerifyView.setEnabled(false);
    if (downDisposable != null) {
      downDisposable.dispose();
    }
    // Each emitted value is formatted into the countdown label, and errors are swallowed. On
    // completion the label is restored, and the button is re-enabled only if the current phone
    // text is valid.
    downDisposable = RxUtils.countDown(60L)
        .subscribe(timer -> mGetVerifyView.setText(
            getString(R.string.verify_code_countdown, timer)), throwable -> {
        }, () -> {
          mGetVerifyView.setText(getString(R.string.get_verify_code));
          mGetVerifyView.setEnabled(AppUtils.isCorrectPhone(mPhoneLayout.getInputText()));
        });
  }

  @Override
  public void onRegisterSuccess() {
    ToastUtils.showShort(R.string.register_success);
    Activity activity = getActivity();
    // getActivity returns null once the fragment is detached, and then the finish is skipped.
    if (activity != null) {
      activity.finish();
    }
  }

  @Override
  public void onAgreementSuccess(AgreementBean.DataBean bean) {
    // The dialog's answer goes straight to the checkbox, which runs checkInput through the
    // checked-change listener.
    AgreementDialog.showDialog(getFragmentManager(),
        bean, confirm -> mPolicyCheck.setChecked(confirm));
  }

  @Override
  public void onDestroy() {
    super.onDestroy();

    // Disposing a running countdown stops its callbacks from touching this fragment's views after
    // destruction.
    if (downDisposable != null && !downDisposable.isDisposed()) {
      downDisposable.dispose();
      downDisposable = null;
    }
  }
}
