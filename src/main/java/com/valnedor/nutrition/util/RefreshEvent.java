/*
 * Plain constants naming kinds of refresh, carrying no data or behaviour.
 */
package com.valnedor.nutrition.util;

/**
 * <p>
 * Description: 刷新事件
 */
public enum RefreshEvent {
    CHANGE_DRAWER,
    REFRESH_LOGIN_INFO,
    REFRESH_MY,
    REFRESH_MAIN,
    REFRESH_NOTE_TYPE
}
