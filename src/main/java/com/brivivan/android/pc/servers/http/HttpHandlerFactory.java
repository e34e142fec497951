/*
 * Declares the HTTP routes of the command server, pairing each path pattern with the handler class
 * that DaggerHttpHandlerFactory builds per request.
 */
package com.brivivan.android.pc.servers.http;

import com.brivivan.android.pc.servers.http.handlers.AnnotationHowToHandler;
import com.brivivan.android.pc.servers.http.handlers.Appv2Handler;
import com.brivivan.android.pc.servers.http.handlers.CommonNewHandler;
import com.brivivan.android.pc.servers.http.handlers.Contactsv2Handler;
import com.brivivan.android.pc.servers.http.handlers.LoginHandler;
import com.brivivan.android.pc.servers.http.handlers.ProviderHandler;
import com.brivivan.server.http.handlers.CalllogHandler;
import com.brivivan.server.http.handlers.CameraHandler;
import com.brivivan.server.http.handlers.CommonDataHandler;
import com.brivivan.server.http.handlers.ContactsHandler;
import com.brivivan.server.http.handlers.FileMngHandler;
import com.brivivan.server.http.handlers.FileUploadHandler;
import com.brivivan.server.http.handlers.FlashFileUploadHandler;
import com.brivivan.server.http.handlers.MediaHandler;
import com.brivivan.server.http.handlers.OctetUploadHandler;
import com.brivivan.server.http.handlers.SmsBackupHandler;
import com.brivivan.server.http.handlers.SmsHandler;
import com.brivivan.server.http.handlers.StaticHandler;
import com.brivivan.server.http.handlers.ZipHandler;

/**
 * @note HTTP处理器工厂的实现，基于Dagger注入。
 */
public class HttpHandlerFactory extends DaggerHttpHandlerFactory {

	public HttpHandlerFactory() {
		addRoute("/sdctl/media/*", MediaHandler.class);
		addRoute("/sdctl/file/*", FileMngHandler.class);
		// Several comm prefixes share CommonDataHandler, with a new instance for each request.
		addRoute("/sdctl/comm/checkname/*", CommonDataHandler.class);
		addRoute("/sdctl/query/storageinfo/*", CommonDataHandler.class);
		addRoute("/sdctl/comm/clipboard/*", CommonDataHandler.class);
		addRoute("/sdctl/comm/query_usai/*", CommonDataHandler.class);
		addRoute("/sdctl/comm/screenshot/*", CommonDataHandler.class);
		addRoute("/sdctl/comm/has_root/*", CommonDataHandler.class);
		addRoute("/sdctl/comm/openurl/*", CommonDataHandler.class);
		addRoute("/sdctl/comm/upload/*", FileUploadHandler.class);
		addRoute("/sdctl/comm/upfile/", FlashFileUploadHandler.class);
		addRoute("/sdctl/comm/octet_upload/*", OctetUploadHandler.class);
		addRoute("/sdctl/app/*", Appv2Handler.class);
		addRoute("/sdctl/zip/*", ZipHandler.class);
		addRoute("/sdctl/contacts/*", ContactsHandler.class);
		addRoute("/sdctl/calllog/*", CalllogHandler.class);
		addRoute("/sdctl/sms/*", SmsHandler.class);
		addRoute("/sdctl/sms/backup/*", SmsBackupHandler.class);
		addRoute("/sdctl/camera/*", CameraHandler.class);
		// The default route for any path that no other spec matches.
		addRoute("/*", StaticHandler.class);
		addRoute("/show/*", AnnotationHowToHandler.class);
		addRoute("/sdctl/comm/lite_auth/*", LoginHandler.class);
		addRoute("/sdctl/device/overview/", CommonNewHandler.class);
		addRoute("/sdctl/device/detailinfo/", CommonNewHandler.class);
		addRoute("/sdctl/comm/*", CommonNewHandler.class);
		addRoute("/sdctl/provider/*", ProviderHandler.class);
		addRoute("/sdctl/contactsv2/*", Contactsv2Handler.class);
	}

}
