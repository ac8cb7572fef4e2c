/*
 * Builds the login panel, which switches between phone verification-code login (mode 1) and
 * account-password login (mode 2). initView inflates the layout, looks up its views and binds
 * listeners. The password view is inflated from its stub only the first time mode 2 is shown. Each
 * mode keeps its own agreement-checkbox state. toggleLoginMode flips the mode, then refreshes the
 * visible input, the buttons and the checkbox in order. doLogin refuses to proceed until the
 * agreement is checked. It then passes the active mode's inputs to the LoginCallback set by
 * setLoginLayoutCallBack.
 */
package com.meta.android.mpg.account.internal.feature.login.ui.login.view;

import android.app.Activity;
import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.meta.android.mpg.account.internal.view.AccountPasswordView;
import com.meta.android.mpg.account.internal.view.SmsVerifyCodeView;
import com.meta.android.mpg.mix.GgD.gafsgg;
import com.meta.android.mpg.mix.a444af4Gs.a4asDg;
import com.meta.android.mpg.mix.a444af4Gs.faG;
import com.meta.android.mpg.mix.a4asDg.fa;
import com.meta.android.mpg.mix.af4f.sg4s4;
import com.meta.android.mpg.mix.sgGDDgfG.gDfg4;

/**
 * 登录页面，支持切换手机号登录和账号密码登录
 */
public class LoginLayout extends LinearLayout {
    // 内容区域
    private ViewStub passwordLoginStub;                      // 账号密码登录
    /**
     * Null until mode 2 is first shown, because setPasswordViewVisible creates it from
     * passwordLoginStub on demand; code that uses it checks for null.
     */
    private AccountPasswordView passwordLoginView; // 账号密码登录
    private SmsVerifyCodeView smsLoginView;                  // 手机号登录
    // 底部功能区域
    private TextView performButton;                          // 登录
    private TextView bottomLeftButton;                       // 切换登录方式
    private TextView bottomRightButton;                      // 忘记密码
    private ImageView agreementCheck;                        // 协议按钮
    private TextView agreementText;                          // 协议文案
    // 数据变量
    private LoginCallback loginCallback;
    /**
     * Each mode's agreement state is saved when the checkbox is clicked and restored when the mode
     * is switched, so checking one mode never checks the other.
     */
    private boolean phoneAgreementChecked = false;
    private boolean accountAgreementChecked = false;
    /**
     * Only 1 and 2 have meaning; the switch statements below do nothing for any other value.
     */
    private int loginMode = 1;                                   // Mode: 1 手机号登录，2 账号密码登录
    private Activity ownActivity;

    /**
     * Its callback is empty; it exists so initSmsView can hand smsLoginView a listener object.
     */
    private final com.meta.android.mpg.account.internal.view.a4Dgsas loginPanelListener = new com.meta.android.mpg.account.internal.view.a4Dgsas() {
        @Override
        public void a4Dgsas(boolean z) {

        }
    };

