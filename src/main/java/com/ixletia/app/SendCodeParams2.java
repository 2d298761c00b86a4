package com.ixletia.app;

import java.util.HashMap;

class SendCodeParams2 extends HashMap {
	final SendCodeRequest parent;
	SendCodeParams2(SendCodeRequest parent)
	{
		this.parent=parent;
		put("mobile",parent.activity.phoneInput.getText());
	}
}
