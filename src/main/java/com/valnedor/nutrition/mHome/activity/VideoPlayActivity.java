/*
 * Plays a server-fetched video list full screen, one video per vertical page, through a single
 * AliListPlayer that the adapter also receives. initData creates and configures the player, then
 * fetches the list in ascending order and registers every file URL with the player before building
 * the pager and adapter. The pager listener keeps the player in step with the visible page: the
 * first page moves the player to its uid, and later page changes step it forward or back by one.
 * Tap and long-press callbacks send collect and like requests without reloading, and onDestroy
 * stops and releases the player.
 */
package com.valnedor.nutrition.mHome.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aliyun.player.AliListPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.nativeclass.TrackInfo;
import com.aliyun.player.source.UrlSource;
import com.valnedor.nutrition.R;
import com.valnedor.nutrition.base.BaseActivity;
import com.valnedor.nutrition.mHome.adapter.VideoPlayAdapter;
import com.valnedor.nutrition.mHome.been.CommentBeen;
import com.valnedor.nutrition.mHome.been.VideoListBeen;
import com.valnedor.nutrition.net.ApiDataCallBack;
import com.valnedor.nutrition.net.RetrofitRequest;
import com.valnedor.nutrition.util.OnViewPagerListener;
import com.valnedor.nutrition.util.PagerLayoutManager;

import java.util.List;

