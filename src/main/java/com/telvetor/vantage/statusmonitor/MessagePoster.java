package com.telvetor.vantage.statusmonitor;

import com.goaliest.rm.EJBHomeFactory;

/**
* Posts a message through the message publisher bean.
*/

public class MessagePoster {
	/**
	 * Posting is off until turnOn is called; while off, post returns without touching the
	 * publisher bean.
	 */
	private static boolean isOn = false;

	/**
	* Constructor for MessagePoster.
	*/
	public MessagePoster() {
		super();
	}

	/**
	* Post message to be received by any interested message driven beans.
	* Does nothing while posting is turned off.
	* 
	 * @param messagePoster - Sender's identifier.
	 * @param message - String to be posted.
	 */
	public static void post(String messagePoster, String message) throws MessagePublisherException {
		if (isOn) {
			try {
				MessagePublisherLocal messagePublisher = getMessagePublisher();
				messagePublisher.post(messagePoster, message);
				// Each post creates a fresh publisher bean and removes it afterwards. If post
				// throws, remove is skipped and only the cause's message is kept.
				messagePublisher.remove();
			} catch (Exception e) {
				throw new MessagePublisherException("MessagePoster.post : Exception - " + e.getMessage());
			}
		}
	}

	/**
	* Get the Message Publisher EJBean.
	*
	 * @return MessagePublisher The MessagePublisher EJBean.
	 */
	private static MessagePublisherLocal getMessagePublisher() throws MessagePublisherException {
		MessagePublisherLocal pub = null;
		try {
			// lookup the EJB Home object
			EJBHomeFactory ejbFactory = EJBHomeFactory.getInstance();
			MessagePublisherLocalHome home =
				(MessagePublisherLocalHome) ejbFactory.lookUpHome(
					"MessagePublisherLocal",
					MessagePublisherLocalHome.class);
			// call the create method on the EJBHome object to create/lookup
			// to the EJB Object
			pub = home.create();

		} catch (Exception e) {
			throw new MessagePublisherException("MessagePoster.getMessagePublisher : Exception - " + e.getMessage());
		}
		return pub;

	}

	public static void turnOn() {
		isOn = true;
	}

	public static void turnOff() {
		isOn = false;
	}

}
