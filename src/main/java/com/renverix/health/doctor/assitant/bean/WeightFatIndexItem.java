package com.renverix.health.doctor.assitant.bean;

/**
 * An entry of WeightFatIndexInfo.result; nothing reads its content.
 */
public class WeightFatIndexItem {
}
