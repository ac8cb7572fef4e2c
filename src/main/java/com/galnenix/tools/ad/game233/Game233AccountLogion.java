/*
 * Logs a player in through MetaApi, then checks their real-name status, reporting each outcome to
 * the listener stored by the base class. Login starts SDK initialization with the app key. Only
 * when initialization succeeds does it ask MetaApi to log in. A successful login is reported with
 * the user's id, name and icon, and CheckRealName then runs. CheckRealName either decides from the
 * registered result or hands off to RealNameProcess, which opens the SDK's real-name screen and
 * reports what that screen returns.
 */
package com.galnenix.tools.ad.game233;

import android.app.Activity;

import com.galnenix.tools.ad.AccountLoginBase;
import com.galnenix.tools.ad.AccountLoginEventListener;
import com.meta.android.mpg.account.callback.LoginResultCallback;
import com.meta.android.mpg.account.callback.RealNameAuthenticationCallback;
import com.meta.android.mpg.account.model.RealNameResult;
import com.meta.android.mpg.account.model.UserInfo;
import com.meta.android.mpg.common.MetaApi;
import com.meta.android.mpg.initialize.InitCallback;

public class Game233AccountLogion extends AccountLoginBase {
    @Override
    public void Login(String appId, String appKey, AccountLoginEventListener loginEventListener, Activity context) {
        // The callbacks below read _context and _loginEventListener, which this class never
        // assigns, so the base call must run before anything else here.
        super.Login(appId, appKey, loginEventListener, context);

        // MetaApi.login is only called from inside the init-success callback, so a login is never
        // attempted before initialization completes; an init failure is forwarded as a login
        // failure with the SDK's code and message.
        MetaApi.initMetaSdk(_context.getApplication(), appKey, new InitCallback() {
            @Override
            public void onInitializeSuccess() {

                MetaApi.login(_context, new LoginResultCallback() {
                    @Override
                    public void loginSuccess(UserInfo userInfo) {
                        // Login success is reported before the real-name check starts, so one
                        // listener may receive OnLoginSuccessByUserInfo and later OnLoginFailed
                        // from the check.
                        _loginEventListener.OnLoginSuccessByUserInfo(userInfo.uid,userInfo.userName,userInfo.userIcon);
                        CheckRealName();
                    }

                    @Override
                    public void loginFail(int errorCode, String msg) {
                        _loginEventListener.OnLoginFailed( errorCode,msg);

                    }
                });
            }

            @Override
            public void onInitializeFail(int code, String msg) {
                _loginEventListener.OnLoginFailed( code,msg);

            }
        });
    }

    private void CheckRealName() {

        MetaApi.registerRealNameCall(false, new RealNameAuthenticationCallback() {
            @Override
            public void realNameAuthenticationResult(RealNameResult realNameResult) {
                // A failed check with return code 1 is reported as a login failure with code 1 and
                // a fixed message; any other failed code opens the real-name screen instead.
                if (!realNameResult.isSuccess()) {
                    if (realNameResult.getReturnCode() == 1) {
                        _loginEventListener.OnLoginFailed(1,"请检查联网状态");
                    } else {
                        RealNameProcess();
                    }
                } else {
                    // The age test is strict: a reported age of 17 gives OnRealNameUnderAge, while
                    // 18 gives OnRealNameSuccess.
                    if (realNameResult.getData().getAge()<18){
                        _loginEventListener.OnRealNameUnderAge();

                    }else {
                        _loginEventListener.OnRealNameSuccess();
                    }
                }
            }
        });
    }
    private void RealNameProcess() {
        MetaApi.showMetaRealNameActivity(_context, new RealNameAuthenticationCallback() {
            @Override
            public void realNameAuthenticationResult(RealNameResult realNameResult) {
                // Return codes 200 and 500 both count as success; any other code is forwarded as a
                // login failure with the SDK's own code and message.
                if (realNameResult.getReturnCode() == 200){
                    _loginEventListener.OnRealNameSuccess();
                } else if (realNameResult.getReturnCode() == 500) {
                    _loginEventListener.OnRealNameSuccess();

                } else {
                    _loginEventListener.OnLoginFailed(realNameResult.getReturnCode(),realNameResult.getReturnMsg());

                }
            }
        });
    }
}
