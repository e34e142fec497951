/*
 * Serves call-log and call-control requests by mapping the exact request path to a route type.
 * finishCollector then reads query parameters, calls CalllogUtils or SDCalllogList.Creator, and
 * writes the reply. Text written through sendText goes through sendEncodedText, because sendText
 * is overridden to forward there. After the switch, finishCollector returns getContentLength() for
 * whatever was written. The path table is filled once in a static initializer.
 */
package com.brivivan.server.http.handlers;

import android.content.Context;
import android.text.TextUtils;

import com.brivivan.common.CalllogUtils;
import com.brivivan.common.ServerResponseUtils;
import com.brivivan.contacts.SDCalllogList;

import java.util.HashMap;

public class CalllogHandler extends AbstractHandler {
	enum UrlType {
		calllog,

		calllog_delete,
		
		calllog_single, 		// 返回单个联系人的通话信息

		del_all,

		callout,

		missed_setreaded,

		endcall,

		answercall,
		dial_search_contacts, // 拨号搜索联系记录

		unknown
	}

	/**
	 * Exact-match keys: "/sdctl/calllog/delete/all/" has its own entry, so that path routes to
	 * del_all and not to calllog_delete.
	 */
	static private HashMap<String, UrlType> urlTypes = new HashMap<String, UrlType>();

	static {
		urlTypes.put("/sdctl/calllog/", UrlType.calllog);
		urlTypes.put("/sdctl/calllog/delete/", UrlType.calllog_delete);
		urlTypes.put("/sdctl/calllog/delete/all/", UrlType.del_all);
		urlTypes.put("/sdctl/calllog/single/", UrlType.calllog_single);
		urlTypes.put("/sdctl/calllog/callout/", UrlType.callout);
		urlTypes.put("/sdctl/calllog/missed_setreaded/",
				UrlType.missed_setreaded);
		urlTypes.put("/sdctl/calllog/endcall/", UrlType.endcall);
		urlTypes.put("/sdctl/calllog/answercall/", UrlType.answercall);
		urlTypes.put("/sdctl/calllog/dialing/search/", UrlType.dial_search_contacts);
	}

	/**
	 * Exact lookup; any path not in the table gives unknown and the error branch.
	 */
	private static UrlType getCalllogUrlType(String url) {
		return urlTypes.containsKey(url) ? urlTypes.get(url) : UrlType.unknown;
	}

	@Override
	public final long finishCollector() {
		// Set and read only by the callout case.
		boolean waitDial;
		Context context = this.context;

		switch (getCalllogUrlType(query.getPath())) {
		case calllog:
			int type = getIntParam("type", 0);
			// Defaults are offset 0 and pcount 10. These locals stay in scope for the rest of the
			// switch, and calllog_single reassigns them.
			int offset = getIntParam("offset", 0);
			int pcount = getIntParam("pcount", 10);
			boolean isVerifyRequest = false;
			// A type of 100 or more marks a verify request and is shifted back by 100, e.g. type
			// 102 gives isVerifyRequest true and type 2; lower types pass unchanged with the flag
			// false.
			if (type >= 100) {
				isVerifyRequest = true;
				type = type - 100;
			}
			super.sendEncodedText(SDCalllogList.Creator.createList(this.context, type, offset, pcount,
					isVerifyRequest).toJson());
			break;
		case calllog_delete:
			if (TextUtils.isEmpty(query.getPathParam())) {
			} else {
				try {
			    	int delCount = CalllogUtils.I_deleteCalllogById(context, Long.valueOf(query.getPathParam()));
			    	// A negative count is answered with the "illegal id" error, and this break
			    	// leaves the switch so the delcounts reply is not also written.
			    	if (delCount < 0) {
			    		super.sendEncodedText(ServerResponseUtils.getErrorResponse("\"illegal id\""));
			    		break;
			    	}
			    	// e.g. one row deleted gives {"delcounts":1}.
			    	super.sendEncodedText("{\"delcounts\":" + delCount + "}");
			    	
				} catch (NumberFormatException e) {
				}
			}
			break;
		case calllog_single: {
			// Reassigns the locals declared in the calllog case, with the same defaults.
			pcount = getIntParam("pcount", 10);
			offset = getIntParam("offset", 0);
			
			// An id parameter takes priority; the lookup by number runs only when no id parameter
			// is present.
			if (hasParam("id")) {
				super.sendEncodedText(
				        SDCalllogList.Creator.createById(context, offset, pcount, getLongParam("id", -1L))
				                .toJson());
			} else {
				super.sendEncodedText(SDCalllogList.Creator.createByNumber(context, offset,
						pcount, getParam("number")).toJson());
			}
			break;
		}
		case del_all:
			// The JSON text from CalllogUtils is sent as-is.
			super.sendEncodedText(CalllogUtils.JSON.deleteAllCalllog(context));
			break;
		case callout:
			String number = getParam("number");
			waitDial = false;
			// Only the exact path parameter "waitdial" turns on wait-dial mode; any other value
			// dials with waitDial false.
			if (query.getPathParam().equals("waitdial")) {
				waitDial = true;
			}
			if (number == null) {
				sendError("number is null");
			} else {
				CalllogUtils.I_CallOut(context, number, waitDial);
				super.sendEncodedText("{\"result\":\"0\"}");
			}
			break;
		case missed_setreaded:
			// No result is checked, so this case answers result "0" whenever I_setMissedReaded
			// returns.
			CalllogUtils.I_setMissedReaded(context);
			super.sendEncodedText("{\"result\":\"0\"}");
			
			break;
		case endcall:
			if (CalllogUtils.I_endCall(context))
				super.sendEncodedText("{\"result\":\"0\"}");
			else
				sendError("endcall Error");
			
			break;
		case answercall:
			// SDK_INT below 9 uses I_answerCall, and 9 and up uses I_answerCallV2; both report
			// success as result "0" and failure as an error.
			if (android.os.Build.VERSION.SDK_INT < 9) { // 2.2以下
				if (CalllogUtils.I_answerCall(context))
					super.sendEncodedText("{\"result\":\"0\"}");
				else
					sendError("answerCall Error");
			} else {
				if (CalllogUtils.I_answerCallV2(context))
					super.sendEncodedText("{\"result\":\"0\"}");
				else
					sendError("answerCall Error");
			}
			
			break;
		case dial_search_contacts:
			String keywords = getParam("keywords");
			// -1 marks a missing count, so an absent count, an explicit count of -1, and an absent
			// keywords parameter are all rejected.
			int count = getIntParam("count", -1);

			if (keywords != null && count != -1) {
				super.sendEncodedText(CalllogUtils.JSON.searchContact(context,
						keywords, count));
			} else {
				sendError("number is null or parmeter is error");
			}
			
			break;
		default:
			sendError("Page is not exited.");
			break;
		} return this.getContentLength();
	}

