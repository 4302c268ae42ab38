/*
 * Pairs each result code with its message: success and failure of an upload, a missing merchant
 * number, bindID, bindIDVersion or callback, missing permissions, and success or failure of a
 * save.
 */
package com.velletix.common.log.constant;

public enum XYLogCode {

	/**
	 * Only the success code lacks the "C" prefix that every other code carries.
	 */
	CODE_00000("00000", "日志上传成功"),
	CODE_00001("C00001", "日志上传失败"),
	CODE_00002("C00002", "商户号不能为空"),
	CODE_00003("C00003", "bindID不能为空"),
	CODE_00004("C00004", "bindIDVersion不能为空"),
	CODE_00005("C00005", "回调参数不能为空"),
	CODE_00006("C00006", "请申请必要权限"),
	CODE_00007("C00007", "日志保存成功"),
	CODE_00008("C00008", "日志保存失败");

	XYLogCode(String errorCode, String errorMsg) {
		this.errorCode = errorCode;
		this.errorMsg = errorMsg;
	}

	private String errorCode;
	private String errorMsg;

	public String getErrorCode() {
		return errorCode;
	}

	public String getErrorMsg() {
		return errorMsg;
	}

	/**
	 * Each constant is a single shared instance, so these setters change the code or message for
	 * every user in the process.
	 */
	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}

	public void setErrorMsg(String errorMsg) {
		this.errorMsg = errorMsg;
	}

	@Override
	public String toString() {
		return "ErrorCode{" +
				"errorCode='" + errorCode + '\'' +
				", errorMsg='" + errorMsg + '\'' +
				'}';
	}
}
