/*
 * Reads the two fields on tap, checks that neither is empty, then posts them with the standard
 * header map and waits on Retrofit's callback. A reply counts as a sign-in only when it says
 * success and carries at least one user. The first user is stored in AppSettings before the event
 * goes out, so anything reacting to the event reads the new session.
 */
package com.velvania.shopper.app_modules.login_logout

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.google.android.gms.common.api.GoogleApiClient
import com.velvania.aniyuzuk.R
import com.velvania.shopper.ApiConfig
import com.velvania.shopper.AppSettings
import com.velvania.shopper.binding.ActivityLoginBinding
import com.velvania.shopper.events.LoginStatusEvent
import com.velvania.shopper.events.RxBus
import com.velvania.shopper.model.response.ResponseItem
import com.velvania.shopper.network.service.ApiClient
import com.velvania.shopper.ui.base.BaseActivity
import com.velvania.shopper.util.getApiMessage
import es.dmoral.toasty.Toasty
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Signs a customer in with e-mail and password. Then it opens the screen named by the
 * "class_name" extra, or goes back to the screen that asked (its "request_code" comes with the
 * LoginStatusEvent).
 */
class LoginActivity : BaseActivity() {

    companion object {
        /** The Google sign-in client, kept for signing out. */
        var googleApiClient: GoogleApiClient? = null
    }

    private lateinit var binding: ActivityLoginBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login)
        binding.loginButton.setOnClickListener { login() }
    }

    private fun login() {
        // The e-mail is trimmed; the password is sent exactly as typed.
        val email = binding.emailEditText.text.toString().trim()
        val password = binding.passwordEditText.text.toString()
        if (email.isEmpty() || password.isEmpty()) {
            Toasty.warning(this, getString(R.string.fill_email_and_password)).show()
            return
        }
        val params = ApiConfig.HeaderMapFactory.createHeaderMap()
        params["email"] = email
        params["password"] = password
        ApiClient.getService().login(params).enqueue(object : Callback<ResponseItem> {
            override fun onResponse(call: Call<ResponseItem>, response: Response<ResponseItem>) {
                val user = response.body()?.data?.firstOrNull()
                // A success reply without a user is shown as an error with the reply's message.
                if (response.body()?.success == true && user != null) {
                    onLoggedIn(user)
                } else {
                    Toasty.error(this@LoginActivity, response.body()?.message.getApiMessage()).show()
                }
            }

            override fun onFailure(call: Call<ResponseItem>, t: Throwable) {
                // Reached when no reply arrives at all, so the connection text is shown instead of
                // a backend message.
                Toasty.error(this@LoginActivity, getString(R.string.check_connection)).show()
            }
        })
    }

    private fun onLoggedIn(user: ResponseItem.DataBean) {
        // Missing fields are stored as empty text, so these settings never receive null from here.
        AppSettings.UserSession.token = user.token ?: ""
        AppSettings.UserSession.userId = user.user_id ?: ""
        AppSettings.instance.userName = user.name ?: ""
        AppSettings.instance.userEmail = user.email ?: ""
        // Without a request_code extra, the event carries 0.
        RxBus.publish(LoginStatusEvent(true, intent.getIntExtra("request_code", 0)))
        intent.getStringExtra("class_name")?.let {
            // The class name is resolved inside this app's package. CLEAR_TASK together with
            // NEW_TASK drops the screens below, so the named screen starts a fresh task.
            startActivity(Intent().setClassName(this, it).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK))
        }
        // Closes in either case; without class_name, the screen underneath shows again.
        finish()
    }
}
