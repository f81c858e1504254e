/*
 * Static screen that inflates the info layout and sets a fixed toolbar title; its view, listener
 * and data hooks do nothing.
 */
package com.dalvenix.flds.fir.activity;

import com.app.itssky.mylibrary.base.BaseActivity;
import com.app.itssky.mylibrary.utils.ToolbarHelper;
import com.dalvenix.flds.fir.R;

public class InfoActivity extends BaseActivity {

    @Override
    protected int setLayout() {
        return R.layout.activity_info;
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
        toolbarHelper.setTitle("版本信息");
    }

}
