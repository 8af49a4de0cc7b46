/*
 * Holds one record as ten string values, each read or replaced through its own getter and setter
 * pair with no checks, copying or conversion.
 */
package com.ixvenia.tamildailyrasipalan;

public class Article {
	/**
	 * These fields are package-private, so code in this package can also read or write them
	 * directly without the accessors; each one stays null until it is set.
	 */
	String id,rasipalan,nallaneram,ragukalam,emagandam,chandrashtamam,pradosham,fullmoon,extrainfo;
	String nomoon;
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
	public String getExtrainfo() {
		return extrainfo;
	}
	public void setExtrainfo(String extrainfo) {
		this.extrainfo = extrainfo;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getRasipalan() {
		return rasipalan;
	}
	public void setRasipalan(String rasipalan) {
		this.rasipalan = rasipalan;
	}
	public String getNallaneram() {
		return nallaneram;
	}
	public void setNallaneram(String nallaneram) {
		this.nallaneram = nallaneram;
	}
	public String getRagukalam() {
		return ragukalam;
	}
	public void setRagukalam(String ragukalam) {
		this.ragukalam = ragukalam;
	}
	public String getEmagandam() {
		return emagandam;
	}
	public void setEmagandam(String emagandam) {
		this.emagandam = emagandam;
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
}
