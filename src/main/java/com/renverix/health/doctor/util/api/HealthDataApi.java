package com.renverix.health.doctor.util.api;

import com.renverix.async.task.AsyncTask;
import com.renverix.health.doctor.assitant.bean.AssistantBloodInfo;
import com.renverix.health.doctor.assitant.bean.AssistantBloodInfoList;
import com.renverix.health.doctor.assitant.bean.AssistantBloodInfoListWz;
import com.renverix.health.doctor.assitant.bean.AssistantBloodInfoTrendItem;
import com.renverix.health.doctor.assitant.bean.AssistantBloodSugarInfoList;
import com.renverix.health.doctor.assitant.bean.AssistantBloodSugarInfoTrendItem;
import com.renverix.health.doctor.assitant.bean.AssistantPedometersCalInfo;
import com.renverix.health.doctor.assitant.bean.AssistantPedometersCalList;
import com.renverix.health.doctor.assitant.bean.AssistantPedometersCalTrendItem;
import com.renverix.health.doctor.assitant.bean.BraceletPageInfoList;
import com.renverix.health.doctor.assitant.bean.BraceletSleepData;
import com.renverix.health.doctor.assitant.bean.BraceletSportInfoList;
import com.renverix.health.doctor.assitant.bean.FamilyMemberInfo;
import com.renverix.health.doctor.assitant.bean.WeightFatIndexInfo;
import com.renverix.health.doctor.assitant.bean.WeightHistoryData;
import com.renverix.health.doctor.assitant.bean.WeightPageInfoList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every method follows one shape: copy the arguments into a parameter map, wrap the callback in a
 * RequestHandle, point an HttpRequest at one URL constant, submit it on
 * AsyncTask.THREAD_POOL_EXECUTOR, and return the handle. The second HttpRequest argument follows
 * the callback type. It is 0 with a single object class, 1 with a List or ArrayList callback whose
 * responseClass is the element class, and 3 with Void callbacks that set no responseClass. Keep
 * these three in step when adding or changing a call.
 */
public class HealthDataApi extends BaseApi{
	/**
	 * The URLs are concatenated onto BASE_URL once, when the class loads. The public ones are
	 * visible outside this class, so changing a path changes them for other callers too.
	 */
	private static final String homeMemberUrl = BASE_URL + "/HealCareApp/bp/getHomeMember.html";// 获取家庭成员列表
	private static final String bsCountInfoUrl = BASE_URL + "/HealCareApp/bs/bsCountInfo.html";// 获血糖统计信息
	public static final String bodyFatListUrl = BASE_URL + "/HealCareApp/bodyfat/getBodyFatList.html";// 获取体重数据列表
	private static final String bpDayDataUrl = BASE_URL + "/HealCareApp/bp/getBloodPressDayDate1.html";// 获取单天血压记录
	private static final String updateMotorStateUrl = BASE_URL + "/HealCareApp/motor/updateState.html";// 更新计步器状态
	private static final String motorListUrl = BASE_URL + "/HealCareApp/motor/getMotorList.html";// 获取计步器卡路里消耗列表
	private static final String removeBloodSugarUrl = BASE_URL + "/HealCareApp/bs/remove.html";// 删除血糖数据
	private static final String changeBloodSugarLookStateUrl = BASE_URL + "/HealCareApp/bs/changeLookState.html";// 设置血糖查看状态
	private static final String motorStatUrl = BASE_URL +"/HealCareApp/motor/getMotorStat.html";// 获取计步器统计数据
	/**
	 * This newReleaseUrl is separate from the private field of the same name in ConsultantApi,
	 * which uses appServerUrl and a different path.
	 */
	public static final String newReleaseUrl = BASE_URL + "/HealCareApp/system/newRelease.html";// 获取最新App消息
	public static final String bodyFatListPageUrl = BASE_URL + "/HealCareApp/bodyfat/getBodyFatListByPage.html";// 分页获取体重数据列表
	public static final String sleepListUrl = BASE_URL +"/HealCareApp/wrist/getSleepList.html";// 获取睡眠数据信息
	public static final String bodyFatIndexUrl = BASE_URL + "/HealCareApp/bodyfat/getBodyFatIndex.html";// 获取BMI、最新体重、标准体重、理想体重
	private static final String bsListByConditionUrl = BASE_URL + "/HealCareApp/bs/listByCondition.html";// 按条件查询血糖数据
	private static final String bpTrendListUrl = BASE_URL + "/HealCareApp/bp/trendList.html";// 获取血压记录
	public static final String wristSportsListUrl = BASE_URL +"/HealCareApp/wrist/getWristSportsList.html";// 获取手环运动信息
	public static final String wristPageUrl = BASE_URL +"/HealCareApp/wrist/getPage.html";// 分页获取手环上报信息
	private static final String bpListAllByConditionUrl = BASE_URL +"/HealCareApp/bp/listAllByCondition.html";// 按条件查询全部血压数据
	private static final String removeBloodPressureUrl = BASE_URL + "/HealCareApp/bp/remove.html";// 删除血压数据
	private static final String bpDataUrl = BASE_URL + "/HealCareApp/bp/data.html";// 获取血压记录(列表)
	private static final String bpListByConditionUrl = BASE_URL + "/HealCareApp/bp/listByCondition.html";// 按条件查询血压数据
	private static final String bpCountInfoUrl = BASE_URL + "/HealCareApp/bp/bpCountInfo.html";// 获取血压统计信息
	private static final String motorPageUrl = BASE_URL +"/HealCareApp/motor/getPage.html";// 分页获取计步器卡路里消耗列表
	private static final String bsTrendListUrl = BASE_URL + "/HealCareApp/bs/trendList.html";// 获取血糖记录
	private static final String bsListAllByConditionUrl = BASE_URL +"/HealCareApp/bs/listAllByCondition.html";// 按条件查询全部血糖数据
	private static final String bsDataUrl = BASE_URL + "/HealCareApp/bs/data.html";// 获取血糖记录(列表)
	
