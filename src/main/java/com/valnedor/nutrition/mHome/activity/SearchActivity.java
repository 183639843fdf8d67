/*
 * Runs a search screen with four parts: a text box that starts a server search once typing pauses
 * for 800 ms, a result list whose rows open either a course page or a web article, a row of
 * hot-word labels loaded from the server, and a swipe-to-delete history list saved in SPUtils
 * under the key "search". Typing, tapping a hot word and tapping a history entry all set the
 * EditText text, so the text watcher schedules delayRun in every case. delayRun runs the search
 * and, when the text is not empty, adds it to the history and saves it. stringList and hf are
 * created in initData and used by delayRun, so they must exist before any delayed search fires.
 */
package com.valnedor.nutrition.mHome.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.donkingliang.labels.LabelsView;
import com.valnedor.nutrition.R;
import com.valnedor.nutrition.base.BaseActivity;
import com.valnedor.nutrition.http.YiSplicing;
import com.valnedor.nutrition.mHome.adapter.SearchAdapter;
import com.valnedor.nutrition.mHome.adapter.SearchListAdapter;
import com.valnedor.nutrition.mHome.been.BurypointBeen;
import com.valnedor.nutrition.mHome.been.LabelSuccessBeen;
import com.valnedor.nutrition.mHome.been.SearchBeen;
import com.valnedor.nutrition.mHome.been.SearchSyshotBeen;
import com.valnedor.nutrition.net.ApiDataCallBack;
import com.valnedor.nutrition.net.RetrofitRequest;
import com.valnedor.nutrition.util.SPUtils;
import com.valnedor.nutrition.util.SystemUtil;
import com.valnedor.nutrition.web.WebViewActivity;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SearchActivity extends BaseActivity {
    @BindView(R.id.buck)
    ImageView buck;
    @BindView(R.id.labels)
    LabelsView labels;
    @BindView(R.id.edit)
    EditText edit;
    @BindView(R.id.recyclerlist)
    RecyclerView recyclerlist;
    @BindView(R.id.recyclerview)
    SwipeMenuRecyclerView recyclerview;


    /**
     * History entries shown in the swipe list; the same list object is handed to SearchAdapter, so
     * changing it changes what the adapter shows.
     */
    private List<String> stringList;
    private SearchAdapter mySubAdapter;
    private RecyclerAdapterWithHF hf;
/**
 * Created on the UI thread, so delayRun also runs there and can touch the views directly.
 */
private Handler handler=new Handler();
    @Override
    protected void initView() {
        // Sends a usage record tagged with the user id and device model; both callbacks are empty,
        // so failure has no effect on the screen.
        RetrofitRequest.buryingpoint(new BurypointBeen( "搜索",SPUtils.getInstance().getString("uid"), SystemUtil.getSystemModel(),1), new ApiDataCallBack<LabelSuccessBeen>() {
            @Override
            public void onSuccess(LabelSuccessBeen data) {
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
            }
        });
        // Any exception from reading the extra or starting this first search is caught and
        // ignored, and the screen still finishes setting up.
        try {
            String stringExtra = getIntent().getStringExtra("problem");//接受我的问题发的话题
            edit.setText(stringExtra);
            // The watcher is added only after this line, so this text does not schedule delayRun;
            // the search is started directly instead.
            searpage(edit.getText().toString());
        } catch (Exception e) {
        }
        buck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(final Editable s) {
                //使用Handle使其在特定的时间后才进行事件
                if (delayRun != null) {
                    //每次editText有变化的时候，则移除上次发出的延迟线程
                    handler.removeCallbacks(delayRun);
                }
        // Example: typing "egg" within 800 ms posts and removes the task three times, leaving one
        // search for "egg" 800 ms after the last key.
        handler.postDelayed(delayRun, 800);//延迟800ms，如果不再输入字符，则执行该线程的run方法

            }


        });
    }
