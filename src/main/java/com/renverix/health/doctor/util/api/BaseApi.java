/*
 * Sends GET, form POST or multipart requests through HttpUtil, then passes every body through
 * parseResponse. parseResponse reads the response wrapper: result "0" returns the "data" field as
 * a string, and any other code throws ApiError with the server msg. An IOException becomes
 * ApiError(-96), and an empty or non-JSON body becomes ApiError(-1). URL constants are built once
 * in the static initializer.
 */
package com.renverix.health.doctor.util.api;

import android.text.TextUtils;

import com.renverix.common.util.LogUtil;
import com.renverix.health.doctor.util.HttpUtil;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 统一处理处理接口类
 * 
 *
 */
public abstract class BaseApi {
	
	/**
	 * 获取url
	 * @param url
	 * @return
	 * @throws ApiError
	 */
	static String getJson(String url) throws ApiError {
		LogUtil.debug("BusinessResolver", "url:" + url);
		try {
			String result = HttpUtil.getText(url);
			LogUtil.debug("BusinessResolver", "result:" + result);
			return parseResponse(result);
		} catch (IOException e) {
			e.printStackTrace();
			throw new ApiError(-96);
		}
	}

	/**
	 * 带参数的get请求
	 * @param url
	 * @param params
	 * @return
	 * @throws ApiError
	 */
	static String getJsonWithQuery(String url, Map<String, String> params) throws ApiError {
		// Entries with null values are skipped, and the last character is always removed. For
		// example, {a=1, b=null} builds "url?a=1&", which becomes "url?a=1". If every value is
		// null, only "url?" is built, and removing the "?" leaves the bare url.
		if (params != null && !params.isEmpty()) {
			StringBuilder sb = new StringBuilder();
			sb.append(url).append("?");
			for (Map.Entry<String, String> e : params.entrySet()) {
				if (e.getValue() != null) {
					sb.append(encodeQueryComponent(e.getKey())).append("=").append(encodeQueryComponent(e.getValue())).append("&");
				}
			}
			sb.deleteCharAt(sb.length() - 1);
			url = sb.toString();
		}
		return getJson(url);
	}

	/**
	 * Uses form encoding, so a space becomes "+". UTF-8 is a required charset on the Java
	 * platform, so the wrapped exception is not expected.
	 */
	private static String encodeQueryComponent(String value) {
		try {
			return URLEncoder.encode(value, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}
	
	/**
	 * 文件先上传
	 * @param url
	 * @param params
	 * @param files
	 * @return
	 * @throws ApiError
	 */
	static String uploadFiles(String url, Map<String, String> params, Map<String, File> files)
			throws ApiError{
		
		try {
			String result = HttpUtil.postMultipart(url, params, files);
			LogUtil.debug("url：", url + ";params:" + params.toString());
			LogUtil.debug("BusinessResolver", "result:" + result);
			return parseResponse(result);
		} catch (IOException e) {
			e.printStackTrace();
			throw new ApiError(-96);
		}
	}

	/**
	 * 返回解析
	 * @param result
	 * @return
	 * @throws ApiError
	 */
	private static String parseResponse(String result) throws ApiError {
		if (TextUtils.isEmpty(result)) {
			throw new ApiError(-1);
		}
		JSONObject ret;
		try {
			ret = new JSONObject(result);
		} catch (JSONException e) {
			throw new ApiError(-1);
		}
		String resultCode = ret.optString("result");
		if (TextUtils.isEmpty(resultCode)) {
			throw new ApiError(-1);
		}
		// The initial value is always overwritten before it is read.
		int code = Integer.MIN_VALUE;
		if ("0".equals(resultCode)) {
			// optString gives an empty string when "data" is missing, and RequestHandle then skips
			// parsing and reports success with a null result.
			return ret.optString("data");
		} else {
			// A non-numeric code such as "ok" throws NumberFormatException rather than ApiError;
			// RequestHandle reports that as code -96.
			code = Integer.parseInt(resultCode);
			String msg = ret.optString("msg");
			LogUtil.error("BusinessResolver", "result:" + resultCode + ";msg:" + msg);
			throw new ApiError(code, msg, result);
		}
	}

	/**
	 * postjson
	 * @param url
	 * @param params
	 * @return
	 * @throws ApiError
	 */
	static String postJson(String url, Map<String, String> params) throws ApiError {
		try {
			// The log is guarded so that null arguments cannot throw before the request is sent.
			if (url != null && params != null) {
				LogUtil.debug("url：", url + ";params:" + params.toString());
			}
			String result = HttpUtil.postForm(url, params);
			LogUtil.debug("BusinessResolver", "result:" + result);
			return parseResponse(result);
		} catch (IOException e) {
			e.printStackTrace();
			throw new ApiError(-96);
		}
	}

	protected static final String BASE_URL;
	protected static final String HOST_URL;
	protected static final String SERVER_URL;
	
	
	static {

	
			// The host can be overridden with the system property "healthWeb.host"; BASE_URL
			// appends "/healthWeb", and SERVER_URL is the same string.
			HOST_URL = System.getProperty("healthWeb.host", "http://203.0.113.10");
			BASE_URL = HOST_URL + "/healthWeb";
			SERVER_URL = BASE_URL;
	
	}

}
