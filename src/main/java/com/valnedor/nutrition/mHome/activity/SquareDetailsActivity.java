/*
 * Shows one topic, chosen by the "topicId" intent extra, with its author, content, images, counts
 * and threaded comments, and lets the user like the topic or a comment, collect or uncollect the
 * topic, and post comments or replies. initView reads topicId, wires the click listeners and
 * reports the page visit, and initData then loads the details and the comment list as two separate
 * requests. Each successful change reloads only the part it affects: the details after a topic
 * like, the comment list after a comment like or post. The field data holds the latest details and
 * stays null until the first details response arrives. The field id holds the parent comment for
 * the next post.
 */
package com.valnedor.nutrition.mHome.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.valnedor.nutrition.R;
import com.valnedor.nutrition.base.BaseActivity;
import com.valnedor.nutrition.mHome.adapter.CommentAdapter;
import com.valnedor.nutrition.mHome.adapter.SqureChildAdapter;
import com.valnedor.nutrition.mHome.been.BurypointBeen;
import com.valnedor.nutrition.mHome.been.CommentBeen;
import com.valnedor.nutrition.mHome.been.LabelSuccessBeen;
import com.valnedor.nutrition.mHome.been.PostCommentBeen;
import com.valnedor.nutrition.mHome.been.SquareBeen;
import com.valnedor.nutrition.mHome.been.SquareDetailsBeen;
import com.valnedor.nutrition.net.ApiDataCallBack;
import com.valnedor.nutrition.net.RetrofitRequest;
import com.valnedor.nutrition.util.SPUtils;
import com.valnedor.nutrition.util.SystemUtil;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * Implements View.OnClickListener so that send and collect share the single onClick handler, which
 * initView attaches and the view binding attaches as well.
 */
