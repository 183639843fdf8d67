/*
 * Shows a live camera preview on a SurfaceView: the camera is opened in the constructor, bound to
 * the surface and started when the surface is created, and stopped and released when the surface
 * is destroyed. mCamera is the shared state, and getCamera() reopens it lazily, so a surface that
 * is created again after being destroyed gets a freshly opened camera.
 */
package com.valnedor.nutrition.view;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

/**
 * 相机预览：创建时打开后置相机，画面可用时开始预览，画面销毁时释放相机；之后再 getCamera() 会重新打开
 */
public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {
    private Camera mCamera;

    public CameraPreview(Context context) {
        super(context);
        getHolder().addCallback(this);
        getCamera();
    }

    public Camera getCamera() {
        if (mCamera == null) {
            mCamera = Camera.open();
        }
        return mCamera;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            Camera camera = getCamera();
            // Rotates the preview 90 degrees clockwise so that a portrait screen shows it upright.
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (mCamera != null) {
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }
}
