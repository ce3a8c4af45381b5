package iec.sms.sender;

/**
 * Hears each received SMS part with the number it came from.
 */
public interface SMSReceiveListener {
	public void receive(String message, String phoneNumber);
}
