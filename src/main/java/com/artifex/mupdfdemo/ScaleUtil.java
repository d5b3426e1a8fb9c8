/*
 * Scales a dimension by totalSize/size, then adds an offset.
 */
package com.artifex.mupdfdemo;

public final class ScaleUtil {
    public static int scaleAndOffset(int dimension, int totalSize, int size, int offset) {
        return dimension * totalSize / size + offset;
    }
}
