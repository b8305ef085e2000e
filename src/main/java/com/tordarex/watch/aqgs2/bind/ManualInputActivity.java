/*
 * Lets the user type a bind code by hand and hands it back to the activity that started this one.
 * Confirming with non-blank text finishes with RESULT_OK and the trimmed text in the "code" extra.
 * Blank text shows the hint as a toast and keeps the page open. Leaving through the back button
 * sets no result.
 */
package com.tordarex.watch.aqgs2.bind;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ralvidor.common.binding.Bind;
import com.ralvidor.common.utils.StatusBarUtil;
import com.ralvidor.common.utils.ToastUtils;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.app.BaseActivity;

import soup.neumorphism.NeumorphCardView;
import soup.neumorphism.NeumorphFloatingActionButton;

/**
 * 手动输入绑定码
 */
public class ManualInputActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.top_back_btn) private NeumorphFloatingActionButton mTopBackBtn;
    @Bind(R.id.top_title_tv) private TextView mTopTitleTv;
    @Bind(R.id.code_edit) private EditText mCodeEdit;
    @Bind(R.id.confirm_layout) private NeumorphCardView mConfirmLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manual_input);
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setLightMode(this);
        initView();
        initData();
        setListener();
    }

    private void initView() {
        mTopTitleTv.setText(R.string.activity_manual_input);
    }

    private void initData() {

    }

    private void setListener() {
        mTopBackBtn.setOnClickListener(this);
        mConfirmLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_back_btn:
                onBackPressed();
                break;
            case R.id.confirm_layout:
                save();
                break;
        }
    }

    private void save() {
        // Empty or whitespace-only text is rejected.
        if (TextUtils.isEmpty(mCodeEdit.getText().toString().trim())) {
            // The input hint is reused as the error toast, and focus goes back to the field so the
            // user can type at once.
            ToastUtils.show(getString(R.string.et_bind_code_hint));
            mCodeEdit.requestFocus();
            return;
        }

        Intent intent = new Intent();
        // The value is trimmed again, so leading or trailing spaces never reach the caller.
        intent.putExtra("code", mCodeEdit.getText().toString().trim());
        // The caller receives this in onActivityResult and reads the value under the key "code".
        setResult(RESULT_OK, intent);
        finish();
    }
}
