/*
 * Logs a newly registered user in with the mobile number and password from the registration
 * screen. run() builds the login URL from LoginParamsMap and fetches it. On a "success" state it
 * copies the user fields from the nested "data" JSON into the shared UserInfo from glApplication,
 * then opens Ma and closes the registration activity. Any other state, or any exception, leaves
 * the user on the registration screen with the progress dialog dismissed.
 */
package com.ixletia.app;

import android.content.Intent;

import com.ixletia.net.ApiClient;
import com.ixletia.util.DebugLog;

import org.json.JSONException;
import org.json.JSONObject;

  class AutoLoginTask
    implements Runnable
  {
    final RegistLaojin activity;

    AutoLoginTask(RegistLaojin registActivity)
    {
      activity = registActivity;
    }

    @Override
    public void run()
    {
      String loginUrl = ApiClient.buildUrl("http://api.service.example/api/net/login/index?", new LoginParamsMap(this));
      DebugLog.debug("wz", "after regis, loginurl built");
      try
      {
        String response = ApiClient.fetch(loginUrl);
        DebugLog.debug("wz", "after regis, login response=" + response);
        JSONObject result = new JSONObject(response);
        String state = result.getString("state");
        if (state.equals("success"))
        {
          // "data" arrives as a string that holds JSON, so it is parsed a second time.
          String dataText = result.getString("data");
          JSONObject data = new JSONObject(dataText);
          String userId = data.getString("user_id");
          String userName = data.getString("user_name");
          UserInfo user = glApplication.getUserInfo();
          user.userId = userId;
          user.userName = userName;
          user.role = data.getString("role");
          user.level = data.getString("level");
          user.point = data.getInt("point");
          user.finishTask = data.getInt("finish_task");
          // is_sign comes as a string. "1" means signed and any other number means not signed.
          // Non-numeric text throws, and the catch below handles it.
          user.isSigned = Integer.valueOf(data.getString("is_sign")).intValue() == 1;
          // The dialog is dismissed before the next screen is started.
          activity.progressDialog.dismiss();
          Intent intent = new Intent(activity, Ma.class);
          activity.startActivity(intent);
          activity.finish();
        }
      }
      catch (JSONException jsonException)
      {
        jsonException.printStackTrace();
        activity.progressDialog.dismiss();
      }
      catch (Exception exception)
      {
        exception.printStackTrace();
        activity.progressDialog.dismiss();
      }
      activity.progressDialog.dismiss();
    }
  }
