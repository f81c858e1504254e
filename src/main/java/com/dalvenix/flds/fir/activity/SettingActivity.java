/*
 * Settings screen on top of BaseActivity: the layout supplies the content, the toolbar shows the
 * title 设置, and ButterKnife's OnClick binding sends a click on tv_info to InfoActivity. The other
 * hooks have nothing to set up.
 */
package com.dalvenix.flds.fir.activity;

import butterknife.OnClick;

import com.app.itssky.mylibrary.base.BaseActivity;
import com.app.itssky.mylibrary.utils.ToolbarHelper;
import com.dalvenix.flds.fir.R;

/**
 * Settings screen; its one entry opens the version information.
 */
public class SettingActivity extends BaseActivity {

    @Override
    protected int setLayout() {
        return R.layout.activity_setting;
    }

    @Override
    public void initView() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initToolbar(ToolbarHelper toolbarHelper) {
        // setTitle also makes the title bar visible; without a title it stays hidden.
        toolbarHelper.setTitle("设置");
    }

    @OnClick(R.id.tv_info)
    public void onViewClicked() {
        startActivity(InfoActivity.class);
    }

}
