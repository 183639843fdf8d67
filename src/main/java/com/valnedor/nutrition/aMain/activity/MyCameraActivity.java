/*
 * Runs a custom camera screen for a full-body photo, passes the shot to a preview screen, and
 * returns the accepted picture to its own caller. A CameraPreview view supplies the Camera. The
 * shutter sets JPEG format and auto focus, and a picture is taken only when focus succeeds. The
 * JPEG callback recompresses the upright shot into jpegData at a quality that depends on its size,
 * then starts CameraPreviewActivity with flag 3. The preview's answer picks the next step: flag 1
 * clears jpegData and restarts the preview, and flag 2 returns jpegData as "data" with RESULT_OK
 * and closes.
 */
package com.valnedor.nutrition.aMain.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valnedor.nutrition.R;
import com.valnedor.nutrition.base.BaseActivity;
import com.valnedor.nutrition.base.immersionbar.ImmersionBar;
import com.valnedor.nutrition.util.BitmapUtils;
import com.valnedor.nutrition.view.CameraPreview;

import java.io.ByteArrayOutputStream;

public class MyCameraActivity extends BaseActivity {

    private static final String TAG = "MyCameraActivity";
    @BindView(R.id.m_camera_sv_photo)
    FrameLayout mCameraSvPhoto;
    @BindView(R.id.m_camera_topview)
    View mCameraTopview;
    @BindView(R.id.m_camera_left_image)
    ImageView mCameraLeftImage;
    @BindView(R.id.m_camera_bg)
    ImageView mCameraBg;
    @BindView(R.id.m_camera_take_btn)
    ImageView mCameraTakeBtn;
    @BindView(R.id.m_camera_tips_text)
    TextView mCameraTipsText;
    private CameraPreview cameraPreview;
    private Camera mCamera;
    /**
     * Holds the result of the last auto focus. A tap on the preview cancels focusing only when
     * this is true.
     */
    private boolean isSuccess;
    private int mTag;
    /**
     * The request code onActivityResult matches to recognise the preview screen's answer.
     */
    private final int REQUEST_SHOW_CODE = 11;
    /**
     * JPEG quality used for recompression. The capture callback can lower it but never raises it,
     * so a lowered value carries over to later captures.
     */
    private int QUALITY = 60;
    /**
     * The recompressed shot waiting for the preview's verdict. This is what the caller finally
     * receives.
     */
    private byte[] jpegData;

    @Override
    protected void statusIconCollor() {
        ImmersionBar.with(this).statusBarView(mCameraBg).init();
        changStatusIconCollor(false);
    }

