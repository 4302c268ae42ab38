/*
 * Records one crash entry into an encrypted JSON log file while an instance is being built.
 * saveToSdcard loads the existing file through toObject, or builds a new LogModule with device
 * info through createDate. writeDate then appends the entry, serializes and encrypts the whole
 * module, overwrites XYConstant.PATH and reports the result through the XYLog singleton's
 * callback.
 */
package com.velletix.common.log;

import android.content.Context;
import android.os.Environment;

import com.google.gson.Gson;
import com.velletix.common.log.constant.XYConstant;
import com.velletix.common.log.constant.XYLogCode;
import com.velletix.common.log.device.DeviceConfig;
import com.velletix.common.log.model.LogModule;
import com.velletix.common.utils.AesUtils;
import com.velletix.common.utils.DateUtils;
import com.velletix.common.utils.FileUtils;
import com.velletix.common.utils.NetUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SaveFile {
	// 日志文件加解密所用的 AES 密钥
	private static final String KEY = "AES_KEY_16_CHARS";

	private String sdkType = "";
	private String sdkVersion = "";
	private String memberId = "";
	Context context;

	/**
	 * All the work, including file I/O, runs inside the constructor, so the fields must be
	 * assigned before saveToSdcard reads memberId, sdkType and sdkVersion.
	 */
	public SaveFile(Context context, String memberId, String sdkType, String sdkVersion, String logDetail) {
		this.sdkType = sdkType;
		this.sdkVersion = sdkVersion;
		this.memberId = memberId;
		this.context = context;
		saveToSdcard(logDetail);
	}

	/**
	 * 创建新的Model对象
	 */
	private LogModule createDate() {
		// dataBean is created before any device lookup, so if a lookup throws, the exception is
		// swallowed and a LogModule without base info is returned rather than null.
		LogModule dataBean = null;
		try {
			dataBean = new LogModule();
			// BaseInfo的生成
			LogModule.BaseInfoBean baseInfo = new LogModule.BaseInfoBean();
			baseInfo.setAppName(DeviceConfig.getAppName(context));
			baseInfo.setAppID(DeviceConfig.getPackageName(context));
			baseInfo.setCpuType(DeviceConfig.getCpuName());
			baseInfo.setDeviceVersion(DeviceConfig.getSysLever());
			baseInfo.setNetworkType(NetUtils.getNetworkType(context));
			baseInfo.setDeviceType(DeviceConfig.getDeviceType());
			baseInfo.setMemberID(memberId);
			baseInfo.setSystemType("Android");
			dataBean.setBaseInfo(baseInfo);
		} catch (Exception e) {

		}
		return dataBean;
	}

	private void saveToSdcard(String logDetail) {
		// When external storage is not mounted, the entry is dropped silently and no callback is
		// made.
		if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			return;
		}
		LogModule dataBean = null;
		if (!FileUtils.fileIsExists(XYConstant.PATH)) {
			dataBean = createDate();
		} else {
			// An existing file is decrypted and parsed, and entries failing the 7-day check are
			// dropped. If parsing fails, toObject returns null and a new Model object replaces the
			// file's content.
			LogModule logModule = toObject(AesUtils.decrypt(FileUtils.loadBuriedJson(XYConstant.PATH), KEY));
			dataBean = logModule != null ? logModule : createDate();
		}
		writeDate(dataBean, logDetail);
	}

	/**
	 * 遍历日志删除大于7天的数据
	 */
	private void selectData(LogModule dataBean) {
		if (dataBean == null) {
			return;
		}
		List<LogModule.DetailDataBean> list = dataBean.getDetailData();
		// After a removal, i is stepped back so the element shifted into slot i is checked next;
		// with [stale, fresh], stale is removed at i=0 and fresh is then read at i=0.
		for (int i = 0; i < list.size(); i++) {
			LogModule.DetailDataBean detailData = list.get(i);
			boolean validDate = DateUtils.isValidDate(detailData.getOccurrenceTime(), 7);
			if (!validDate) {
				list.remove(i);
				i--;
			}
		}
	}



	public static String toJsonString(LogModule dataBean) {
		if (dataBean == null) {
			return "";
		}
		Gson gson = new Gson();
		String json = gson.toJson(dataBean);
		return json;
	}

	/**
	 * 写入文件
	 */
	private void writeDate(LogModule dataBean, String logDetail) {

		if (dataBean == null) {
			return;
		}
		// 构建一个json对象的bean，并赋值
		LogModule.DetailDataBean detailDataBean = new LogModule.DetailDataBean();
		detailDataBean.setBindID(sdkType);
		detailDataBean.setBindIDVersion(sdkVersion);
		detailDataBean.setLogType("LOG_CRASH");
		detailDataBean.setOccurrenceTime(DateUtils.getCurrentTime());
		detailDataBean.setLogDetail(logDetail);
		// 产生一个detailDataBean的list
		List<LogModule.DetailDataBean> detailDataBeans;
		// The parsed list is reused when present, so earlier entries are kept and the new one goes
		// at the end.
		if (dataBean.getDetailData() != null) {
			detailDataBeans = dataBean.getDetailData();
		} else {
			detailDataBeans = new ArrayList<LogModule.DetailDataBean>();
		}
		// 向detailData集合里面追加bean，更新dataBean
		detailDataBeans.add(detailDataBean);
		dataBean.setDetailData(detailDataBeans);

		String data = toJsonString(dataBean);
		// The whole file is rewritten each time. The callback is used without a null check, so
		// startXYLog must have set one before a crash is saved.
		boolean bs = FileUtils.saveStringToFile(new File(XYConstant.PATH), AesUtils.encrypt(data, KEY));
		if (bs) {
			XYLog.getInstents().getXyLogCallBack().callBack(XYLogCode.CODE_00007.getErrorCode(), XYLogCode.CODE_00007.getErrorMsg());
		} else {
			XYLog.getInstents().getXyLogCallBack().callBack(XYLogCode.CODE_00008.getErrorCode(), XYLogCode.CODE_00008.getErrorMsg());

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

}
