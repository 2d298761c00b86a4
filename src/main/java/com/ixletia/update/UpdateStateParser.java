/*
 * Reduces a JSON status response to one of three strings. It returns "success", "4007" when state
 * is "error" with errorCode "4007", and "error" for anything else, including unparseable input or
 * a missing state.
 */
package com.ixletia.update;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateStateParser {
	public Object parseUpdateState(String jsonStr){
		String state = null;
        String errorCode = null;
 
        try {  
            JSONObject optObject = new JSONObject(jsonStr);
            if (optObject != null) {
                state = optObject.getString("state");
                // optString gives an empty string instead of throwing when errorCode is absent, so
                // such a response still maps to "error".
                errorCode = optObject.optString("errorCode");
                
            }
            
            
            if (state != null && state.equals("success")) {
            	state = "success";            	
            } else if (state != null && state.equals("error") && errorCode != null && errorCode.equals("4007")) {
            	state = "4007";
            }else {
            	state = "error";
            }
            
        } catch (JSONException e) {
            e.printStackTrace();
            state = "error";
        } 
		return state;
		
	}

}
