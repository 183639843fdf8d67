/*
 * Plays one on-demand video with the Aliyun player and draws its frames onto the layout's
 * SurfaceView, using the video id and play-auth credential from the launching Intent. initView
 * reads the extras and wires the back button to finish. initData then builds the player through
 * initdatas, gives it a VidAuth source, prepares it, attaches the surface callback and starts
 * playback. The player object is shared by initData, the surface callback and onDestroy, so
 * initdatas has to run before any of them touch it, and onDestroy stops and releases it.
 */
package com.valnedor.nutrition.mHome.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.nativeclass.TrackInfo;
import com.aliyun.player.source.VidAuth;
import com.valnedor.nutrition.R;
import com.valnedor.nutrition.base.BaseActivity;

public class PlayVideoActivity extends BaseActivity {

    @BindView(R.id.buck)
    ImageView buck;
    @BindView(R.id.share)
    ImageView share;
    @BindView(R.id.surface)
    SurfaceView surface;

    String mVideoImg;
    /**
     * Video id and play-auth credential from the Intent, read once in initData; each is null when
     * the caller leaves out that extra.
     */
    private String videoid;
    private String playauth;

    /**
     * Created in initdatas and released in onDestroy; it is null until initData runs.
     */
    AliPlayer aliyunVodPlayer;

    @Override
    protected void initView() {
        buck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mVideoImg = getIntent().getStringExtra("url");
        videoid = getIntent().getStringExtra("videoid");
        playauth = getIntent().getStringExtra("playauth");

    }

    @Override
    protected void initData() {
        // Must come first, because it creates aliyunVodPlayer and every following line calls it.
        initdatas();
        // VidAuth pairs the video id with its play-auth string; the source is set before prepare
        // so the player knows what to load.
        VidAuth vidAuth = new VidAuth();
        vidAuth.setPlayAuth(playauth);
        vidAuth.setVid(videoid);
        aliyunVodPlayer.setDataSource(vidAuth);
        //准备异步
        aliyunVodPlayer.prepare();
        // The display is attached only once the surface exists, which can be after prepare and
        // start were requested. surfaceChanged asks the player to redraw at the new size, and
        // surfaceDestroyed detaches the holder so the player stops drawing into a surface that is
        // gone.
        surface.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                aliyunVodPlayer.setDisplay(holder);
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                aliyunVodPlayer.redraw();
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                aliyunVodPlayer.setDisplay(null);
            }
        });
        // Playback is requested straight after prepare rather than from the onPrepared callback,
        // whose body is empty.
        aliyunVodPlayer.start();

    }

    /**
     * Creates the player with the application context and registers one listener for each playback
     * event: completion, error, prepared, size change, first frame, buffering, seek, subtitles,
     * track switch, state change and snapshot. Every listener body is empty, so these events cause
     * no action here.
     */
    private void initdatas() {
        //创建AliPlayer对象
        aliyunVodPlayer = AliPlayerFactory.createAliPlayer(getApplicationContext());
        //设置播放完成回调
        aliyunVodPlayer.setOnCompletionListener(new IPlayer.OnCompletionListener() {
            @Override
            public void onCompletion() {
            }
        });
        //设置错误回调
        aliyunVodPlayer.setOnErrorListener(new IPlayer.OnErrorListener() {
            @Override
            public void onError(ErrorInfo errorInfo) {

            }
        });
        //设置准备成功回调
        aliyunVodPlayer.setOnPreparedListener(new IPlayer.OnPreparedListener() {
            @Override
            public void onPrepared() {
            }
        });
        //设置视频大小变化回调
        aliyunVodPlayer.setOnVideoSizeChangedListener(new IPlayer.OnVideoSizeChangedListener() {
            @Override
            public void onVideoSizeChanged(int i, int i1) {
            }
        });
        //设置首帧显示回调
        aliyunVodPlayer.setOnRenderingStartListener(new IPlayer.OnRenderingStartListener() {
            @Override
            public void onRenderingStart() {
            }
        });
        //设置缓冲状态回调
        aliyunVodPlayer.setOnLoadingStatusListener(new IPlayer.OnLoadingStatusListener() {
            @Override
            public void onLoadingBegin() {

            }

            @Override
            public void onLoadingProgress(int i, float v) {

            }

            @Override
            public void onLoadingEnd() {

            }
        });
        //设置拖动定位完成回调
        aliyunVodPlayer.setOnSeekCompleteListener(new IPlayer.OnSeekCompleteListener() {
            @Override
            public void onSeekComplete() {
            }
        });
        //设置字幕显示回调
        aliyunVodPlayer.setOnSubtitleDisplayListener(new IPlayer.OnSubtitleDisplayListener() {
            @Override
            public void onSubtitleHide(long id) {

            }

            @Override
            public void onSubtitleShow(long id, String data) {
            }
        });
        //设置轨道切换回调
        aliyunVodPlayer.setOnTrackChangedListener(new IPlayer.OnTrackChangedListener() {
            @Override
            public void onChangedSuccess(TrackInfo trackInfo) {

            }

            @Override
            public void onChangedFail(TrackInfo trackInfo, ErrorInfo errorInfo) {

            }
        });
        //设置播放器状态切换回调
        aliyunVodPlayer.setOnStateChangedListener(new IPlayer.OnStateChangedListener() {
            @Override
            public void onStateChanged(int newState) {

            }
        });
        //设置截屏回调
        aliyunVodPlayer.setOnSnapShotListener(new IPlayer.OnSnapShotListener() {
            @Override
            public void onSnapShot(Bitmap bm, int with, int height) {

            }
        });
    }

    @Override
    protected void statusIconCollor() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_play_video;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields; buck, share and surface stay null until this runs.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // stop ends playback before release frees the player, and the object is not used again
        // afterwards.
        aliyunVodPlayer.stop();
        aliyunVodPlayer.release();
    }
}