	 /**
     * 获取家庭成员列表
     * @param mobile
     * @param callback
     * @return
     */
    public static RequestHandle getHomeMembers(String mobile, ResultCallback<ArrayList<FamilyMemberInfo>> callback){
        // responseClass is the element class FamilyMemberInfo while the callback expects an
        // ArrayList; the 1 in the constructor goes with that pairing.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("mobile", mobile);
        RequestHandle handle = new RequestHandle(callback);
        HttpRequest request = new HttpRequest(1, 1);
        request.url = homeMemberUrl;
        request.params = params;
        request.responseClass = FamilyMemberInfo.class;
        
        handle.execute(AsyncTask.THREAD_POOL_EXECUTOR, request);
        return handle;
    }
    
    /**
     * 删除血压数据
     * @param mobile
     * @param seqId  	记录id
     * @param callback
     * @return
     */
    public static RequestHandle removeBloodPressure(String mobile, String seqId, ResultCallback<Void> callback){
        // The callback is Void, so no responseClass is set and the 3 is used. A null seqId is still
        // put into the map rather than being rejected here.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("mobile", mobile);
        params.put("seqId", seqId);
        RequestHandle handle = new RequestHandle(callback);
        HttpRequest request = new HttpRequest(1, 3);
        request.url = removeBloodPressureUrl;
        request.params = params;
        
        handle.execute(AsyncTask.THREAD_POOL_EXECUTOR, request);
        return handle;
    }
    
    /**
     * 获血糖统计信息
     * @param mobile
     * @param searchType
     * @param startTime
     * @param endTime
     * @param callback
     * @return
     */
    public static RequestHandle getBloodSugarCountInfo(String mobile, String searchType,String startTime, String endTime,
    		ResultCallback<AssistantBloodInfo> callback) {
        // This blood-sugar call uses the keys startTime and endTime. The weight, sleep and
        // wrist-sports calls use startDate and endDate instead, so key names must follow each
        // endpoint.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("mobile", mobile);
        params.put("searchType", searchType);
        params.put("startTime", startTime);
        params.put("endTime", endTime);
        RequestHandle handle = new RequestHandle(callback);
        HttpRequest request = new HttpRequest(1, 0);
        request.url = bsCountInfoUrl;
        request.params = params;
        request.responseClass = AssistantBloodInfo.class;

        handle.execute(AsyncTask.THREAD_POOL_EXECUTOR, request);
        return handle;
    }
    
