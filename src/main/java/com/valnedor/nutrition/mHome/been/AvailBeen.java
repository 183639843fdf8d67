/*
 * Holds a user id and an int detection type, which its only constructor sets together and the
 * setters can later change one at a time; the class has no no-argument constructor.
 */
package com.valnedor.nutrition.mHome.been;

public class AvailBeen {
    private String userId;
    private int detectionType;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getDetectionType() {
        return detectionType;
    }

    public void setDetectionType(int detectionType) {
        this.detectionType = detectionType;
    }

    public AvailBeen(String userId, int detectionType) {
        this.userId = userId;
        this.detectionType = detectionType;
    }
}
