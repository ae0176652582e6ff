package com.telvetor.vantage.statusmonitor;

import javax.ejb.EJBLocalObject;

/**
* Local interface for Enterprise Bean: MessagePublisher.
*/

public interface MessagePublisherLocal extends EJBLocalObject {

	/**
	* Publish message on the status topic.
	* 
	 * @param messagePoster - Sender's identifier.
	 * @param message - String to be posted.
	 */
	public void post(String messagePoster, String message) throws MessagePublisherException;

}
