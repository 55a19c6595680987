/*
 * Feedback screen with a back button and a "提交" (submit) button in the top bar. Empty input only
 * shows a tip. Otherwise it shows a success tip, clears the field and closes the activity.
 */
package com.valberex.wallpaper.activty;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.valberex.wallpaper.R;
import com.valberex.wallpaper.base.BaseActivity;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class FeedbackActivity extends BaseActivity {
    @BindView(wallpaper.odiqt.dynamic.R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.etContent)
    EditText etContent;

    @Override
    protected void init() {
        topBar.setTitle("建议反馈").setTextColor(Color.WHITE);
        topBar.addLeftImageButton(R.mipmap.back_white_icon,
                R.id.topbar_right_btn).setOnClickListener(view -> finish());
        topBar.addRightTextButton("提交",R.id.topbar_right_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // TextUtils.isEmpty is true for null or zero-length text, so input made only of
                // spaces still counts as valid.
                if (TextUtils.isEmpty(etContent.getText())){
                    showNormalTip(etContent,"建议反馈不能为空");
                    return;
                }
                showSuccessTip(etContent, "提交成功");
                etContent.setText("");
                finish();
            }
        });
    }


    @Override
    protected int getContentViewId() {
        return R.layout.activity_feedback;
    }
}
