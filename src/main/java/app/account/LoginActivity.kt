/*
 * Login screen that signs a user in with Google or Facebook and records where it was opened from.
 * The caller's source arrives as the "intent_key_from" extra, and without it the screen closes at
 * once. Google sign-in runs through an activity-result launcher that initView registers and the
 * Google button starts. Facebook results arrive through a callback that initData registers on
 * LoginManager. Both buttons check the network and show a delayed loading indicator first, and
 * showLoginFailure or onCancel hide it again.
 */
package app.account

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import analytics.AppAnalytics
import app.invite.TaskKind
import app.loading.dismissLoading
import app.loading.showLoading
import app.loading.setDebouncedClickListener
import app.observer.ResultObserver
import app.callbacks.CallbackDispatcher
import app.widget3.setStatusBarColor
import com.blankj.utilcode.util.ToastUtils
import com.facebook.AccessToken
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.internal.CallbackManagerImpl
import app.eventreport.HttpUtility
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.gson.internal.c_2
import com.google.gson.internal.i_2
import com.healthandfitness.android.luckysteps.R
import com.velteZa.lucky.databinding.ActivityLoginBinding
import com.velteZa.lucky.ui.base.ToolbarActivity
import com.velteZa.lucky.ui.viewmodel.LoginViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LoginActivity : ToolbarActivity<LoginViewModel, ActivityLoginBinding>() {

    /**
     * Set in initView, and read by the analytics switch in initData; only three values produce
     * events.
     */
    var fromSource: String? = null
    var loginLauncher : ActivityResultLauncher<Intent>? = null
    var googleClient : GoogleSignInClient? = null
    var callbackManager : CallbackManagerImpl? = null

    companion object{
        /**
         * Registers LoginLauncherContract on the fragment, so the returned launcher opens this
         * screen with fromSource. The boolean result and the already-logged-in shortcut in
         * LoginResultLauncher both reach loginResult. Like any registerForActivityResult call, it
         * must run while the fragment is being set up, not after it has started.
         */
        fun registerLauncher(fragment: Fragment, fromSource: String?, loginResult: (Boolean) -> Unit)
                : LoginResultLauncher{
            val launcher = fragment.registerForActivityResult(LoginLauncherContract(fromSource)) {
                loginResult.invoke(it)
            }
            return LoginResultLauncher(loginResult,launcher)
        }
    }


    override fun initView(savedInstanceState: Bundle?) {
        fromSource = intent.getStringExtra("intent_key_from")
        // A null source means the caller passed none; finishing without setResult gives the caller
        // RESULT_CANCELED, which LoginLauncherContract turns into false.
        if (fromSource == null) {
            finish()
            return
        }
        setStatusBarColor(this, ContextCompat.getColor(this, R.color.c1_1_end))
        setToolbarBackground(ContextCompat.getDrawable(this, R.drawable.color_c1_1))
        setToolbarTitle(getString(R.string.Login))
        mViewBind.tvTitle.text = getString(R.string.Login_Title , getString(R.string.step_app_name))

        // registerForActivityResult has to be called before the activity is started, so this stays
        // here rather than in the click handler in createObserver.
        loginLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            CallbackDispatcher(this) as ActivityResultCallback<ActivityResult>
        )
    }

    override fun initData() {
        mViewBind.tvSubtitle.text = getString(R.string.Login_Content1)
        // Asks for an ID token issued to the resource default_web_client_id, plus basic profile
        // data.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(getString(R.string.default_web_client_id))
            .requestProfile()
            .build()
        googleClient = GoogleSignIn.getClient(this, gso)

        // If the CallbackManagerImpl constructor throws, callbackManager stays null, and the
        // Facebook button then reports failure instead of starting login.
        try {
            callbackManager = CallbackManagerImpl()
            LoginManager.getInstance().registerCallback(callbackManager, object: FacebookCallback<LoginResult>{
                override fun onError(error: FacebookException) {
                    c_2.r("Facebook 登录失败","CF")
                    error.printStackTrace()
                    showLoginFailure()
                }

                override fun onCancel() {
                    c_2.r("Facebook 登录取消","CF")
                    ToastUtils.showShort(R.string.Login_Cancel)
                    this@LoginActivity.dismissLoading()
                }

                // A missing or empty current token counts as failure. Otherwise FacebookLoginTask
                // runs on the main dispatcher in lifecycleScope, so it is cancelled if the
                // activity is destroyed.
                override fun onSuccess(result: LoginResult) {
                    val token = AccessToken.getCurrentAccessToken()?.token
                    if(token.isNullOrEmpty()){
                        c_2.r("Facebook 登录失败 token Null","CF")
                        showLoginFailure()
                    }else{
                        this@LoginActivity.lifecycleScope.launch(Dispatchers.Main, block = FacebookLoginTask(this@LoginActivity, token))
                    }
                }
            })
        }catch (e: Exception){
            c_2.r("Facebook 初始化失败","CF")
            e.printStackTrace()
        }

        // Sources other than these three log nothing.
        when (fromSource) {
            "intent_value_from_settings" -> {
                AppAnalytics.instance.logEventWithValue(
                "Login_Show",
                "From", "Me")
                AppAnalytics.instance.logEventWithPairs(
                "Sum_Function_Click",
                "From" to "Me", "Fuction" to TaskKind.LOGIN.tag
            )}
            "intent_value_from_wall" -> {
                AppAnalytics.instance.logEventWithValue(
                "Login_Show",
                "From", "Wall")
                AppAnalytics.instance.logEventWithPairs(
                "Sum_Function_Click",
                "From" to "Wall", "Fuction" to TaskKind.LOGIN.tag
            )}
            "intent_value_from_withdraw" -> {
                AppAnalytics.instance.logEventWithValue(
                "Login_Show",
                "From", "Earning")
                AppAnalytics.instance.logEventWithPairs(
                "Sum_Function_Click",
                "From" to "Earning", "Fuction" to TaskKind.LOGIN.tag
            )}
        }
    }

    override fun createObserver() {
        // Clicks within 500 ms are collapsed into one; without a network only a toast is shown and
        // no loading indicator appears.
        mViewBind.tvGoogle.setDebouncedClickListener(500L) {
            if(!HttpUtility.isNetworkAvailable(this)){
                ToastUtils.showShort(R.string.Earning_NoNetwork)
            }else{
                // Loading is shown before the launch; the result goes to the CallbackDispatcher
                // registered in initView.
                showLoading(delay = 2000L)
                loginLauncher?.launch(googleClient?.signInIntent)
            }
        }

        mViewBind.tvFacebook.setDebouncedClickListener(500L) {
            if(!HttpUtility.isNetworkAvailable(this)){
                ToastUtils.showShort(R.string.Earning_NoNetwork)
            }else{
                if (callbackManager == null) {
                    showLoginFailure()
                    return@setDebouncedClickListener
                }
                showLoading(delay = 2000L)
                // Copied to a local so the null check smart-casts; the permission request runs
                // only when it is non-null.
                val callback = callbackManager
                if (callback != null) {
                    // Facebook login asking for read permissions only
                    val permissions: Collection<String> = i_2.singletonListOf("public_profile")
                    LoginManager.getInstance().logInWithReadPermissions(this, permissions)
                }
            }
        }

        mViewModel.loginResult.observe(this, ResultObserver(this, 2))
    }

    /**
     * Shared failure path for the Facebook callbacks and the missing-manager case: a toast, then
     * the loading indicator is hidden.
     */
    fun showLoginFailure() {
        ToastUtils.showShort(R.string.Login_Fail)
        dismissLoading()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the references to the sign-in clients once the screen is gone.
        callbackManager = null
        googleClient = null
    }
}
