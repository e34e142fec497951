/*
 * Upload response body holding a Session string, a numeric PicId and a Status code.
 */
package com.brivivan.android.pc.storage.beans;

import com.brivivan.android.pc.common.Jsonable;

/**
 * 上传图片 返回数据
 */
public class UploadPicture extends Jsonable
{
    public String Session;
    public int PicId;
    public int Status;

}
