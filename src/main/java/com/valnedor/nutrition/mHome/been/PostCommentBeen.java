/*
 * Holds only the msg text returned after a comment is posted.
 */
package com.valnedor.nutrition.mHome.been;

/**
 * 发表评论的回应
 */
public class PostCommentBeen {

    private String msg;

    public String getMsg() {
        return msg;
    }
}
