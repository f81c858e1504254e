/*
 * Fetches a list for the category id passed in the launching intent and shows it in a vertical
 * RecyclerView. initView reads the id and sets up the layout manager. initData then requests the
 * first page and parses the JSON array into ChanPingListBean items. initAdapter binds those items
 * to rows. Tapping a row opens ChanPingDesActivity with that item's iid, and the toolbar shows the
 * caller's titleName extra.
 */
package com.dalvenix.flds.fir.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.app.itssky.mylibrary.base.BaseActivity;
import com.app.itssky.mylibrary.utils.LocalJsonResolutionUtils;
import com.app.itssky.mylibrary.utils.ToolbarHelper;
import com.bumptech.glide.Glide;
import com.dalvenix.flds.fir.R;
import com.dalvenix.flds.fir.bean.ChanPingListBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;

public class ChanPingActivity extends BaseActivity {

    @BindView(R.id.rv_list)
    RecyclerView rvList;

    /**
     * Read from the "id" string extra in initView and sent as the request's id parameter, so
     * initData relies on initView having run first; it is null if the extra is absent.
     */
    private String id;

    @Override
    protected int setLayout() {
        return R.layout.activity_base_list;
    }

    @Override
    public void initView() {
        id=getIntent().getStringExtra("id");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvList.setLayoutManager(linearLayoutManager);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        // The loading state is replaced by the no-network state on a transport error, or by
        // content on any response.
        showLoading();
        // Always asks for page 1 with size 15, so at most the first fifteen items are ever listed;
        // no later pages are requested.
        OkHttpUtils.get()
                .url("http://backend.example/MobiSoft/News_List")
                .addParams("id", id)
                .addParams("size", "15")
                .addParams("page", "1")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showNoNetwork();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Content is shown before parsing, so a body that fails to parse or bind
                        // then switches the screen to the error state in the catch below.
                        showContent();
                        try {
                            // Expects a bare JSON array with no wrapping header object; any
                            // exception thrown while parsing or building the adapter is caught and
                            // shown as the error state.
                            ArrayList<ChanPingListBean> chanPingListBeans  = LocalJsonResolutionUtils.parseNoHeaderJArray(response,
                                    ChanPingListBean.class);
                            initAdapter(chanPingListBeans);
                        } catch (Exception e) {
                            showError();
                        }
                    }
                });
    }

    /**
     * The list is captured final so the click listener indexes the same list the adapter displays,
     * keeping row positions and items aligned.
     */
    private void initAdapter(final ArrayList<ChanPingListBean> chanPingListBeans) {
        CommonAdapter<ChanPingListBean> adapter = new CommonAdapter<ChanPingListBean>(this
                , R.layout.item_cp_list, chanPingListBeans) {
            @Override
            protected void convert(ViewHolder viewHolder, ChanPingListBean chanPingListBean,int position) {
                viewHolder.setText(R.id.tv_title, chanPingListBean.getTitle());
                // The tv_time view shows the item's des field, not a time.
                viewHolder.setText(R.id.tv_time, chanPingListBean.getDes());
                ImageView imageView = viewHolder.getView(R.id.iv_logo);
                // The image path is the upload base path with the item's logo file name appended.
                Glide.with(ChanPingActivity.this)
                        .load("http://backend.example/MobiSoftManage/upload/"+chanPingListBean.getLogo())
                        .into(imageView);
            }
        };

        rvList.setAdapter(adapter);

        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                Intent intent = new Intent(ChanPingActivity.this,ChanPingDesActivity.class);
                // The int-like iid is turned into a String by concatenation because
                // ChanPingDesActivity reads it back with getStringExtra, which would give null for
                // a non-String extra.
                intent.putExtra("id",""+chanPingListBeans.get(position).getIid());
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                // Returning false leaves long presses unconsumed.
                return false;
            }
        });
    }

    @Override
    protected void initToolbar(ToolbarHelper toolbarHelper) {
        toolbarHelper.setTitle(getIntent().getStringExtra("titleName"));
    }
}
