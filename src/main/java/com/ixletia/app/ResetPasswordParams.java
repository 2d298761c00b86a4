/*
 * Parameters for the reset call: mobile, randcode and password, taken from the password screen's
 * inputs when the map is built.
 */
package com.ixletia.app;

import java.util.HashMap;

class ResetPasswordParams extends HashMap {
	final ResetPasswordRequest parent;
	ResetPasswordParams(ResetPasswordRequest parent)
	{
		this.parent=parent;
		put("mobile",parent.parent.activity.phoneInput.getText());
		put("randcode",""+parent.parent.activity.codeInput.getText().toString());
		put("password",parent.parent.activity.newPasswordInput.getText());
	}
}
