package com.telvetor.vantage.statusmonitor;

import java.util.Stack;

/**
* Holds the latest received message.
*/

public class CurrentMessage {
	public static Stack messageStack = new Stack();


	/**
	* Constructor for CurrentMessage.
	*/
	public CurrentMessage() {
		super();
	}

	/**
	* Display the latest message.
	 * @return java.lang.String
	 */
	public static synchronized String peekMessage() {
		if (!messageStack.empty())
			return (String) messageStack.peek();
		return null;
	}
	
	/**
	* Push a new message on the stack, replacing the previous one.
	 * @param message The message to push.
	 */
	public static synchronized void pushMessage(String message) {
		// The stack never holds more than one entry, so peekMessage returns the latest message, or
		// null before the first push.
		if (!messageStack.empty())
			messageStack.pop();
		messageStack.push(message);
	}

}
