package com.valnedor.nutrition;

/**
 * 接口地址常量
 */
public class AppConstants {
    /**
     * 全部标签（含当前用户是否已订阅），HttpRequest 层 GET，返回标签数组
     */
    public static final String LABEL = "https://sys.healthapp.example/app/tags/v1.0/list";
}
