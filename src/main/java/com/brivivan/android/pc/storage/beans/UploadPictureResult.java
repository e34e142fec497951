/*
 * Envelope wrapping an UploadPicture payload with its Code and Message fields.
 */
package com.brivivan.android.pc.storage.beans;

import com.brivivan.android.pc.common.Jsonable;

/**
 * 上传图片 返回结果
 */
public class UploadPictureResult extends Jsonable
{
    public int Code;
    public UploadPicture Data;
    public String Message;

}
