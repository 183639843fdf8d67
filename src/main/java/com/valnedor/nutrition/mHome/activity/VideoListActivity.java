/*
 * Shows a vertical list of videos fetched from the server in a chosen time order, and lets the
 * user collect or like each one. initData requests the list with the current order in timeseq,
 * then builds a fresh adapter and wires its tap and long-press callbacks to collect and like
 * requests. A successful collect or like request calls initData again, so the screen redraws from
 * the server's state instead of editing the list locally. The order toggle and onResume also go
 * through initData, making it the single path that refreshes the screen.
 */
package com.valnedor.nutrition.mHome.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valnedor.nutrition.R;
import com.valnedor.nutrition.aMain.MainActivity;
import com.valnedor.nutrition.base.BaseActivity;
import com.valnedor.nutrition.mHome.adapter.VideoAdapter;
import com.valnedor.nutrition.mHome.been.CommentBeen;
import com.valnedor.nutrition.mHome.been.VideoListBeen;
import com.valnedor.nutrition.net.ApiDataCallBack;
import com.valnedor.nutrition.net.RetrofitRequest;

import java.util.List;

public class VideoListActivity extends BaseActivity {
    @BindView(R.id.buck)
    ImageView buck;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.timesequ)
    LinearLayout timesequ;
    /**
     * Sort order sent to sysbannervideos; only "asc" and "desc" are ever assigned, starting at
     * "asc".
     */
    private String timeseq = "asc";
    /**
     * Tracks which order is active: true pairs with "asc", false with "desc", and the tap handler
     * always flips both together.
     */
    private boolean timecheck = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_list;
    }

    @Override
    protected void statusIconCollor() {

    }

    @Override
    protected void initView() {
        // Going back opens MainActivity with a new intent rather than calling finish().
        buck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(VideoListActivity.this, MainActivity.class);
                startActivity(intent);

            }
        });
        timesequ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Example: from the start state (true, "asc") a tap gives (false, "desc"); a
                // second tap returns to (true, "asc"), and the label text changes each time.
                if (timecheck) {
                    timeseq = "desc";
                    time.setText("倒序");
                    timecheck = false;
                } else {
                    timecheck = true;
                    timeseq = "asc";
                    time.setText("正序");
                }
                // Refetches at once with the new order so the list matches the label.
                initData();
            }
        });

    }

    @Override
    protected void initData() {
        RetrofitRequest.sysbannervideos(timeseq, new ApiDataCallBack<VideoListBeen>() {
            @Override
            public void onSuccess(VideoListBeen videoListBeen) {
                // This list is captured by the click callbacks below, so a position always indexes
                // the data this adapter was built from.
                List<VideoListBeen.DataBean.ListBean> list = videoListBeen.getData().getList();
                // A new layout manager and adapter are set on each successful load, replacing the
                // previous ones instead of updating them.
                recycler.setLayoutManager(new LinearLayoutManager(VideoListActivity.this, LinearLayoutManager.VERTICAL, false));
                VideoAdapter adapter = new VideoAdapter(VideoListActivity.this, list);
                recycler.setAdapter(adapter);
                adapter.setItemOnClickInterface(new VideoAdapter.ItemOnClickInterface() {
                    @Override
                    public void onItemClick(int position) {
                        // A tap toggles collection: status 1 sends a delete, any other value sends
                        // a collect, both with type argument 6.
                        if (list.get(position).getCollectStatus() == 1) {
                            RetrofitRequest.usercollectdelete(list.get(position).getId(), 6, new ApiDataCallBack<CommentBeen>() {
                                @Override
                                public void onSuccess(CommentBeen commentBeen) {
                                    // Reloads only when the server reports code 0; otherwise the
                                    // list is left as it is and nothing is shown.
                                    if (commentBeen.getCode() == 0) {
                                        initData();
                                    }

                                }
                                @Override
                                public void onError(String errorCode, String errorMessage) {

                                }
                            });
                        } else {


                            RetrofitRequest.usercollect(list.get(position).getId(), 6, new ApiDataCallBack<CommentBeen>() {
                                @Override
                                public void onSuccess(CommentBeen commentBeen) {
                                    if (commentBeen.getCode() == 0) {
                                        initData();
                                    }

                                }

                                @Override
                                public void onError(String errorCode, String errorMessage) {

                                }
                            });

                        }
                    }
                });
                // A long press toggles the like: status 0 sends a like, any other value removes it
                // with type argument 5.
                adapter.setItemOnLongClickInterface(new VideoAdapter.ItemOnLongClickInterface() {
                    @Override
                    public void onItemClick(int position) {
                        if (list.get(position).getLikeStatus() == 0) {
                            RetrofitRequest.sysbannervideolike(list.get(position).getId(), new ApiDataCallBack<CommentBeen>() {
                                @Override
                                public void onSuccess(CommentBeen commentBeen) {
                                    // Unlike the collect path, this reloads on any successful
                                    // response without checking the code.
                                    initData();
                                }

                                @Override
                                public void onError(String errorCode, String errorMessage) {

                                }
                            });
                        } else {


                            RetrofitRequest.userpraiseremove(list.get(position).getId(), 5, new ApiDataCallBack<CommentBeen>() {
                                @Override
                                public void onSuccess(CommentBeen commentBeen) {
                                    initData();
                                }

                                @Override
                                public void onError(String errorCode, String errorMessage) {

                                }
                            });

                        }
                    }
                });
            }

            @Override
            public void onError(String errorCode, String errorMessage) {

            }
        });

        // initData runs on every resume and after each toggle, so old scroll listeners are cleared
        // first; without this each call would stack two more listeners.
        recycler.clearOnScrollListeners();
        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            /**
             * 滑动状态改变，静止，惯性滑动，手指拖动(拖动状态下不释放手机就不会变)
             * 分别对应：SCROLL_STATE_IDLE SCROLL_STATE_SETTLING SCROLL_STATE_DRAGGING
             */
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newSatate) {
                super.onScrollStateChanged(recyclerView, newSatate);
                // Logs each scroll state change; the state values are the ones named in the
                // comment above.
                Log.i("awdwadawaww", newSatate + "");
            }

        });
        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                //如果Y轴ScrollBy为负数，则listView手指向下滑动（展示上面的内容）
                //如果Y轴ScrollBy为正数，则listView手指向上滑动（展示下面的内容）
                if (dy < 0) {
                    Log.i("awdwadawaww", "向上滑动");
                } else if (dy > 0) {
                    Log.i("awdwadawaww", "乡下滑动");
                }
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through VideoListActivity_ViewBinding from the activity's
        // views.
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads each time the activity returns to the foreground, including after coming back
        // from another screen.
        initData();
    }
}