    /**
     * 获取体重数据列表
     * @param mobile
     * @param userNo
     * @param searchType
     * @param startDate
     * @param endDate
     * @param callback
     * @return
     */
    public static RequestHandle getBodyFatList(String mobile, String userNo, String searchType,String startDate, String endDate,
    		ResultCallback<List<WeightHistoryData>> callback){
        // Parameter order and put order differ, which has no effect because HashMap keeps no
        // insertion order. userNo is sent here and in the other bodyfat calls only.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("mobile", mobile);
        params.put("searchType", searchType);
        params.put("userNo", userNo);
        params.put("startDate", startDate);
        params.put("endDate", endDate);
        RequestHandle handle = new RequestHandle(callback);
        HttpRequest request = new HttpRequest(1, 1);
        request.url = bodyFatListUrl;
        request.params = params;
        request.responseClass = WeightHistoryData.class;
        
        handle.execute(AsyncTask.THREAD_POOL_EXECUTOR, request);
        return handle;
    }
    
    /**
     * 获取血压记录
     * @param mobile
     * @param searchType
     * @param startTime
     * @param endTime
     * @param timeType
     * @param mbrNo		成员编号
     * @param callback
     * @return
     */
    public static RequestHandle getBloodPressureTrendList(String mobile, String searchType, String startTime, String endTime,
    		String timeType, String mbrNo, ResultCallback<ArrayList<AssistantBloodInfoTrendItem>> callback){
        // mbrNo and timeType are sent only by blood-pressure calls; the blood-sugar trend call
        // sends isFull instead.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("mobile", mobile);
        params.put("searchType", searchType);
        params.put("startTime", startTime);
        params.put("endTime", endTime);
        params.put("timeType", timeType);
        params.put("mbrNo", mbrNo);
        
        RequestHandle handle = new RequestHandle(callback);
        HttpRequest request = new HttpRequest(1, 1);
        request.url = bpTrendListUrl;
        request.params = params;
        request.responseClass = AssistantBloodInfoTrendItem.class;
        
        handle.execute(AsyncTask.THREAD_POOL_EXECUTOR, request);
        return handle;
    }
    
    /**
     * 按条件查询血糖数据
     * @param mobile
     * @param conditionType
     * @param searchType
     * @param startTime
     * @param endTime
     * @param pageNo	当前页号
     * @param pageSize	每页条数
     * @param callback
     * @return
     */
    public static RequestHandle getBloodSugarListByCondition(String mobile, String conditionType, String searchType,String startTime,
    		String endTime, String pageNo, String pageSize, ResultCallback<AssistantBloodSugarInfoList> callback){
        // pageNo and pageSize arrive as strings and are neither parsed nor bounded here, so values
        // like "0" or "" pass straight through.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("mobile", mobile);
        params.put("conditionType", conditionType);
        params.put("searchType", searchType);
        params.put("startTime", startTime);
        params.put("endTime", endTime);
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        RequestHandle handle = new RequestHandle(callback);
        HttpRequest request = new HttpRequest(1, 0);
        request.url = bsListByConditionUrl;
        request.params = params;
        request.responseClass = AssistantBloodSugarInfoList.class;

        handle.execute(AsyncTask.THREAD_POOL_EXECUTOR, request);
        return handle;
    }
    
    /**
     * 获取血压记录（列表）
     * @param mobile
     * @param searchType
     * @param startTime
     * @param endTime
     * @param timeType
     * @param pageNo
     * @param pageSize
     * @param mbrNo
     * @param callback
     * @return
     */
    public static RequestHandle getBloodPressureData(String mobile, String searchType, String startTime, String endTime,
    		String timeType, String pageNo, String pageSize, String mbrNo, ResultCallback<AssistantBloodInfoList> callback){
        // Same filter keys as getBloodPressureTrendList plus paging. The response here is the page
        // wrapper AssistantBloodInfoList with 0, not a list of trend items.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("mobile", mobile);
        params.put("searchType", searchType);
        params.put("startTime", startTime);
        params.put("endTime", endTime);
        params.put("timeType", timeType);
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        params.put("mbrNo", mbrNo);
        
        RequestHandle handle = new RequestHandle(callback);
        HttpRequest request = new HttpRequest(1, 0);
        request.url = bpDataUrl;
        request.params = params;
        request.responseClass = AssistantBloodInfoList.class;
        
        handle.execute(AsyncTask.THREAD_POOL_EXECUTOR, request);
        return handle;
    }
    
