/*
 * Represents a failed API call as an exception holding a numeric code, which is either the
 * server's non-zero "result" value or a local code (BaseApi uses -1 for an empty or non-JSON body
 * and -96 for an I/O failure). The code drives two separate lookups. getDescription gives a
 * diagnostic text, which toString and printStackTrace use. getMessage gives a user-facing text.
 * The server's own msg is stored, but only getDescription shows it, and only for codes 14 and 44.
 */
package com.renverix.health.doctor.util.api;

/**
 * 服务器异常判断类
 *
 */
public class ApiError extends Exception {
	private int code;
	/**
	 * Server-supplied msg text, read only by getDescription for codes 14 and 44; the overridden
	 * getMessage never returns it.
	 */
	private String message;
	/**
	 * Raw response body passed by the three-argument constructor.
	 */
	private String response;

	/**
	 * Leaves message and response null, so getDescription returns null for codes 14 or 44 built
	 * through this constructor.
	 */
	public ApiError(int code) {
		super();
		this.code = code;
	}

	public ApiError(int code, String message, String response) {
		super();
		this.code = code;
		this.message = message;
		this.response = response;
	}

	public int getCode() {
		return code;
	}

	/**
	 * Codes with no case, such as 0, 16 or 46, fall to the default "unknown error" text.
	 */
	public String getDescription() {
		String description = "";
		switch (code) {
		case -2: description = "VPN平台错误";break;
		case -1: description = "返回结果不是合法的json格式";break;
		case -96: description = "无法连接服务器";break;
		case 1: description = "业务产品不存在或者下架";break;
		case 2: description = "已存在订购关系(已订购)";break;
		case 3: description = "不存在订购关系(已退订)";break;
		case 4: description = "文章不存在(或已删除)";break;
		case 5: description = "用户名或密码错误";break;
		case 6: description = "订购请求处理中,无需重复订购";break;
		case 7: description = "退订请求处理中,无需重复退订";break;
		case 8: description = "验证码超期或验证码错误";break;
		case 9: description = "查询的宝贝电子档案不存在";break;
		case 10: description = "用户手机号处于黑名单期间";break;
		case 11: description = "号源已被预约完";break;
		case 12: description = "预约单已取消";break;
		case 13: description = "预约取消失败";break;
		// Returns the server msg, which is an empty string when the response had no "msg" key,
		// because BaseApi reads it with optString.
		case 14: description = message;break;
		case 15: description = "子卡号码已经被绑定";break;
		case 20: description = "您未绑定该终端设备";break;
		case 21: description = "账户不存在";break;
		case 25: description = "专题已订购";break;
		case 31: description = "原终端卡号不存在";break;
		case 32: description = "原终端卡号与业务不匹配";break;
		case 33: description = "原终端卡号与终端ID不匹配";break;
		case 34: description = "新终端卡号不存在";break;
		case 35: description = "新终端卡号与业务不匹配";break;
		case 36: description = "新终端卡号与终端ID号不匹配";break;
		case 37: description = "新终端卡号已被绑定";break;
		case 38: description = "新终端ID不存在";break;
		case 39: description = "新终端ID已被使用";break;
		case 40: description = " 新终端ID号与业务不匹配";break;
		case 41: description = "你的加入请求以提交，请耐心等待群主审核";break;
		case 42: description = "圈子名称已被占用";break;
		case 43: description = "不支持异网用户";break;
		case 44: description = message;break;
		case 45: description = "业务已体验";break;
		case 47: description = "体验次数已满";break;
		case 48: description = "日期格式不合规定";break;
		case 49: description = "手机格式不合规定";break;
		case 50: description = "健康咨询会话不存在";break;
		case 51: description = " 输入参数为空";break;
		case 52: description = "健康咨询会话已存在";break;
		case 53: description = "输入参数不正确";break;
		case 54: description = "健康咨询会话已评价";break;
		case 55: description = "提问次数超过";break;
		case 56: description = "回合数超过";break;
		case 95: description = "系统错误";break;
		case 96: description = "无法连接CP服务";break;
		case 97: description = "CP服务器处理失败";break;
		case 98: description = "数据库失败";break;
		case 99: description = "上传参数有误:参数不能为空,参数格式合法";break;
		case 100: description = "请求鉴权失败";break;
		
		default:
			description = "未知错误";
			break;
		}
		return description;
	}
	

	/**
	 * Ignores the stored message field and picks fixed user text by code. Codes -1, 14, 95 to 100
	 * and every unlisted code, including -96, all yield the same retry-later text.
	 */
	@Override
	public String getMessage() {
		String message = "";
		switch (code) {
		case -1: message = "服务超时，请稍后重试"; break;
		case 14: message = "服务超时，请稍后重试"; break;
		case 1: message = "该产品不存在，暂不提供服务";break;
		case 2: message = "您已订购该产品，无需重复订购";break;
		case 3: message = "您已退订该产品,无需重复退订";break;
		case 4: message = "此文章不存在";break;
		case 5: message = "用户名或密码错误";break;
		case 6: message = "订购请求处理中，请稍等";break;
		case 7: message = "退订请求处理中，请稍等";break;
		case 8: message = "验证码超期或验证码错误";break;
		case 9: message = "该宝贝电子档案不存在，请完善宝贝资料";break;
		case 10: message = "因该号码3个月内连续爽约超过3次已被列入黑名单，无法预约";break;
		case 11: message = "号源已被预约完，请选择其它医生";break;
		case 12: message = "您的预约单已被取消";break;
		case 13: message = "预约取消失败，请稍后重试";break;
		case 15: message = "子卡号码已经被绑定";break;
		case 20: message = "您未绑定该终端设备";break;
		case 21: message = "账户不存在";break;
		case 52: message = "此用户与专家已存在进行中的咨询";break;
		case 31: message = "原终端卡号不存在";break;
		case 32: message = "原终端卡号与业务不匹配";break;
		case 33: message = "原终端卡号与终端ID不匹配";break;
		case 34: message = "新终端卡号不存在";break;
		case 35: message = "新终端卡号与业务不匹配";break;
		case 36: message = "新终端卡号与终端ID号不匹配";break;
		case 37: message = "新终端卡号已被绑定";break;
		case 38: message = "新终端ID不存在";break;
		case 39: message = "新终端ID已被使用";break;
		case 40: message = " 新终端ID号与业务不匹配";break;
		case 41: message = "你的加入请求以提交，请耐心等待群主审核";break;
		case 42: message = "圈子名称已被占用";break;
		case 43: message = "不支持异网用户";break;
		case 47: message = "体验次数已满";break;
		case 44: message = "查询预约记录失败";break;
		// Cases 95 to 99 have no statements and fall through to the assignment under case 100.
		case 95:
			
		case 96:
			
		case 97:
			
		case 98:
			
		case 99:
			
		case 100: message = "服务超时，请稍后重试";break;
		default: message = "服务超时，请稍后重试"; break;
		}
		return message;
	}
	
	
	/**
	 * Prints one line built by toString to stderr, with no stack frames.
	 */
	@Override
	public void printStackTrace() {
		System.err.println(this.toString());
	}
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("BusinessException result:").append(code).append("  desc:").append(getDescription());
		return  sb.toString();
	}
	
}
