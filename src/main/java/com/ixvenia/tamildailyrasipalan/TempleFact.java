/*
 * Holds one row's values as plain fields; every setter only assigns and every getter only returns,
 * with no checks or conversion, so null or empty strings pass through unchanged.
 */
package com.ixvenia.tamildailyrasipalan;

/**
 * Plain holder for one row of the templefacts table, filled by TempleFactsDBHelper and shown by
 * TempleFactsList.
 */
public class TempleFact {
	int id;
	/**
	 * Five text columns declared together; each stays null until its setter runs.
	 */
	String fact,extraone,extratwo,templename,metatext;
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getFact() {
		return fact;
	}
	public void setFact(String fact) {
		this.fact = fact;
	}
	public String getExtraone() {
		return extraone;
	}
	public void setExtraone(String extraone) {
		this.extraone = extraone;
	}
	public String getExtratwo() {
		return extratwo;
	}
	public void setExtratwo(String extratwo) {
		this.extratwo = extratwo;
	}
	public String getTemplename() {
		return templename;
	}
	public void setTemplename(String templename) {
		this.templename = templename;
	}
	public void setMetatext(String metatext) {
		this.metatext = metatext;
	}
}
