/*
 * Stand-in for com.goaliest.rm.EJBHomeFactory, outside code that no registry serves: a plain
 * JNDI look-up of an EJB home, with only the members that the status monitor calls.
 */
package com.goaliest.rm;

import javax.naming.InitialContext;
import javax.naming.NamingException;

public class EJBHomeFactory {

	private static final EJBHomeFactory instance = new EJBHomeFactory();

	public static EJBHomeFactory getInstance() {
		return instance;
	}

	/**
	 * Looks up the home bound under name and hands it back as an instance of homeClass.
	 */
	public Object lookUpHome(String name, Class homeClass) throws NamingException {
		return homeClass.cast(new InitialContext().lookup(name));
	}

}
