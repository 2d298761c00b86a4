/*
 * Query parameters for the read call: the message id under message_id, plus the task that built
 * it.
 */
package com.ixletia.app;

import java.util.HashMap;

@SuppressWarnings("unchecked")
class MessageReadParams extends HashMap {
	
	final MessageReadTask task;

	MessageReadParams(MessageReadTask task, String messageId) {
		this.task = task;
		put("message_id", messageId);
	}

}