public class SquareDetailsActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.buck)
    LinearLayout buck;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.count)
    TextView count;


    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.read)
    TextView read;
    @BindView(R.id.data)
    TextView datas;
    @BindView(R.id.comment)
    TextView comment;
    @BindView(R.id.give)
    TextView give;
    @BindView(R.id.share)
    TextView share;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.send)
    TextView send;

    @BindView(R.id.collect)
    TextView collect;
    /**
     * Every request made here sends this topic: details, comments, post and collect.
     */
    private int topicId;
    /**
     * Replaced on each details reload, and the like listener reads this field at click time. The
     * send branch of onClick does nothing while it is still null.
     */
    private SquareDetailsBeen.DataBean data;
    /**
     * 父id
     */
    private int id = 0;
    /**
     * 编辑
     */
    @BindView(R.id.edit)
    EditText edit;


    @Override
    protected void initView() {
        buck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // A missing extra gives 0, which is then sent unchanged to every request.
        topicId = getIntent().getIntExtra("topicId", 0);

        // The binding class also attaches a debouncing listener to these same views, and a view
        // keeps only the listener set on it last.
        collect.setOnClickListener(this);
        send.setOnClickListener(this);


        // Reports the visit with the page label, the stored uid, the device model and 1. Both
        // results are ignored, so a failure here has no visible effect.
        RetrofitRequest.buryingpoint(
                new BurypointBeen("问答详情", SPUtils.getInstance().getString("uid"), SystemUtil.getSystemModel(),1),
                new ApiDataCallBack<LabelSuccessBeen>() {
                    @Override
                    public void onSuccess(LabelSuccessBeen labelSuccessBeen) {

                    }

                    @Override
                    public void onError(String errorCode, String errorMessage) {

                    }
                });
    }

    @Override
    protected void initData() {
        // The two requests do not depend on each other, and their callbacks may arrive in either
        // order.
        initdatas();
        commentlist();
    }

    /**
     * 评论列表
     */
    private void commentlist() {
        // Each success builds a new layout manager, adapter and set of listeners, so calling this
        // again after a vote or post replaces the whole list. Errors leave the current list as it
        // was.
        RetrofitRequest.commentList(topicId, new ApiDataCallBack<CommentBeen>() {
            @Override
            public void onSuccess(CommentBeen commentBeen) {
                final List<CommentBeen.DataBean.ListBean> list = commentBeen.getData().getList();
                recycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                final CommentAdapter commentAdapter = new CommentAdapter(getActivity(), list);
                final RecyclerAdapterWithHF recycleAdapterWithHF = new RecyclerAdapterWithHF(commentAdapter);
                recycler.setAdapter(recycleAdapterWithHF);

                // Stops the list from taking part in nested scrolling with an enclosing scroll
                // parent.
                recycler.setNestedScrollingEnabled(false);
                // Tapping a top-level comment makes it the reply target: the hint names its author
                // and id takes its id. Until then id is 0, which posts a top-level comment.
                // Nothing is sent until send is pressed.
                recycleAdapterWithHF.setOnItemClickListener(new RecyclerAdapterWithHF.OnItemClickListener() {
                    @Override
                    public void onItemClick(RecyclerAdapterWithHF adapter, RecyclerView.ViewHolder vh, int position) {
                        edit.setHint("回复@" + list.get(position).getUsername() + ":");
                        id = list.get(position).getId();
                    }
                });
                // Does the same for a nested reply, found by the group position and then by the
                // child position within that comment's children.
                commentAdapter.setOnChildPositionListener(new CommentAdapter.OnChildClickListener() {

                    @Override
                    public void success(int groupPosition, int childPosition) {
                        edit.setHint("回复@" + list.get(groupPosition).getChildrens().get(childPosition).getUsername() + ":");
                        id = list.get(groupPosition).getChildrens().get(childPosition).getId();

                    }
                });

                // A like tap on a top-level comment passes that comment's id and its current
                // likeStatus on to commentvote.
                commentAdapter.setOnPositionListener(new CommentAdapter.OnClickListener() {
                    @Override
                    public void success(int groupPosition) {
                        commentvote(list.get(groupPosition).getId(), list.get(groupPosition).getLikeStatus());
                    }
                });
            }

            @Override
            public void onError(String errorCode, String errorMessage) {

            }
        });
    }

    /**
     * 点赞
     */
    private void commentvote(int id, int i) {
        // Sends the comment id with its current like status. The whole list is reloaded only when
        // msg equals "success", and that reload is how the new like state and count appear.
        RetrofitRequest.commebtvote(id, i, new ApiDataCallBack<CommentBeen>() {
            @Override
            public void onSuccess(CommentBeen commentBeen) {
                if (commentBeen.getMsg().equals("success")) {
                    commentlist();
                }
            }

            @Override
            public void onError(String errorCode, String errorMessage) {

            }
        });

    }

    /**
     * 详情
     */
    private void initdatas() {

        // Fills every header view from the response and binds the like listener again. It runs at
        // start and after each topic vote that returns code 0.
        RetrofitRequest.topicdetails(topicId, new ApiDataCallBack<SquareDetailsBeen>() {
            @Override
            public void onSuccess(SquareDetailsBeen topicdetailsBeen) {
                data = topicdetailsBeen.getData();
                // A collectStatus of 0 shows "收藏" and any other value shows "已收藏". onClick later
                // uses this label text to choose between adding and removing.
                if (data.getCollectStatus() == 0) {
//                0是未收藏
                    collect.setText("收藏");
                } else {
                    collect.setText("已收藏");
                }

                // Only a likeStatus of 1 gets the red colour and icon; every other value gets the
                // grey ones.
                if (data.getLikeStatus() == 1) {
                    give.setTextColor(getResources().getColor(R.color.red_give));
                    Drawable drawable = getResources().getDrawable(R.mipmap.redgive);
                    give.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                } else {
                    give.setTextColor(getResources().getColor(R.color.a_919191));
                    Drawable drawable = getResources().getDrawable(R.mipmap.give);
                    give.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                }
                name.setText(data.getUsername() + "");
                count.setText(data.getContent());
                read.setText(data.getView() + "阅读");
                give.setText(data.getLikeCount() + "");
                String inTime = data.getInTime();
                // Expects inTime to begin in yyyy-MM-dd form, so indices 0–3, 5–6 and 8–9 give the
                // year, month and day. A value shorter than ten characters throws here, outside
                // any try, and the rest of this callback is skipped.
                String year = inTime.substring(0, 4);
                String month = inTime.substring(5, 7);
                String day = inTime.substring(8, 10);
                Glide.with(getActivity()).load(data.getHeadSculpture()).into(img);
                comment.setText(data.getCommentCount() + "");

                datas.setText("来自于" + year + "年" + month + "月" + day + "日");

                DateFormat formatTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                //获取当前时间
                try {
                    // Formatting now and parsing it back drops the milliseconds, so both times are
                    // compared at second precision.
                    Date curdatetime = formatTime.parse(formatTime.format(new Date()));
                    // A modifyTime that does not parse as yyyy-MM-dd HH:mm:ss throws a
                    // ParseException, which is caught below and leaves the time label unchanged.
                    Date createdatetime = formatTime.parse(data.getModifyTime());
                    long diff = curdatetime.getTime() - createdatetime.getTime();
                    // The elapsed time is split into whole days, then the remaining hours, then
                    // the remaining minutes. For example, a diff of 5,400,000 ms gives 0 days, 1
                    // hour and 30 minutes, while 90,000,000 ms gives 1 day.
                    long days = diff / (1000 * 60 * 60 * 24);

                    long hours = (diff - days * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
                    long minutes = (diff - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60)) / (1000 * 60);
                    System.out.println("" + days + "天" + hours + "小时" + minutes + "分");
                    // Only the largest non-zero unit is shown. Under one hour the minutes are
                    // shown, which is 0 for anything under a minute.
                    if (days >= 1) {
                        time.setText(days + "天前");
                    } else {
                        if (hours > 0) {
                            time.setText(hours + "小时前");
                        } else {
                            time.setText(minutes + "分前");

                        }
                    }

                } catch (Exception e) {
                }

                try {
                    // imgs is split on commas into one entry per item of the horizontal strip. A
                    // null imgs throws and is caught, so the strip gets no new adapter for this
                    // response.
                    List<String> stringList = Arrays.asList(data.getImgs().split(","));

                    recyclerview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
                    SqureChildAdapter sqrueAdapter = new SqureChildAdapter(getActivity(), stringList);
                    recyclerview.setAdapter(sqrueAdapter);

                } catch (Exception e) {
                }

                //点赞
                give.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Passes 1 when the topic is already liked and 0 otherwise. It reads data
                        // at click time, so after a reload the fresh status is used.
                        if (data.getLikeStatus() == 1) {
                            topic(data.getId(), 1);
                        } else {
                            topic(data.getId(), 0);
                        }
                    }
                });
            }

            @Override
            public void onError(String errorCode, String errorMessage) {

            }
        });

    }

    //    话题点赞
    private void topic(int topicId, int status) {
        // Only code 0 triggers a reload through initdatas, which repaints the like count, colour
        // and icon. Other codes and errors leave the view as it was.
        RetrofitRequest.Topicvote(topicId, status, new ApiDataCallBack<SquareBeen>() {
            @Override
            public void onSuccess(SquareBeen squareBeen) {
                if (squareBeen.getCode() == 0) {
                    initdatas();
                }

            }

            @Override
            public void onError(String errorCode, String errorMessage) {

            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler of this activity to the inflated
        // views.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_square_details;
    }

    @Override
    protected void statusIconCollor() {

    }

    @OnClick({R.id.send, R.id.collect})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.send:
//                回复
                if (data != null && !edit.getText().toString().equals("")) {
                    // The post needs loaded details, for the author's userId, and non-empty text;
                    // without either the tap does nothing. It carries the topic, the stored uid,
                    // the author's userId, the text and the current parent id.
                    RetrofitRequest.postcomment(
                            topicId,
                            SPUtils.getInstance().getString("uid"),
                            Long.valueOf(data.getUserId()),
                            edit.getText().toString(), id, new ApiDataCallBack<PostCommentBeen>() {
                                @Override
                                public void onSuccess(PostCommentBeen postCommentBeen) {
                                    // On success the input and reply target are cleared, id goes
                                    // back to 0 and the comments reload. Any other msg keeps the
                                    // typed text and the target.
                                    if (postCommentBeen.getMsg().equals("success")) {
                                        edit.setText("");
                                        edit.setHint("");
                                        id = 0;
                                        commentlist();
                                        Toast.makeText(SquareDetailsActivity.this, "评论成功", Toast.LENGTH_SHORT).show();
                                    }
                                }

                                @Override
                                public void onError(String errorCode, String errorMessage) {

                                }
                            });
                }


                break;
            case R.id.collect:
                // Chooses between adding and removing by the label text. Both requests pass
                // topicId as a string together with the type value 5.
                if (collect.getText().toString().equals("收藏")) {
                    RetrofitRequest.usercollect("" + topicId, 5, new ApiDataCallBack<CommentBeen>() {
                        @Override
                        public void onSuccess(CommentBeen commentBeen) {
                            // The label flips only on code 0. Otherwise it stays as it is, and the
                            // next tap repeats the same request.
                            if (commentBeen.getCode() == 0) {
                                collect.setText("已收藏");
                            }
                        }

                        @Override
                        public void onError(String errorCode, String errorMessage) {

                        }
                    });

                } else {
                    RetrofitRequest.usercollectdelete("" + topicId, 5, new ApiDataCallBack<CommentBeen>() {
                        @Override
                        public void onSuccess(CommentBeen commentBeen) {
                            if (commentBeen.getCode() == 0) {
                                collect.setText("收藏");
                            }
                        }

                        @Override
                        public void onError(String errorCode, String errorMessage) {

                        }
                    });
                }
                break;
        }

    }
}
