package com.velletix.common.log.interfaces;

/**
 * 日志上传
 */

public interface UploadInter {

	/**
	 * 上传日志
     */
	void upload();
}
