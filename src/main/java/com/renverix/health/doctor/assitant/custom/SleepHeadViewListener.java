package com.renverix.health.doctor.assitant.custom;

/**
 * 睡眠头部事件监听; BraceletSleepHeadView only stores it, so it declares no methods.
 */
public interface SleepHeadViewListener {

}
