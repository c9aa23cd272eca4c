/*
 * Runs one HttpRequest as an AsyncTask. doInBackground dispatches on the method to a BaseApi
 * helper, parses the returned data string according to resultType, and records the outcome in a
 * BusinessResult. onPostExecute then calls onSuccess or onError, unless the task was cancelled. A
 * BackgroundCallback also receives the result on the worker thread first.
 */
package com.renverix.health.doctor.util.api;

import android.text.TextUtils;

import com.renverix.common.util.JsonUtil;
import com.renverix.common.util.LogUtil;
import com.renverix.async.task.AsyncTask;

public class RequestHandle extends AsyncTask<HttpRequest, Void, BusinessResult> {

	private ResultCallback callback;

	RequestHandle(ResultCallback callback) {
		this.callback = callback;
	}

	@Override
	protected BusinessResult doInBackground(HttpRequest... params) {
		// Only the first request is used.
		HttpRequest request = params[0];
		BusinessResult ret = new BusinessResult();
		LogUtil.info("RequestTask", "url:" + request.url);
		try {
			String resultJson = null;
			// 0:GET 1:POST 2:上传文件
			switch (request.method) {
			case 0:
					if(request.params != null){
						resultJson = BaseApi.getJsonWithQuery(request.url, request.params);
					}else{
						resultJson = BaseApi.getJson(request.url);
					}
				break;
			case 1:
				resultJson = BaseApi.postJson(request.url, request.params);
				break;
			case 2:
				resultJson = BaseApi.uploadFiles(request.url, request.params, request.files);
				break;
			// An unknown method leaves resultJson null, which ends as success with a null result.
			default:
				break;
			}
			LogUtil.info("RequestTask", "resultJson:" + resultJson);
			if (!TextUtils.isEmpty(resultJson)) {
				// 0:单个对象 1:对象列表 2:自定义解析 3:无返回对象
				switch (request.resultType) {
				case 0:
					// A missing responseClass only logs, so the call still reports success with a
					// null result.
					if (request.responseClass == null) {
						LogUtil.error("RequestTask", "request.responseClass can't be null");
						break;
					}
					ret.result = JsonUtil.parseObject(resultJson, request.responseClass);
					if(ret.result != null){
						LogUtil.info("RequestTask", "returnObject" + ret.result.toString());
					}else{
						LogUtil.info("RequestTask", "returnObject:null");
					}
					break;
				case 1:
					if (request.responseClass == null) {
						LogUtil.error("RequestTask", "request.responseClass can't be null");
						break;
					}
					try {
					ret.result = JsonUtil.parseList(resultJson, request.responseClass);
					}  catch (Exception e) {
						// A list parse failure is reported as code -1 and returns early, so the
						// background hook is skipped.
						ret.success = false;
						ret.exception = new ApiError(-1);
						ret.result = null;
						e.printStackTrace();
						return ret;
					}
					break;
				case 2:
					if (request.parser == null) {
						LogUtil.error("RequestTask", "request.parser can't be null");
						break;
					}
					ret.result = request.parser.parse(resultJson);
					break;
				case 3:
					ret.result = null;
					break;
				}
			}
			ret.success = true;
			// Runs before onPostExecute; if the hook throws, the generic catch turns the call into
			// an error with code -96.
			if (callback != null && callback instanceof BackgroundCallback && !isCancelled()) // 后台线程回调
				((BackgroundCallback) callback).onBackgroundSuccess(ret.result);
		} catch (ApiError e) {
			ret.exception = e;
			ret.result = null;
			ret.success = false;
		} catch (Exception e) {
			e.printStackTrace();
			ret.exception = new ApiError(-96);
			ret.result = null;
			ret.success = false;
		}
		return ret;
	}

	@Override
	protected void onPostExecute(BusinessResult result) {
		// A cancelled task delivers nothing to either callback method.
		if (callback != null && !isCancelled()) { //非取消操作
			if (result.success){
				callback.onSuccess(result.result);
			} else if(result.exception != null) {
				callback.onError(result.exception);
			}
		}
	}

}
