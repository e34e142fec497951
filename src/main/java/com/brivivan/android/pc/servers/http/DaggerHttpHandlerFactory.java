/*
 * Maps URL path patterns to handler classes and builds a fresh handler for each request. addRoute
 * fills a PathMap. getHandler matches the request path and instantiates the class through its
 * no-argument constructor. When the class carries DaggerHandler, it is injected from the graph
 * passed to setObjectGraph, which must be set before such handlers are requested.
 */
package com.brivivan.android.pc.servers.http;

import com.brivivan.server.http.handler.Handler;
import com.brivivan.server.http.handler.HandlerFactory;
import com.brivivan.server.http.query.HttpRequest;

import dagger.ObjectGraph;

import java.util.Map;

import org.mortbay.http.PathMap;

/**
 * @note 基于 Dagger 注入的 HttpHandlerFactory。
 */
public class DaggerHttpHandlerFactory implements HandlerFactory {

	/// 保存的对象图。
	protected ObjectGraph objectGraph;
	
	/// 配置的路由
	protected PathMap handlerRoutes = new PathMap();
	
	/**
	 * 设置 ObjectGraph 以注入相关的依赖。
	 */
	public final void setObjectGraph(ObjectGraph objectGraph) {
		this.objectGraph = objectGraph;
	}
	
	/**
	 * 添加新的路由配置。
	 */
	public final void addRoute(String pathSpec, Class<? extends Handler> handlerClazz) {
		this.handlerRoutes.put(pathSpec, handlerClazz);
	}
	
	@SuppressWarnings({ "rawtypes", "unchecked" })
	private Class<? extends Handler> findHandlerClass(String url) {
		final Map.Entry entry = this.handlerRoutes.getMatch(url);
		return (entry == null) ? null : (Class<? extends Handler>) entry.getValue();
	}
	
	/**
	 * 创建 Handler 的实例，如果启用了注入，Dagger 将进行 Inject。
	 */
	private Handler createHandler(Class<? extends Handler> handlerClazz) {
		// No matching route, a failed construction or a failed injection, such as one attempted
		// before the graph is set, all yield null.
		if (null == handlerClazz)
			return null;
		
		Handler handler = null;
		
		try {
			handler = handlerClazz.newInstance();
			
			if (handlerClazz.isAnnotationPresent(DaggerHandler.class)) {
				objectGraph.inject(handler);
			}
		}catch(Exception exp) {
			exp.printStackTrace();
			handler = null;
		}
		
		return handler;
	}
	
	@Override
	public final Handler getHandler(HttpRequest request) {
		Class<? extends Handler> handlerClazz = findHandlerClass(request.getPath());
		return createHandler(handlerClazz);
	}

}
