/*
 * Stand-in for the chat service SDK (Easemob): a conversation with a user, kept in memory with
 * its count of unread messages.
 */
package com.easemob.chat;

public class EMConversation {

	private int unreadMsgCount;

	public synchronized int getUnreadMsgCount() {
		return unreadMsgCount;
	}

	/** A message from the other side arrives (what the chat server would deliver). */
	public synchronized void receive() {
		unreadMsgCount++;
	}

	public synchronized void resetUnreadMsgCount() {
		unreadMsgCount = 0;
	}
}