    /**
     * Shared by both SMS input fields; focus changes that happen before a LoginCallback is set are
     * dropped.
     */
    View.OnFocusChangeListener focusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (loginCallback != null) {
                loginCallback.onFocusChanged(v, hasFocus);
            }
        }
    };

    public LoginLayout(Context context) {
        this(context, null);
    }

    public LoginLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors delegate here, so every instance is inflated and wired exactly
     * once.
     */
    public LoginLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * 初始化View，绑定事件等
     *
     * @param context context
     */
    private void initView(Context context) {
        setOrientation(LinearLayout.VERTICAL);
        // The layout is inflated into this view itself, so the lookups below search its children;
        // each cast assumes the named view has that type and throws ClassCastException otherwise.
        LayoutInflater.from(context).inflate(com.meta.android.mpg.foundation.internal.gafsgg.fa("mpg_account_view_login"), this);

        smsLoginView = (SmsVerifyCodeView) com.meta.android.mpg.foundation.internal.gafsgg.a4Dgsas(this, "sms_login_view");
        performButton = (TextView) com.meta.android.mpg.foundation.internal.gafsgg.a4Dgsas(this, "tv_perform");
        bottomLeftButton = (TextView) com.meta.android.mpg.foundation.internal.gafsgg.a4Dgsas(this, "tv_bottom_left");
        passwordLoginStub = (ViewStub) com.meta.android.mpg.foundation.internal.gafsgg.a4Dgsas(this, "vs_ap_login");
        bottomRightButton = (TextView) com.meta.android.mpg.foundation.internal.gafsgg.a4Dgsas(this, "tv_bottom_right");
        agreementCheck = (ImageView) com.meta.android.mpg.foundation.internal.gafsgg.a4Dgsas(this, "iv_agreement_check");
        agreementText = (TextView) com.meta.android.mpg.foundation.internal.gafsgg.a4Dgsas(this, "tv_agreement");
        // LinkMovementMethod makes link spans in the agreement text respond to taps.
        agreementText.setMovementMethod(LinkMovementMethod.getInstance());
        //添加监听
        initSmsView();
        bindClickListeners();
    }

    /**
     * 绑定按钮点击事件
     */
    private void bindClickListeners() {
        performButton.setOnClickListener(new gafsgg() {
            @Override
            public void a4Dgsas(View view) {
                // The button's current text goes to sg4s4.GasssgGs before the login attempt,
                // whether or not the agreement gate then stops it.
                String buttonText = performButton.getText().toString();
                sg4s4.GasssgGs(buttonText);
                doLogin();
            }
        });
        bottomLeftButton.setOnClickListener(new gafsgg() {
            @Override
            public void a4Dgsas(View view) {
                toggleLoginMode();
            }
        });
        agreementCheck.setOnClickListener(new gafsgg() {
            @Override
            public void a4Dgsas(View v) {
                sg4s4.GasssgGs("登录页面同意协议点击");
                // Selection is flipped first so that saveAgreementState stores the new value for
                // the current mode; the icon is then chosen from that same new state.
                agreementCheck.setSelected(!agreementCheck.isSelected());              // 更新选中状态
                saveAgreementState();                                                  // 更新缓存
                agreementCheck.setImageResource(com.meta.android.mpg.foundation.internal.gafsgg.gafsgg(                        // 更新图标
                        agreementCheck.isSelected() ? "mpg_icon_checked" : "mpg_icon_not_checked"));
            }
        });
        bottomRightButton.setOnClickListener(new gafsgg() {
            @Override
            public void a4Dgsas(View view) {
                sg4s4.GasssgGs("忘记密码点击");
                // Without an activity from setOwnActivity, the forgot-password click does nothing
                // beyond the call above.
                if (ownActivity != null) {
                    fa.a4Dgsas(ownActivity.getFragmentManager(), false);
                }
            }
        });
    }

    /**
     * Mode 1 shows the SMS view and hides the password view, which is a no-op if that view was
     * never inflated; mode 2 reverses both.
     */
    private void updateLoginMode() {
        switch (loginMode) {
            case 1:                                          // 更改为手机号登录
                smsLoginView.setVisibility(VISIBLE);
                setPasswordViewVisible(false);
                break;
            case 2:                                          // 更改为账号登录
                smsLoginView.setVisibility(GONE);
                setPasswordViewVisible(true);
                break;
        }
    }

    /**
     * 切换登录内容区的显隐性，当显示时，尝试初始化
     *
     * @param visible true显示，false隐藏
     */
    private void setPasswordViewVisible(boolean visible) {
        // 尝试初始化账号登录
        if (visible) {
            // A ViewStub can only be inflated once, so the null check keeps this to the first
            // show; the new view also gets its hints and the last used account here.
            if (passwordLoginView == null) {
                passwordLoginView = (AccountPasswordView) passwordLoginStub.inflate();
                passwordLoginView.setAccountEtHint(com.meta.android.mpg.foundation.internal.gafsgg.fsasGG("mpg_hint_enter_account"));
                passwordLoginView.setPasswordEtHint(com.meta.android.mpg.foundation.internal.gafsgg.fsasGG("mpg_hint_enter_password"));
                passwordLoginView.setAccountEtText(getLastAccount());
            }
        }
        // 显隐逻辑
        if (passwordLoginView == null) {
            // Hiding before the first inflation has nothing to hide.
            return;
        }
        passwordLoginView.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * 更新底部按钮文案及忘记密码按钮的显隐
     */
    private void updateBottomButtons() {
        switch (loginMode) {
            case 1:
                bottomLeftButton.setText(com.meta.android.mpg.foundation.internal.gafsgg.fsasGG("mpg_login_with_account_password"));
                // The forgot-password button is visible only in mode 2, and the left button always
                // offers the other mode.
                bottomRightButton.setVisibility(View.GONE);
                break;
            case 2:
                bottomLeftButton.setText(com.meta.android.mpg.foundation.internal.gafsgg.fsasGG("mpg_login_with_phone_code"));
                bottomRightButton.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * 更新登录按钮文本
     */
    private void updateLoginButtonText() {
        // The text is the same in both modes.
        performButton.setText(com.meta.android.mpg.foundation.internal.gafsgg.fsasGG("mpg_btn_login"));
    }

    /**
     * 更新协议按钮（手机号和账号的协议选中状态是记忆的）
     */
    private void updateAgreementCheck() {
        // Example: check the box in mode 1, switch to mode 2 (shown unchecked unless checked there
        // earlier), switch back to mode 1, and it is checked again.
        if (loginMode == 1) {
            agreementCheck.setSelected(phoneAgreementChecked);
        } else {
            agreementCheck.setSelected(accountAgreementChecked);
        }
        agreementCheck.setImageResource(com.meta.android.mpg.foundation.internal.gafsgg.gafsgg(
                agreementCheck.isSelected() ? "mpg_icon_checked" : "mpg_icon_not_checked"));
    }

    /**
     * 保存协议选中状态
     */
    private void saveAgreementState() {
        if (loginMode == 1) {
            phoneAgreementChecked = agreementCheck.isSelected();
        } else {
            accountAgreementChecked = agreementCheck.isSelected();
        }
    }

    /**
     * 切换登录方式：手机号登录和账号密码登录
     */
    public void toggleLoginMode() {
        sg4s4.GasssgGs("手机号和账号密码登录切换按钮点击");
        // Flips 1 to 2 and 2 to 1; any other value becomes 1. The mode must change before the
        // updates below, since they all read it.
        loginMode = loginMode == 1 ? 2 : 1;                         // 翻转loginMode记录变量
        updateLoginMode();                                          // 展示方式改变
        updateLoginButtonText();                                    // 更新登录按钮文案
        updateBottomButtons();                                      // 更新底部按钮文案
        updateAgreementCheck();                                     // 更新选中状态
    }

    /**
     * 初始化手机登录输入框监听
     */
    private void initSmsView() {
        smsLoginView.setVerifyCodeEtFocusChangeListener(focusChangeListener);
        smsLoginView.setPhoneEtFocusChangeListener(focusChangeListener);
        // Marks the SMS view's code requests as login codes.
        smsLoginView.setVerifyCodeType(gDfg4.LOGIN);
        smsLoginView.setOnLoginPanelListener(loginPanelListener);
        // 加载协议文案
        agreementText.setText(a4Dgsas.a4Dgsas(getContext()));
    }

    /**
     * 获取最后一次使用的账号（账号密码登录时使用）
     *
     * @return 最后一次使用的账号
     */
    private String getLastAccount() {
        // The stored value under "key_last_account" is returned, or an empty string if nothing has
        // been stored.
        return faG.a4Dgsas(com.meta.android.mpg.mix.a444af4Gs.gafsgg.fsasGG(), "key_last_account", "");
    }

    /**
     * 登录操作
     */
    private void doLogin() {
        // With the box unchecked, a message is shown through a4asDg.a4Dgsas and no callback fires,
        // whatever the inputs hold.
        if (!agreementCheck.isSelected()) {
            a4asDg.a4Dgsas(com.meta.android.mpg.foundation.internal.gafsgg.fsasGG("mpg_check_agree_agreement"));
            return;
        }
        switch (loginMode) {
            case 1:
                // Nothing is reported when no LoginCallback is set; mode 2 is only reached through
                // toggleLoginMode, which inflates the password view first.
                if (smsLoginView != null) {
                    if (loginCallback != null) {
                        loginCallback.onPhoneLogin(smsLoginView.getPhoneNumber(), smsLoginView.getVerifyCode());
                    }
                }
                break;
            case 2:
                if (passwordLoginView != null) {
                    if (loginCallback != null) {
                        loginCallback.onAccountLogin(passwordLoginView.getAccountName(), passwordLoginView.getPasssword());
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 设置登录回调
     *
     * @param loginCallback LoginCallback
     */
    public void setLoginLayoutCallBack(LoginCallback loginCallback) {
        // The callback is read on every event, so it can be set or replaced at any time after
        // construction.
        this.loginCallback = loginCallback;
    }

    public void setOwnActivity(Activity activity) {
        this.ownActivity = activity;
    }

    /**
     * 登录Callback
     */
    public interface LoginCallback {
        /**
         * 手机号登录回调
         *
         * @param phone      手机号
         * @param verifyCode 验证码
         */
        void onPhoneLogin(String phone, String verifyCode);

        /**
         * 账号登录回调
         *
         * @param account  账号
         * @param password 密码
         */
        void onAccountLogin(String account, String password);

        /**
         * Receives the SMS input field whose focus changed, and whether it gained or lost focus.
         */
        void onFocusChanged(View v, boolean hasFocus);
    }

}
