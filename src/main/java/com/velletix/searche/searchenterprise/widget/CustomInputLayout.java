/*
 * A labelled text field built from layout_custom_input: a title, an EditText, a clear icon, a
 * password toggle, an underline and an error hint. The constructor runs initView to find the child
 * views and attach listeners, then initData to apply the XML attributes. That order is needed
 * because initData writes to views that initView looks up. The clear icon is visible only while
 * the field has text, and the underline's enabled state follows focus. The error hint is shown by
 * setErrorHint and hidden by clearErrorHint or by tapping the clear icon.
 */
package com.velletix.searche.searchenterprise.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.basic.baselibs.utils.LogUtils;
import com.velletix.searche.searchenterprise.R;

public class CustomInputLayout extends LinearLayout {
    private static final String TAG = "CustomInputLayout";

    private TextView mInputTitleView;
    private TextView mInputErrorHintView;
    private View mLineView;
    private EditText mInputView;
    private ImageView mClearView;
    private CheckBox mShowPasswordView;
    /**
     * Read from the XML attributes and used only in initData for the title text and the hint.
     */
    private String mInputTitle, mInputHint;
    private boolean mShowLine;

    public CustomInputLayout(Context context) {
        this(context, null);
    }

    public CustomInputLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomInputLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
        initView(context);
        initData(context, attrs, defStyleAttr);
    }

    private void initView(Context context){
        // Inflating with this as the root adds the layout's views as children of this LinearLayout
        // and returns this, so the lookups below find them.
        View view = inflate(context, R.layout.layout_custom_input, this);
        mInputTitleView = (TextView) view.findViewById(R.id.tvTitle);
        mInputErrorHintView = (TextView) view.findViewById(R.id.tvErrorHint);
        mLineView = view.findViewById(R.id.vLine);
        mInputView = (EditText) view.findViewById(R.id.etInput);
        mClearView = (ImageView) view.findViewById(R.id.imgClear);
        mShowPasswordView = (CheckBox) view.findViewById(R.id.cbPassword);

        mInputView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                // An empty or null text hides the clear icon. Because clearing the field fires
                // this watcher too, tapping the icon also hides it.
                if (s == null || s.length() == 0) {
                    mClearView.setVisibility(GONE);
                } else {
                    mClearView.setVisibility(VISIBLE);
                }
            }
        });
        mInputView.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                LogUtils.i(TAG, "onFocusChange: hasFocus="+hasFocus);
                // The underline's enabled flag follows focus, and setFocus sets the same flag by
                // hand until the next focus change.
                mLineView.setEnabled(hasFocus);
            }
        });
        mClearView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Setting empty text triggers the watcher, which hides the clear icon, and any
                // error hint is removed as well.
                mInputView.setText("");
                clearErrorHint();
            }
        });
        // Checked shows the password as plain text and unchecked masks it. Changing the
        // transformation method is why the cursor position has to be restored afterwards.
        mShowPasswordView.setOnCheckedChangeListener((compoundButton, isCheck) -> {
            if (isCheck) {
                mInputView.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                mInputView.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            //光标重新放回指定位置 设置EditText最后 光标位置
            mInputView.setSelection(mInputView.getText().toString().length());
        });
    }

    private void initData(Context context, @Nullable AttributeSet attrs, int defStyleAttr){
        // The indices 1 to 5 are positions in the CustomInputLayout styleable array, so they
        // depend on the order of its attributes. Defaults are a shown underline, style 0 and a
        // length of 50. The array is recycled once it has been read and must not be used after
        // that.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomInputLayout, defStyleAttr, 0);
        int inputStyle = 0;
        int maxLength = 50;
        if (typedArray != null) {
            mInputTitle = typedArray.getString(2);
            mInputHint = typedArray.getString(1);
            mShowLine = typedArray.getBoolean(5, true);
            inputStyle = typedArray.getInt(3, 0);
            maxLength = typedArray.getInt(4, 50);
            typedArray.recycle();
        }

        int inputType = InputType.TYPE_CLASS_TEXT;
        // 0 is text, 1 is number, 2 is password, 3 is phone and 4 is visible password; any other
        // value keeps plain text. Only style 2 makes the show-password checkbox visible.
        switch (inputStyle) {
            case 0:
                inputType = InputType.TYPE_CLASS_TEXT;
                break;
            case 1:
                inputType = InputType.TYPE_CLASS_NUMBER;
                break;
            case 2:
                inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
                mShowPasswordView.setVisibility(VISIBLE);
                break;
            case 3:
                inputType = InputType.TYPE_CLASS_PHONE;
                break;
            case 4:
                inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD;
                break;
        }

        mInputTitleView.setText(mInputTitle);
        mInputView.setHint(mInputHint);
        // Caps typed and pasted text at maxLength characters, 50 unless set, and replaces any
        // filters the layout gave the EditText.
        mInputView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        // A password variation makes the EditText mask its text, which matches the toggle starting
        // unchecked for style 2.
        mInputView.setInputType(inputType);

        if (mShowLine){
            mLineView.setVisibility(VISIBLE);
        }else {
            mLineView.setVisibility(GONE);
        }
    }

    /**
     * The message stays visible until clearErrorHint runs, either directly or through the clear
     * icon.
     */
    public void setErrorHint(String errorStr){
        if (mInputErrorHintView != null){
            mInputErrorHintView.setText(errorStr);
            mInputErrorHintView.setVisibility(VISIBLE);
        }
    }

    public void clearErrorHint() {
        if (mInputErrorHintView != null) {
            mInputErrorHintView.setText("");
            mInputErrorHintView.setVisibility(GONE);
        }
    }

    public EditText getInputView() {
        return mInputView;
    }

    /**
     * Returns the raw text without trimming, so a field the user has cleared gives an empty
     * string.
     */
    public String getInputText(){
        return mInputView.getText().toString();
    }

    public void clearInputText(){
        mInputView.setText("");
    }

    /**
     * Changes only the underline's look, not real input focus; the next focus change on the
     * EditText overrides it.
     */
    public void setFocus(boolean isFocus){
        mLineView.setEnabled(isFocus);
    }
}
