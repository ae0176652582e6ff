/*
 * Checks that DoneLatch holds waiters, even interrupted ones, until allDone, then lets every later
 * wait return at once.
 */
package com.telvetor.vantage.statusmonitor;

import static org.junit.Assert.*;

import org.junit.Test;

public class JMSUtilitiesTest {

	@Test(timeout = 10000)
	public void doneLatchWakesEveryWaiterThroughInterruptsOnAllDone() throws Exception {
		JMSUtilities.DoneLatch latch = new JMSUtilities.DoneLatch();
		Thread waiter = new Thread(latch::waitTillDone);
		Thread other = new Thread(latch::waitTillDone);
		waiter.start();
		other.start();
		waiter.interrupt();
		waiter.join(500);
		// An interrupt alone must not end the wait.
		assertTrue(waiter.isAlive());
		latch.allDone();
		waiter.join();
		other.join();
		latch.waitTillDone();
	}

}
