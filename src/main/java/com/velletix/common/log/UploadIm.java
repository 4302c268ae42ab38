/*
 * Sends the stored crash log to the server, then deletes or rewrites the local file depending on
 * the result. upload decrypts and parses XYConstant.PATH, drops entries failing the 7-day check,
 * serializes the module and hands the text to request. request wraps it as the single record of an
 * UploadeMode, encrypts it and posts it through LogReporter.
 */
package com.velletix.common.log;

import com.google.gson.Gson;
import com.velletix.common.log.constant.XYConstant;
import com.velletix.common.log.constant.XYLogCode;
import com.velletix.common.log.interfaces.UploadInter;
import com.velletix.common.log.model.LogModule;
import com.velletix.common.log.model.UploadeMode;
import com.velletix.common.monitor.JsonConverter;
import com.velletix.common.monitor.LogReporter;
import com.velletix.common.monitor.MonitorCallback;
import com.velletix.common.utils.AesUtils;
import com.velletix.common.utils.DateUtils;
import com.velletix.common.utils.FileUtils;
import com.velletix.common.utils.GsonUtils;

import java.util.ArrayList;
import java.util.List;

public class UploadIm implements UploadInter {
	// 日志文件加解密所用的 AES 密钥
	private static final String KEY = "AES_KEY_16_CHARS";

	/**
	 * 联网接口请求
	 */
	private void request(final String record) {
		// A record that is exactly the text null is not sent, and the file is left as it is.
		if ("null".equals(record)) {
			return;
		}
		UploadeMode uploadeMode = new UploadeMode();
		List<String> list = new ArrayList<>();
		list.add(record);
		uploadeMode.setRecord(list);
		LogReporter.report(AesUtils.encrypt(GsonUtils.stringToJSON(JsonConverter.toJson2(uploadeMode)), KEY), new MonitorCallback() {
			@Override
			public void onFailure() {
				try {
					FileUtils.deleteFile(XYConstant.PATH);
					// On failure the file is replaced with the record text as sent, encrypted
					// again so that later crashes are appended and the upload is retried.
					FileUtils.writeFile(XYConstant.PATH, AesUtils.encrypt(record, KEY));
					XYLog.getInstents().getXyLogCallBack().callBack(XYLogCode.CODE_00001.getErrorCode(), XYLogCode.CODE_00001.getErrorMsg());
				} catch (Exception e) {}
			}
			@Override
			public void onSuccess() {
				// A successful upload deletes the file, so the next saved crash starts a new
				// module with fresh base info.
				FileUtils.deleteFile(XYConstant.PATH);
				if (XYLog.getInstents().getXyLogCallBack() != null) {
					XYLog.getInstents().getXyLogCallBack().callBack(XYLogCode.CODE_00000.getErrorCode(), XYLogCode.CODE_00000.getErrorMsg());
				}
			}
		});
	}

	private void selectData(LogModule dataBean) {
		if (dataBean == null) {
			return;
		}
		List<LogModule.DetailDataBean> list = dataBean.getDetailData();
		// Stepping i back after a removal keeps the scan on the element that moved into the freed
		// slot.
		for (int i = 0; i < list.size(); i++) {
			LogModule.DetailDataBean detailData = list.get(i);
			boolean validDate = DateUtils.isValidDate(detailData.getOccurrenceTime(), 7);
			if (!validDate) {
				list.remove(i);
				i--;
			}
		}
	}


	public LogModule toObject(String json) {
		LogModule classJson = null;
		try {
			Gson gson = new Gson();
			classJson = gson.fromJson(json, LogModule.class);
			selectData(classJson);
		} catch (Exception e) {

		}
		return classJson;
	}


	@Override
	public void upload() {
		LogModule logModule = toObject(AesUtils.decrypt(FileUtils.loadBuriedJson(XYConstant.PATH), KEY));
		String str = JsonConverter.toJson2(logModule);
		if (!"".equals(str)) {
			// The two-character sequences backslash-n and backslash-t become real newline and tab
			// characters, so a stack trace stored as at A\nat B is sent with a line break.
			String records = str.replace("\\n", "\n").replace("\\t", "\t");
			request(records);
		}
	}
}
