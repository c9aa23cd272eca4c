package com.renverix.health.doctor.util.api;

import java.io.File;
import java.util.Map;

/**
 * Describes one call for RequestHandle: method 0 is GET, 1 is POST and 2 is multipart, and
 * resultType selects how the data string is parsed.
 */
class HttpRequest {
	String url;
	int method;
	int resultType;
	Map<String, String> params;
	Map<String, File> files;
	ResponseParser parser;
	Class responseClass;

	HttpRequest(int method, int resultType) {
		this.method = method;
		this.resultType = resultType;
	}
}
