/*
 * Fetches one record by the "id" string extra from the Needs_Json endpoint and shows its title,
 * regtime and content in three text views. A transport error shows the no-network state. A
 * response shows content, and any parse or bind failure then switches to the error state.
 */
package com.dalvenix.flds.fir.activity;

import android.widget.TextView;

import butterknife.BindView;

import com.app.itssky.mylibrary.base.BaseActivity;
import com.app.itssky.mylibrary.utils.GsonUtils;
import com.app.itssky.mylibrary.utils.ToolbarHelper;
import com.dalvenix.flds.fir.R;
import com.dalvenix.flds.fir.bean.GongQiuDesBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class GongQiuDesActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_des)
    TextView tvDes;

    /**
     * Read in initView and sent as the only query parameter in initData, so initView must run
     * before initData; it is null if the caller did not put the extra.
     */
    private String id;

    @Override
    protected int setLayout() {
        return R.layout.activity_gongqiu_des;
    }

    @Override
    public void initView() {
        id = getIntent().getStringExtra("id");
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

        showLoading();
        // No paging or size parameters are sent; the endpoint is expected to return a single JSON
        // object.
        OkHttpUtils.get()
                .url("http://backend.example/MobiSoft/Needs_Json")
                .addParams("id", id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showNoNetwork();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Content is shown first, so an exception thrown while parsing or setting
                        // text replaces it with the error state.
                        showContent();
                        try {
                            GongQiuDesBean gongQiuDesBean = GsonUtils.jsonToJavaBean(response,
                                    GongQiuDesBean.class);
                            tvTitle.setText(gongQiuDesBean.getTitle());
                            // The tv_time view receives the raw regtime string as returned, with
                            // no date formatting.
                            tvTime.setText(gongQiuDesBean.getRegtime());
                            tvDes.setText(gongQiuDesBean.getContent());
                        } catch (Exception e) {
                            showError();
                        }
                    }
                });
    }

    @Override
    protected void initToolbar(ToolbarHelper toolbarHelper) {

        toolbarHelper.setTitle("详细信息");
    }

}
