/*
 * Created in ServerCustomIniter's screenshot orientation hook; the value is stored unchanged and
 * sent under the orientation key.
 */
package com.brivivan.android.pc.servers.event.beans;

/**
 * The screen of the phone turned while the PC shows its screenshots: orientation is the new
 * rotation as the screenshot handler reports it.
 */
public class ScreenshotOrientationEvent extends AbstractEvent {

    public static final String TYPE = "screenshot_orientation";

    public int orientation;

    public ScreenshotOrientationEvent(int orientation) {
        super(TYPE);
        this.orientation = orientation;
    }
}
