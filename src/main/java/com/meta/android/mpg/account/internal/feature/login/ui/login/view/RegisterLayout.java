/*
 * Builds the registration panel: one account-password input, an agreement checkbox and a submit
 * button. initView inflates the layout, finds the views, fills the agreement text and hints, and
 * binds clicks. doRegister passes the account and password to the RegisterCallback only when the
 * agreement is checked. Input actions from the account-password view are forwarded to the same
 * callback's onInputAction.
 */
package com.meta.android.mpg.account.internal.feature.login.ui.login.view;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.meta.android.mpg.account.internal.view.AccountPasswordView;
import com.meta.android.mpg.foundation.internal.gafsgg;
import com.meta.android.mpg.mix.a444af4Gs.a4asDg;
import com.meta.android.mpg.mix.af4f.sg4s4;

/**
 * 注册页面
 * 包含账号密码输入框，同时包含协议（继承登录时使用同一份）
 */
public class RegisterLayout extends LinearLayout {
    private TextView performButton;
    private TextView agreementText;
    private ImageView agreementCheck;
    private AccountPasswordView accountPasswordView;
    private RegisterCallback registerCallback;
    /**
     * The account-password view's events are forwarded to onInputAction; nothing happens while no
     * RegisterCallback is set.
     */
    private final AccountPasswordView.fsasGG accountPasswordListener = new AccountPasswordView.fsasGG() {
        @Override
        public void a4Dgsas() {
            if (registerCallback != null) {
                registerCallback.onInputAction();
            }
        }
    };

    public RegisterLayout(Context context) {
        this(context, null);
    }

    public RegisterLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RegisterLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * 初始化布局及View，绑定事件等
     *
     * @param context Context
     */
    private void initView(Context context) {
        setOrientation(LinearLayout.VERTICAL);
        // Inflation comes before the lookups, which search this layout's own children by name.
        LayoutInflater.from(context).inflate(gafsgg.fa("mpg_account_view_register"), this);
        performButton = (TextView) gafsgg.a4Dgsas(this, "tv_perform");
        agreementCheck = (ImageView) gafsgg.a4Dgsas(this, "iv_agreement_check");
        agreementText = (TextView) gafsgg.a4Dgsas(this, "tv_agreement");
        agreementText.setMovementMethod(LinkMovementMethod.getInstance());
        accountPasswordView = (AccountPasswordView) gafsgg.a4Dgsas(this, "ap_register");

        // This must follow the lookups, because initAccountView uses both agreementText and
        // accountPasswordView.
        initAccountView();
        bindClickListeners();
    }

    /**
     * 初始化账号密码区域
     * - 展示协议内容（和登录共用一份）
     */
    private void initAccountView() {
        // 加载协议文案
        agreementText.setText(a4Dgsas.a4Dgsas(getContext()));
        accountPasswordView.setAccountEtHint(gafsgg.fsasGG("mpg_hint_account_rule"));
        accountPasswordView.setPasswordEtHint(gafsgg.fsasGG("mpg_hint_password_rule"));
        // This is the only place accountPasswordListener is handed to the input view, so
        // onInputAction never fires without it.
        accountPasswordView.a4Dgsas(true, accountPasswordListener);
    }

    /**
     * 绑定按钮点击事件
     */
    private void bindClickListeners() {
        performButton.setOnClickListener(new com.meta.android.mpg.mix.GgD.gafsgg() {
            @Override
            public void a4Dgsas(View view) {
                String buttonText = performButton.getText().toString();
                sg4s4.GasssgGs(buttonText);
                doRegister();
            }
        });
        agreementCheck.setOnClickListener(new com.meta.android.mpg.mix.GgD.gafsgg() {
            @Override
            public void a4Dgsas(View v) {
                sg4s4.GasssgGs("登录页面同意协议点击");
                // The checkbox's selected flag is the only agreement state here; doRegister reads
                // it directly, and no per-mode copy is kept as in the login panel.
                agreementCheck.setSelected(!agreementCheck.isSelected());              // 更新选中状态
                agreementCheck.setImageResource(gafsgg.gafsgg(                        // 更新图标
                        agreementCheck.isSelected() ? "mpg_icon_checked" : "mpg_icon_not_checked"));
            }
        });
    }

    /**
     * 注册操作
     */
    private void doRegister() {
        // With the box unchecked, a message is shown and registration stops before any input is
        // read.
        if (!agreementCheck.isSelected()) {
            a4asDg.a4Dgsas(gafsgg.fsasGG("mpg_check_agree_agreement"));
            return;
        }
        // Nothing is reported when no RegisterCallback is set; the input values are read only at
        // submit time.
        if (accountPasswordView != null) {
            if (registerCallback != null) {
                registerCallback.onRegister(accountPasswordView.getAccountName(),
                        accountPasswordView.getPasssword());
            }
        }
    }

    /**
     * @param name 账号输入框中预填的账号
     */
    public void setAccountEtText(String name) {
        // Safe to call any time after construction, since every constructor runs initView, which
        // assigns accountPasswordView.
        accountPasswordView.setAccountEtText(name);
    }

    public void setRegisterLayoutCallBack(RegisterCallback registerCallback) {
        this.registerCallback = registerCallback;
    }

    /**
     * 触发注册行为Callback
     */
    public interface RegisterCallback {
        /**
         * 触发注册行为
         *
         * @param account  账号
         * @param password 密码
         */
        void onRegister(String account, String password);

        void onInputAction();
    }
}