public class VideoPlayActivity extends BaseActivity {
    @BindView(R.id.buck)
    ImageView buck;
    @BindView(R.id.share)
    ImageView share;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    TextureView mVideoView;
    /**
     * Created in initPlayer and shared with VideoPlayAdapter; the page listener and mute handler
     * drive it, and onDestroy releases it.
     */
    AliListPlayer aliyunListPlayer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_play;
    }

    @Override
    protected void statusIconCollor() {

    }

    @Override
    protected void initView() {
        buck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back simply finishes this activity, unlike the list screen, which launches
                // MainActivity.
                finish();
            }
        });

    }

    @Override
    protected void initData() {

       //播放器
        initPlayer();
        UrlSource urlSource = new UrlSource();
        // The list is always fetched in ascending order here, so page positions and player uids
        // follow that order.
        RetrofitRequest.sysbannervideos("asc", new ApiDataCallBack<VideoListBeen>() {
            @Override
            public void onSuccess(VideoListBeen videoListBeen) {
                List<VideoListBeen.DataBean.ListBean> list = videoListBeen.getData().getList();
                for (int i = 0; i < list.size(); i++) {
                    // Each URL's uid is its list index as a string, so the page at position n
                    // matches uid "n". The moveTo call below depends on this.
                    aliyunListPlayer.addUrl(list.get(i).getFileUrl(), i + "");
                }
                aliyunListPlayer.setDataSource(urlSource);
                // 1 = vertical orientation
                PagerLayoutManager pagerLayoutManager = new PagerLayoutManager(VideoPlayActivity.this, 1);
                // PagerLayoutManager reports its first layout and each page selection through the
                // OnViewPagerListener set further down.
                recycler.setLayoutManager(pagerLayoutManager);
                // The adapter receives the same player instance, so the pages and this activity
                // drive one shared object.
                VideoPlayAdapter adapter = new VideoPlayAdapter(VideoPlayActivity.this, list, aliyunListPlayer);
                recycler.setAdapter(adapter);
                // The page of the video whose "id" the intent names comes first; without one, the first video.
                String id = getIntent().getStringExtra("id");
                // If several items match, the last one wins; if none matches, including a missing
                // extra since equals(null) is false, scoll keeps its current value.
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getId().equals(id)) {
                        scoll = i;
                    }
                }
                // The RecyclerView jumps to that page; the player is moved to match only once the
                // layout manager reports onInitComplete.
                recycler.scrollToPosition(scoll);
                adapter.setItemOnClickInterface(new VideoPlayAdapter.ItemOnClickInterface() {
                    @Override
                    public void onItemClick(int position) {
                        // Same toggle as the list screen: collect status 1 sends a delete, any
                        // other value a collect, with type argument 6.
                        if (list.get(position).getCollectStatus() == 1) {
                            RetrofitRequest.usercollectdelete(list.get(position).getId(), 6, new ApiDataCallBack<CommentBeen>() {
                                @Override
                                public void onSuccess(CommentBeen commentBeen) {
                                    // The list is not reloaded here, so a nonzero code only
                                    // surfaces as a toast with the server's message.
                                    if (commentBeen.getCode() != 0) {
                                        Toast.makeText(VideoPlayActivity.this, commentBeen.getMsg(), Toast.LENGTH_SHORT).show();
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
                                    if (commentBeen.getCode() != 0) {
                                        Toast.makeText(VideoPlayActivity.this, commentBeen.getMsg(), Toast.LENGTH_SHORT).show();
                                    }

                                }

                                @Override
                                public void onError(String errorCode, String errorMessage) {

                                }
                            });

                        }
                    }
                });
                adapter.setItemOnLongClickInterface(new VideoPlayAdapter.ItemOnLongClickInterface() {
                    @Override
                    public void onItemClick(int position) {
                        // Like status 0 sends a like; any other value removes it with type
                        // argument 5; both responses and errors are ignored.
                        if (list.get(position).getLikeStatus() == 0) {
                            RetrofitRequest.sysbannervideolike(list.get(position).getId(), new ApiDataCallBack<CommentBeen>() {
                                @Override
                                public void onSuccess(CommentBeen commentBeen) {
                                }

                                @Override
                                public void onError(String errorCode, String errorMessage) {

                                }
                            });
                        } else {


                            RetrofitRequest.userpraiseremove(list.get(position).getId(), 5, new ApiDataCallBack<CommentBeen>() {
                                @Override
                                public void onSuccess(CommentBeen commentBeen) {
                                }

                                @Override
                                public void onError(String errorCode, String errorMessage) {

                                }
                            });

                        }
                    }
                });
                adapter.setOnPlayClickListener(new VideoPlayAdapter.OnPlayClickListener() {
                    @Override
                    public void onItemClick(int postion) {
                        // A play tap sets the player's mute from the item's voice flag: true
                        // unmutes, false mutes. The flag is read from the list as it was loaded.
                        if (list.get(postion).isVoice()) {
                            aliyunListPlayer.setMute(false);
                        } else {
                            aliyunListPlayer.setMute(true);

                        }
                    }
                });

                pagerLayoutManager.setOnViewPagerListener(new OnViewPagerListener() {
                    @Override
                    public void onInitComplete(View view) {
                        // The first page shown plays its own item (uid = list index).
                        aliyunListPlayer.moveTo(scoll + "");
                    }
                    @Override
                    public void onPageRelease(boolean isNext, int position, View view) {

                    }

                    @Override
                    public void onPageSelected(int position, boolean isBottom, View view) {
                        // Steps the player by one relative to the last page. Example: with scoll
                        // 2, selecting position 3 calls moveToNext and stores 3; then selecting 2
                        // calls moveToPrev. Equal values move nothing.
                        if (scoll < position) {
                            aliyunListPlayer.moveToNext();
                        } else if (scoll > position) {
                            aliyunListPlayer.moveToPrev();
                        }
                        // Stored after moving so the next selection compares against this page.
                        scoll = position;
                    }
                });
            }
            @Override
            public void onError(String errorCode, String errorMessage) {

            }
        });


    }
    /**
     * The last selected page index. It starts at the page the player opens on.
     */
    int scoll = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills buck, share and recycler through VideoPlayActivity_ViewBinding; mVideoView and the
        // player get no binding.
        ButterKnife.bind(this);
    }

    //播放器
    private void initPlayer() {
        //创建列表播放器对象
        aliyunListPlayer = com.aliyun.player.AliPlayerFactory.createAliListPlayer(getApplicationContext());

        //开启硬解
        aliyunListPlayer.enableHardwareDecoder(true);
        //设置画面拉伸模式为全屏。即视频画面可显示全屏，画面会被拉伸
        aliyunListPlayer.setScaleMode(IPlayer.ScaleMode.SCALE_TO_FILL);

        // The config object is read, changed and written back through setConfig, so the change
        // reaches the player.
        PlayerConfig config = aliyunListPlayer.getConfig();
        config.mClearFrameWhenStop = true;
        aliyunListPlayer.setConfig(config);

//设置是否循环播放
        aliyunListPlayer.setLoop(true);
//准备好是否立即播放
        aliyunListPlayer.setAutoPlay(true);
//设置预加载条数
        aliyunListPlayer.setPreloadCount(1);

        // The completion, error and prepared listeners only write to the log; the listeners after
        // them take no action.
        aliyunListPlayer.setOnCompletionListener(new IPlayer.OnCompletionListener() {
            @Override
            public void onCompletion() {
                Log.i("awdawdadada", "播放完成");
            }
        });
        aliyunListPlayer.setOnErrorListener(new IPlayer.OnErrorListener() {
            @Override
            public void onError(ErrorInfo errorInfo) {
                Log.i("awdawdadada", "播放失败");
            }
        });
        aliyunListPlayer.setOnPreparedListener(new IPlayer.OnPreparedListener() {
            @Override
            public void onPrepared() {
                Log.i("awdawdadada", "播放准备成功");
            }
        });
        aliyunListPlayer.setOnVideoSizeChangedListener(new IPlayer.OnVideoSizeChangedListener() {
            @Override
            public void onVideoSizeChanged(int width, int height) {
            }
        });

        aliyunListPlayer.setOnRenderingStartListener(new IPlayer.OnRenderingStartListener() {
            @Override
            public void onRenderingStart() {
            }
        });
        aliyunListPlayer.setOnInfoListener(new IPlayer.OnInfoListener() {
            @Override
            public void onInfo(InfoBean infoBean) {
            }
        });

        aliyunListPlayer.setOnLoadingStatusListener(new IPlayer.OnLoadingStatusListener() {
            @Override
            public void onLoadingBegin() {
            }

            @Override
            public void onLoadingProgress(int percent, float kbps) {
            }

            @Override
            public void onLoadingEnd() {
            }
        });
        aliyunListPlayer.setOnSeekCompleteListener(new IPlayer.OnSeekCompleteListener() {
            @Override
            public void onSeekComplete() {
            }
        });
        aliyunListPlayer.setOnTrackChangedListener(new IPlayer.OnTrackChangedListener() {
            @Override
            public void onChangedSuccess(TrackInfo trackInfo) {
            }

            @Override
            public void onChangedFail(TrackInfo trackInfo, ErrorInfo errorInfo) {
            }
        });
        aliyunListPlayer.setOnStateChangedListener(new IPlayer.OnStateChangedListener() {
            @Override
            public void onStateChanged(int newState) {
            }
        });
        aliyunListPlayer.setOnSnapShotListener(new IPlayer.OnSnapShotListener() {
            @Override
            public void onSnapShot(Bitmap bitmap, int i, int i1) {
            }
        });
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Playback is stopped before release; no other path in this class releases the player, and
        // it is not used afterwards.
        aliyunListPlayer.stop();
        aliyunListPlayer.release();
    }
}
