package com.valnedor.nutrition.mHome.been;

/**
 * 版本检查（app/versionUpdate/v2.0/checkUpdate）的回应；调用方不读取任何字段
 */
public class APPUpLoadBeen {

}