	/**
	 * Sends every sendText call, including calls from inherited code, through the encoded send
	 * path.
	 */
	@Override
	protected final void sendText(final String text) {
		 super.sendEncodedText(text);
	}

	private void searchContacts(Context context) {
        String keywords = getParam("keywords");
        int count = getIntParam("count", -1);

        if (keywords != null && count != -1) {
            super.sendEncodedText(CalllogUtils.JSON.searchContact(context,
                    keywords, count));
        } else {
            sendError("number is null or parmeter is error");
        }

    }

	private void answerCall(Context context) {
		if (android.os.Build.VERSION.SDK_INT < 9) { // 2.2以下
			if (CalllogUtils.I_answerCall(context))
				super.sendEncodedText("{\"result\":\"0\"}");
			else
				sendError("answerCall Error");
		} else {
			if (CalllogUtils.I_answerCallV2(context))
				super.sendEncodedText("{\"result\":\"0\"}");
			else
				sendError("answerCall Error");
		}
	}

	private void endCall(Context context) {
		if (CalllogUtils.I_endCall(context))
			super.sendEncodedText("{\"result\":\"0\"}");
		else
			sendError("endcall Error");
	}

	private void setMissedReaded(Context context) {
		CalllogUtils.I_setMissedReaded(context);
		super.sendEncodedText("{\"result\":\"0\"}");
	}

	private void callOut(Context context) {
		String number = getParam("number");
		boolean waitDial = false;
		if (query.getPathParam().equals("waitdial")) {
			waitDial = true;
		}

		if (number == null) {
			sendError("number is null");
		} else {
			CalllogUtils.I_CallOut(context, number, waitDial);
			super.sendEncodedText("{\"result\":\"0\"}");
		}
	}

	private void deleteAllCalllogs(Context context) {
		super.sendEncodedText(CalllogUtils.JSON.deleteAllCalllog(context));
	}

	private void sendCalllogList() {
		int type = getIntParam("type", 0);
		int offset = getIntParam("offset", 0);
		int pcount = getIntParam("pcount", 10);
		boolean isVerifyRequest = false;
		if (type >= 100) {
			isVerifyRequest = true;
			type = type - 100;
		}

		super.sendEncodedText(SDCalllogList.Creator.createList(this.context, type, offset, pcount,
				isVerifyRequest).toJson());
	}

	private void deleteCalllogById(Context context) {
		boolean empty = TextUtils.isEmpty(query.getPathParam());

		try {
			if (!empty) {
				int count = CalllogUtils.I_deleteCalllogById(context, Long
						.valueOf(query.getPathParam()));
				if (count < 0) {
					super.sendEncodedText(ServerResponseUtils
							.getErrorResponse("\"illegal id\""));
				} else {
					super.sendEncodedText("{\"delcounts\":" + count + "}");
				}
			}
		} catch (NumberFormatException e) {
		}
	}

	private void sendCalllogSingle(Context context) {
		int pcount = getIntParam("pcount", 10);
		int offset = getIntParam("offset", 0);
		
		if (hasParam("id")) {
			super.sendEncodedText(
			        SDCalllogList.Creator.createById(context, offset, pcount, getLongParam("id", -1L))
			                .toJson());
		} else {
			super.sendEncodedText(SDCalllogList.Creator.createByNumber(context, offset,
					pcount, getParam("number")).toJson());
		}
	}
}
