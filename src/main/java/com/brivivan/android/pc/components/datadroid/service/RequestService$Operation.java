/*
 * Contract between RequestService and the work it runs per request type: getOperationForType picks
 * an implementation, execute's bundle becomes the success reply, and each checked exception type
 * becomes its own error type.
 */
package com.brivivan.android.pc.components.datadroid.service;

import android.content.Context;
import android.os.Bundle;

import com.brivivan.android.pc.components.datadroid.exception.ConnectionException;
import com.brivivan.android.pc.components.datadroid.exception.CustomRequestException;
import com.brivivan.android.pc.components.datadroid.exception.DataException;
import com.brivivan.android.pc.components.datadroid.requestmanager.Request;

/**
 * The work behind one request type of a RequestService; runs on one of the service's worker
 * threads and returns the result bundle.
 */
public interface RequestService$Operation {
    Bundle execute(Context context, Request request) throws ConnectionException, DataException, CustomRequestException;
}
