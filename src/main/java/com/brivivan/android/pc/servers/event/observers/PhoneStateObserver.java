/*
 * Listens for telephony callbacks, keeping a 0–4 signal level and turning call-state changes into
 * CallStateEvent messages sent through the injected EventService. onSignalStrengthsChanged maps
 * each reading to the level that getSignalLevel returns. onCallStateChanged looks up a contact
 * name and picks an event type from the new state and the one remembered from the previous
 * callback, so it depends on callbacks arriving in delivery order.
 */
package com.brivivan.android.pc.servers.event.observers;

import android.annotation.TargetApi;
import android.content.Context;
import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.brivivan.android.pc.servers.event.EventService;
import com.brivivan.android.pc.servers.event.beans.CallStateEvent;
import com.brivivan.common.ContactsUtils2;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.apache.log4j.Logger;

@Singleton
public class PhoneStateObserver extends PhoneStateListener {
	public static Logger log = Logger.getLogger("PhoneStateObserver");
	@Inject
	Context context;
	@Inject
	EventService eventService;
	/**
	 * Stays -1 until the first strength callback, then holds 0–4 or a digit parsed from the
	 * strength text.
	 */
	private int signalLevel = -1;
	private String lastNumber = "";
	private int lastCallState = TelephonyManager.CALL_STATE_IDLE;

	public final int getSignalLevel() {
		return signalLevel;
	}

	@Override
	@TargetApi(7)
	public void onSignalStrengthsChanged(SignalStrength signalStrength) {
		super.onSignalStrengthsChanged(signalStrength);
		int asu =0;
		if (!signalStrength.isGsm()) {
			// CDMA dBm is turned into an asu-like scale: -95 dBm gives (-95 + 113) / 2 = 9, which
			// falls in the 8–11 band and yields level 3.
			asu = (signalStrength.getCdmaDbm() + 113) / 2;
		} else {
			asu = signalStrength.getGsmSignalStrength();
		}
		// Bands: up to 2 gives 0, 3–4 gives 1, 5–7 gives 2, 8–11 gives 3, and 12 or more gives 4;
		// only a GSM reading of 99 skips the bands.
		if (asu != 99 || !signalStrength.isGsm()) {
			if (asu <= 2 || asu == 99) {
				signalLevel = 0;
			} else if (asu >= 12) {
				signalLevel = 4;
			} else if (asu >= 8) {
				signalLevel = 3;
			} else if (asu >= 5) {
				signalLevel = 2;
			} else {
				signalLevel = 1;
			}
		} else {
			// In that GSM case, if the strength text contains "gsm" anywhere, its last character
			// is decoded as the level; a non-digit gives 0, and text without "gsm" keeps the
			// previous level.
			String lastGSMStrength = signalStrength.toString();
			int len = lastGSMStrength.lastIndexOf("gsm");
			int lastSGSMStrength = 0;
			if (len != -1) {
				int evoStartPos = lastGSMStrength.length();
				String signal = lastGSMStrength.substring(evoStartPos - 1,
						evoStartPos);
				try {
					lastSGSMStrength = Integer.decode(signal);
					signalLevel = lastSGSMStrength;
				} catch (NumberFormatException ex) {
					signalLevel = 0;
				}
			}
		}
	}

	@Override
	public void onCallStateChanged(int state, String incomingNumber) {
		super.onCallStateChanged(state, incomingNumber);
		// Checked before lastCallState is overwritten at the end, so a number from an earlier call
		// is dropped once the phone was idle.
		if (lastCallState == TelephonyManager.CALL_STATE_IDLE) {
			lastNumber = "";
		}
		String number = lastNumber;
		// An empty number reuses the one remembered during this call, so the off-hook and end
		// events still carry the ringing number.
		if (!TextUtils.isEmpty(incomingNumber)) {
			number = incomingNumber;
			lastNumber = incomingNumber;
		}
		String name = "";
		if (!TextUtils.isEmpty(number)) {
			try {
				name = ContactsUtils2.getContactNameByNumber(number, context);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		// Logged at debug level.
		log.debug("onCallStateChanged: " + number + ", " + name);
		switch (state) {
			case TelephonyManager.CALL_STATE_OFFHOOK: {
				// Off-hook
				CallStateEvent sandEvent = new CallStateEvent();
				sandEvent.number = number;
				sandEvent.name = name;
				sandEvent.type = 1;
				eventService.sendEvent(sandEvent);
				break;
			}
			case TelephonyManager.CALL_STATE_IDLE: {
				if (lastCallState == TelephonyManager.CALL_STATE_OFFHOOK || lastCallState == TelephonyManager.CALL_STATE_RINGING) {
					// Call End
					CallStateEvent sandEvent = new CallStateEvent();
					sandEvent.number = number;
					sandEvent.name = name;
					sandEvent.type = 2;
					eventService.sendEvent(sandEvent);
				}
				break;
			}
			case TelephonyManager.CALL_STATE_RINGING: {
				// Call-In
				CallStateEvent sandEvent = new CallStateEvent();
				sandEvent.number = number;
				sandEvent.name = name;
				sandEvent.type = 3;
				eventService.sendEvent(sandEvent);
				break;
			}
			default:
				break;
		}
		// Saved last so the next IDLE can tell a call end (after OFFHOOK or RINGING) from a
		// repeated IDLE, which sends nothing.
		lastCallState = state;
	}

	/**
	 * Same banding as onSignalStrengthsChanged, with the GSM 99 case tested first.
	 */
	private void updateSignalLevel(SignalStrength event) {
		int asu = 0;
		if (event.isGsm()) {
			asu = event.getGsmSignalStrength();
		} else {
			asu = (event.getCdmaDbm() + 113) / 2;
		}
		if (asu == 99 && event.isGsm()) {
			int lastSGSMStrength = 0;
			String lastGSMStrength = event.toString();
			int len = lastGSMStrength.lastIndexOf("gsm");
			if (len != -1) {
				int evoStartPos = lastGSMStrength.length();
				String signal = lastGSMStrength.substring(evoStartPos - 1,
						evoStartPos);
				try {
					lastSGSMStrength = Integer.decode(signal);
					signalLevel = lastSGSMStrength;
				} catch (NumberFormatException ex) {
					signalLevel = 0;
				}
			}
		} else if (asu <= 2 || asu == 99) {
			signalLevel = 0;
		} else if (asu >= 12) {
			signalLevel = 4;
		} else if (asu >= 8) {
			signalLevel = 3;
		} else if (asu >= 5) {
			signalLevel = 2;
		} else {
		 signalLevel = 1;
		}
	}
}
