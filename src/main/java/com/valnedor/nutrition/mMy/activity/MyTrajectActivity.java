/*
 * Shows the user's collected, liked and read items in one list, switched by a three-tab bar, and
 * opens a detail screen when an item is tapped. initView wires the back button, sends a tracking
 * event, builds the tabs and loads the first one. Each tab selection then calls collection,
 * givethum or read. Each of these fetches its page asynchronously and rebuilds the single shared
 * RecyclerView. Because all three write to the same recycler, every response first checks that its
 * own tab is still the selected one. The view fields are filled by ButterKnife in onCreate.
 */
package com.valnedor.nutrition.mMy.activity;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.valnedor.nutrition.R;
import com.valnedor.nutrition.base.BaseActivity;
import com.valnedor.nutrition.http.YiSplicing;
import com.valnedor.nutrition.mHome.activity.CourseDetailsActivity;
import com.valnedor.nutrition.mHome.activity.SquareDetailsActivity;
import com.valnedor.nutrition.mHome.activity.VideoPlayActivity;
import com.valnedor.nutrition.mHome.been.BurypointBeen;
import com.valnedor.nutrition.mHome.been.LabelSuccessBeen;
import com.valnedor.nutrition.mMy.adapter.CollectionAdapter;
import com.valnedor.nutrition.mMy.adapter.MyGiveAdapter;
import com.valnedor.nutrition.mMy.been.UserCollectBeen;
import com.valnedor.nutrition.mMy.been.UserPraiseBeen;
import com.valnedor.nutrition.net.ApiDataCallBack;
import com.valnedor.nutrition.net.RetrofitRequest;
import com.valnedor.nutrition.util.SPUtils;
import com.valnedor.nutrition.util.SystemUtil;
import com.valnedor.nutrition.web.WebViewActivity;
import com.umeng.socialize.utils.ContextUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyTrajectActivity extends BaseActivity {
    @BindView(R.id.buck)//返回
            ImageView buck;
    @BindView(R.id.tab)//切换
            TabLayout tab;
    @BindView(R.id.recycler)
     RecyclerView recycler;
    //tab需要的list
    private List<String> titlelist = new ArrayList<String>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_traject;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void statusIconCollor() {

    }

    @Override
    protected void initView() {

        // Tab press ripples take the a_fff color, resolved through the application-wide context
        // rather than this activity.
        tab.setTabRippleColor(ColorStateList.valueOf(ContextUtil.getContext().getResources().getColor(R.color.a_fff)));
        // Sends a tracking event carrying the screen label, the stored uid, the device model and
        // the value 1. Both callbacks are empty, so the screen neither waits for nor reacts to the
        // result.
        RetrofitRequest.buryingpoint(new BurypointBeen("我的收藏", SPUtils.getInstance().getString("uid"), SystemUtil.getSystemModel(), 1), new ApiDataCallBack<LabelSuccessBeen>() {

            @Override
            public void onSuccess(LabelSuccessBeen labelSuccessBeen) {

            }

            @Override
            public void onError(String errorCode, String errorMessage) {

            }
        });

        buck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        //设置tab的标题
        titlelist.add("收藏");
        titlelist.add("点赞");
        titlelist.add("已读");

        // Tabs are added in titlelist order, so positions 0, 1 and 2 are collect, like and read.
        // The position guards in collection, givethum and read depend on exactly this order.
        for (int i = 0; i < titlelist.size(); i++) {
            tab.addTab(tab.newTab().setText(titlelist.get(i)));
        }

        // The listener is added after the tabs, so selecting the first tab during addTab fires no
        // callback here. That is why initView ends with an explicit collection call.
        tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tabs) {
                // Tabs are matched by their visible text against the same literals put into
                // titlelist. If a title is changed in one place only, that tab loads nothing.
                if (tabs.getText().equals("收藏")) {
                    collection();
                    Toast.makeText(MyTrajectActivity.this, "收藏", Toast.LENGTH_SHORT).show();
                }
                if (tabs.getText().equals("点赞")) {
                    givethum();
                    Toast.makeText(MyTrajectActivity.this, "点赞", Toast.LENGTH_SHORT).show();
                }
                if (tabs.getText().equals("已读")) {
                    read();
                    Toast.makeText(MyTrajectActivity.this, "已读", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            // Tapping the already selected tab does nothing, so a list is reloaded only by
            // switching away and back.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Loads the collect tab, which TabLayout selected automatically when it was added first to
        // the empty bar.
        collection();

    }

    //收藏
    private void collection() {
        // Fetches the collect page; the callbacks run later, possibly after the user has moved to
        // another tab.
        RetrofitRequest.usercollectpage(new ApiDataCallBack<UserCollectBeen>() {
            @Override
            public void onSuccess(UserCollectBeen userCollectBeen) {
                // Drops a late response. For example, a user opens collect, then taps like before
                // the collect reply arrives: the position is 1, so the reply returns here and
                // cannot overwrite the like list.
                if (tab.getSelectedTabPosition() != 0) return;
                // The list is captured as final so the click listener below indexes the same data
                // the adapter shows.
                final List<UserCollectBeen.DataBean.ListBean> list = userCollectBeen.getData().getList();
                // Every successful load installs a new layout manager and a new adapter, replacing
                // whatever the previous tab left in the shared recycler.
                recycler.setLayoutManager(new LinearLayoutManager(MyTrajectActivity.this.getActivity(), LinearLayoutManager.VERTICAL, false));
                CollectionAdapter collectionAdapter = new CollectionAdapter(getActivity(), list);

                // The adapter is wrapped in RecyclerAdapterWithHF, because item clicks are
                // delivered through that wrapper's listener.
                RecyclerAdapterWithHF adapterWithHF = new RecyclerAdapterWithHF(collectionAdapter);
                recycler.setAdapter(adapterWithHF);

                adapterWithHF.setOnItemClickListener(new RecyclerAdapterWithHF.OnItemClickListener() {
                    @Override
                    public void onItemClick(RecyclerAdapterWithHF parent, RecyclerView.ViewHolder holder, int position) {
                        // Items are routed by type: 1 opens course details, 2 the video player, 4
                        // a web article, and 5 the topic. Types 3 and 6, and any other value,
                        // do nothing.
                        if (list.get(position).getType() == 1) {
                            Intent intent = new Intent(MyTrajectActivity.this.getActivity(), CourseDetailsActivity.class);
                            // Types 1 and 2 put the id in its own type, 4 puts it as a string and
                            // 5 as the int "topicId". Each receiving screen must read the extra
                            // with the matching getter.
                            intent.putExtra("id", list.get(position).getId());
                            MyTrajectActivity.this.startActivity(intent);
                        } else if (list.get(position).getType() == 2) {
                            Intent intent = new Intent(MyTrajectActivity.this.getActivity(), VideoPlayActivity.class);
                            intent.putExtra("id", list.get(position).getId());
                            MyTrajectActivity.this.startActivity(intent);
                        } else if (list.get(position).getType() == 3) {

                        } else if (list.get(position).getType() == 4) {
                            // Builds the article page query: id as text, userId from the stored
                            // uid, the token when one is stored, and a fixed platform value.
                            HashMap<String, String> hashMap = new HashMap<>();
                            String sso_sk = SPUtils.getInstance().getString("sso_tk");
                            hashMap.put("id", list.get(position).getId() + "");
                            hashMap.put("userId", SPUtils.getInstance().getString("uid"));
                            // The token key is left out entirely when the stored value is empty or
                            // missing, rather than sent blank.
                            if (!TextUtils.isEmpty(sso_sk)) {
                                hashMap.put("token", sso_sk);
                            }
                            hashMap.put("platform", "ios");
                            // The query string is whatever YiSplicing.httpParams makes of the map.
                            // The map is a HashMap, so the key order inside it is not fixed.
                            String url = "https://app.host.example/pages/communication/article-detail?" + YiSplicing.httpParams(hashMap);
                            // Opens the article in WebViewActivity with mode 3 and the item title.
                            // The id is also attached as a string extra.
                            Intent intent = WebViewActivity.newIntent(MyTrajectActivity.this.getActivity(), url, 3, list.get(position).getTitle());
                            intent.putExtra("id", list.get(position).getId() + "");
                            MyTrajectActivity.this.startActivity(intent);
                        } else if (list.get(position).getType() == 5) {
                            Intent intent = new Intent(MyTrajectActivity.this, SquareDetailsActivity.class);
                            // Integer.parseInt throws NumberFormatException unless the id is a
                            // plain decimal integer; for example "42" becomes 42, while "" or "4a"
                            // fails.
                            intent.putExtra("topicId", Integer.parseInt(list.get(position).getId()));
                            MyTrajectActivity.this.startActivity(intent);
                        } else if (list.get(position).getType() == 6) {

                        }
                    }
                });
            }

            // On error the list is cleared and the message shown, unless another tab is selected by then.
            @Override
            public void onError(String errorCode, String errorMessage) {
                if (tab.getSelectedTabPosition() != 0) return;
                // Removing the adapter empties the list, so stale rows from another tab are not
                // left showing beside the error.
                recycler.setAdapter(null);
                Toast.makeText(MyTrajectActivity.this, errorMessage, Toast.LENGTH_SHORT).show();
            }
        });
    }

    //已读
    private void read() {
        // Loads the read history. It uses the same response type, the same CollectionAdapter and
        // the same type routing as collection, but a different request.
        RetrofitRequest.userarchivesbrowserecord(new ApiDataCallBack<UserCollectBeen>() {
            @Override
            public void onSuccess(UserCollectBeen userCollectBeen) {
                // Position 2 is the read tab, so a reply that arrives after the user has switched
                // to collect or like is discarded.
                if (tab.getSelectedTabPosition() != 2) return;
                final List<UserCollectBeen.DataBean.ListBean> list = userCollectBeen.getData().getList();
                recycler.setLayoutManager(new LinearLayoutManager(MyTrajectActivity.this.getActivity(), LinearLayoutManager.VERTICAL, false));
                // Read items reuse CollectionAdapter, so rows look the same as in the collect tab.
                CollectionAdapter collectionAdapter = new CollectionAdapter(getActivity(), list);
                RecyclerAdapterWithHF hfWithHF = new RecyclerAdapterWithHF(collectionAdapter);
                recycler.setAdapter(hfWithHF);
                hfWithHF.setOnItemClickListener(new RecyclerAdapterWithHF.OnItemClickListener() {
                    @Override
                    public void onItemClick(RecyclerAdapterWithHF parent, RecyclerView.ViewHolder holder, int position) {
                        if (list.get(position).getType() == 1) {
                            Intent intent = new Intent(MyTrajectActivity.this.getActivity(), CourseDetailsActivity.class);
                            intent.putExtra("id", list.get(position).getId());
                            MyTrajectActivity.this.startActivity(intent);
                        } else if (list.get(position).getType() == 2) {
                            Intent intent = new Intent(MyTrajectActivity.this.getActivity(), VideoPlayActivity.class);
                            intent.putExtra("id", list.get(position).getId());
                            MyTrajectActivity.this.startActivity(intent);
                        } else if (list.get(position).getType() == 3) {

                        } else if (list.get(position).getType() == 4) {
                            HashMap<String, String> hashMap = new HashMap<>();
                            String sso_sk = SPUtils.getInstance().getString("sso_tk");
                            hashMap.put("id", list.get(position).getId() + "");
                            hashMap.put("userId", SPUtils.getInstance().getString("uid"));
                            if (!TextUtils.isEmpty(sso_sk)) {
                                hashMap.put("token", sso_sk);
                            }
                            hashMap.put("platform", "ios");
                            String url = "https://app.host.example/pages/communication/article-detail?" + YiSplicing.httpParams(hashMap);
                            Intent intent = WebViewActivity.newIntent(MyTrajectActivity.this.getActivity(), url, 3, list.get(position).getTitle());
                            intent.putExtra("id", list.get(position).getId() + "");
                            MyTrajectActivity.this.startActivity(intent);
                        } else if (list.get(position).getType() == 5) {
                            Intent intent = new Intent(MyTrajectActivity.this, SquareDetailsActivity.class);
                            intent.putExtra("topicId", Integer.parseInt(list.get(position).getId()));
                            MyTrajectActivity.this.startActivity(intent);
                        } else if (list.get(position).getType() == 6) {

                        }
                    }
                });
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                if (tab.getSelectedTabPosition() != 2) return;
                recycler.setAdapter(null);
                Toast.makeText(MyTrajectActivity.this, errorMessage, Toast.LENGTH_SHORT).show();
            }
        });
    }

    //点赞
    private void givethum() {
        // Loads the liked items, which come back as UserPraiseBeen. They are shown with
        // MyGiveAdapter, but routed on tap exactly as in collection.
        RetrofitRequest.userpraise(new ApiDataCallBack<UserPraiseBeen>() {
            @Override
            public void onSuccess(UserPraiseBeen userPraiseBeen) {
                // Position 1 is the like tab; any other selection means this reply is stale and is
                // ignored.
                if (tab.getSelectedTabPosition() != 1) return;
                final List<UserPraiseBeen.DataBean.ListBean> list = userPraiseBeen.getData().getList();
                recycler.setLayoutManager(new LinearLayoutManager(MyTrajectActivity.this.getActivity(), LinearLayoutManager.VERTICAL, false));
                MyGiveAdapter adapter = new MyGiveAdapter(getActivity(), list);
                RecyclerAdapterWithHF hfWithHF = new RecyclerAdapterWithHF(adapter);
                recycler.setAdapter(hfWithHF);
                hfWithHF.setOnItemClickListener(new RecyclerAdapterWithHF.OnItemClickListener() {
                    @Override
                    public void onItemClick(RecyclerAdapterWithHF parent, RecyclerView.ViewHolder holder, int position) {
                        // The same type numbers lead to the same screens and extras as in
                        // collection, but the ids here come from UserPraiseBeen items.
                        if (list.get(position).getType() == 1) {
                            Intent intent = new Intent(MyTrajectActivity.this.getActivity(), CourseDetailsActivity.class);
                            intent.putExtra("id", list.get(position).getId());
                            MyTrajectActivity.this.startActivity(intent);
                        } else if (list.get(position).getType() == 2) {
                            Intent intent = new Intent(MyTrajectActivity.this.getActivity(), VideoPlayActivity.class);
                            intent.putExtra("id", list.get(position).getId());
                            MyTrajectActivity.this.startActivity(intent);
                        } else if (list.get(position).getType() == 3) {

                        } else if (list.get(position).getType() == 4) {
                            HashMap<String, String> hashMap = new HashMap<>();
                            String sso_sk = SPUtils.getInstance().getString("sso_tk");
                            hashMap.put("id", list.get(position).getId() + "");
                            hashMap.put("userId", SPUtils.getInstance().getString("uid"));
                            if (!TextUtils.isEmpty(sso_sk)) {
                                hashMap.put("token", sso_sk);
                            }
                            hashMap.put("platform", "ios");
                            String url = "https://app.host.example/pages/communication/article-detail?" + YiSplicing.httpParams(hashMap);
                            Intent intent = WebViewActivity.newIntent(MyTrajectActivity.this.getActivity(), url, 3, list.get(position).getTitle());
                            intent.putExtra("id", list.get(position).getId() + "");
                            MyTrajectActivity.this.startActivity(intent);
                        } else if (list.get(position).getType() == 5) {
                            Intent intent = new Intent(MyTrajectActivity.this, SquareDetailsActivity.class);
                            intent.putExtra("topicId", Integer.parseInt(list.get(position).getId()));
                            MyTrajectActivity.this.startActivity(intent);
                        } else if (list.get(position).getType() == 6) {

                        }
                    }
                });
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                // Only the like tab clears the list and shows the message; a stale error is
                // dropped silently.
                if (tab.getSelectedTabPosition() != 1) return;
                recycler.setAdapter(null);
                Toast.makeText(MyTrajectActivity.this, errorMessage, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills buck, tab and recycler through MyTrajectActivity_ViewBinding, which looks each one
        // up by id in this activity's view.
        ButterKnife.bind(this);
    }
}
