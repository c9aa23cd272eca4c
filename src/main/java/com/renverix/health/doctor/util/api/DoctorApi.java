package com.renverix.health.doctor.util.api;

import android.text.TextUtils;

import com.renverix.health.doctor.bean.AdviceInfo;
import com.renverix.health.doctor.bean.AskListInfo;
import com.renverix.health.doctor.bean.ChatInfoList;
import com.renverix.health.doctor.bean.ChatListInfo;
import com.renverix.health.doctor.bean.DeptGBInfo;
import com.renverix.health.doctor.bean.DoctorCheckCodeInfo;
import com.renverix.health.doctor.bean.DoctorCheckPageList;
import com.renverix.health.doctor.bean.DoctorInfo;
import com.renverix.health.doctor.bean.EvaluatInfo;
import com.renverix.health.doctor.bean.ExceptionListInfo;
import com.renverix.health.doctor.bean.FansDetailsInfo;
import com.renverix.health.doctor.bean.FreeCheckInfo;
import com.renverix.health.doctor.bean.GradeInfo;
import com.renverix.health.doctor.bean.HospitalListInfo;
import com.renverix.health.doctor.bean.LeaveMessageListInfo;
import com.renverix.health.doctor.bean.LeaveWordsInfo;
import com.renverix.health.doctor.bean.LimitInfo;
import com.renverix.health.doctor.bean.LoginInfo;
import com.renverix.health.doctor.bean.MessageInfo;
import com.renverix.health.doctor.bean.ModelInfo;
import com.renverix.health.doctor.bean.MyDutyInfo;
import com.renverix.health.doctor.bean.MyFansCountInfo;
import com.renverix.health.doctor.bean.MyFansList;
import com.renverix.health.doctor.bean.MyPageList;
import com.renverix.health.doctor.bean.MyPriceInfo;
import com.renverix.health.doctor.bean.OrderInfo;
import com.renverix.health.doctor.bean.PriceInfo;
import com.renverix.health.doctor.bean.ProvinceInfo;
import com.renverix.health.doctor.bean.RegisterInfo;
import com.renverix.health.doctor.bean.ReportListInfo;
import com.renverix.health.doctor.bean.SaveInfo;
import com.renverix.health.doctor.bean.UseMedicineInfo;
import com.renverix.health.doctor.bean.VersionInfo;
import com.renverix.common.util.JsonUtil;
import com.renverix.async.task.AsyncTask;

import java.io.File;
import java.util.HashMap;
import java.util.List;

/**
 * 医生接口集合
 */
public class DoctorApi extends BaseApi {

	/**
	 * These constants are static final and are built from the inherited BASE_URL when the class is
	 * initialized. A later change to BASE_URL does not reach them.
	 */
	public static final String queryReminderTimeUrl = BASE_URL + "/HealCareApp/phyClock/queryUserReminderTime1.html"; // 查询提醒时间
	public static final String getSchedulingsUrl = BASE_URL + "/HealCareApp/doctor/getSchedulings.html"; // 查询排班列表
	public static final String getServiceListUrl = BASE_URL + "/HealCareApp/doctor/getServiceList.html"; // 查询我的服务
	public static final String editSchedulingUrl = BASE_URL + "/HealCareApp/doctor/editScheduling.html"; // 修改排班
	public static final String batchSendUrl = BASE_URL + "/HealCareApp/doctor/batchSend.html"; // 批量处理
	public static final String editReportUrl = BASE_URL + "/HealCareApp/doctor/editReport.html"; // 报告解读
	public static final String editOneServiceUrl = BASE_URL + "/HealCareApp/doctor/editOneService.html"; // 编辑服务
	public static final String delOneServiceUrl = BASE_URL + "/HealCareApp/doctor/delOneService.html"; // 删除服务
	public static final String useDrugStatUrl = BASE_URL + "/HealCareApp/consultant/useDrugStat.html"; // 用药情况
	public static final String addOneServiceUrl = BASE_URL + "/HealCareApp/doctor/addOneService.html"; // 增加服务
	public static final String getTempletListUrl = BASE_URL + "/HealCareApp/doctor/getTempletList.html"; // 模板列表
	public static final String addTempletUrl = BASE_URL + "/HealCareApp/doctor/addTemplet.html"; // 添加模板
	public static final String getPrivateDoctorLimitUrl = BASE_URL + "/HealCareApp/doctor/getPrivateDoctorLimit.html"; // 私人签约标准
	public static final String editTempletUrl = BASE_URL + "/HealCareApp/doctor/editTemplet.html"; // 修改模板
	public static final String deleteTempletUrl = BASE_URL + "/HealCareApp/doctor/deleteTemplet.html"; // 删除模板
	public static final String leaveWordsUrl = BASE_URL + "/HealCareApp/doctor/leaveWords.html"; // 新增就诊指导
	public static final String getPlanListUrl = BASE_URL + "/HealCareApp/doctor/getPlanList.html"; // 获取价格列表
	public static final String validateCodeUrl = BASE_URL + "/HealCareApp/system/validateCode.html"; // 获取验证码
	public static final String loginUrl = BASE_URL + "/HealCareApp/doctor/login.html"; // 登录
	public static final String getDoctorInfoUrl = BASE_URL + "/HealCareApp/doctor/getDoctorInfo.html"; // 获取个人信息
	public static final String registerUrl = BASE_URL + "/HealCareApp/doctor/reg.html"; // 注册
	public static final String getAskContentsUrl = BASE_URL + "/HealCareApp/consultant/getAskContents.html"; // 获取对话内容
	public static final String addAskContentUrl = BASE_URL + "/HealCareApp/consultant/addAskContent.html"; // 添加对话内容
	public static final String contactUsUrl = BASE_URL + "/HealCareApp/doctor/contactUs.html"; // 联系我们
	public static final String toDoListNotifyUrl = BASE_URL + "/HealCareApp/doctor/toDoListNotify.html"; // 消息通知
	public static final String editDoctorInfoUrl = BASE_URL + "/HealCareApp/doctor/editDoctorInfo.html"; // 添加/修改医生信息
	public static final String getSettleListUrl = BASE_URL + "/HealCareApp/doctor/getSettleList.html"; // 收益结算
	public static final String getExceptionListUrl = BASE_URL + "/HealCareApp/doctor/getExceptionList.html"; // 异常数据
	public static final String getPageReportUrl = BASE_URL + "/HealCareApp/doctor/getPageReport.html"; // 报告解读
	public static final String getLeaveMessageUrl = BASE_URL + "/HealCareApp/doctor/getLeaveMessage.html"; // 会员留言
	public static final String getUserValidateListUrl = BASE_URL + "/HealCareApp/doctor/getUserValidateList.html"; // 用户审核列表
	public static final String getFreeConsulesUrl = BASE_URL + "/HealCareApp/doctor/getFreeConsules.html"; // 免费问诊列表
	public static final String getAskListUrl = BASE_URL + "/HealCareApp/consultant/getAskList.html"; // 获取对话列表
	public static final String statisticsUrl = BASE_URL+"/HealCareApp/doctor/statistics.html"; //粉丝统计
	public static final String getStatConsultantsUrl = BASE_URL+"/HealCareApp/doctor/getStatConsultants.html"; //详细粉丝
	public static final String getDeptListUrl = BASE_URL+"/HealCareApp/consultant/getDeptList.html"; // 全院科室
	public static final String getGbDeptListUrl = BASE_URL+"/HealCareApp/consultant/getGbDeptList.html"; // 所属科室
	public static final String getOrderListUrl = BASE_URL+"/HealCareApp/consultant/getOrderList.html"; // 订单记录
	public static final String editOrderStatusUrl = BASE_URL+"/HealCareApp/consultant/editOrderStatus.html"; // 确认结算
	public static final String leaveMessageUrl = BASE_URL+"/HealCareApp/doctor/leaveMessage.html"; // 批量回复
	public static final String ignoreExceptionsUrl = BASE_URL+"/HealCareApp/doctor/ignoreExceptions.html"; // 忽略
	public static final String modifyPasswordUrl = BASE_URL+"/HealCareApp/doctor/modifyPassword.html"; // 修改密码
	public static final String newReleaseUrl = BASE_URL+"/HealCareApp/system/newRelease.html"; // 检查更新
	public static final String getDoctorEvaluationUrl = BASE_URL+"/HealCareApp/consultant/getDoctorEvaluation.html"; // 医生评价
	public static final String getAreaTreeUrl = BASE_URL+"/HealCareApp/consultant/getAreaTree.html"; // 地区树
	public static final String getHospitalListUrl = BASE_URL+"/HealCareApp/consultant/getHospitalList.html"; // 医院列表
	public static final String getDictListByGroupCodeUrl = BASE_URL+"/HealCareApp/doctor/getDictListByGroupCode.html"; // 字典
	public static final String getUserInfoUrl =BASE_URL+ "/HealCareApp/doctor/getUserInfo.html";//粉丝详细
	public static final String editUserRemarkUrl =BASE_URL+ "/HealCareApp/doctor/editUserRrmark.html";//编辑备注
	public static final String hasAnsweredUrl = BASE_URL+"/HealCareApp/doctor/hasAnswered.html"; // 是否回复过
	
