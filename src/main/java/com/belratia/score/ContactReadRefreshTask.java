/*
 * Runnable that reloads its activity's contact list each time it is run or posted.
 */
package com.belratia.score;

class ContactReadRefreshTask implements Runnable
{
    final ContactReadActivity activity;
    
    ContactReadRefreshTask(ContactReadActivity activity)
    {
    	this.activity = activity;
    }
	
    public void run()
    {
        activity.loadContacts();
    }
}
