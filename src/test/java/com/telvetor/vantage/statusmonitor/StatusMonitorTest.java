/*
 * Runs the module inside embedded OpenEJB with ActiveMQ, started once for the class, posts through
 * MessagePoster and checks through CurrentMessage what the subscriber recorded. Tests share that
 * container and the static latest message, so each test restores what it changes: the on state and
 * the ConnectionFactory binding.
 */
package com.telvetor.vantage.statusmonitor;

import static org.junit.Assert.*;

import javax.naming.Context;
import javax.naming.NameNotFoundException;

import org.apache.openejb.loader.SystemInstance;
import org.apache.openejb.spi.ContainerSystem;
import org.junit.BeforeClass;
import org.junit.Test;

/**
* The module deployed in the container: posting, receiving and reading the latest message.
*/

public class StatusMonitorTest {

	@BeforeClass
	public static void deploy() throws Exception {
		StatusMonitorExample.startContainer();
		MessagePoster.turnOn();
	}

	@Test
	public void postedMessageBecomesTheLatestAndTheNextReplacesIt() throws Exception {
		MessagePoster.post("test", "first");
		assertEquals("Received Message - first", StatusMonitorExample.awaitMessage("Received Message - first"));
		MessagePoster.post("test", "second");
		assertEquals("Received Message - second", StatusMonitorExample.awaitMessage("Received Message - second"));
	}

	@Test
	public void nothingIsPostedWhileOff() throws Exception {
		MessagePoster.post("test", "before");
		// Waits for a known latest message so the later check has a fixed baseline to compare
		// against.
		StatusMonitorExample.awaitMessage("Received Message - before");
		MessagePoster.turnOff();
		try {
			MessagePoster.post("test", "while off");
			// Gives a message time to arrive in case one was published while off.
			Thread.sleep(1000);
			assertEquals("Received Message - before", CurrentMessage.peekMessage());
		} finally {
			MessagePoster.turnOn();
		}
	}

	@Test
	public void publishFailureReachesTheCaller() throws Exception {
		Context root = SystemInstance.get().getComponent(ContainerSystem.class).getJNDIContext();
		Object factory = root.lookup("ConnectionFactory");
		// Without the factory binding the publish cannot get a connection factory, and that
		// failure must reach the caller as MessagePublisherException.
		root.unbind("ConnectionFactory");
		try {
			MessagePoster.post("test", "lost");
			fail("no MessagePublisherException");
		} catch (MessagePublisherException e) {
		} finally {
			root.bind("ConnectionFactory", factory);
		}
	}

	@Test(expected = NameNotFoundException.class)
	public void lookupOfMissingNameThrows() throws Exception {
		JMSUtilities.jndiLookup("java:/NoSuchName");
	}

}