	/**
	 * 登录接口
	 * 
	 * @param acctNbr
	 *            手机号
	 * @param type
	 *            类型
	 * @param password
	 *            密码
	 * @return 请求句柄
	 */
	public static RequestHandle login(String acctNbr, String type, String password, ResultCallback<LoginInfo> callback) {
		// Every method here follows the same shape. It builds a fresh HashMap of form fields,
		// wraps the callback in a new RequestHandle and schedules the request on
		// AsyncTask.THREAD_POOL_EXECUTOR. It then returns at once, so the result only ever
		// arrives through the callback. HashMap accepts null values, so a null argument is still
		// stored under its key. HashMap also keeps no insertion order, so the order of the put
		// calls has no meaning.
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("acctNbr", acctNbr);
		params.put("type", type);
		params.put("password", password);

		RequestHandle handle = new RequestHandle(callback);
		HttpRequest request = new HttpRequest(1, 0);
		request.url = loginUrl;
		request.params = params;
		request.responseClass = LoginInfo.class;
		handle.execute(AsyncTask.THREAD_POOL_EXECUTOR, request);
		return handle;
	}

	/**
	 * 注册接口
	 * 
	 * @param acctNbr
	 *            手机号
	 * @param password
	 *            密码
	 * @param name
	 *            姓名
	 * @return 请求句柄
	 */
	public static RequestHandle register(String acctNbr, String password, String name, ResultCallback<RegisterInfo> callback) {
		// Registration uses the same acctNbr and password keys as login, plus name.
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("acctNbr", acctNbr);
		params.put("password", password);
		params.put("name", name);

		RequestHandle handle = new RequestHandle(callback);
		HttpRequest request = new HttpRequest(1, 0);
		request.url = registerUrl;
		request.params = params;
		request.responseClass = RegisterInfo.class;
		handle.execute(AsyncTask.THREAD_POOL_EXECUTOR, request);
		return handle;
	}

	/**
	 * 获取验证码
	 * 
	 * @param mobile
	 *            手机号
	 * @param servType
	 *            业务类型
	 * @param nickName
	 *            昵称
	 * @param kinshipPhone
	 *            联系人手机号
	 */
	public static RequestHandle validateCode(String mobile, String servType, String nickName, String kinshipPhone,
			ResultCallback<DoctorCheckCodeInfo> callback) {
		// All four keys are always put, including null values, whatever servType is.
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("mobile", mobile);
		params.put("servType", servType);
		params.put("nickName", nickName);
		params.put("kinshipPhone", kinshipPhone);

		RequestHandle handle = new RequestHandle(callback);
		HttpRequest request = new HttpRequest(1, 0);
		request.url = validateCodeUrl;
		request.params = params;
		request.responseClass = DoctorCheckCodeInfo.class;
		handle.execute(AsyncTask.THREAD_POOL_EXECUTOR, request);
		return handle;
	}

	/**
	 * 获取医院列表
	 * 
	 * @param provinceId
	 *            省份ID
	 * @param cityId
	 *            城市ID
	 * @param hospitalName
	 *            医院名称
	 * @param pageNo
	 *            当前页
	 * @param pageSize
	 *            每页显示的记录数
	 * @return
	 */
	public static RequestHandle getHospitalList(String provinceId, String cityId, String hospitalName, String pageNo,
			String pageSize, ResultCallback<HospitalListInfo> callback) {
		// Paging values are passed as strings and forwarded unchecked. Any range or format check
		// is left to the caller or the server.
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("provinceId", provinceId);
		params.put("cityId", cityId);
		params.put("hospitalName", hospitalName);
		params.put("pageNo", pageNo);
		params.put("pageSize", pageSize);

		RequestHandle handle = new RequestHandle(callback);
		HttpRequest request = new HttpRequest(1, 0);
		request.url = getHospitalListUrl;
		request.params = params;
		request.responseClass = HospitalListInfo.class;
		handle.execute(AsyncTask.THREAD_POOL_EXECUTOR, request);
		return handle;
	}

	/***
	 * 医生登入获取个人信息
	 * 
	 * @param drId
	 *            医生ID
	 * @param callback
	 * @return
	 */
	public static RequestHandle getDoctorInfo(String drId, ResultCallback<DoctorInfo> callback) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("drId", drId);