    /**
     * 按条件查询血压数据
     * @param mobile
     * @param conditionType
     * @param searchType
     * @param startTime
     * @param endTime
     * @param timeType
     * @param pageNo
     * @param pageSize
     * @param mbrNo
     * @param callback
     * @return
     */
    public static RequestHandle getBloodPressureListByCondition(String mobile, String conditionType, String searchType, String startTime, String endTime,
    		String timeType, String pageNo, String pageSize, String mbrNo, ResultCallback<AssistantBloodInfoList> callback){
        // Same keys as getBloodPressureData with conditionType added; both share the same response
        // class.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("mobile", mobile);
        params.put("conditionType", conditionType);
        params.put("searchType", searchType);
        params.put("startTime", startTime);
        params.put("endTime", endTime);
        params.put("timeType", timeType);
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        params.put("mbrNo", mbrNo);
        
        RequestHandle handle = new RequestHandle(callback);
        HttpRequest request = new HttpRequest(1, 0);
        request.url = bpListByConditionUrl;
        request.params = params;
        request.responseClass = AssistantBloodInfoList.class;
    
        handle.execute(AsyncTask.THREAD_POOL_EXECUTOR, request);
        return handle;
    }
    
    /**
     * 设置血糖查看状态
     * @param mobile
     * @param callback
     * @return
     */
    public static RequestHandle changeBloodSugarLookState(String mobile, ResultCallback<Void> callback){
        // Only mobile is sent; unlike removeBloodSugar, there is no record id in this request.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("mobile", mobile);
        RequestHandle handle = new RequestHandle(callback);
        HttpRequest request = new HttpRequest(1, 3);
        request.url = changeBloodSugarLookStateUrl;
        request.params = params;
    
        handle.execute(AsyncTask.THREAD_POOL_EXECUTOR, request);
        return handle;
    }

    /**
     * 删除血糖数据
     * @param mobile       手机号码
     * @param seqId 记录id
     * @param callback
     * @return
     */
    public static RequestHandle removeBloodSugar(String mobile, String seqId, ResultCallback<Void> callback){
        // This mirrors removeBloodPressure with the blood-sugar remove path. The same Void
        // callback and the 3 with no responseClass apply.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("mobile", mobile);
        params.put("seqId", seqId);
        RequestHandle handle = new RequestHandle(callback);
        HttpRequest request = new HttpRequest(1, 3);
        request.url = removeBloodSugarUrl;
        request.params = params;
    
        handle.execute(AsyncTask.THREAD_POOL_EXECUTOR, request);
        return handle;
    }
    
    /**
     * 获取计步器统计数据
     * @param mobile
     * @param searchType
     * @param startTime
     * @param endTime
     * @param callback
     * @return
     */
    public static RequestHandle getMotorStat(String mobile, String searchType, String startTime, String endTime,
    		ResultCallback<AssistantPedometersCalInfo> callback){
        // This returns a single AssistantPedometersCalInfo object, hence the 0, whereas
        // getMotorList over the same range returns a list of trend items.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("mobile", mobile);
        params.put("searchType", searchType);
        params.put("startTime", startTime);
        params.put("endTime", endTime);
        RequestHandle handle = new RequestHandle(callback);
        HttpRequest request = new HttpRequest(1, 0);
        request.url = motorStatUrl;
        request.params = params;
        request.responseClass = AssistantPedometersCalInfo.class;
    
        handle.execute(AsyncTask.THREAD_POOL_EXECUTOR, request);
        return handle;
    }
    
    /**
     * 获取血糖记录
     * @param mobile
     * @param searchType
     * @param startTime
     * @param endTime
     * @param isFull
     * @param callback
     * @return
     */
    public static RequestHandle getBloodSugarTrendList(String mobile, String searchType, String startTime, String endTime,
    		String isFull, ResultCallback<ArrayList<AssistantBloodSugarInfoTrendItem>> callback){
        // isFull is passed through as a string, so any flag format is left to the caller.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("mobile", mobile);
        params.put("searchType", searchType);
        params.put("startTime", startTime);
        params.put("endTime", endTime);
        params.put("isFull", isFull);
    
        RequestHandle handle = new RequestHandle(callback);
        HttpRequest request = new HttpRequest(1, 1);
        request.url = bsTrendListUrl;
        request.params = params;
        request.responseClass = AssistantBloodSugarInfoTrendItem.class;
        
        handle.execute(AsyncTask.THREAD_POOL_EXECUTOR, request);
        return handle;
    }
    
