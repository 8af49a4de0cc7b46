/*
 * Plain holder of one user's reminder settings. MyService compares its four string fields with the
 * day's Article: it notifies for pradosham, no-moon and full-moon days only when the stored value
 * is "Y", and for chandrashtamam when the value matches one of the day's first two entries.
 */
package com.ixvenia.tamildailyrasipalan;

public class Reminder {

	int id;
	String chandrashtamam;
	String pradosham;
	String nomoon;
	String fullmoon;
	
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getChandrashtamam() {
		return chandrashtamam;
	}
	public void setChandrashtamam(String chandrashtamam) {
		this.chandrashtamam = chandrashtamam;
	}
	public String getPradosham() {
		return pradosham;
	}
	public void setPradosham(String pradosham) {
		this.pradosham = pradosham;
	}
	public String getNomoon() {
		return nomoon;
	}
	public void setNomoon(String nomoon) {
		this.nomoon = nomoon;
	}
	public String getFullmoon() {
		return fullmoon;
	}
	public void setFullmoon(String fullmoon) {
		this.fullmoon = fullmoon;
	}
	
}
