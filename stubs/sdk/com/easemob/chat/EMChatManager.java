/*
 * Stand-in for the chat service SDK (Easemob): no chat server is reached; conversations are kept
 * in memory by user name.
 */
package com.easemob.chat;

import java.util.HashMap;
import java.util.Map;

public class EMChatManager {

	private static final EMChatManager instance = new EMChatManager();

	private final Map<String, EMConversation> conversations = new HashMap<String, EMConversation>();

	public static EMChatManager getInstance() {
		return instance;
	}

	/** The conversation with the user, started when there is none. */
	public synchronized EMConversation getConversation(String userName) {
		EMConversation conversation = conversations.get(userName);
		if (conversation == null) {
			conversation = new EMConversation();
			conversations.put(userName, conversation);
		}
		return conversation;
	}
}
