package com.telvetor.vantage.statusmonitor;

import static org.junit.Assert.*;

import org.junit.Test;

public class JMSUtilitiesTest {

	@Test(timeout = 10000)
	public void doneLatchWaitsThroughInterruptsUntilAllDone() throws Exception {
		JMSUtilities.DoneLatch latch = new JMSUtilities.DoneLatch();
		Thread waiter = new Thread(latch::waitTillDone);
		waiter.start();
		waiter.interrupt();
		waiter.join(500);
		assertTrue(waiter.isAlive());
		latch.allDone();
		waiter.join();
		latch.waitTillDone();
	}

}
