/*
 * Empty interface with no methods; implementers take on no obligations.
 */
package com.renverix.health.doctor.assitant.custom;

public interface TailDataListener {

}
