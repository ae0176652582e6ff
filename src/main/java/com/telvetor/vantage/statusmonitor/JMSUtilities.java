package com.telvetor.vantage.statusmonitor;

import javax.jms.Topic;
import javax.jms.TopicConnectionFactory;
import javax.jms.TopicSession;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

/**
 * Provide service locator for JMS.
 * Also contains some utility methods for stand alone clients.
 */

public class JMSUtilities {

	/** Flag for using JNDI lookups. */
	public static final boolean USE_JNDI = true;

	/** JNDI name for Topic Connection Factory. */
	public static final String TOPICCONFAC = "TopicConnectionFactory";
	
	/** jndi context for the current vm. */
	private static Context jndiContext = null;
	
	/** Create a JMS Topic Connection Factory
	 * @exception Exception if JMS error occurs.
	 */
	public static TopicConnectionFactory getTopicConnectionFactory() throws Exception {
		// The factory is always looked up under this fixed JNDI name.
		return (TopicConnectionFactory) (jndiLookup("java:/ConnectionFactory"));
	}

	/** Create a JMS Topic 
	 * @param aTopicName JNDI name for the topic.
	 * @param session JMS session.
	 * @exception Exception if JMS error occurs.
	 */
	public static Topic getTopic(String aTopicName, TopicSession session) throws Exception {
		return (Topic)(jndiLookup(aTopicName));
	}

	/** Looks up a name in the JNDI context, creating the context on first use.
	 * throws NamingException if an error occurs
	 */

	public static Object jndiLookup(String aName) throws NamingException {
		// The context is created once per VM and then reused for every lookup; if creation fails
		// it stays null, so the next call tries again.
		if (jndiContext == null) {
			jndiContext = new InitialContext();
		}
		// Lookup failures reach the caller unchanged.
		return jndiContext.lookup(aName);
	}

	/** Utility to exit application within system exit call.	
	 */

	public static void exit(int aStatus) {
		System.exit(aStatus);
	}

	/** Receives synchronize messages; does nothing.
	 * @param destFullName Destination name
	 * @param messageType Property name for messageType
	 * @param latchNum latchnumber expected
	 * @exception Exception if JMS error occurs.
	 */

	public static void receiveSynchronizeMessages(String destFullName, String messageType, int latchNum) throws Exception	{
	}

	/** Sends a synchronize message; does nothing.
	 * @param destFullName Destination name
	 * @param messageType property name to set the synchronize message to
	 * @exception Exception if JMS error occurs.
	 */
	public static void sendSynchronizeMessage(String destFullName, String messageType) throws Exception {
	}

	/** Class to implement callback waiting for all messages to arrive */
	public static class DoneLatch {

		/**
		 * Read and written only while holding this object's lock.
		 */
		boolean done;

		public DoneLatch() {
			done = false;
		}

		/**
		 * Blocks until allDone has been called. The loop re-checks the flag after every wakeup,
		 * and an interrupt is ignored, so the wait simply resumes.
		 */
		public void waitTillDone() {
			synchronized(this) {
				while (!done) {
					try {
						this.wait();
					} catch (InterruptedException ex) {}
				}
			}
		}

		public void allDone() {
			synchronized(this) {
				// The flag is set under the same lock before notifying, so a thread that calls
				// waitTillDone afterwards returns at once instead of waiting.
				done = true;
				this.notifyAll();
			}
		}

	}


}
