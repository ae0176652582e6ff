/*
 * Receives messages delivered to this message-driven bean and records text messages as the single
 * latest entry in CurrentMessage, logging each with the sender named in its MessagePoster
 * property. Non-text messages are only logged as errors. The container sets the context before
 * delivery, and onMessage uses it to mark the transaction for rollback on a JMSException.
 */
package com.telvetor.vantage.statusmonitor;

import javax.ejb.MessageDrivenBean;
import javax.ejb.MessageDrivenContext;
import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.MessageListener;
import javax.jms.TextMessage;

import org.apache.log4j.Logger;

/**
* Bean implementation class for Enterprise Bean: MessageSubscriberMDB.
*/


public class MessageSubscriberMDB implements MessageDrivenBean, MessageListener {
	Logger log = Logger.getLogger(this.getClass());
	private transient MessageDrivenContext mdCxt = null;

	/**
	* Constructor for MessageSubscriberMDB.
	*/
	public MessageSubscriberMDB() {
		super();
	}

	public void setMessageDrivenContext(MessageDrivenContext cxt) {
		mdCxt = cxt;
	}

	public void ejbCreate() {
		log.debug("In MessageSubscriberMDB.ejbCreate.");
	}

	/**
	* Interface dictated by JMS spec. All incoming messages for this 
	* MessageDrivenBean handled by this method.
	* 
	 * @param message the incoming message.
	 */
	public void onMessage(Message message) {
		try {
			if (message instanceof TextMessage) {
				TextMessage txt = (TextMessage) message;

				// pushMessage pops any earlier entry first, so peekMessage only ever returns this
				// newest prefixed text.
				CurrentMessage.pushMessage("Received Message - " + txt.getText());

				log.info("MessageSubscriberMDB.onMessage : Message from - " + txt.getStringProperty("MessagePoster") + ". Received Message - " + txt.getText());
			} else {
				log.error("MessageSubscriberMDB.onMessage : Message of wrong type - " + message.getClass().getName());
			}
		} catch (JMSException e) {
			log.error("MessageSubscriberMDB.onMessage: JMSException - " + e.toString());
			// Only JMS failures roll back; any other exception below is logged and the message
			// counts as handled.
			mdCxt.setRollbackOnly();
		} catch (Exception e) {
			log.error("MessageSubscriberMDB.onMessage: Exception - " + e.toString());
		}
	}

	 
	public void ejbRemove() {
		log.debug("In MessageSubscriberMDB.ejbRemove.");
	}

}
