/*
 * Callbacks a login adapter reports through: success by code, by user info or by uid; failure with
 * a code and message; state changes; and real-name check outcomes, including under-age.
 */
package com.galnenix.tools.ad;

public interface AccountLoginEventListener {
   void OnLoginSuccessByCode(String code);
   void OnLoginSuccessByUserInfo(String uid, String nickName, String avatar);
   void OnLoginSuccessByUid(String uid);
   void OnLoginFailed(int eventCode, String eventMessage);
   void OnLoginState(int state);

   void OnRealNameSuccess();
   void OnRealNameFailed(int eventCode, String eventMessage);
   void OnRealNameUnderAge();

}
