/*
 * Shows a captured JPEG that arrives by intent and reports the user's choice back as a result.
 * When launched with flag 3, the byte array extra "data" is decoded, turned upright and shown, and
 * the button bar is made visible; a launch with no flag shows a toast and closes. Retake, or back
 * while the bar is visible, returns RESULT_OK with flag 1, and finish returns RESULT_OK with flag
 * 2. The image bytes are never sent back, so the caller must keep its own copy.
 */
package com.valnedor.nutrition.aMain.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.valnedor.nutrition.R;
import com.valnedor.nutrition.base.BaseActivity;
import com.valnedor.nutrition.base.immersionbar.ImmersionBar;
import com.valnedor.nutrition.util.BitmapUtils;

public class CameraPreviewActivity extends BaseActivity {

    private static final String TAG = "ShowMultiImageActivity";
    @BindView(R.id.m_camera_preview_pic)
    ImageView mCameraPreviewPic;
    @BindView(R.id.m_camera_preview_again_text)
    TextView mCameraPreviewAgainText;
    @BindView(R.id.m_camera_preview_finish_text)
    TextView mCameraPreviewFinishText;
    @BindView(R.id.m_camera_preview_ll)
    LinearLayout mCameraPreviewLl;

    @Override
    protected void statusIconCollor() {
        ImmersionBar.with(this).statusBarColor(R.color.a_000).init();
        changStatusIconCollor(false);
    }

    @Override
    protected void initView() {
        initByteList();
    }

    @Override
    protected void initData() {
    }

    /**
     * An absent flag reads as the default -1, and only that case fails. Any flag other than -1 or
     * 3 loads nothing and leaves the bar hidden, so back then simply closes.
     */
    private void initByteList() {
        Intent intent = getIntent();
        int flag = intent.getIntExtra("flag", -1);
        if (flag != -1) {
            if (flag == 3) {
                byte[] data = intent.getByteArrayExtra("data");
                // The orientation is read from the original bytes because the decoded Bitmap does
                // not carry it. A result of -1 skips the rotation.
                int orientation = BitmapUtils.getOrientation(data);
                Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                if (orientation != -1) {
                    bitmap = BitmapUtils.rotateBitmap(bitmap, orientation);
                }
                mCameraPreviewPic.setImageBitmap(bitmap);
                mCameraPreviewLl.setVisibility(View.VISIBLE);
            }
        } else {
            Toast.makeText(this, "获取数据失败！", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    /**
     * Result flag 1 tells the caller to discard this shot and take another.
     */
    private void takePictureAgain() {
        Intent intent = new Intent();
        intent.putExtra("flag", 1);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // A visible bar means a picture was loaded, so back counts as a retake. Otherwise, or once
        // unbinding has set the views to null, the screen closes with no result set.
        if (mCameraPreviewLl != null) {
            if (mCameraPreviewLl.getVisibility() == View.VISIBLE) {
                takePictureAgain();
            } else {
                finish();
            }
        } else {
            finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_camera_preview;
    }

    @OnClick({R.id.m_camera_preview_again_text, R.id.m_camera_preview_finish_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_camera_preview_again_text:
                takePictureAgain();
                break;
            case R.id.m_camera_preview_finish_text:
                // Flag 2 tells the caller the shot is accepted.
                Intent intent = new Intent();
                intent.putExtra("flag", 2);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }
}
