/*
 * JSON reply of an upload: a result code, an error msg, and a data block that describes the saved
 * file.
 */
package com.brivivan.server.http.handlers;

import com.brivivan.common.Jsonable;
import com.brivivan.common.Jsoner;

public class FileUploadResponse extends Jsonable{

	/**
	 * Success code; the handler sends RESULT_OK - 1, which is 0, for failures.
	 */
	public static final int RESULT_OK = 1;

	public int result;
	/** result 为 0 时的错误信息*/
	public String msg;

	/**
	 * Always present, even when only result or msg are meant to be used.
	 */
	public FileData data = new FileData();

	@Override
	public String toJson() {
		return Jsoner.getInstance().toJson(this);
	}

	public static class FileData extends Jsonable {
		/** 服务器上保存文件的路径*/
		public String savepath;
		public String file_name;
		public long file_size;
		/**
		 * Filled only when the request asked with rtype "1".
		 */
		public String apkid;
	}

}
