package com.app.itssky.mylibrary.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.app.itssky.mylibrary.R;
import com.app.itssky.mylibrary.utils.ToolbarHelper;
import com.app.itssky.mylibrary.views.XToast;

/**
 * Base of every screen: puts the layout from setLayout into the content area of the base layout,
 * binds the views, then runs initToolbar, initView, initListener and initData in that order.
 */
public abstract class BaseActivity extends Activity {

    // The "titleName" extra, read before initView.
    protected String titleName;

    private ProgressDialog waitingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before setLayout and the init steps run, so a subclass may toast from any of them.
        XToast.init(this);
        setContentView(R.layout.activity_base);
        // Passing fl_content as root attaches the screen's layout there; it must come before
        // ButterKnife.bind, or the screen's own views are not found.
        getLayoutInflater().inflate(setLayout(), (ViewGroup) findViewById(R.id.fl_content));
        // Only fl_content stays visible at start; loading, error and no-network views are hidden.
        showContent();
        ButterKnife.bind(this);
        titleName = getIntent().getStringExtra("titleName");
        initToolbar(new ToolbarHelper((TextView) findViewById(R.id.tv_toolbar_title)));
        initView();
        initListener();
        initData();
    }

    protected abstract int setLayout();

    public abstract void initView();

    protected abstract void initListener();

    protected abstract void initData();

    protected abstract void initToolbar(ToolbarHelper toolbarHelper);

    public void showLoading() {
        showState(R.id.pb_loading);
    }

    public void showContent() {
        showState(R.id.fl_content);
    }

    public void showError() {
        showState(R.id.tv_error);
    }

    public void showNoNetwork() {
        showState(R.id.tv_no_network);
    }

    // Shows the view with the given id and hides the other three states.
    private void showState(int id) {
        for (int state : new int[]{R.id.fl_content, R.id.pb_loading, R.id.tv_error, R.id.tv_no_network}) {
            findViewById(state).setVisibility(state == id ? View.VISIBLE : View.GONE);
        }
    }

    public void baseShowWaiting() {
        // Each call replaces the kept dialog, so baseDismissWaiting closes only the latest one.
        waitingDialog = ProgressDialog.show(this, null, getString(R.string.xloading_loading_text));
    }

    public void baseDismissWaiting() {
        // Call only after baseShowWaiting; until then waitingDialog is null.
        waitingDialog.dismiss();
    }

    public void startActivity(Class<?> clazz) {
        startActivity(new Intent(this, clazz));
    }
}
