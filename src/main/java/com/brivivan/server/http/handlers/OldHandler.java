/*
 * Fixes the order of work for older handlers: the final process parses the query, notifies the
 * wake manager, prepares the request and lets finishCollector return the body length. The headers
 * are then written, with Content-Length only when that length is positive. Only after that does
 * the subclass's process() run, so it writes just the body.
 */
package com.brivivan.server.http.handlers;

import android.content.Context;

import com.brivivan.server.http.HttpException;
import com.brivivan.server.http.query.Head;
import com.brivivan.server.http.query.HttpQuery;
import com.brivivan.server.http.query.HttpRequest;
import com.brivivan.server.http.query.HttpResponse;

import java.io.IOException;

public abstract class OldHandler extends BaseHandler
{
	public abstract void notifyWakeManager(Context context);

	/**
	 * 解析参数
	 */
	public abstract void parseQuery(HttpQuery query);

	public abstract boolean shouldProcess();

	public abstract long finishCollector() throws HttpException;

	/**
	 * 处理请求
	 */
	public abstract void process() throws HttpException;

	@Override
	public final void process(HttpRequest request, HttpResponse response, Context context) throws HttpException, IOException
	{
		parseQuery(new HttpQuery(request, response));
		notifyWakeManager(context);
		request.prepare();
		long contentLength = finishCollector();
		if (contentLength > 0)
		{
			Head.setContentLength(response, contentLength);
		}
		response.writeHeaders();
		process();
	}

}
