package com.ixvenia.tamildailyrasipalan;

/**
 * Plain holder. eventid defaults to 0 when never set, and eventwhen is kept as text, not parsed.
 */
public class Event {
	int eventid;
	String eventname,eventwhen;
	public int getEventid() {
		return eventid;
	}
	public void setEventid(int eventid) {
		this.eventid = eventid;
	}
	public String getEventname() {
		return eventname;
	}
	public void setEventname(String eventname) {
		this.eventname = eventname;
	}
	public String getEventwhen() {
		return eventwhen;
	}
	public void setEventwhen(String eventwhen) {
		this.eventwhen = eventwhen;
	}	
}
