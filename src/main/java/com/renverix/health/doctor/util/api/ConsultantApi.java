package com.renverix.health.doctor.util.api;

import com.renverix.async.task.AsyncTask;
import com.renverix.health.doctor.business.AssistantAskList;

import java.util.HashMap;

/**
 * Builds request handles for consultation endpoints on SERVER_URL, whereas HealthDataApi builds
 * its URLs on BASE_URL.
 */
public class ConsultantApi extends BaseApi{
	private static final String newReleaseUrl = SERVER_URL+ "/app/newRelease";
	private static final String helpInfoUrl = SERVER_URL + "/app/helpInfo";
	private static final String aboutUrl = SERVER_URL + "/app/about";
	private static final String updateSoftDownloadCountUrl = SERVER_URL + "/app/updateSoftDownloadcCount";
	private static final String suggestUrl = SERVER_URL + "/app/suggest";
	/**
	 * Only askListUrl is public; the other URL constants here are private to this class.
	 */
	public static final String askListUrl = SERVER_URL + "/HealCareApp/consultant/getAskList.html";
	
	/**
     * 远程智能助手咨询列表
     * @param keywords
     * @param deptId
     * @param mobile
     * @param drId
     * @param askState
     * @param feeType
     * @param type
     * @param startDate
     * @param endDate
     * @param pageNo
     * @param pageSize
     * @param callback
     * @return
     */
    public static RequestHandle getAskList(String keywords, String deptId, String mobile, String drId, 
    		String askState, String feeType, String type, String startDate, String endDate, String pageNo, 
    		String pageSize, ResultCallback<AssistantAskList> callback){
        // All eleven filters are always put in the map, and HashMap keeps null values, so a null
        // argument becomes a null entry rather than a missing key.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("keywords", keywords);
        params.put("deptId", deptId);
        params.put("mobile", mobile);
        params.put("drId", drId);
        params.put("askState", askState);
        params.put("feeType", feeType);
        params.put("type", type);
        params.put("startDate", startDate);
        params.put("endDate", endDate);
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        RequestHandle handle = new RequestHandle(callback);
        // A 0 here goes with a single-object responseClass, matching the non-list calls in
        // HealthDataApi.
        HttpRequest request = new HttpRequest(1, 0);
        request.url = askListUrl;
        request.params = params;
        request.responseClass = AssistantAskList.class;
        
        // The request is submitted before return, so the caller only ever gets a handle that is
        // already executing.
        handle.execute(AsyncTask.THREAD_POOL_EXECUTOR, request);
        return handle;
    }
}
