/*
 * Lets a signed-in user change their password using three input fields: the old password, a new
 * one and its confirmation. Text watchers on the fields show strength and mismatch hints and call
 * checkInput after every edit, so the confirm button is enabled only while the inputs pass. A
 * click on confirm sends the new and old passwords to the presenter, which reports back through
 * showError or onPasswordChangedSuccess. Success shows a toast and closes the hosting activity.
 */
package com.velletix.searche.searchenterprise.ui.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.basic.baselibs.mvp.BasePresenter;
import com.velletix.searche.searchenterprise.R;
import com.velletix.searche.searchenterprise.mvp.contract.ChangePasswordFragmentContract;
import com.velletix.searche.searchenterprise.mvp.presenter.ChangePasswordFragmentPresenter;
import com.velletix.searche.searchenterprise.ui.base.BaseFragment;
import com.velletix.searche.searchenterprise.utils.AppUtils;
import com.velletix.searche.searchenterprise.widget.CustomInputLayout;

public class ChangePasswordFragment extends BaseFragment implements View.OnClickListener, ChangePasswordFragmentContract.View {

    @BindView(R.id.lay_old_password)
    CustomInputLayout mOldPasswordLayout;
    @BindView(R.id.lay_password)
    CustomInputLayout mPasswordLayout;
    @BindView(R.id.lay_confirm_password)
    CustomInputLayout mConfirmPasswordLayout;
    @BindView(R.id.tv_confirm)
    TextView mConfirmView;

    /**
     * Delegates to newPresenter, which a subclass can override to supply another presenter.
     * changePassword later casts the result to ChangePasswordFragmentPresenter, so a replacement
     * must still be of that type.
     */
    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    protected ChangePasswordFragmentPresenter newPresenter() {
        return new ChangePasswordFragmentPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_change_password;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {
        // The click listener is attached here by hand, so the binding class for this fragment only
        // looks views up.
        mConfirmView.setOnClickListener(this);
        mOldPasswordLayout.getInputView().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Edits to the old password only affect whether confirm is enabled; this field
                // never gets a hint.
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
                String cPwd = mConfirmPasswordLayout.getInputText();
                // An empty new password gets no strength hint, so a cleared field shows no error,
                // though checkInput still keeps confirm disabled.
                if (!pwd.isEmpty() && !AppUtils.isCorrectPassword(pwd)) {
                    mPasswordLayout.setErrorHint(getString(R.string.password_no_strength));
                } else {
                    mPasswordLayout.clearErrorHint();
                }
                // The mismatch hint is refreshed here too, because editing the new password can
                // make an unchanged confirmation match or stop matching.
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
                // Unlike the new-password watcher, this check does not skip an empty value.
                // Clearing the confirmation while a new password is present shows the mismatch
                // hint.
                if (!mPasswordLayout.getInputText().equals(mConfirmPasswordLayout.getInputText())) {
                    mConfirmPasswordLayout.setErrorHint(getString(R.string.password_no_same));
                } else {
                    mConfirmPasswordLayout.clearErrorHint();
                }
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
     * Recomputes the confirm button's state from all three fields. Example: old password "a", new
     * and confirmation equal, but isCorrectPassword rejects the new one, so the button is
     * disabled. It turns on only when all three conditions hold at once.
     */
    private void checkInput() {
        String oldPwd = mOldPasswordLayout.getInputText();
        String pwd = mPasswordLayout.getInputText();
        String cPwd = mConfirmPasswordLayout.getInputText();
        if (!oldPwd.isEmpty() && pwd.equals(cPwd) && AppUtils.isCorrectPassword(pwd)) {
            mConfirmView.setEnabled(true);
        } else {
            mConfirmView.setEnabled(false);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the confirm view is routed here; any other id falls through with no action.
        switch (v.getId()) {
            case R.id.tv_confirm:
                changePassword();
                break;
        }
    }

    /**
     * Reads the fields at click time. Every edit reruns checkInput, so while the button is
     * clickable these values pass its checks.
     */
    private void changePassword() {
        // The presenter receives the new password first and the old one second.
        String pwd = mPasswordLayout.getInputText();
        String oldPwd = mOldPasswordLayout.getInputText();
        ((ChangePasswordFragmentPresenter) presenter).changePassword(pwd, oldPwd);
    }

    /**
     * Called by the presenter after a successful change. closeActivity ends the host, so nothing
     * here resets the fields.
     */
    @Override
    public void onPasswordChangedSuccess() {
        showToast(getString(R.string.change_password_success));
        closeActivity();
    }
}
