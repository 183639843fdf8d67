package com.valnedor.nutrition.mMy.been;

/**
 * Reply of a file upload: filename is the URL of the stored file.
 */
public class UpLoadBeen {

    private String filename;

    public String getFilename() {
        return filename;
    }
}
