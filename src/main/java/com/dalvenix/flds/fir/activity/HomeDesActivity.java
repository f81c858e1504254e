/*
 * Shows the guide text for one waste category, or for a search result, and has its own search box
 * that updates this screen in place. The intent's type (default 1) picks a bundled JSON file and
 * icon, and code 5 hides the icon. isFind chooses between rendering the passed des text and
 * loading that bundled file. Later searches reuse the same lookup request as HomeActivity, but
 * they redraw the title, icon and text here instead of opening a new screen.
 */
package com.dalvenix.flds.fir.activity;

import android.app.Activity;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.itssky.mylibrary.base.BaseActivity;
import com.app.itssky.mylibrary.utils.GsonUtils;
import com.app.itssky.mylibrary.utils.LocalJsonResolutionUtils;
import com.app.itssky.mylibrary.utils.ToolbarHelper;
import com.app.itssky.mylibrary.views.XToast;
import com.dalvenix.flds.fir.R;
import com.dalvenix.flds.fir.bean.LJBean;
import com.dalvenix.flds.fir.bean.LJDesBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

public class HomeDesActivity extends BaseActivity {

    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.et_find)
    EditText etFind;
    @BindView(R.id.tv_find)
    TextView tvFind;

    /**
     * Codes 1 to 4 are categories and 5 means a search found no match; the default of 1 applies
     * when the extra is absent.
     */
    private int type = 1;
    /**
     * Name of the bundled JSON file, set only for codes 1 to 4; it stays null for 5 or any other
     * value.
     */
    private String json;
    private String des;
    private boolean isFind;

    @Override
    protected int setLayout() {
        return R.layout.activity_home_des;
    }

    @Override
    public void initView() {
        // The title is set here first, and code 5 later replaces it with the app name in
        // initListener.
        tvTitle.setText(titleName);
        // initListener's switch and initData read type, isFind and des, so these fields must be
        // set before those methods run.
        type = getIntent().getIntExtra("type", 1);
        isFind = getIntent().getBooleanExtra("isFind", false);
        des = getIntent().getStringExtra("des");
    }

    @Override
    protected void initListener() {
        switch (type) {
            case 1:
                json = "可回收.json";
                ivLogo.setBackgroundResource(R.mipmap.type_recyclable);
                break;
            case 2:
                json = "湿.json";
                ivLogo.setBackgroundResource(R.mipmap.type_wet);
                break;
            case 3:
                json = "有害.json";
                ivLogo.setBackgroundResource(R.mipmap.type_harmful);
                break;
            case 4:
                json = "干.json";
                ivLogo.setBackgroundResource(R.mipmap.type_dry);
                break;
            // Code 5 leaves json null; this is only reached with isFind true from HomeActivity, so
            // initData never tries to load a file for it.
            case 5:

                ivLogo.setVisibility(View.GONE);
                tvTitle.setText(getString(R.string.app_name));
                break;
            default:
                break;
        }
        etFind.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                String key = textView.getText().toString().trim();
                if (TextUtils.isEmpty(key)) {
                    XToast.error("请输入垃圾名称!");
                } else {
                    getData(key);
                }
                return false;
            }
        });
    }

    @Override
    protected void initData() {
        // A search result shows the passed des as HTML. Otherwise the bundled file named by json
        // is parsed as an LJBean, and its businessdata content is shown as HTML.
        if (isFind) {
            tvDes.setText(Html.fromHtml(des));
        } else {
            // The local variable shadows the field, so the field is reached through this.json.
            String json = LocalJsonResolutionUtils.getJson(this, this.json);
            LJBean ljBean = LocalJsonResolutionUtils.JsonToObject(json, LJBean.class);
            LJBean.DataBean data = ljBean.getData();
            String content = data.getBusinessdata().getContent();
            tvDes.setText(Html.fromHtml(content));
        }
    }

    @Override
    protected void initToolbar(ToolbarHelper toolbarHelper) {

    }

    @OnClick({R.id.iv_back, R.id.tv_find})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // The back image only closes this screen and returns to the one beneath it.
                finish();
                break;
            case R.id.tv_find:
                String key = etFind.getText().toString().trim();
                if (TextUtils.isEmpty(key)) {
                    XToast.error("请输入垃圾名称!");
                } else {
                    getData(key);
                    hideSoftKeyboard(this);
                }
                break;
            default:
                break;
        }
    }

    /**
     * The same lookup as HomeActivity.getData, except that a match or a miss rewrites this
     * screen's icon, title and text in place.
     */
    private void getData(String key) {
        baseShowWaiting();
        OkHttpUtils.get()
                .url("http://lookup.example/laji/?q=" + Uri.encode(key) + "&t=1562308315.52787&rsa=YOUR_RSA_SIGNATURE")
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
                            LJDesBean ljDesBean = GsonUtils.jsonToJavaBean(response, LJDesBean.class);
                            String msg = ljDesBean.getMsg();
                            if ("success".equals(msg)) {
                                // The icon is made visible again, because an earlier miss or an
                                // entry with code 5 may have hidden it.
                                ivLogo.setVisibility(View.VISIBLE);
                                List<LJDesBean.DataBean> data = ljDesBean.getData();
                                // Only the first data entry is used; an empty list throws, and the
                                // catch shows the no-match toast while leaving the screen
                                // unchanged.
                                String cate = data.get(0).getCate();
                                // Same category-to-icon mapping as the type codes, with any
                                // unmatched category shown as recyclable.
                                if ("有害垃圾".equals(cate)) {
                                    ivLogo.setBackgroundResource(R.mipmap.type_harmful);
                                } else if ("干垃圾".equals(cate)) {
                                    ivLogo.setBackgroundResource(R.mipmap.type_dry);
                                } else if ("湿垃圾".equals(cate)) {
                                    ivLogo.setBackgroundResource(R.mipmap.type_wet);
                                } else {
                                    ivLogo.setBackgroundResource(R.mipmap.type_recyclable);
                                }
                                tvTitle.setText(cate);
                                tvDes.setText(Html.fromHtml(data.get(0).getDes()));
                            } else {
                                // A non-success reply hides the icon and shows the no-match text
                                // under the app name title, mirroring code 5 at startup.
                                ivLogo.setVisibility(View.GONE);
                                tvDes.setText("未查询到完全匹配的字段");
                                tvTitle.setText(getString(R.string.app_name));
                            }
                        } catch (Exception e) {
                            XToast.error("未查询到完全匹配的字段");
                        }
                    }
                });
    }

    private void hideSoftKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager manager = ((InputMethodManager) activity
                    .getSystemService(Activity.INPUT_METHOD_SERVICE));
            manager.hideSoftInputFromWindow(view.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

}
