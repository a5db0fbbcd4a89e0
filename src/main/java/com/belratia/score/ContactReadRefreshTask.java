package com.belratia.score;

class ContactReadRefreshTask implements Runnable
{
    final ContactReadActivity activity;
    
    ContactReadRefreshTask(ContactReadActivity ra)
    {
    	activity = ra;
    }
	
    public void run()
    {
        activity.loadContacts();
    }
}