private Runnable delayRun=new Runnable() {
    @Override
    public void run() {
        //在这里调用服务器的接口，获取数据
        searpage(edit.getText().toString());
        if (!TextUtils.isEmpty(edit.getText().toString())){
            stringList.add(edit.getText().toString());
            // The copy is a set, so a word searched twice is stored only once, while stringList
            // keeps both entries until the screen is reopened.
            HashSet set = new HashSet(stringList);
            SPUtils.getInstance().put("search", set);
            // hf wraps mySubAdapter, which shares stringList, so this refresh shows the new entry.
            hf.notifyDataSetChanged();
        }        }
};
    //搜索页面
    private void searpage(String pagesize) {
        // The parameter named pagesize is the search keyword typed by the user.
        RetrofitRequest.searchpage( pagesize ,new ApiDataCallBack<SearchBeen>() {
            @Override
            public void onSuccess(SearchBeen data) {
                final List<SearchBeen.DataBean.ListBean> list = data.getData().getList();
                // Every successful response replaces the layout manager and adapter, so the
                // results of the most recent reply to arrive are shown.
                recyclerlist.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                SearchListAdapter mySubAdapterSearch = new SearchListAdapter(getActivity(), list);
                final RecyclerAdapterWithHF wiha = new RecyclerAdapterWithHF(mySubAdapterSearch);
                recyclerlist.setAdapter(wiha);
                // The listener captures this response's list, so a position always indexes the
                // list of the adapter it belongs to.
                wiha.setOnItemClickListener(new RecyclerAdapterWithHF.OnItemClickListener() {
                    @Override
                    public void onItemClick(RecyclerAdapterWithHF adapter, RecyclerView.ViewHolder vh, int position) {
                        // A flag of 1 opens the native course page by id; any other flag opens a
                        // web article instead.
                        if(list.get(position).getFlag()==1){
                            Intent intent3=new Intent(getActivity(), CourseDetailsActivity.class);
                            intent3.putExtra("id",list.get(position).getId());
                            startActivity(intent3);
                        }else {
                        HashMap<String, String> param = new HashMap<>();
                        String token = SPUtils.getInstance().getString("sso_tk");
                        param.put("id", list.get(position).getId() + "");
                        param.put("token", token);
                            param.put("platform", "ios");
                        // Joins id, token and platform into a query string that is appended to the
                        // article address.
                        String spliting = YiSplicing.httpParams(param);
                        String path = "https://app.sample-site.example/pages/communication/article-detail" + "?" + spliting;
                        Intent intent=WebViewActivity.newIntent(getActivity(),path,3,list.get(position).getTitle());
                            intent.putExtra("id",list.get(position).getId()+"");
                            startActivity(intent);}
                    }
                });
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
            }
        });
    }

    @Override
    protected void initData() {
        // Hot words load on their own; the history list below is built without waiting for them.
        searchsyot();
        Set<String> search = SPUtils.getInstance().getStringSet("search");
        // The saved set has no order, so history entries appear in the set's iteration order, not
        // in the order they were searched.
        stringList = new ArrayList<>(search);
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mySubAdapter = new SearchAdapter(getActivity(), stringList);
        hf = new RecyclerAdapterWithHF(mySubAdapter);
        recyclerview.setSwipeMenuCreator(new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
                // Each row gets one delete button on its right side, 200 pixels wide and as tall
                // as the row.
                SwipeMenuItem deleteItem = new SwipeMenuItem(SearchActivity.this)
                        .setBackground(R.drawable.searchback)
                        .setText("删除")
                        .setTextColorResource(R.color.a_fff)
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                        .setWidth(200);
                rightMenu.addMenuItem(deleteItem);
            }
        });
        recyclerview.setSwipeMenuItemClickListener(new SwipeMenuItemClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge) {
                menuBridge.closeMenu();
                int adapterPosition = menuBridge.getAdapterPosition();

                // 先取出被删除的记录，再从列表和已存集合中一并移除
                String item = stringList.get(adapterPosition);
                // remove by value drops the first equal entry, which here is the swiped row
                // itself.
                stringList.remove(item);
                // search is the set read in initData; refilling it from the list and then dropping
                // the deleted word makes it hold the remaining entries before it is saved.
                search.addAll(stringList);
                search.remove(item);
                hf.notifyDataSetChanged();
                mySubAdapter.notifyDataSetChanged();
                // Saving after the refresh keeps the stored history the same as the visible list.
                SPUtils.getInstance().put("search", search);
            }
        });
        recyclerview.setSwipeItemClickListener(new SwipeItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // Setting the text triggers the watcher, so tapping a history entry starts a
                // delayed search for it.
                edit.setText(stringList.get(position).toString());
            }
        });
        recyclerview.setAdapter(hf);
    }

    private void searchsyot() {
        RetrofitRequest.searchsyshot( new ApiDataCallBack<SearchSyshotBeen>() {
            @Override
            public void onSuccess(SearchSyshotBeen data) {
                // Each hot word becomes one label, in the order the server sends them.
                List<SearchSyshotBeen.DataBean> datalist = data.getData();
                final List<String> label1 = new ArrayList<>();
                for (int i = 0; i < datalist.size(); i++) {
                    label1.add(datalist.get(i).getHotword());
                }
                labels.setLabels(label1);
                labels.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
                    @Override
                    public void onLabelClick(TextView label, Object data, int position) {
                        // label1 is final and filled before the listener is set, so the clicked
                        // position indexes the same words that are shown.
                        edit.setText(label1.get(position));
                    }
                });
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
            }
        });
    }

    @Override
    protected void statusIconCollor() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding after super.onCreate fills the @BindView fields from the layout that the base
        // class is expected to set from getLayoutId.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search2;
    }

}