    /**
     * 按条件查询全部血压数据
     * @param mobile	
     * @param conditionType
     * @param searchType
     * @param startTime
     * @param endTime
     * @param timeType
     * @param callback
     * @return
     */
    public static RequestHandle getBloodPressureListAllByCondition(String mobile, String conditionType, String searchType, String startTime, String endTime,
    		String timeType, ResultCallback<ArrayList<AssistantBloodInfoTrendItem>> callback){
        // No pageNo or pageSize is sent, so the whole match comes back in one list response; this
        // differs from the paged getBloodPressureListByCondition.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("mobile", mobile);
        params.put("conditionType", conditionType);
        params.put("searchType", searchType);
        params.put("startTime", startTime);
        params.put("endTime", endTime);
        params.put("timeType", timeType);
        RequestHandle handle = new RequestHandle(callback);
        HttpRequest request = new HttpRequest(1, 1);
        request.url = bpListAllByConditionUrl;
        request.params = params;
        request.responseClass = AssistantBloodInfoTrendItem.class;
        
        handle.execute(AsyncTask.THREAD_POOL_EXECUTOR, request);
        return handle;
    }
    
    /**
     * 	分页获取体重数据列表
     * @param mobile
     * @param userNo
     * @param searchType
     * @param startDate
     * @param endDate
     * @param pageNo
     * @param pageSize
     * @param callback
     * @return
     */
    public static RequestHandle getBodyFatListByPage(String mobile, String userNo, String searchType,
    		String startDate, String endDate, String pageNo, String pageSize,ResultCallback<WeightPageInfoList> callback){
        // This is the paged twin of getBodyFatList. It has the same filter keys plus paging, but
        // the response is the WeightPageInfoList wrapper with 0 instead of a list of
        // WeightHistoryData.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("mobile", mobile);
        params.put("userNo", userNo);
        params.put("searchType", searchType);
        params.put("startDate", startDate);
        params.put("endDate", endDate);
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        RequestHandle handle = new RequestHandle(callback);
        HttpRequest request = new HttpRequest(1, 0);
        request.url = bodyFatListPageUrl;
        request.params = params;
        request.responseClass = WeightPageInfoList.class;
        
        handle.execute(AsyncTask.THREAD_POOL_EXECUTOR, request);
        return handle;
    }
    
    /**
     * 更新计步器状态
     * @param mobile
     * @param callback
     * @return
     */
    public static RequestHandle updateMotorState(String mobile, ResultCallback<Void> callback){
        // Only mobile is sent and the callback is Void, so nothing from the response is parsed.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("mobile", mobile);
        RequestHandle handle = new RequestHandle(callback);
        HttpRequest request = new HttpRequest(1, 3);
        request.url = updateMotorStateUrl;
        request.params = params;
    
        handle.execute(AsyncTask.THREAD_POOL_EXECUTOR, request);
        return handle;
    }
    
    /**
     * 获取BMI、最新体重、标准体重、理想体重
     * @param mobile
     * @param userNo
     * @param callback
     * @return
     */
    public static RequestHandle getBodyFatIndex(String mobile, String userNo,
    		ResultCallback<WeightFatIndexInfo> callback){
        // This is a single-object response with 0; it sends no date range, unlike the other
        // bodyfat calls.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("mobile", mobile);
        params.put("userNo", userNo);
        RequestHandle handle = new RequestHandle(callback);
        HttpRequest request = new HttpRequest(1, 0);
        request.url = bodyFatIndexUrl;
        request.params = params;
        request.responseClass = WeightFatIndexInfo.class;
        
        handle.execute(AsyncTask.THREAD_POOL_EXECUTOR, request);
        return handle;
    }
    
    /**
     * 获取计步器卡路里消耗列表
     * @param mobile
     * @param searchType
     * @param startTime
     * @param endTime
     * @param callback
     * @return
     */
    public static RequestHandle getMotorList(String mobile, String searchType, String startTime, String endTime,
    		ResultCallback<ArrayList<AssistantPedometersCalTrendItem>> callback){
        // This is the unpaged list counterpart of getMotorPage. The same four keys are sent with
        // no paging, and the element class is given with 1.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("mobile", mobile);
        params.put("searchType", searchType);
        params.put("startTime", startTime);
        params.put("endTime", endTime);
        
        RequestHandle handle = new RequestHandle(callback);
        HttpRequest request = new HttpRequest(1, 1);
        request.url = motorListUrl;
        request.params = params;
        request.responseClass = AssistantPedometersCalTrendItem.class;
        handle.execute(AsyncTask.THREAD_POOL_EXECUTOR, request);
        return handle;
    }
    
