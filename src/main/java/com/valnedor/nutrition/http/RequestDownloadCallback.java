/*
 * Turns the string success callback into an int progress callback by parsing its first argument.
 */
package com.valnedor.nutrition.http;

public abstract class RequestDownloadCallback implements IRequestCallBack {

    public abstract void success(int downloadProgress);

    @Override
    public void success(String downloadProgress, String response) {
        success(Integer.parseInt(downloadProgress));
    }
}