    @Override
    protected void initView() {
        // The CameraPreview is created only if absent. mCamera is read from it here and read again
        // before each capture and each retake.
        if (cameraPreview == null) {
            cameraPreview = new CameraPreview(this);
        }
        mCamera = cameraPreview.getCamera();
        mCameraSvPhoto.addView(cameraPreview);
        cameraPreview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isSuccess) {
                    mCamera.cancelAutoFocus();
                }
            }
        });
        if (getIntent() != null) {
            //1：正面
            //2：侧面
            mTag = getIntent().getIntExtra("tag", 1);
        }
        // A tag of 2 uses the side outline and its text. Tag 1 gets the front text and any other
        // value gets the back text, and both use the full-body outline.
        if (mTag == 2) {
            mCameraTipsText.setText("侧面全身照");
            mCameraBg.setImageResource(R.mipmap.bg_camera_left);
        } else {
            if (mTag == 1) {
                mCameraTipsText.setText("正面全身照");
            } else {
                mCameraTipsText.setText("背面全身照");
            }
            mCameraBg.setImageResource(R.mipmap.bg_camera_full);
        }
    }

    @Override
    protected void initData() {
    }

    /**
     * Only logs the raw size. The null check covers captures where no raw data is supplied.
     */
    private Camera.PictureCallback raw = new Camera.PictureCallback() {
        @Override
        public void onPictureTaken(byte[] bytes, Camera camera) {
            Log.i(TAG, "raw：");
            if (bytes != null) {
                Log.d(TAG, "onPictureTaken: " + bytes.length / 1024 + "K");
            }
        }
    };

    private void showPreviewPic(byte[] bytes) {
        Intent intent = new Intent(this, CameraPreviewActivity.class);
        intent.putExtra("flag", 3);
        intent.putExtra("data", bytes);
        startActivityForResult(intent, REQUEST_SHOW_CODE);
    }

    Camera.PictureCallback mPictureCallback = new Camera.PictureCallback() {
        @Override
        public void onPictureTaken(byte[] bytes, Camera camera) {
            Log.d(TAG, "jpeg: " + bytes.length / 1024 + "K");
            // Sizes are whole kilobytes by integer division. For example, 350,000 bytes gives 341
            // and quality 30, and 512,000 bytes gives exactly 500, which is not over 500, so also
            // 30. At 100K or below, QUALITY keeps its earlier value.
            int bCount = bytes.length / 1024;
            if (bCount > 500) {
                QUALITY = 20;
            } else if (bCount > 300) {
                QUALITY = 30;
            } else if (bCount > 200) {
                QUALITY = 40;
            } else if (bCount > 100) {
                QUALITY = 50;
            }
            // The captured JPEG is decoded and re-encoded at QUALITY. Only the re-encoded bytes
            // are kept and passed on; re-encoding drops the EXIF orientation, so the picture is
            // turned upright first.
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            int orientation = BitmapUtils.getOrientation(bytes);
            if (orientation != -1) {
                bitmap = BitmapUtils.rotateBitmap(bitmap, orientation);
            }
            Log.d(TAG, "bitmap width*height: " + bitmap.getWidth() + "*" + bitmap.getHeight());
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            //压缩图像
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, stream);
            //这个数组才是我们压缩后的照片流
            jpegData = stream.toByteArray();
            // jpegData is kept in the field because the preview screen does not send the bytes
            // back.
            showPreviewPic(jpegData);
            Log.d(TAG, "final jpeg: " + jpegData.length / 1024 + "K");
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK from the preview is acted on. Any other outcome leaves jpegData and the
        // camera untouched.
        if (requestCode == REQUEST_SHOW_CODE) {
            if (resultCode == RESULT_OK) {
                int flag = data.getIntExtra("flag", -1);
                switch (flag) {
                    case 1:
                        //拍照再拍一张
                        jpegData = null;
                        mCamera = cameraPreview.getCamera();
                        // Taking a picture stops the camera preview, so it must be restarted
                        // before the next shot.
                        mCamera.startPreview();
                        break;
                    case 2:
                        //完成
                        Intent intent = new Intent();
                        // The caller receives the recompressed bytes, not the original capture.
                        intent.putExtra("data", jpegData);
                        this.setResult(RESULT_OK, intent);
                        finish();
                        break;
                }
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_custom_camera;
    }

    @OnClick({R.id.m_camera_left_image, R.id.m_camera_take_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_camera_left_image:
                finish();
                break;
            case R.id.m_camera_take_btn:
                // Format and focus mode are set before every capture. The shot is taken only
                // inside the focus callback, so if focus fails nothing is taken and the user must
                // tap again.
                mCamera = cameraPreview.getCamera();
                Camera.Parameters parameters = mCamera.getParameters();
                parameters.setPictureFormat(ImageFormat.JPEG);
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
                mCamera.setParameters(parameters);

                mCamera.autoFocus(new Camera.AutoFocusCallback() {
                    @Override
                    public void onAutoFocus(boolean success, Camera camera) {
                        isSuccess = success;
                        if (success) {
                            camera.takePicture(null, raw, mPictureCallback);
                        }
                    }
                });
                // The preview is restarted right after focus is requested, before any picture
                // callback arrives.
                mCamera.startPreview();
                break;
        }
    }
}
