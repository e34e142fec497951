/*
 * Shows how annotated handler methods take query parameters: showTime answers /show/ with "Hello,
 * " followed by the name parameter, so ?name=Ann returns Hello, Ann.
 */
package com.brivivan.android.pc.servers.http.handlers;

import com.brivivan.server.http.handlers.annotation.AnnotationHandler;
import com.brivivan.server.http.handlers.annotation.HMethod;
import com.brivivan.server.http.handlers.annotation.QInt;
import com.brivivan.server.http.handlers.annotation.QLong;
import com.brivivan.server.http.handlers.annotation.QString;

public class AnnotationHowToHandler extends AnnotationHandler {
    /**
     * The page and count query values carry defaults of 10 and 1.
     */
    @HMethod(path = "/show/")
    public void showTime(
            @QString(name = "name") String name,
            @QInt(name = "page", defaultValue = 10) int page,
            @QLong(name = "count", defaultValue = 1L) long count) {
        sendText("Hello, " + name);
    }

}