    /**
     * 获取血压统计信息
     * @param mobile 		手机号码
     * @param searchType
     * @param startTime		开始时间
     * @param endTime 		结束时间
     * @param timeType
     * @param mbrNo			成员编号
     * @param callback
     * @return
     */
    public static RequestHandle getBloodPressureCountInfo(String mobile, String searchType, String startTime, String endTime,
    		String timeType, String mbrNo, ResultCallback<AssistantBloodInfo> callback){
        // The map and request are printed before execute; the handle is printed only after
        // submission.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("mobile", mobile);
        params.put("searchType", searchType);
        params.put("startTime", startTime);
        params.put("endTime", endTime);
        params.put("timeType", timeType);
        params.put("mbrNo", mbrNo);
        RequestHandle handle = new RequestHandle(callback);
        HttpRequest request = new HttpRequest(1, 0);
        request.url = bpCountInfoUrl;
        request.params = params;
        request.responseClass = AssistantBloodInfo.class;
        System.out.println("params"+params);
        System.out.println("request"+request);
        handle.execute(AsyncTask.THREAD_POOL_EXECUTOR, request);
        System.out.println("task"+handle.toString());
        return handle;
    }

    
    /**
     * 分页获取计步器卡路里消耗列表
     * @param mobile
     * @param searchType
     * @param startTime
     * @param endTime
     * @param pageNo	当前页号
     * @param pageSize	每页条数
     * @param callback
     * @return
     */
    public static RequestHandle getMotorPage(String mobile, String searchType, String startTime, String endTime,
    		String pageNo, String pageSize, ResultCallback<AssistantPedometersCalList> callback){
        // This is the paged form of getMotorList. Its wrapper class AssistantPedometersCalList is
        // deserialized as one object, hence the 0.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("mobile", mobile);
        params.put("searchType", searchType);
        params.put("startTime", startTime);
        params.put("endTime", endTime);
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        
        RequestHandle handle = new RequestHandle(callback);
        HttpRequest request = new HttpRequest(1, 0);
        request.url = motorPageUrl;
        request.params = params;
        request.responseClass = AssistantPedometersCalList.class;
        
        handle.execute(AsyncTask.THREAD_POOL_EXECUTOR, request);
        return handle;
    }
    
    /**
     * 获取手环运动信息
     * @param mobile 
     * @param searchType
     * @param startDate
     * @param endDate
     * @param callback
     * @return
     */
    public static RequestHandle getWristSportsList(String mobile, String searchType, String startDate, String endDate,
    		ResultCallback<BraceletSportInfoList> callback){
        // It uses startDate and endDate, while getWristPage on the same wrist path prefix uses
        // startTime and endTime.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("mobile", mobile);
        params.put("searchType", searchType);
        params.put("startDate", startDate);
        params.put("endDate", endDate);
        
        RequestHandle handle = new RequestHandle(callback);
        HttpRequest request = new HttpRequest(1, 0);
        request.url = wristSportsListUrl;
        request.params = params;
        request.responseClass = BraceletSportInfoList.class;
        
        handle.execute(AsyncTask.THREAD_POOL_EXECUTOR, request);
        return handle;
    }
    
    
    /**
     * 按条件查询全部血糖数据
     * @param mobile
     * @param conditionType
     * @param searchType
     * @param startTime
     * @param endTime
     * @param isFull
     * @param callback
     * @return
     */
    public static RequestHandle getBloodSugarListAllByCondition(String mobile, String conditionType, String searchType, String startTime,
    		String endTime, String isFull, ResultCallback<ArrayList<AssistantBloodSugarInfoTrendItem>> callback){
        // This is the blood-sugar counterpart of getBloodPressureListAllByCondition. It sends
        // isFull in place of timeType and has no paging.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("mobile", mobile);
        params.put("conditionType", conditionType);
        params.put("searchType", searchType);
        params.put("startTime", startTime);
        params.put("endTime", endTime);
        params.put("isFull", isFull);
        
        RequestHandle handle = new RequestHandle(callback);
        HttpRequest request = new HttpRequest(1, 1);
        request.url = bsListAllByConditionUrl;
        request.params = params;
        request.responseClass = AssistantBloodSugarInfoTrendItem.class;
        
        handle.execute(AsyncTask.THREAD_POOL_EXECUTOR, request);
        return handle;
    }
    
