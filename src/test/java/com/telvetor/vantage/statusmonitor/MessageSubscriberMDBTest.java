/*
 * Drives MessageSubscriberMDB.onMessage directly with ActiveMQ message objects and a proxy
 * context, checking what reaches CurrentMessage and whether the transaction is marked for
 * rollback.
 */
package com.telvetor.vantage.statusmonitor;

import static org.junit.Assert.*;

import java.lang.reflect.Proxy;
import javax.ejb.MessageDrivenContext;
import javax.jms.JMSException;

import org.apache.activemq.command.ActiveMQBytesMessage;
import org.apache.activemq.command.ActiveMQTextMessage;
import org.junit.Before;
import org.junit.Test;

public class MessageSubscriberMDBTest {
	private MessageSubscriberMDB mdb = new MessageSubscriberMDB();
	private boolean rolledBack = false;

	@Before
	public void setUp() {
		// The message stack is static, so it is cleared before each test to keep an earlier test's
		// message from leaking in.
		CurrentMessage.messageStack.clear();
		mdb.setMessageDrivenContext((MessageDrivenContext) Proxy.newProxyInstance(getClass().getClassLoader(),
			new Class[] {MessageDrivenContext.class}, (proxy, method, args) -> {
				// The proxy answers every context call with null and only records whether
				// setRollbackOnly was called.
				rolledBack |= method.getName().equals("setRollbackOnly");
				return null;
			}));
	}

	@Test
	public void messageThatIsNotTextIsDropped() {
		mdb.onMessage(new ActiveMQBytesMessage());
		assertNull(CurrentMessage.peekMessage());
		assertFalse(rolledBack);
	}

	@Test
	public void jmsFailureMarksRollback() {
		mdb.onMessage(new ActiveMQTextMessage() {
			public String getText() throws JMSException {
				throw new JMSException("broken");
			}
		});
		assertNull(CurrentMessage.peekMessage());
		assertTrue(rolledBack);
	}

	@Test(timeout = 10000)
	public void latestMessageCanBeReadWhileANewOneIsKept() throws Exception {
		CurrentMessage.pushMessage("first");
		// Once the first message is kept, a peek made during concurrent pushes must never see
		// null.
		Thread keeper = new Thread(() -> {
			for (int i = 0; i < 1000000; i++)
				CurrentMessage.pushMessage("next");
		});
		keeper.start();
		try {
			while (keeper.isAlive())
				assertNotNull(CurrentMessage.peekMessage());
		} finally {
			keeper.join();
		}
	}

}
