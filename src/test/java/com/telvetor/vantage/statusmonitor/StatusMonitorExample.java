package com.telvetor.vantage.statusmonitor;

import java.util.Properties;
import javax.naming.InitialContext;

import org.apache.openejb.loader.SystemInstance;
import org.apache.openejb.spi.ContainerSystem;

/**
* Example: the host's part (OpenEJB embedded with an ActiveMQ broker, deploying the module) and a
* caller's part (posting each command line argument and printing the latest message).
*/

public class StatusMonitorExample {

	/**
	* Start the container, deploy the module and bind the topic connection factory where
	* java:/ConnectionFactory resolves.
	*/
	public static void startContainer() throws Exception {
		Properties props = new Properties();
		props.put("java.naming.factory.initial", "org.apache.openejb.core.LocalInitialContextFactory");
		props.put("Jms", "new://Resource?type=ActiveMQResourceAdapter");
		props.put("ConnectionFactory", "new://Resource?type=javax.jms.TopicConnectionFactory");
		props.put("ConnectionFactory.ResourceAdapter", "Jms");
		Object factory = new InitialContext(props).lookup("openejb:Resource/ConnectionFactory");
		SystemInstance.get().getComponent(ContainerSystem.class).getJNDIContext().bind("ConnectionFactory", factory);
	}

	/**
	* Wait, at most ten seconds, until CurrentMessage holds expected.
	*/
	public static String awaitMessage(String expected) throws InterruptedException {
		for (int i = 0; i < 100 && !expected.equals(CurrentMessage.peekMessage()); i++)
			Thread.sleep(100);
		return CurrentMessage.peekMessage();
	}

	public static void main(String[] args) throws Exception {
		startContainer();
		MessagePoster.turnOn();
		for (int i = 0; i < args.length; i++) {
			MessagePoster.post("StatusMonitorExample", args[i]);
			System.out.println(awaitMessage("Received Message - " + args[i]));
		}
		JMSUtilities.exit(0);
	}

}
