/*
 * Names the three touch states NONE, DRAG and ZOOM as a package-private enum.
 */
package com.renverix.health.doctor.custom;

/**
 * 描述触摸事件的类型
 */
enum TouchMode {
    NONE, DRAG, ZOOM
}