    /**
     * 获取睡眠数据信息
     * @param mobile  
     * @param searchType
     * @param startDate
     * @param endDate
     * @param callback
     * @return
     */
    public static RequestHandle getSleepList(String mobile, String searchType, String startDate, String endDate,
    		ResultCallback<List<BraceletSleepData>> callback){
        // The callback takes a List rather than an ArrayList, but the pairing is unchanged:
        // element class BraceletSleepData with 1.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("mobile", mobile);
        params.put("searchType", searchType);
        params.put("startDate", startDate);
        params.put("endDate", endDate);
        
        RequestHandle handle = new RequestHandle(callback);
        HttpRequest request = new HttpRequest(1, 1);
        request.url = sleepListUrl;
        request.params = params;
        request.responseClass = BraceletSleepData.class;
        handle.execute(AsyncTask.THREAD_POOL_EXECUTOR, request);
        return handle;
    }
    
    /**
     * 获取血糖记录(列表)
     * @param mobile
     * @param searchType
     * @param startTime
     * @param endTime
     * @param pageNo
     * @param pageSize
     * @param callback
     * @return
     */
    public static RequestHandle getBloodSugarData(String mobile, String searchType, String startTime, String endTime,
    		String pageNo, String pageSize, ResultCallback<AssistantBloodSugarInfoList> callback){
        // Unlike the blood-pressure list calls, this sends no timeType and no mbrNo.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("mobile", mobile);
        params.put("searchType", searchType);
        params.put("startTime", startTime);
        params.put("endTime", endTime);
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        
        RequestHandle handle = new RequestHandle(callback);
        HttpRequest request = new HttpRequest(1, 0);
        request.url = bsDataUrl;
        request.params = params;
        request.responseClass = AssistantBloodSugarInfoList.class;
        
        handle.execute(AsyncTask.THREAD_POOL_EXECUTOR, request);
        return handle;
    }
    
    /**
     * 分页获取手环上报信息
     * @param mobile 
     * @param searchType
     * @param startTime
     * @param endTime
     * @param pageNo
     * @param pageSize
     * @param callback
     * @return
     */
    public static RequestHandle getWristPage(String mobile, String searchType, String startTime, String endTime,
    		String pageNo, String pageSize, ResultCallback<BraceletPageInfoList> callback){
        // Paging keys are included and the response is the BraceletPageInfoList wrapper, so 0 is
        // used.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("mobile", mobile);
        params.put("searchType", searchType);
        params.put("startTime", startTime);
        params.put("endTime", endTime);
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        
        RequestHandle handle = new RequestHandle(callback);
        HttpRequest request = new HttpRequest(1, 0);
        request.url = wristPageUrl;
        request.params = params;
        request.responseClass = BraceletPageInfoList.class;
        
        handle.execute(AsyncTask.THREAD_POOL_EXECUTOR, request);
        return handle;
    }
    
    /**
     * 获取单天血压记录
     * @param mobile		
     * @param searchType
     * @param startTime
     * @param endTime
     * @param timeType
     * @param mbrNo			成员编号
     * @param callback
     * @return
     */
    public static RequestHandle getBloodPressureDayData(String mobile, String searchType, String startTime, String endTime,
    		String timeType, String mbrNo, ResultCallback<ArrayList<AssistantBloodInfoListWz>> callback){
        // It sends the same six keys as getBloodPressureTrendList and getBloodPressureCountInfo.
        // The result is a list of AssistantBloodInfoListWz elements with 1.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("mobile", mobile);
        params.put("searchType", searchType);
        params.put("startTime", startTime);
        params.put("endTime", endTime);
        params.put("timeType", timeType);
        params.put("mbrNo", mbrNo);
        
        RequestHandle handle = new RequestHandle(callback);
        HttpRequest request = new HttpRequest(1, 1);
        request.url = bpDayDataUrl;
        request.params = params;
        request.responseClass = AssistantBloodInfoListWz.class;
        
        handle.execute(AsyncTask.THREAD_POOL_EXECUTOR, request);
        return handle;
    }
}
