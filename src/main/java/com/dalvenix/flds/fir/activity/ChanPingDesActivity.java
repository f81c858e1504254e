/*
 * Loads one item by the "id" string extra from the News_Json endpoint and fills the title, image
 * and content views from the parsed ChanPingDesBean. The loading, no-network, content and error
 * states follow the same order as the list screen.
 */
package com.dalvenix.flds.fir.activity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.app.itssky.mylibrary.base.BaseActivity;
import com.app.itssky.mylibrary.utils.GsonUtils;
import com.app.itssky.mylibrary.utils.ToolbarHelper;
import com.bumptech.glide.Glide;
import com.dalvenix.flds.fir.R;
import com.dalvenix.flds.fir.bean.ChanPingDesBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class ChanPingDesActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.tv_des)
    TextView tvDes;

    /**
     * Set in initView from the string extra that ChanPingActivity writes, and used as the request
     * parameter in initData.
     */
    private String id;

    @Override
    protected int setLayout() {
        return R.layout.activity_chanping_des;
    }

    @Override
    public void initView() {
        id=getIntent().getStringExtra("id");
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        showLoading();
        OkHttpUtils.get()
                .url("http://backend.example/MobiSoft/News_Json")
                .addParams("id", id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showNoNetwork();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Switching to content before parsing means that a malformed body, or a
                        // failure while binding the views, ends in the error state via the catch.
                        showContent();
                        try {
                            // The body is parsed as a single JSON object, unlike the array parsed
                            // by the list screen.
                            ChanPingDesBean chanPingDesBean = GsonUtils.jsonToJavaBean(response,
                                    ChanPingDesBean.class);
                            // The image path is the upload base path plus the bean's logo file
                            // name; Glide is bound to this activity, so the load follows the
                            // activity's lifecycle.
                            Glide.with(ChanPingDesActivity.this)
                                    .load("http://backend.example/MobiSoftManage/upload/"+chanPingDesBean.getLogo())
                                    .into(ivPic);
                            tvTitle.setText(chanPingDesBean.getTitle());
                            tvDes.setText(chanPingDesBean.getContent());
                        } catch (Exception e) {
                            showError();
                        }
                    }
                });
    }

    @Override
    protected void initToolbar(ToolbarHelper toolbarHelper) {
        // The title is fixed and does not depend on any intent extra.
        toolbarHelper.setTitle("详细信息");
    }

}
