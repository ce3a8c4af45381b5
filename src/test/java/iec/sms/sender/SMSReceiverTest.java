/*
 * Builds raw SMS-DELIVER PDUs by hand and broadcasts them as an SMS_RECEIVED intent. It checks
 * that SMSReceiver decodes each PDU and hands the text and sender to the registered listener in
 * the order given. The listener is static, so it is unregistered after every test.
 */
package iec.sms.sender;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SMSReceiverTest {

	/** A GSM SMS-DELIVER PDU: no SMSC, national sender digits, 7-bit default alphabet text. */
	private static byte[] pdu(String sender, String text) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		out.write(0x00);
		out.write(0x04);
		// The address length counts digits, not bytes, so the first sender gives 7.
		out.write(sender.length());
		out.write(0x81);
		// Digits are packed two per byte with each pair swapped, and an F fills out an odd count.
		// For example, 5551234 becomes 5551234F and then the bytes 0x55, 0x15, 0x32 and 0xF4.
		String digits = sender.length() % 2 == 0 ? sender : sender + "F";
		for (int i = 0; i < digits.length(); i += 2) {
			out.write(Integer.parseInt("" + digits.charAt(i + 1) + digits.charAt(i), 16));
		}
		// These fixed fields lie between the sender address and the text length.
		out.writeBytes(new byte[] {0, 0, 0x42, 0x10, 0x10, 0x21, 0x43, 0x65, 0});
		// The length field counts characters, not bytes.
		out.write(text.length());
		// Each character takes 7 bits, so "Hi 42" needs (35 + 7) / 8 = 5 bytes.
		byte[] ud = new byte[(text.length() * 7 + 7) / 8];
		for (int i = 0; i < text.length(); i++) {
			int bit = i * 7, c = text.charAt(i);
			ud[bit / 8] |= c << (bit % 8);
			// A character that starts at bit offset 0 or 1 fits within its byte. From offset 2
			// onward, its high bits spill into the next byte. For example, the second character
			// starts at bit 7: its low bit goes into byte 0 and its other six bits into byte 1.
			if (bit % 8 > 1) ud[bit / 8 + 1] |= c >> (8 - bit % 8);
		}
		out.writeBytes(ud);
		return out.toByteArray();
	}

	@After
	public void tearDown() {
		SMSReceiver.unregisterSMSReceiveListener();
	}

	@Test
	public void listenerGetsEachMessageAndSenderUntilUnregistered() {
		Application app = RuntimeEnvironment.getApplication();
		Intent sms = new Intent("android.provider.Telephony.SMS_RECEIVED")
				.putExtra("pdus", new Object[] {pdu("5551234", "Hi 42"), pdu("123456", "See you at 9")});
		List<String> got = new ArrayList<>();
		SMSReceiver.registerSMSReceiveListener((message, phone) -> got.add(phone + ":" + message));
		app.sendBroadcast(sms);
		// Idling the main looper delivers the broadcast before the list is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Arrays.asList("5551234:Hi 42", "123456:See you at 9"), got);

		SMSReceiver.unregisterSMSReceiveListener();
		app.sendBroadcast(sms);
		shadowOf(Looper.getMainLooper()).idle();
		// Once the listener is unregistered, the same broadcast adds nothing.
		assertEquals(2, got.size());
	}
}
