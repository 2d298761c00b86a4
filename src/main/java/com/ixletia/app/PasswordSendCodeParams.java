/*
 * Request parameters for SendCodeRequest: the phone field's current text, as getText returns it,
 * stored under mobile.
 */
package com.ixletia.app;

import java.util.HashMap;

class PasswordSendCodeParams extends HashMap {
	final SendCodeRequest parent;
	PasswordSendCodeParams(SendCodeRequest parent)
	{
		this.parent=parent;
		put("mobile",parent.activity.phoneInput.getText());
	}
}
