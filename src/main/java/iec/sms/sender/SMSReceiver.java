/*
 * Forwards incoming SMS to a single listener kept in static fields, so all receiver instances
 * share it; messages that arrive while no listener is registered are dropped.
 */
package iec.sms.sender;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsMessage;

public class SMSReceiver extends BroadcastReceiver {

	private static boolean startListen = false;
	
	private static SMSReceiveListener listener;

	@Override
	public void onReceive(Context context, Intent intent) {
		if (startListen) {
			// Retrieves a map of extended data from the intent.
			final Bundle bundle = intent.getExtras();

			if (bundle != null) {
				final Object[] pdusObj = (Object[]) bundle.get("pdus");

				SmsMessage[] messages = new SmsMessage[pdusObj.length];
				for (int i = 0; i < pdusObj.length; i++) {
					// Each PDU is decoded and reported on its own, so a message sent in several
					// parts reaches the listener as several separate calls.
					messages[i] = SmsMessage.createFromPdu((byte[]) pdusObj[i]);
					String phoneNumber = messages[i].getDisplayOriginatingAddress();

					String message = messages[i].getDisplayMessageBody();
					listener.receive(message, phoneNumber);
				}
			}
		}
	}

	public static void registerSMSReceiveListener(SMSReceiveListener listener) {
		SMSReceiver.listener = listener;
		// The listener is set before the flag, and unregistering clears both.
		startListen = true;
	}

	public static void unregisterSMSReceiveListener() {
		SMSReceiver.listener = null;
		startListen = false;
	}

}
