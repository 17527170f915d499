/*
 * Routes several unrelated callbacks through one object: each callback method casts the shared
 * target to the type it expects, so an instance only works for the callback matching the target it
 * was built with. Taps on the weekly report list turn the tapped day into a stat card on the
 * report fragment. Results from the Google sign-in flow become a third-party login request on the
 * login activity, or else a cancel or failure path.
 */
package app.callbacks;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.AppCompatImageView;

import app.account.LoginActivity;
import analytics.AppAnalytics;
import app.coroutines.ReportData;
import app.coroutines.ReportWeekEvent;
import app.loading.LoadingDialogExt;
import app.garrozo.GarroZo;

import com.applovin.exoplayer2.e.l_2;
import com.applovin.exoplayer2.h.s_2;
import com.applovin.exoplayer2.h.u_2;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.gson.internal.c_2;
import com.healthandfitness.android.luckysteps.R;
import com.velteZa.lucky.databinding.FragmentReportBinding;
import com.velteZa.lucky.databinding.LayoutWeekReportBinding;
import com.velteZa.lucky.model.ThirdLogin;
import com.velteZa.lucky.ui.fragment.home.ReportFragment;

public final class CallbackDispatcher implements GarroZo.MachineListener,
        s_2.a_2, OnItemClickListener, ActivityResultCallback {
    /**
     * Receiver of whichever callback this instance serves; each method casts it without a check,
     * so a wrong type throws ClassCastException when that callback fires.
     */
    public final Object target;

    public CallbackDispatcher(Object target) {
        this.target = target;
    }

    @Override
    public s_2 createProgressiveMediaExtractor() {
        // Only valid when the target is an l_2; any other target makes this cast throw.
        return u_2.a_2.b((l_2) target);
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Requires the target to be the report fragment whose week list the adapter shows.
        ReportFragment fragment = (ReportFragment) target;
        ReportWeekEvent weekEvent = fragment.getWeekReport();
        // The position indexes weekEvent.list directly, so weekReport must be set and the position
        // must be in range, or this throws.
        ReportData item = weekEvent.getList().get(position);

        // Logs the tapped day's date and step count before any view is updated.
        com.google.gson.b_2.w(android.support.v4.media.c_2.e("浮动窗口 date:").append(item.getDate())
                .append(" step:").append(item.getStep()).toString());

        // 显示当前选中数据
        FragmentReportBinding binding = fragment.getBinding();
        // When the fragment's view binding or its week report layout is absent, the tap is only
        // logged and nothing on screen changes.
        if (null != binding) {
            LayoutWeekReportBinding layoutWeekReportBinding = binding.weekReport;
            if (null != layoutWeekReportBinding) {
                // The progress bar comes from the tapped item's own view, while the other views
                // come from the shared week report layout, so the chosen bar is tied to the common
                // info panel.
                ProgressBar proStep = view.findViewById(R.id.pro_step);

                TextView tvStepDate = layoutWeekReportBinding.stepDate;
                TextView tvInfoStep = layoutWeekReportBinding.infoStepText;
                AppCompatImageView tvIVInfoStep = layoutWeekReportBinding.infoStepIcon;
                ImageView ivStepSelect = layoutWeekReportBinding.stepSelect;

                LinearLayout llStepInfo = layoutWeekReportBinding.stepInfo;
                AppCompatImageView ivTriangleRight = layoutWeekReportBinding.triangleRight;
                AppCompatImageView ivTriangleLeft = layoutWeekReportBinding.triangleLeft;

                // Passes the selected day and eight views to the fragment, which renders the stat
                // card; the argument order must match the parameters of bindStatCard.
                fragment.bindStatCard(
                        tvStepDate,
                        item,
                        tvInfoStep,
                        tvIVInfoStep,
                        ivStepSelect,
                        proStep,
                        llStepInfo,
                        ivTriangleRight,
                        ivTriangleLeft
                );
            }
        }
    }

    @Override
    public void onActivityResult(Object o) {
        // Expects the target to be the login activity that launched the Google sign-in intent, and
        // the result object to be an ActivityResult.
        LoginActivity loginActivity = (LoginActivity) target;
        ActivityResult ret = (ActivityResult) o;


        // A cancelled sign-in gets its own path: a short toast and the loading dialog closed,
        // without the failure screen. A null result skips this branch and ends in the failure path
        // below.
        if (ret != null && ret.getResultCode() == Activity.RESULT_CANCELED) {
            c_2.r("Google 登录取消","CF");
            ToastUtils.showShort(R.string.Login_Cancel);
            LoadingDialogExt.dismissLoading(loginActivity);
        } else {

            // Stays false unless a login request is actually sent, so every other outcome (null
            // result, null account, empty id or token, ApiException) falls through to
            // showLoginFailure.
            boolean res = false;

            if (ret != null) {
                Intent data = ret.getData();
                // Reads the sign-in outcome carried by the returned intent; getResult throws
                // ApiException when the sign-in did not succeed.
                Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
                try {
                    GoogleSignInAccount account = task.getResult(ApiException.class);
                    String id = null, userName = null, icon = null, token = null;
                    if (account != null) {
                        //obtain openid
                        id = account.getId();
                        //obtain user name
                        userName = account.getDisplayName();
                        //obtain user icon url
                        Uri uri = account.getPhotoUrl();
                        // The photo URL is optional; without one the icon stays null and the login
                        // still goes ahead.
                        if (uri != null)
                            icon = uri.toString();
                        //obtain token
                        token = account.getIdToken();
                        // The request is sent only when both the id and the token are non-empty;
                        // the display name and icon may be null.
                        if (TextUtils.isEmpty(id) || TextUtils.isEmpty(token)) {
                            c_2.r("Google 登录获取账号空","CF");
                        } else {
                            // Hands the identity and the token to the view model, which performs
                            // the server login.
                            loginActivity.getMViewModel().thirdLogin(new ThirdLogin(3, id, userName, icon), token);
                            c_2.r("Google 登录成功 开始请求服务端","CF");
                            // This only marks that the login request was handed to the view
                            // model, not that the server accepted it.
                            res = true;
                            AppAnalytics.instance.logEventWithValue("Login_Success", "Style","GG");
                        }
                    }

                } catch (ApiException e) {
                    // The exception is printed and swallowed; the failure path below then reports
                    // the failure to the user.
                    c_2.r("Google 登录异常","CF");
                    e.printStackTrace();
                }

            }

            if(!res){
                c_2.r("Google 登录失败","CF");
                // Cancelled sign-ins never reach this point, since they take the branch above.
                loginActivity.showLoginFailure();
            }
        }
    }
}
