package com.telvetor.vantage.statusmonitor;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

/**
* Local Home interface for Enterprise Bean: MessagePublisher.
*/

public interface MessagePublisherLocalHome extends EJBLocalHome {

	public MessagePublisherLocal create() throws CreateException;

}
