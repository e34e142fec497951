/*
 * Gives every handler one fixed request sequence. handle picks a collector for the request type
 * and marks it incomplete, notifies WakeManager, then runs the subclass's process. Afterwards it
 * has the collector collect and marks it complete. The chosen collector stays in an instance field
 * between calls, so a request of an ignored type reuses whatever an earlier request on the same
 * handler selected.
 */
package com.brivivan.server.http.handlers;

import android.content.Context;

import com.brivivan.common.ServerCustom;
import com.brivivan.common.WakeManager;
import com.brivivan.server.RequestType;
import com.brivivan.server.ServerCollector;
import com.brivivan.server.ServerCollectorFactory;
import com.brivivan.server.http.HttpException;
import com.brivivan.server.http.handler.Handler;
import com.brivivan.server.http.query.HttpRequest;
import com.brivivan.server.http.query.HttpResponse;

import java.io.IOException;

import org.apache.log4j.Logger;

/**
 * 处理Http请求时， 会调用到WakeManager方法
 */
public abstract class BaseHandler implements Handler {
    
    private static final Logger log = Logger.getLogger("BaseHandler");
    
    /**
     * Last collector chosen by handle; it is null until a primary or default request sets it, and
     * stays null if the factory returns null.
     */
    private ServerCollector collector = null;
  
	public BaseHandler() {}
	
	/**
	 * Per-request subclass work; exceptions of the two declared types are caught and logged by
	 * handle.
	 */
	public abstract void process(HttpRequest request, HttpResponse response, Context context)
			throws HttpException, IOException;

    /**
     * Declared final so subclasses cannot skip the collector steps around process.
     */
    @Override
    public final void handle(HttpRequest request, HttpResponse response, Context context) {
		try {
			// prepare collector
			ServerCollectorFactory sServerCollectorFactory = ServerCustom.sServerCollectorFactory;
			if (RequestType.isPrimary(request)) {
				collector = sServerCollectorFactory.getPrimaryCollector();
			} else if (RequestType.isIgnored(request)) {
				// 保留当前的collector
			} else {
				collector = sServerCollectorFactory.getDefaultCollector();
			}
		    
			// Flagged not completed before process runs, so the flag is false for as long as the
			// request is being handled.
			if (collector != null) {
                collector.setCompleted(false);
            }

            WakeManager.getInstance().onPreDoLikeServlet(context);
            
            process(request, response, context); // 这里开始调用子类的process方法
		    
		    if (collector != null) {
			    collector.collect();
			    collector.setCompleted(true);
		    }
		    
		} catch (HttpException e) {
		    // On an HttpException or IOException the collect step is skipped, so the collector
		    // stays marked incomplete; the error is only logged at info level and not rethrown,
		    // while any other exception propagates.
		    log.info(e.getMessage());
        } catch (IOException e) {
            log.info(e.getMessage());
        }
    }
    
    private void prepareCollector(HttpRequest request) {
        ServerCollectorFactory sServerCollectorFactory = ServerCustom.sServerCollectorFactory;
        if (RequestType.isPrimary(request)) {
            collector = sServerCollectorFactory.getPrimaryCollector();
        } else if (RequestType.isIgnored(request)) {
            // 保留当前的collector
        } else {
            collector = sServerCollectorFactory.getDefaultCollector();
        }
    }
    
    private void notifyWakeManager(Context context) {
        if (collector != null) {
            collector.setCompleted(false);
        }

        WakeManager.getInstance().onPreDoLikeServlet(context);
    }
    
    private void finishCollector() {
        if (collector != null) {
            collector.collect();
            collector.setCompleted(true);
        }
    }
}
