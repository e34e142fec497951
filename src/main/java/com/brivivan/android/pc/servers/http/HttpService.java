/*
 * Starts and stops the command HTTP server. start refuses a second start and hands the
 * application's object graph to the handler factory so annotated handlers can be injected. It then
 * builds an HttpConfig from the command port, socket factory, authorizer and handler factory, and
 * starts the server. stop refuses when the server reports itself stopped.
 */
package com.brivivan.android.pc.servers.http;

import android.content.Context;

import com.brivivan.android.pc.MyApplication;
import com.brivivan.android.pc.servers.ServerConfig;
import com.brivivan.server.http.HttpConfig;
import com.brivivan.server.http.HttpException;
import com.brivivan.server.http.HttpServer;
import com.brivivan.server.http.security.Authorizer;
import com.brivivan.server.http.socket.SocketFactory;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * @note 基于注解的HTTP指令服务服务实现。
 */
@Singleton
public class HttpService {

	@Inject
	Context context;
	@Inject
	SocketFactory socketFactory;
	@Inject
	DaggerHttpHandlerFactory handlerFactory;
	@Inject
	Authorizer authorizer;
	@Inject
	ServerConfig serverConfig;
	@Inject
	HttpServer httpServer;

	/**
	 * 启动服务。
	 */
	public final void start() throws HttpException {

		if (this.isRunning()) {
			throw new HttpException("Already be running...");
		}
		
		try {
			// Must come before the server start so the first request can already inject its
			// handler; an application context that is not MyApplication ends here as
			// IllegalStateException.
			handlerFactory.setObjectGraph(((MyApplication)context.getApplicationContext()).getObjectGraph());
		}catch(Exception exp) {
			throw new IllegalStateException("Fail to init ObjectGraph of Handler Factory.");
		}
		HttpConfig cfg = HttpConfig.create(context,
							serverConfig.commandPort,
							socketFactory,
							authorizer,
							handlerFactory);
		
		this.httpServer.start(cfg);
		
	}
	
	/**
	 * 停止服务。
	 */
	public final void stop() throws HttpException {
		
		if (this.isStopped()) {
			throw new HttpException("Already be stoped.");
		}
		
		this.httpServer.stop();
		
	}
	
	/**
	 * 检查服务是否正在运行。
	 */
	private boolean isRunning() {
		return this.httpServer.isRunning();
	}

	/**
	 * 检查服务是否已经被停止。
	 */
	private boolean isStopped() {
		return this.httpServer.isStopped();
	}
	
}
