package com.ixvenia.tamildailyrasipalan;

/**
 * Plain holder. authorid defaults to 0 when never set, and eventwhen is kept as text, not parsed.
 */
public class Event {
	int authorid;
	String eventname,eventwhen;
	public int getAuthorid() {
		return authorid;
	}
	public void setAuthorid(int authorid) {
		this.authorid = authorid;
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
