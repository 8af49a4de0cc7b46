/*
 * Four fields with a getter and a setter each; setters only assign and getters only return, so any
 * value, null included, passes through unchanged.
 */
package com.ixvenia.tamildailyrasipalan;

/**
 * Plain holder for one reader comment on a temple fact, filled by TempleFactsCommentsMain.
 */
public class Comment {
	int commentid;
	/**
	 * commentdate is kept as whatever text the caller sets, and nothing here parses or checks it.
	 */
	String commentuser,comment,commentdate;
	public int getCommentid() {
		return commentid;
	}
	public void setCommentid(int commentid) {
		this.commentid = commentid;
	}
	public String getCommentuser() {
		return commentuser;
	}
	public void setCommentuser(String commentuser) {
		this.commentuser = commentuser;
	}
	public String getComment() {
		return comment;
	}
	public void setComment(String comment) {
		this.comment = comment;
	}
	public String getCommentdate() {
		return commentdate;
	}
	public void setCommentdate(String commentdate) {
		this.commentdate = commentdate;
	}
}
