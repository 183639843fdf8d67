/*
 * Callback interfaces that dialogs call on the hosting page to report what the user chose: photo
 * source, video source, login form submissions and agreement consent.
 */
package com.valnedor.nutrition.util;

/**
 * 弹窗与页面之间的回调
 */
public interface HomeContract {

    /**
     * 拍照/相册
     */
    interface CameraView {
        void takePhoto();

        void selectPic();
    }

    /**
     * 拍视频/选视频
     */
    interface CameraVideoView {
        void takeVideoPhoto();

        void selectVideo();
    }

    /**
     * 登录弹窗的各个提交
     */
    interface LoginBottomView {
        void SendCodeClick(String mobile);

        void finishPasswordClick(String mobile, String password);

        void finishInputConfirmClick(String mobile, String name, String password);

        void finishRegisterCodeClick(int type, String mobile, String sendCode);

        void finishForgetPasswordClick(String mobile, String password);
    }

    /**
     * 用户协议弹窗
     */
    interface UserProtocolView {
        void isAggreeClick(boolean isAgree);
    }
}
