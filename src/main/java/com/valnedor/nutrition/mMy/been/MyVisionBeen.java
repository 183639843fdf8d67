package com.valnedor.nutrition.mMy.been;

/**
 * Reply of the vision summary. Nothing of it is read.
 */
public class MyVisionBeen {
}
