/*
 * Settings screen fragment with a white-titled top bar and four tappable rows. init sets the
 * notice switch icon from the state stored in TTAdManagerHolder, and shows the switch only for
 * three channel names. viewClick opens feedback, flips that stored state, or opens the user
 * agreement or privacy policy page.
 */
package com.valberex.wallpaper.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.valberex.wallpaper.R;
import com.valberex.wallpaper.activty.FeedbackActivity;
import com.valberex.wallpaper.activty.PrivacyActivity;
import com.valberex.wallpaper.ad.TTAdManagerHolder;
import com.valberex.wallpaper.base.BaseFragment;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class SettingFragment extends BaseFragment {
    @BindView(wallpaper.odiqt.dynamic.R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.qib_user_notice)
    ImageView qib_user_notice;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_ui;
    }

    @Override
    protected void init() {
        topBar.setTitle("我的").setTextColor(Color.WHITE);
        // The icon is set from the stored state each time init runs, so it matches that state
        // whenever the view is rebuilt.
        if (TTAdManagerHolder.getNoticeState()){
            qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
        } else {
            qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
        }
        // The switch is visible only when R.string.channel equals one of these three values, and
        // hidden in any other build.
        if ("vivo".equals(getString(R.string.channel)) || "xiaomi".equals(getString(R.string.channel)) || "baidu".equals(getString(R.string.channel))){
            qib_user_notice.setVisibility(View.VISIBLE);
        } else {
            qib_user_notice.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.feedback,R.id.qib_user_notice,R.id.policy,R.id.layoutPrivacy})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.feedback:
                startActivity(new Intent(getActivity(), FeedbackActivity.class));
                break;
            case R.id.qib_user_notice:
                // Reads the stored state again rather than caching it, then writes the opposite
                // value and sets the icon and toast to match.
                if (TTAdManagerHolder.getNoticeState()) {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
                    TTAdManagerHolder.updateNotice(false);
                    Toast.makeText(getActivity(),"个性化推荐已关闭",Toast.LENGTH_SHORT).show();
                } else {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
                    TTAdManagerHolder.updateNotice(true);
                    Toast.makeText(getActivity(),"个性化推荐已开启",Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.policy:
                // Both rows open the same activity, and the constant picks which document it
                // shows.
                PrivacyActivity.showRule(getContext(),PrivacyActivity.ShowUserAgreement);
                break;
            case R.id.layoutPrivacy:
                PrivacyActivity.showRule(getContext(),PrivacyActivity.ShowPolicy);
                break;
        }
    }
}
