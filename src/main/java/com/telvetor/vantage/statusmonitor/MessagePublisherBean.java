package com.telvetor.vantage.statusmonitor;

import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.jms.Session;
import javax.jms.TextMessage;
import javax.jms.TopicConnection;
import javax.jms.TopicSession;

/**
* Bean implementation class for Enterprise Bean: MessagePublisher.
*/

public class MessagePublisherBean implements SessionBean {
	/** JNDI name of the status topic, linked to the topic of MessageSubscriberMDB. */
	public static final String STATUS_TOPIC = "java:comp/env/jms/StatusTopic";

	/**
	* Constructor for MessagePublisherBean.
	*/
	public MessagePublisherBean() {
		super();
	}

	public void setSessionContext(SessionContext cxt) {
	}

	public void ejbCreate() {
	}

	public void ejbActivate() {
	}

	public void ejbPassivate() {
	}

	public void ejbRemove() {
	}

	/**
	* Publish message as a text message on the status topic, with the sender's identifier in the
	* string property MessagePoster.
	* 
	 * @param messagePoster - Sender's identifier.
	 * @param message - String to be posted.
	 */
	public void post(String messagePoster, String message) throws MessagePublisherException {
		TopicConnection connection = null;
		try {
			connection = JMSUtilities.getTopicConnectionFactory().createTopicConnection();
			TopicSession session = connection.createTopicSession(false, Session.AUTO_ACKNOWLEDGE);
			TextMessage txt = session.createTextMessage(message);
			txt.setStringProperty("MessagePoster", messagePoster);
			session.createPublisher(JMSUtilities.getTopic(STATUS_TOPIC, session)).publish(txt);
		} catch (Exception e) {
			throw new MessagePublisherException("MessagePublisherBean.post : Exception - " + e.getMessage());
		} finally {
			try {
				// Closing the connection closes its session and publisher too.
				if (connection != null)
					connection.close();
			} catch (Exception e) {}
		}
	}

}
