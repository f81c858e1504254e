/*
 * Home screen with four category images, a settings link and a search box. Each category image
 * opens HomeDesActivity with a type code from 1 to 4 and a title, and that screen then loads
 * bundled guide text for the type. A search sends the trimmed name to a lookup service, maps the
 * returned category to the same codes, and opens HomeDesActivity with the result text and isFind
 * set. A failed match uses code 5. The back key must be pressed twice within two seconds to leave.
 */
package com.dalvenix.flds.fir.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.itssky.mylibrary.base.BaseActivity;
import com.app.itssky.mylibrary.utils.GsonUtils;
import com.app.itssky.mylibrary.utils.ToolbarHelper;
import com.app.itssky.mylibrary.views.XToast;
import com.dalvenix.flds.fir.R;
import com.dalvenix.flds.fir.bean.LJDesBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

public class HomeActivity extends BaseActivity {


    @BindView(R.id.iv_ke)
    ImageView ivKe;
    @BindView(R.id.iv_shi)
    ImageView ivShi;
    @BindView(R.id.iv_you)
    ImageView ivYou;
    @BindView(R.id.iv_gan)
    ImageView ivGan;
    @BindView(R.id.tv_setting)
    TextView tvSetting;
    @BindView(R.id.et_find)
    EditText etFind;
    @BindView(R.id.tv_find)
    TextView tvFind;

    /**
     * It starts at zero, so the first back press always shows the hint, because the current time
     * minus zero far exceeds 2000.
     */
    private long mExitTime;//声明一个long类型变量：用于存放上一点击“返回键”的时刻

    @Override
    protected int setLayout() {
        return R.layout.activity_home1;
    }

    @Override
    public void initView() {

    }

    @Override
    protected void initListener() {
        // Searches when the keyboard action is triggered; unlike the tv_find button, this path
        // does not hide the soft keyboard, and returning false lets the default action handling
        // continue.
        etFind.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                String key = textView.getText().toString().trim();
                // A blank or whitespace-only entry shows an error toast and sends no request.
                if (TextUtils.isEmpty(key)){
                    XToast.error("请输入垃圾名称!");
                }else {
                    getData(key);
                }
                return false;
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initToolbar(ToolbarHelper toolbarHelper) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean flag = false;

        if (keyCode == KeyEvent.KEYCODE_BACK) { //监控/拦截/屏蔽返回键
            // With presses at t and then t+1500 ms, the second press finishes the activity. With
            // presses at t and then t+2500 ms, the second press shows the hint again and restarts
            // the window.
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                mExitTime = System.currentTimeMillis();
            } else {
                finish();
            }
            // Returning true consumes the back key, so the framework does not also close the
            // activity on the first press.
            flag = true;
        } else {
            flag = super.onKeyDown(keyCode, event);
        }
        return flag;
    }

    /**
     * The codes 1 to 4 passed here must match the cases in HomeDesActivity.initListener, which
     * pick the bundled JSON file and the icon for each code.
     */
    @OnClick({R.id.iv_ke, R.id.iv_shi, R.id.iv_you, R.id.iv_gan, R.id.tv_setting, R.id.tv_find})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_ke:
                GoDes(1,"可回收垃圾");
                break;
            case R.id.iv_shi:
                GoDes(2,"湿垃圾");
                break;
            case R.id.iv_you:
                GoDes(3,"有害垃圾");
                break;
            case R.id.iv_gan:
                GoDes(4,"干垃圾");
                break;
            case R.id.tv_setting:
                startActivity(SettingActivity.class);
                break;
            case R.id.tv_find:
                String key = etFind.getText().toString().trim();
                if (TextUtils.isEmpty(key)){
                    XToast.error("请输入垃圾名称!");
                }else {
                    getData(key);
                    hideSoftKeyboard(this);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Used for category browsing; it puts no isFind extra, so HomeDesActivity defaults isFind to
     * false and loads the bundled JSON for the type.
     */
    private void GoDes(int type,String title) {
        Intent intent = new Intent(this,HomeDesActivity.class);
        intent.putExtra("type",type);
        intent.putExtra("titleName",title);
        startActivity(intent);
    }

    /**
     * Used for search results; isFind true makes HomeDesActivity render des as HTML instead of
     * reading a bundled file, which is also why code 5 (with no file) is only sent this way.
     */
    private void GoDes(int type,String title,String des,boolean isfind) {
        Intent intent = new Intent(this,HomeDesActivity.class);
        intent.putExtra("type",type);
        intent.putExtra("titleName",title);
        intent.putExtra("des",des);
        intent.putExtra("isFind",isfind);
        startActivity(intent);
    }

    //按名称查询垃圾分类
    private void getData(String key) {
        // The waiting dialog is dismissed first in both callbacks, so it closes whether the
        // request fails or succeeds.
        baseShowWaiting();
        // Only the key is URL-encoded, so spaces and non-ASCII characters in the name are escaped;
        // the t and rsa parameters are fixed values in the query string.
        OkHttpUtils.get()
                .url("http://lookup.example/laji/?q="+Uri.encode(key)+"&t=1562308315.52787&rsa=YOUR_RSA_SIGNATURE")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        baseDismissWaiting();
                        XToast.error(getString(R.string.xloading_no_network_text));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        baseDismissWaiting();
                        try {
                            String des;
                            String cate;
                            int type;
                            LJDesBean ljDesBean = GsonUtils.jsonToJavaBean(response, LJDesBean.class);
                            String msg = ljDesBean.getMsg();
                            // Only a msg of exactly "success" counts as a match, and only the
                            // first data entry is used; an empty or null data list throws here and
                            // falls to the catch toast.
                            if ("success".equals(msg)){
                                List<LJDesBean.DataBean> data = ljDesBean.getData();
                                cate = data.get(0).getCate();
                                des = data.get(0).getDes();
                                // The category is matched against the same labels that
                                // onViewClicked sends with codes 3, 4 and 2. Any other value,
                                // including the recyclable label or an unknown one, becomes 1. For
                                // example, the label sent with code 3 gives type 3.
                                if ("有害垃圾".equals(cate)){
                                    type=3;
                                }else if ("干垃圾".equals(cate)){
                                    type=4;
                                }else if ("湿垃圾".equals(cate)){
                                    type=2;
                                }else {
                                    type=1;
                                }
                            }else {
                                // On a miss, type 5 tells HomeDesActivity to hide the category
                                // icon, and the title falls back to the app name.
                                cate = getString(R.string.app_name);
                                des = "未查询到完全匹配的字段";
                                type = 5;
                            }
                            GoDes(type,cate,des,true);
                        } catch (Exception e) {
                            XToast.error("未查询到完全匹配的字段");
                        }
                    }
                });
    }

    private void hideSoftKeyboard(Activity activity) {
        // getCurrentFocus can be null when no view has focus, in which case there is no window
        // token to hide the keyboard from.
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager manager = ((InputMethodManager) activity
                    .getSystemService(Activity.INPUT_METHOD_SERVICE));
            manager.hideSoftInputFromWindow(view.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

}