		RequestHandle handle = new RequestHandle(callback);
		HttpRequest request = new HttpRequest(1, 0);
		request.url = getDoctorInfoUrl;
		request.params = params;
		request.responseClass = DoctorInfo.class;
		handle.execute(AsyncTask.THREAD_POOL_EXECUTOR, request);
		return handle;
	}

	/**
	 * 新增对话内容
	 * 
	 * @param askId
	 *            记录总的askId
	 * @param talkContent
	 *            对话内容
	 * @param drId
	 *            医生ID
	 * @param contentType
	 *            内容类型
	 * @param talkType
	 *            对话类型
	 * @param file
	 *            语音文件
	 * @param lgth
	 *            语音时长
	 * @param callback
	 *            对话内容
	 * @return
	 */
	public static RequestHandle addAskContent(String askId, String talkContent, String drId, String contentType, String talkType,
			File file, String lgth, ResultCallback<SaveInfo> callback) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("askId", askId);
		// talkContent is the only value here that is left out when null or empty. Every other key,
		// including lgth on a text message, is always put into the map, even when its value is
		// null.
		if (!TextUtils.isEmpty(talkContent)) {
			params.put("talkContent", talkContent);
		}
		params.put("contentType", contentType);
		params.put("lgth", lgth);
		params.put("drId", drId);
		params.put("talkType", talkType);

		RequestHandle handle = new RequestHandle(callback);
		// The first constructor argument is 2 in every method that takes a File parameter and 1
		// everywhere else. It stays 2 even when file is null, as in editDoctorInfo, editReport and
		// leaveWords.
		HttpRequest request = new HttpRequest(2, 0);
		request.url = addAskContentUrl;
		request.params = params;
		request.responseClass = SaveInfo.class;
		if (file != null) {
			HashMap<String, File> files = new HashMap<String, File>();
			// The upload key is the file name after the last "/", e.g. "/sdcard/voice/123.amr"
			// gives "123.amr". The files map is created and attached only when a file is passed,
			// so a text-only message leaves request.files unset.
			files.put(file.getPath().substring(file.getPath().lastIndexOf("/") + 1), file);
			request.files = files;
		}
		handle.execute(AsyncTask.THREAD_POOL_EXECUTOR, request);
		return handle;
	}

	/**
	 * 获取我的粉丝列表
	 * 
	 * @param drId
	 *            医生ID
	 * @param keywords
	 *            搜索关键字
	 * @param type
	 *            粉丝分类
	 * @param yearMonth
	 *            年月
	 * @param pageNo
	 *            当前页
	 * @param pageSize
	 *            每页显示的记录数
	 * @param callback
	 *            粉丝列表
	 * @return
	 */
	public static RequestHandle getFansList(String drId, String keywords, String type, String yearMonth, String pageNo,
			String pageSize, ResultCallback<MyFansList> callback) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("drId", drId);
		params.put("keywords", keywords);
		params.put("type", type);
		params.put("yearMonth", yearMonth);
		params.put("pageNo", pageNo);
		params.put("pageSize", pageSize);

		RequestHandle handle = new RequestHandle(callback);
		HttpRequest request = new HttpRequest(1, 0);
		// The fan list is fetched from getStatConsultantsUrl. The fan counts come from
		// statisticsUrl in getStatistics, with a MyFansCountInfo response.
		request.url = getStatConsultantsUrl;
		request.params = params;
		request.responseClass = MyFansList.class;
		handle.execute(AsyncTask.THREAD_POOL_EXECUTOR, request);
		return handle;
	}

	/***
	 * 获取异常数据
	 * 
	 * @param drId
	 *            医生ID
	 * @param serverCode
	 *            服务类型
	 * @param dateType
	 *            日期类型
	 * @param startDate
	 *            开始日期
	 * @param endDate
	 *            结束日期
	 * @param pageNo
	 *            当前页
	 * @param pageSize
	 *            每页显示的记录数
	 * @param callback
	 *            异常数据
	 * @return
	 */
	public static RequestHandle getExceptionList(String drId, String serverCode, String dateType, String startDate,
			String endDate, String pageNo, String pageSize, ResultCallback<ExceptionListInfo> callback) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("drId", drId);
		params.put("serverCode", serverCode);
		params.put("dateType", dateType);
		params.put("startDate", startDate);
		params.put("endDate", endDate);
		params.put("pageNo", pageNo);
		params.put("pageSize", pageSize);

		RequestHandle handle = new RequestHandle(callback);
		HttpRequest request = new HttpRequest(1, 0);
		request.url = getExceptionListUrl;
		request.params = params;
		request.responseClass = ExceptionListInfo.class;
		handle.execute(AsyncTask.THREAD_POOL_EXECUTOR, request);
		return handle;
	}

	/***
	 * 收益结算列表
	 * 
	 * @param drId
	 *            医生ID
	 * @param addTime
	 *            时间
	 * @param pageNo
	 *            当前页
	 * @param pageSize
	 *            每页显示的记录数
	 * @param callback
	 * @return
	 */
	public static RequestHandle getSettleList(String drId, String addTime, String pageNo, String pageSize,
			ResultCallback<MyPageList> callback) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("drId", drId);
		params.put("addTime", addTime);
		params.put("pageNo", pageNo);
		params.put("pageSize", pageSize);

		RequestHandle handle = new RequestHandle(callback);
		HttpRequest request = new HttpRequest(1, 0);
		request.url = getSettleListUrl;
		request.params = params;
		request.responseClass = MyPageList.class;
		handle.execute(AsyncTask.THREAD_POOL_EXECUTOR, request);
		return handle;
	}

	/**
	 * 修改单服务
	 * 
	 * @param pid
	 *            服务ID
	 * @param drId
	 *            医生id
	 * @param tid
	 *            服务
	 * @param mod
	 * @param askTimes
	 *            提问次数
	 * @param status
	 *            状态
	 * @param modifTimes
	 *            修改次数
	 * @param price
	 *            价格
	 * @param callback
	 * @return
	 */
	public static RequestHandle editOneService(String pid, String drId, String tid, String mod, String askTimes, String status,
			String modifTimes, String price, ResultCallback<Void> callback) {
		// This sends the same tid, mod, askTimes and price keys as addOneService. It adds pid to
		// select the service, plus status and modifTimes.
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("pid", pid);
		params.put("drId", drId);
		params.put("tid", tid);
		params.put("mod", mod);
		params.put("askTimes", askTimes);
		params.put("status", status);
		params.put("modifTimes", modifTimes);
		params.put("price", price);

		RequestHandle handle = new RequestHandle(callback);
		// Every method with a Void callback uses 3 as the second constructor argument and sets no
		// responseClass. Methods that return one object use 0 and set responseClass to that bean.
		HttpRequest request = new HttpRequest(1, 3);
		request.url = editOneServiceUrl;
		request.params = params;
		handle.execute(AsyncTask.THREAD_POOL_EXECUTOR, request);
		return handle;
	}

	/**
	 * 添加个人信息/修改个人信息
	 * 
	 * @param drId
	 *            医生ID
	 * @param hospitalId
	 *            医院ID
	 * @param hospitalName
	 *            医院名称
	 * @param deptId
	 *            科室ID
	 * @param provinceId
	 *            省id
	 * @param cityId
	 *            市id
	 * @param name
	 *            医生姓名
	 * @param nickname
	 *            昵称
	 * @param sex
	 *            性别
	 * @param photoFile
	 *            医生头像
	 * @param certFile
	 *            资格证书
	 * @param otherFile
	 *            其它
	 * @param mobile
	 *            手机号
	 * @param email
	 *            邮箱
	 * @param college
	 *            毕业院校
	 * @param edu
	 *            学历
	 * @param introduction
	 *            个人介绍
	 * @param expert
	 *            从医经历
	 * @param illness
	 *            擅长领域
	 * @param grade
	 *            职务
	 * @param physicEdu
	 *            医学学历
	 * @param studyResult
	 *            学术成果
	 * @param greeting
	 *            欢迎语
	 * @param isFree
	 *            是否提供免费问诊
	 * @param freeReplyCount
	 *            医生免费问诊回复数
	 * @param serverPower
	 *            开通服务
	 * @param state
	 *            状态
	 * @param reason
	 *            申请理由
	 * @param callback
	 * @return
	 */
	public static RequestHandle editDoctorInfo(String drId, String hospitalId, String hospitalName, String deptId,
			String provinceId, String cityId, String name, String nickname, String sex, File photoFile, File certFile,
			File otherFile, String mobile, String email, String college, String edu, String introduction,
			String expert, String illness, String grade, String physicEdu, String studyResult, String greeting,
			String isFree, String freeReplyCount, String serverPower, String state, String reason,
			ResultCallback<Void> callback) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("drId", drId);
		params.put("hospitalId", hospitalId);
		params.put("hospitalName", hospitalName);
		params.put("deptId", deptId);
		params.put("provinceId", provinceId);
		params.put("cityId", cityId);
		params.put("name", name);
		params.put("nickname", nickname);
		params.put("sex", sex);
		params.put("mobile", mobile);
		params.put("email", email);
		params.put("college", college);
		params.put("edu", edu);
		params.put("introduction", introduction);
		params.put("expert", expert);
		params.put("illness", illness);
		params.put("grade", grade);
		params.put("physicEdu", physicEdu);
		params.put("studyResult", studyResult);
		params.put("greeting", greeting);
		params.put("isFree", isFree);
		params.put("freeReplyCount", freeReplyCount);
		params.put("serverPower", serverPower);
		// The state argument is sent under the form key "status", as in editScheduling. Renaming
		// the Java parameter must not change the key.
		params.put("status", state);
		params.put("reason", reason);

		RequestHandle handle = new RequestHandle(callback);
		HttpRequest request = new HttpRequest(2, 3);
		request.url = editDoctorInfoUrl;
		request.params = params;

		// The files map is built even when all three File arguments are null. It is attached only
		// when non-empty, so a profile edit without images sends params alone.
		HashMap<String, File> files = new HashMap<String, File>();
		if (photoFile != null) {
			// Each file is keyed by the part of its path after the last "/", e.g.
			// "/sdcard/doc/cert.jpg" becomes "cert.jpg". A path with no "/" gives lastIndexOf -1,
			// so the whole path becomes the key. All three files share one HashMap, so two files
			// with the same name keep only the one put last: otherFile replaces certFile, and
			// certFile replaces photoFile.
			files.put(photoFile.getPath().substring(photoFile.getPath().lastIndexOf("/") + 1), photoFile);
		}
		if (certFile != null) {
			files.put(certFile.getPath().substring(certFile.getPath().lastIndexOf("/") + 1), certFile);
		}
		if (otherFile != null) {
			files.put(otherFile.getPath().substring(otherFile.getPath().lastIndexOf("/") + 1), otherFile);
		}

		if (!files.isEmpty()) {
			request.files = files;
		}

		handle.execute(AsyncTask.THREAD_POOL_EXECUTOR, request);
		return handle;
	}

	/**
	 * 获取报告解读列表
	 * 
	 * @param mobile
	 *            会员手机
	 * @param drId
	 *            医生ID
	 * @param rptResult
	 *            报告结果
	 * @param bizType
	 *            业务类型
	 * @param type
	 *            类型
	 * @param sendState
	 *            发送状态
	 * @param startDate
	 *            开始日期
	 * @param endDate
	 *            结束日期
	 * @param pageNo
	 *            当前页
	 * @param pageSize
	 *            每页显示的记录数
	 * @param callback
	 *            报告列表
	 * @return
	 */
	public static RequestHandle getPageReport(String mobile, String drId, String rptResult, String bizType, String type,
			String sendState, String startDate, String endDate, String pageNo, String pageSize,
			ResultCallback<ReportListInfo> callback) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("drId", drId);
		params.put("mobile", mobile);
		params.put("rptResult", rptResult);
		params.put("bizType", bizType);
		params.put("type", type);
		// fromFlag is fixed to "1" here, while getAskList takes it from the caller.
		params.put("fromFlag", "1");
		params.put("sendState", sendState);
		params.put("startDate", startDate);
		params.put("endDate", endDate);
		params.put("pageNo", pageNo);
		params.put("pageSize", pageSize);

		RequestHandle handle = new RequestHandle(callback);
		HttpRequest request = new HttpRequest(1, 0);
		request.url = getPageReportUrl;
		request.params = params;
		request.responseClass = ReportListInfo.class;
		handle.execute(AsyncTask.THREAD_POOL_EXECUTOR, request);
		return handle;
	}

	/***
	 * 免费问诊列表
	 * 
	 * @param keywords
	 *            搜索关键字
	 * @param deptId
	 *            科室编码
	 * @param mobile
	 *            会员手机（未提交）
	 * @param drId
	 *            医生ID
	 * @param askState
	 *            对话状态
	 * @param feeType
	 *            收费与否
	 * @param type
	 *            时间类型
	 * @param startDate
	 *            开始日期
	 * @param endDate
	 *            结束日期
	 * @param pageNo
	 *            当前页
	 * @param pageSize
	 *            每页显示的记录数
	 * @param callback
	 *            免费问诊列表
	 * @return
	 */
	public static RequestHandle getFreeConsules(String keywords, String deptId, String mobile, String drId, String askState,
			String feeType, String type, String startDate, String endDate, String pageNo, String pageSize,
			ResultCallback<AskListInfo> callback) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("keywords", keywords);
		params.put("deptId", deptId);
		params.put("drId", drId);
		params.put("askState", askState);
		params.put("feeType", feeType);
		params.put("type", type);
		params.put("startDate", startDate);
		params.put("endDate", endDate);
		params.put("pageNo", pageNo);
		params.put("pageSize", pageSize);

		RequestHandle handle = new RequestHandle(callback);
		HttpRequest request = new HttpRequest(1, 0);
		request.url = getFreeConsulesUrl;
		request.params = params;
		request.responseClass = AskListInfo.class;
		handle.execute(AsyncTask.THREAD_POOL_EXECUTOR, request);
		return handle;
	}

	/**
	 * 获取对话列表
	 * 
	 * @param keywords
	 *            搜索关键字
	 * @param deptId
	 *            科室Id
	 * @param mobile
	 *            会员手机
	 * @param drId
	 *            医生ID
	 * @param askState
	 *            对话状态
	 * @param feeType
	 *            收费与否
	 * @param type
	 *            时间类型
	 * @param startDate
	 *            开始日期
	 * @param endDate
	 *            结束日期
	 * @param fromFlag
	 *            来源
	 * @param pageNo
	 *            当前页
	 * @param pageSize
	 *            每页显示的记录数
	 * @param callback
	 *            对话列表
	 * @return
	 */
	public static RequestHandle getAskList(String keywords, String deptId, String mobile, String drId, String askState,
			String feeType, String type, String startDate, String endDate, String fromFlag, String pageNo, String pageSize,
			ResultCallback<ChatListInfo> callback) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("keywords", keywords);
		params.put("deptId", deptId);
		params.put("drId", drId);
		params.put("askState", askState);
		params.put("feeType", feeType);
		params.put("mobile", mobile);
		params.put("type", type);
		params.put("startDate", startDate);
		params.put("endDate", endDate);
		params.put("fromFlag", fromFlag);
		params.put("pageNo", pageNo);
		params.put("pageSize", pageSize);

		RequestHandle handle = new RequestHandle(callback);
		HttpRequest request = new HttpRequest(1, 0);
		request.url = getAskListUrl;
		request.params = params;
		request.responseClass = ChatListInfo.class;
		handle.execute(AsyncTask.THREAD_POOL_EXECUTOR, request);
		return handle;
	}

	/***
	 * 获取私人大夫标准
	 * 
	 * @param callback
	 *            查询结果
	 * @return
	 */
	public static RequestHandle getPrivateDoctorLimit(ResultCallback<LimitInfo> callback) {
		// The parameter map is sent empty rather than null, so the request always carries a params
		// object.
		HashMap<String, String> params = new HashMap<String, String>();

		RequestHandle handle = new RequestHandle(callback);
		HttpRequest request = new HttpRequest(1, 0);
		request.url = getPrivateDoctorLimitUrl;
		request.params = params;
		request.responseClass = LimitInfo.class;
		handle.execute(AsyncTask.THREAD_POOL_EXECUTOR, request);
		return handle;
	}

	/***
	 * 获取排班列表
	 * 
	 * @param drId
	 *            医生ID
	 * @param serviceDay
	 *            服务日期
	 * @param callback
	 *            排班列表
	 * @return
	 */
	public static RequestHandle getDutyList(String drId, String serviceDay, ResultCallback<List<MyDutyInfo>> callback) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("drId", drId);
		params.put("serviceDay", serviceDay);

		RequestHandle handle = new RequestHandle(callback);
		HttpRequest request = new HttpRequest(1, 1);
		// The duty list uses getSchedulingsUrl, the same endpoint family that editScheduling
		// writes to.
		request.url = getSchedulingsUrl;
		request.params = params;
		// Every method whose callback takes a List uses 1 as the second constructor argument and
		// sets responseClass to the element class, here MyDutyInfo, not to List. Keep that pairing
		// when adding a list endpoint.
		request.responseClass = MyDutyInfo.class;
		handle.execute(AsyncTask.THREAD_POOL_EXECUTOR, request);
		return handle;
	}

	/***
	 * 查询我的服务
	 * 
	 * @param drId
	 *            医生ID
	 * @param callback
	 * @return
	 */
	public static RequestHandle getServicePrice(String drId, ResultCallback<List<MyPriceInfo>> callback) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("drId", drId);

		RequestHandle handle = new RequestHandle(callback);
		HttpRequest request = new HttpRequest(1, 1);
		// "My services" are read from getServiceListUrl, and each element is parsed as
		// MyPriceInfo.
		request.url = getServiceListUrl;
		request.params = params;
		request.responseClass = MyPriceInfo.class;
		handle.execute(AsyncTask.THREAD_POOL_EXECUTOR, request);
		return handle;
	}

	/***
	 * 编辑排班
	 * 
	 * @param feeType
	 *            收费与否
	 * @param drId
	 *            医生ID
	 * @param consMode
	 *            咨询方式
	 * @param serviceDay
	 *            服务日期
	 * @param openTimeList
	 *            接诊时间点 list
	 * @param closeTimeList
	 *            结束时间点 list
	 * @param state
	 *            是否接诊
	 * @return
	 */
	public static RequestHandle editScheduling(String feeType, String drId, String consMode, String serviceDay,
			List<String> openTimeList, List<String> closeTimeList, String state, ResultCallback<Void> callback) {
		HashMap<String, String> params = new HashMap<String, String>();

		// The two time lists are converted with JsonUtil.toJson separately, and each becomes a
		// single string field. Nothing here checks that the two lists have the same size.
		String openTime = JsonUtil.toJson(openTimeList);
		String closeTime = JsonUtil.toJson(closeTimeList);

		params.put("feeType", feeType);
		params.put("drId", drId);
		params.put("consMode", consMode);
		params.put("serviceDay", serviceDay);
		params.put("openTime", openTime);
		params.put("closeTime", closeTime);
		params.put("status", state);

		RequestHandle handle = new RequestHandle(callback);
		HttpRequest request = new HttpRequest(1, 3);
		request.url = editSchedulingUrl;
		request.params = params;
		handle.execute(AsyncTask.THREAD_POOL_EXECUTOR, request);
		return handle;
	}

	/**
	 * 报告解读
	 * 
	 * @param id
	 *            报告ID
	 * @param sendState
	 *            发送状态
	 * @param adviceList
	 *            建议列表
	 * @param file
	 *            附件
	 * @param callback
	 * @return
	 */
	public static RequestHandle editReport(String id, String sendState, List<AdviceInfo> adviceList, File file,
			ResultCallback<Void> callback) {
		HashMap<String, String> params = new HashMap<String, String>();
		String adviseList = JsonUtil.toJson(adviceList);
		params.put("id", id);
		params.put("sendState", sendState);
		// The form key is spelled "adviseList", unlike the parameter adviceList; the key is what
		// goes over the wire.
		params.put("adviseList", adviseList);

		RequestHandle handle = new RequestHandle(callback);
		HttpRequest request = new HttpRequest(2, 3);
		request.url = editReportUrl;
		// Without a file, request.files stays unset. params is assigned after the files block,
		// which changes nothing, because nothing is sent before execute.
		HashMap<String, File> files = new HashMap<String, File>();
		if (file != null) {
			files.put(file.getPath().substring(file.getPath().lastIndexOf("/") + 1), file);
		}
		if (!files.isEmpty()) {
			request.files = files;
		}
		request.params = params;
		handle.execute(AsyncTask.THREAD_POOL_EXECUTOR, request);
		return handle;
	}

	/***
	 * 获取医生评价
	 * 
	 * @param drId
	 *            医生Id
	 * @param callback
	 * @return
	 */
	public static RequestHandle getDoctorEvaluation(String drId, final ResultCallback<EvaluatInfo> callback) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("drId", drId);

		RequestHandle handle = new RequestHandle(callback);
		HttpRequest request = new HttpRequest(1, 0);
		request.url = getDoctorEvaluationUrl;
		request.params = params;
		request.responseClass = EvaluatInfo.class;

		handle.execute(AsyncTask.THREAD_POOL_EXECUTOR, request);
		return handle;
	}

	/***
	 * 批量发送
	 * 
	 * @param idList
	 *            ID集合
	 * @param callback
	 * @return
	 */
	public static RequestHandle batchSend(List<String> idList, final ResultCallback<Void> callback) {
		HashMap<String, String> params = new HashMap<String, String>();
		// The whole ID list travels as one string field named "ids", not as repeated fields.
		params.put("ids", JsonUtil.toJson(idList));

		RequestHandle handle = new RequestHandle(callback);
		HttpRequest request = new HttpRequest(1, 3);
		request.url = batchSendUrl;
		request.params = params;

		handle.execute(AsyncTask.THREAD_POOL_EXECUTOR, request);
		return handle;
	}

	/***
	 * 提醒消息
	 * 
	 * @param drId
	 * @param callback
	 * @return
	 */
	public static RequestHandle toDoListNotify(String drId, ResultCallback<MessageInfo> callback) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("drId", drId);

		RequestHandle handle = new RequestHandle(callback);
		HttpRequest request = new HttpRequest(1, 0);
		request.url = toDoListNotifyUrl;
		request.params = params;
		request.responseClass = MessageInfo.class;

		handle.execute(AsyncTask.THREAD_POOL_EXECUTOR, request);
		return handle;
	}

	/***
	 * 查询回答模板
	 * 
	 * @param drId
	 *            医生id
	 * @param callback
	 * @return
	 */
	public static RequestHandle getTempletList(String drId, ResultCallback<List<ModelInfo>> callback) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("drId", drId);

		RequestHandle handle = new RequestHandle(callback);
		HttpRequest request = new HttpRequest(1, 1);
		request.url = getTempletListUrl;
		request.params = params;
		request.responseClass = ModelInfo.class;

		handle.execute(AsyncTask.THREAD_POOL_EXECUTOR, request);
		return handle;
	}

	/***
	 * 添加回答模板
	 * 
	 * @param drId
	 *            医生id
	 * @param title
	 *            标题
	 * @param cont
	 *            内容
	 * @param callback
	 * @return
	 */
	public static RequestHandle addTemplet(String drId, String title, String cont, final ResultCallback<Void> callback) {
		HashMap<String, String> params = new HashMap<String, String>();
		// drId, title and cont are all sent even when null.
		params.put("drId", drId);
		params.put("title", title);
		params.put("cont", cont);

		RequestHandle handle = new RequestHandle(callback);
		HttpRequest request = new HttpRequest(1, 3);
		request.url = addTempletUrl;
		request.params = params;

		handle.execute(AsyncTask.THREAD_POOL_EXECUTOR, request);
		return handle;
	}

	/***
	 * 修改回答模板
	 * 
	 * @param id
	 *            模板ID
	 * @param cont
	 *            内容
	 * @param callback
	 * @return
	 */
	public static RequestHandle editTemplet(String id, String cont, ResultCallback<Void> callback) {
		HashMap<String, String> params = new HashMap<String, String>();
		// Only id and cont are sent. Unlike addTemplet, no title is included.
		params.put("id", id);
		params.put("cont", cont);

		RequestHandle handle = new RequestHandle(callback);
		HttpRequest request = new HttpRequest(1, 3);
		request.url = editTempletUrl;
		request.params = params;

		handle.execute(AsyncTask.THREAD_POOL_EXECUTOR, request);
		return handle;
	}

	/****
	 * 删除回答模板
	 * 
	 * @param id
	 *            模板Id
	 * @param callback
	 * @return
	 */
	public static RequestHandle deleteTemplet(String id, ResultCallback<Void> callback) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("id", id);

		RequestHandle handle = new RequestHandle(callback);
		HttpRequest request = new HttpRequest(1, 3);
		request.url = deleteTempletUrl;
		request.params = params;

		handle.execute(AsyncTask.THREAD_POOL_EXECUTOR, request);
		return handle;
	}

	/***
	 * 获取价格列表
	 * 
	 * @param type
	 *            类型
	 * @param drId
	 *            医生ID
	 * @param pid
	 *            服务ID
	 * @param callback
	 * @return
	 */
	public static RequestHandle getPlanList(String type, String drId, String pid,
			ResultCallback<List<PriceInfo>> callback) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("type", type);
		params.put("drId", drId);
		// pid is the same service key that editOneService and delOneService use.
		params.put("pid", pid);

		RequestHandle handle = new RequestHandle(callback);
		HttpRequest request = new HttpRequest(1, 1);
		request.url = getPlanListUrl;
		request.params = params;
		request.responseClass = PriceInfo.class;

		handle.execute(AsyncTask.THREAD_POOL_EXECUTOR, request);
		return handle;
	}

	/***
	 * 就诊指导
	 * 
	 * @param drId
	 * @param userIdList
	 * @param contList
	 * @param file
	 * @param callback
	 * @return
	 */
	public static RequestHandle leaveWords(String drId, List<Integer> userIdList, List<LeaveWordsInfo> contList, File file,
			final ResultCallback<Void> callback) {
		HashMap<String, String> params = new HashMap<String, String>();

		// userIdList holds Integer values, unlike the String list taken by sendLeaveMessage. Both
		// are converted into one string field under "userIds".
		String userIds = JsonUtil.toJson(userIdList);
		String contListJson = JsonUtil.toJson(contList);

		params.put("userIds", userIds);
		params.put("drId", drId);
		params.put("contList", contListJson);

		RequestHandle handle = new RequestHandle(callback);
		HttpRequest request = new HttpRequest(2, 3);
		request.url = leaveWordsUrl;
		request.params = params;

		// The file is keyed by its name after the last "/", and the map is attached only when a
		// file was passed.
		HashMap<String, File> files = new HashMap<String, File>();
		if (file != null) {
			files.put(file.getPath().substring(file.getPath().lastIndexOf("/") + 1), file);
		}
		if (!files.isEmpty()) {
			request.files = files;
		}

		handle.execute(AsyncTask.THREAD_POOL_EXECUTOR, request);
		return handle;
	}

	/***
	 * 联系我们
	 * 
	 * @param answerNbr
	 * @param compContent
	 * @param callback
	 * @return
	 */
	public static RequestHandle contactUs(String answerNbr, String compContent, ResultCallback<Void> callback) {
		HashMap<String, String> params = new HashMap<String, String>();
		// answerNbr and compContent are forwarded unchanged, and the callback receives no body.
		params.put("answerNbr", answerNbr);
		params.put("compContent", compContent);

		RequestHandle handle = new RequestHandle(callback);
		HttpRequest request = new HttpRequest(1, 3);
		request.url = contactUsUrl;
		request.params = params;

		handle.execute(AsyncTask.THREAD_POOL_EXECUTOR, request);
		return handle;
	}

	/***
	 * 删除服务
	 * 
	 * @param pid
	 *            服务ID
	 * @param callback
	 * @return
	 */
	public static RequestHandle delOneService(String pid, ResultCallback<Void> callback) {
		HashMap<String, String> params = new HashMap<String, String>();
		// pid is the same service key used by editOneService and getPlanList.
		params.put("pid", pid);

		RequestHandle handle = new RequestHandle(callback);
		HttpRequest request = new HttpRequest(1, 3);
		request.url = delOneServiceUrl;
		request.params = params;

		handle.execute(AsyncTask.THREAD_POOL_EXECUTOR, request);
		return handle;
	}

	/***
	 * 用药情况
	 * 
	 * @param mobile
	 *            会员手机
	 * @param foodType
	 *            药品类型
	 * @param startDate
	 *            开始时间
	 * @param endDate
	 *            结束时间
	 * @param type
	 *            类型
	 * @param callback
	 * @return
	 */
	public static RequestHandle getUseDrugStat(String mobile, String foodType, String startDate, String endDate, String type,
			ResultCallback<List<UseMedicineInfo>> callback) {
		HashMap<String, String> params = new HashMap<String, String>();
		// foodType and type are forwarded unchanged. Each element of the reply is parsed as
		// UseMedicineInfo.
		params.put("mobile", mobile);
		params.put("foodType", foodType);
		params.put("startDate", startDate);
		params.put("endDate", endDate);
		params.put("type", type);

		RequestHandle handle = new RequestHandle(callback);
		HttpRequest request = new HttpRequest(1, 1);
		request.url = useDrugStatUrl;
		request.params = params;
		request.responseClass = UseMedicineInfo.class;

		handle.execute(AsyncTask.THREAD_POOL_EXECUTOR, request);
		return handle;
	}

	/***
	 * 增加服务
	 * 
	 * @param drId
	 * @param tid
	 *            服务类型
	 * @param mod
	 * @param askTimes
	 *            提问次数
	 * @param price
	 *            价格
	 * @param callback
	 * @return
	 */
	public static RequestHandle addOneService(String drId, String tid, String mod, String askTimes, String price,
			ResultCallback<Void> callback) {
		HashMap<String, String> params = new HashMap<String, String>();
		// There is no pid here. Editing and deleting identify a service by pid, while adding sends
		// only its fields.
		params.put("drId", drId);
		params.put("tid", tid);
		params.put("mod", mod);
		params.put("askTimes", askTimes);
		params.put("price", price);

		RequestHandle handle = new RequestHandle(callback);
		HttpRequest request = new HttpRequest(1, 3);
		request.url = addOneServiceUrl;
		request.params = params;

		handle.execute(AsyncTask.THREAD_POOL_EXECUTOR, request);
		return handle;
	}

	/***
	 * 订单记录列表
	 * 
	 * @param mobile
	 *            会员手机号
	 * @param drId
	 *            医生ID
	 * @param ordState
	 *            订单状态
	 * @param callback
	 * @return
	 */
	public static RequestHandle getOrderList(String mobile, String drId, String ordState, ResultCallback<List<OrderInfo>> callback) {
		HashMap<String, String> params = new HashMap<String, String>();
		// The order list is filtered by mobile, drId and ordState. Each element is parsed as
		// OrderInfo.
		params.put("mobile", mobile);
		params.put("drId", drId);
		params.put("ordState", ordState);

		RequestHandle handle = new RequestHandle(callback);
		HttpRequest request = new HttpRequest(1, 1);
		request.url = getOrderListUrl;
		request.params = params;
		request.responseClass = OrderInfo.class;

		handle.execute(AsyncTask.THREAD_POOL_EXECUTOR, request);
		return handle;
	}

	/***
	 * 科室设置
	 * 
	 * @param gbDeptId
	 *            科室ID
	 * @param callback
	 * @return
	 */
	public static RequestHandle getGbDeptList(String gbDeptId, ResultCallback<List<DeptGBInfo>> callback) {
		HashMap<String, String> params = new HashMap<String, String>();
		// The department list is read from getGbDeptListUrl under the key "gbDeptId". Each element
		// is parsed as DeptGBInfo.
		params.put("gbDeptId", gbDeptId);

		RequestHandle handle = new RequestHandle(callback);
		HttpRequest request = new HttpRequest(1, 1);
		request.url = getGbDeptListUrl;
		request.params = params;
		request.responseClass = DeptGBInfo.class;

		handle.execute(AsyncTask.THREAD_POOL_EXECUTOR, request);
		return handle;
	}

	/***
	 * 确认结算
	 * 
	 * @param ordNo
	 *            订单编号
	 * @param ordState
	 *            订单状态
	 * @param validateState
	 *            是否无效
	 * @param callback
	 * @return
	 */
	public static RequestHandle editOrderStatus(String ordNo, String ordState, String validateState, ResultCallback<Void> callback) {
		HashMap<String, String> params = new HashMap<String, String>();
		// ordNo selects the order. ordState and validateState are forwarded unchanged.
		params.put("ordNo", ordNo);
		params.put("ordState", ordState);
		params.put("validateState", validateState);

		RequestHandle handle = new RequestHandle(callback);
		HttpRequest request = new HttpRequest(1, 3);
		request.url = editOrderStatusUrl;
		request.params = params;

		handle.execute(AsyncTask.THREAD_POOL_EXECUTOR, request);
		return handle;
	}

	/***
	 * 粉丝统计
	 * 
	 * @param drId
	 *            医生ID
	 * @param yearMonth
	 *            当前月
	 * @param callback
	 * @return
	 */
	public static RequestHandle getStatistics(String drId, String yearMonth, ResultCallback<MyFansCountInfo> callback) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("drId", drId);
		// yearMonth uses the same key and form as in getFansList.
		params.put("yearMonth", yearMonth);

		RequestHandle handle = new RequestHandle(callback);
		HttpRequest request = new HttpRequest(1, 0);
		request.url = statisticsUrl;
		request.params = params;
		request.responseClass = MyFansCountInfo.class;

		handle.execute(AsyncTask.THREAD_POOL_EXECUTOR, request);
		return handle;
	}

	/***
	 * 修改密码
	 * 
	 * @param drId
	 * @param oldPassword
	 * @param password
	 * @param callback
	 * @return
	 */
	public static RequestHandle modifyPassword(String drId, String oldPassword, String password, ResultCallback<Void> callback) {
		HashMap<String, String> params = new HashMap<String, String>();
		// Both the old and the new password are sent as plain form fields alongside drId.
		params.put("drId", drId);
		params.put("oldPassword", oldPassword);
		params.put("password", password);

		RequestHandle handle = new RequestHandle(callback);
		HttpRequest request = new HttpRequest(1, 3);
		request.url = modifyPasswordUrl;
		request.params = params;

		handle.execute(AsyncTask.THREAD_POOL_EXECUTOR, request);
		return handle;
	}

	/***
	 * 批量回复
	 * 
	 * @param drId
	 *            医生ID
	 * @param content
	 *            模板内容
	 * @param serverCode
	 *            服务号
	 * @param userIdList
	 *            会员ID List
	 * @param callback
	 * @return
	 */
	public static RequestHandle sendLeaveMessage(String drId, String content, String serverCode, List<String> userIdList,
			ResultCallback<Void> callback) {
		// The list is converted before the map exists. The order has no effect, since the string
		// is only stored in the map below.
		String userIds = JsonUtil.toJson(userIdList);
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("drId", drId);
		params.put("content", content);
		params.put("userIds", userIds);
		params.put("serverCode", serverCode);

		RequestHandle handle = new RequestHandle(callback);
		HttpRequest request = new HttpRequest(1, 3);
		request.url = leaveMessageUrl;
		request.params = params;

		handle.execute(AsyncTask.THREAD_POOL_EXECUTOR, request);
		return handle;
	}

	/***
	 * 忽略操作
	 * 
	 * @param userIds
	 *            会员ID
	 * @param callback
	 * @return
	 */
	public static RequestHandle ignoreExceptions(String userIds, ResultCallback<Void> callback) {
		HashMap<String, String> params = new HashMap<String, String>();
		// userIds is sent exactly as given. Unlike sendLeaveMessage, it is not converted with
		// JsonUtil.toJson, so the caller builds the string itself.
		params.put("userIds", userIds);

		RequestHandle handle = new RequestHandle(callback);
		HttpRequest request = new HttpRequest(1, 3);
		request.url = ignoreExceptionsUrl;
		request.params = params;

		handle.execute(AsyncTask.THREAD_POOL_EXECUTOR, request);
		return handle;
	}

	/***
	 * 检查更新
	 * 
	 * @param appType
	 *            系统
	 * @param appCategory
	 *            应用类型
	 * @param callback
	 * @return
	 */
	public static RequestHandle getNewRelease(String appType, String appCategory, ResultCallback<VersionInfo> callback) {
		HashMap<String, String> params = new HashMap<String, String>();
		// appType and appCategory are forwarded unchanged, and the reply is parsed as VersionInfo.
		params.put("appType", appType);
		params.put("appCategory", appCategory);

		RequestHandle handle = new RequestHandle(callback);
		HttpRequest request = new HttpRequest(1, 0);
		request.url = newReleaseUrl;
		request.params = params;
		request.responseClass = VersionInfo.class;

		handle.execute(AsyncTask.THREAD_POOL_EXECUTOR, request);
		return handle;
	}

	/***
	 * 获取字典值
	 * 
	 * @param code
	 *            字典分组编码
	 * @param callback
	 * @return
	 */
	public static RequestHandle getDictListByGroupCode(String code, ResultCallback<List<GradeInfo>> callback) {
		HashMap<String, String> params = new HashMap<String, String>();
		// Whatever group code is passed, each element is parsed as GradeInfo.
		params.put("code", code);

		RequestHandle handle = new RequestHandle(callback);
		HttpRequest request = new HttpRequest(1, 1);
		request.url = getDictListByGroupCodeUrl;
		request.params = params;
		request.responseClass = GradeInfo.class;

		handle.execute(AsyncTask.THREAD_POOL_EXECUTOR, request);
		return handle;
	}

	/***
	 * 地区树查询
	 * 
	 * @param id
	 *            地区ID
	 * @param fromFlag
	 *            来源标记
	 * @param callback
	 * @return
	 */
	public static RequestHandle getAreaTree(String id, String fromFlag, ResultCallback<List<ProvinceInfo>> callback) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("id", id);
		// The area tree is returned as a list whose elements are parsed as ProvinceInfo.
		params.put("fromFlag", fromFlag);

		RequestHandle handle = new RequestHandle(callback);
		HttpRequest request = new HttpRequest(1, 1);
		request.url = getAreaTreeUrl;
		request.params = params;
		request.responseClass = ProvinceInfo.class;

		handle.execute(AsyncTask.THREAD_POOL_EXECUTOR, request);
		return handle;
	}

	/***
	 * 会员留言列表
	 * 
	 * @param userId
	 *            会员ID
	 * @param drId
	 *            医生ID
	 * @param pageNo
	 *            当前页
	 * @param pageSize
	 *            每页记录数
	 * @param callback
	 * @return
	 */
	public static RequestHandle getLeaveMessage(String userId, String drId, String pageNo, String pageSize,
			ResultCallback<LeaveMessageListInfo> callback) {
		// userId and drId together select the message thread; pageNo and pageSize page through it.
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("userId", userId);
		params.put("drId", drId);
		params.put("pageNo", pageNo);
		params.put("pageSize", pageSize);

		RequestHandle handle = new RequestHandle(callback);
		HttpRequest request = new HttpRequest(1, 0);
		request.url = getLeaveMessageUrl;
		request.params = params;
		request.responseClass = LeaveMessageListInfo.class;

		handle.execute(AsyncTask.THREAD_POOL_EXECUTOR, request);
		return handle;
	}

	/***
	 * 我的粉丝
	 * 
	 * @param drId
	 * @param pageNo
	 * @param pageSize
	 * @param callback
	 * @return
	 */
	public static RequestHandle getUserValidateList(String drId, String pageNo, String pageSize,
			ResultCallback<DoctorCheckPageList> callback) {
		HashMap<String, String> params = new HashMap<String, String>();
		// The response is parsed as DoctorCheckPageList, a paged result rather than a bare list.
		params.put("drId", drId);
		params.put("pageNo", pageNo);
		params.put("pageSize", pageSize);

		RequestHandle handle = new RequestHandle(callback);
		HttpRequest request = new HttpRequest(1, 0);
		request.url = getUserValidateListUrl;
		request.params = params;
		request.responseClass = DoctorCheckPageList.class;

		handle.execute(AsyncTask.THREAD_POOL_EXECUTOR, request);
		return handle;
	}

	/***
	 * 粉丝详情
	 * 
	 * @param drId
	 *            医生ID
	 * @param userId
	 *            会员ID
	 * @param callback
	 * @return
	 */
	public static RequestHandle getFansDetails(String drId, String userId, ResultCallback<FansDetailsInfo> callback) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("userId", userId);
		params.put("drId", drId);

		RequestHandle handle = new RequestHandle(callback);
		HttpRequest request = new HttpRequest(1, 0);
		// Fan details are fetched from getUserInfoUrl, with FansDetailsInfo as the response.
		request.url = getUserInfoUrl;
		request.params = params;
		request.responseClass = FansDetailsInfo.class;

		handle.execute(AsyncTask.THREAD_POOL_EXECUTOR, request);
		return handle;
	}

	/***
	 * 对话内容
	 * 
	 * @param askId
	 *            记录总的askId
	 * @param callback
	 * @return
	 */
	public static RequestHandle getAskContents(String askId, ResultCallback<ChatInfoList> callback) {
		HashMap<String, String> params = new HashMap<String, String>();
		// askId is the same conversation key that addAskContent and hasAnswered send.
		params.put("askId", askId);

		RequestHandle handle = new RequestHandle(callback);
		HttpRequest request = new HttpRequest(1, 0);
		request.url = getAskContentsUrl;
		request.params = params;
		request.responseClass = ChatInfoList.class;

		handle.execute(AsyncTask.THREAD_POOL_EXECUTOR, request);
		return handle;
	}

	/***
	 * 粉丝备注
	 * 
	 * @param drId
	 * @param userId
	 * @param remark
	 * @param callback
	 * @return
	 */
	public static RequestHandle editUserRemark(String drId, String userId, String remark, ResultCallback<Void> callback) {
		HashMap<String, String> params = new HashMap<String, String>();
		// The remark is sent as given. An empty or null value is still put under "remark".
		params.put("userId", userId);
		params.put("drId", drId);
		params.put("remark", remark);

		RequestHandle handle = new RequestHandle(callback);
		HttpRequest request = new HttpRequest(1, 3);
		request.url = editUserRemarkUrl;
		request.params = params;

		handle.execute(AsyncTask.THREAD_POOL_EXECUTOR, request);
		return handle;
	}

	/**
	 * 是否回复过
	 * 
	 * @param askId
	 *            askId
	 * @param drId
	 *            医生id
	 */
	public static RequestHandle hasAnswered(String askId, String drId, ResultCallback<FreeCheckInfo> callback) {
		HashMap<String, String> params = new HashMap<String, String>();
		// The same askId and drId keys as addAskContent, with the answer parsed as FreeCheckInfo.
		params.put("askId", askId);
		params.put("drId", drId);

		RequestHandle handle = new RequestHandle(callback);
		HttpRequest request = new HttpRequest(1, 0);
		request.url = hasAnsweredUrl;
		request.params = params;
		request.responseClass = FreeCheckInfo.class;
		handle.execute(AsyncTask.THREAD_POOL_EXECUTOR, request);
		return handle;
	}

}
