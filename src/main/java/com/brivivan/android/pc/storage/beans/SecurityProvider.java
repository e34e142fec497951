/*
 * One entry of ApkFile.securityDetail, with provider, status and failure info.
 */
package com.brivivan.android.pc.storage.beans;

import com.brivivan.common.Jsonable;

public class SecurityProvider extends Jsonable
{
    public String failedInfo;
    public String provider;
    public String status;
}
