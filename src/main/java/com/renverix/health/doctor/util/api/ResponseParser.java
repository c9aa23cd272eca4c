/*
 * Converts the data string to a result when resultType is 2.
 */
package com.renverix.health.doctor.util.api;

/**
 * 自定义解析接口
 *
 */
interface ResponseParser<T> {
	
	
	public T parse(String jsonData);
	
}
