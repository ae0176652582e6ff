package com.telvetor.vantage.statusmonitor;

/**
* Thrown when a message can not be posted.
*/

public class MessagePublisherException extends Exception {

	/**
	* Constructor for MessagePublisherException.
	 * @param message What went wrong.
	 */
	public MessagePublisherException(String message) {
		super(message);
	}

}
