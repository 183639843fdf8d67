package com.valnedor.nutrition.mHome.been;

/**
 * 海报（app/poster/v1.0）的回应；调用方不读取任何字段
 */
public class PosterBeen {

}
