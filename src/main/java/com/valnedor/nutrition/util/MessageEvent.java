/*
 * EventBus payload holding the slide offset as the string the poster set.
 */
package com.valnedor.nutrition.util;

/**
 * 侧滑菜单滑动比例事件（EventBus）
 */
public class MessageEvent {
    private String slideOffset;

    public String getSlideOffset() {
        return slideOffset;
    }

    public void setSlideOffset(String slideOffset) {
        this.slideOffset = slideOffset;
    }
}
